/*
 * Lists the signed-in user's reviews and lets the user select several by long press and delete
 * them in one request. The presenter created in onCreate loads the reviews and calls back with
 * data, progress, error and deletion states; a successful deletion clears the list and reloads it.
 * Long pressing a row opens an action mode that makes the adapter selectable; further taps toggle
 * checks, and the delete action sends the checked review ids with the user id to the presenter.
 * Outside selection mode, a tap opens the detail screen of the reviewed module.
 */
package com.solranex.ui.myreviews;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActMyreviewsBinding;
import com.solranex.model.Review;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Module;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.widget.VerticalSpaceItemDecoration;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;

public class MyReviewsActivity extends AppCompatActivity
        implements MyReviewsContract.View, SwipeRefreshLayout.OnRefreshListener, MyReviewsAdapter.OnMyReviewClickListener {

    private MyReviewsAdapter mAdapter;
    private NavigationHelper mNavHelper;
    /**
     * Not null only while the delete selection mode is open; set in onCreateActionMode and cleared
     * in onDestroyActionMode.
     */
    private ActionMode mActionMode;
    private ActMyreviewsBinding binding;
    private long mUserId;
    /**
     * Created by showReviewsDeletionLoading; the success and error callbacks dismiss it, so they
     * rely on that call coming first.
     */
    private ProgressDialog mDeletingReviews;
    private MyReviewsContract.UserActionListener userActionListener;

    private ActionMode.Callback mDeleteMode = new ActionMode.Callback() {
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            mAdapter.setSelectable(true);
            // Returning false reports that the menu was not changed here; this only ensures the
            // adapter is in selectable mode.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // However the mode closes (back, Up or delete), selections are dropped and the adapter
            // leaves selectable mode.
            mAdapter.clearChoices();
            mActionMode = null;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            getMenuInflater().inflate(R.menu.myreviews_selection, menu);
            mActionMode = mode;
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int i = item.getItemId();
            if (i == R.id.action_delete) {
                // Ids must be read before clearChoices, because clearing empties the position map
                // they come from.
                Long[] reviewsIds = mAdapter.getCheckedItemIds();
                userActionListener.deleteReviews(mUserId, reviewsIds);
                mAdapter.clearChoices();
                mActionMode.finish();
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_myreviews);

        mNavHelper = new NavigationHelper(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CharSequence title = getIntent().getCharSequenceExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        userActionListener = new MyReviewsPresenter(new ServiceCreatorImpl().getService(), this);
        binding.emptyView.emptyButton.setOnClickListener(onClickHomePage());

        int size = getResources().getDimensionPixelSize(R.dimen.card_space_vertical);
        binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(size, size));

        mAdapter = new MyReviewsAdapter();
        mAdapter.setOnMyReviewClickListener(this);

        UserProfile userProfile = UserProfile.getCurrent(this);
        if (userProfile == null) {
            finish();
            return;
        }
        // The user id is read once here and reused for every load, refresh and delete.
        mUserId = userProfile.getId();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.contentView.setOnRefreshListener(this);
        // The first load happens after creation completes, once the refresh listener is attached.
        userActionListener.loadReviews(mUserId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While the selection mode is open, Up closes the mode instead of navigating away.
        if (item.getItemId() == android.R.id.home && mActionMode != null) {
            mActionMode.finish();
            return true;
        }

        return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void setData(@NonNull ArrayList<Review> data) {
        // The list is held by reference, not copied, and the adapter is attached again each time
        // data arrives.
        mAdapter.setDataSet(data);
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);

        // The empty placeholder follows the emptiness of the list just received.
        if (data.isEmpty()) {
            binding.emptyView.emptyReviews.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.emptyReviews.setVisibility(View.GONE);
        }
    }

    @Override
    public void showIntermittentProgress(boolean pullToRefresh) {
        binding.errorView.errorView.setVisibility(View.GONE);
        binding.emptyView.emptyReviews.setVisibility(View.GONE);
        // Error and empty views are always hidden; the loading view is shown only when
        // pullToRefresh is true and hidden otherwise.
        binding.loadingView.loadingView.setVisibility(pullToRefresh ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError() {
        binding.errorView.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReviewsDeletionSuccess() {
        mDeletingReviews.dismiss();
        // Clearing first removes the deleted rows before the fresh list arrives; it empties the
        // same list object passed to setData.
        mAdapter.clear();
        userActionListener.loadReviews(mUserId);
    }

    @Override
    public void showReviewsDeletionLoading() {
        mDeletingReviews = ProgressDialog.show(this, null, getString(R.string.deleting_reviews), true, false);
    }

    @Override
    public void showReviewsDeletionError() {
        mDeletingReviews.dismiss();
        Toast.makeText(this, getString(R.string.error_deleting_reviews), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once, leaving progress to showIntermittentProgress.
        binding.contentView.setRefreshing(false);
        userActionListener.refresh(mUserId);
    }

    @Override
    public void onSingleClick(int position, long reviewId) {
        // In selection mode a tap toggles the row's check, and the title update may close the mode
        // when nothing stays checked.
        if (mAdapter.isSelectable()) {
            mAdapter.setItemChecked(position, !mAdapter.isItemChecked(position));
            updateActionModeTitle();
        } else {
            Module module = mAdapter.getItem(position).getModule();
            // Reviews without a module do nothing on tap.
            if (module != null) {
                IntentUtil.moduleDetail(this, module, null);
            }
        }

    }

    private View.OnClickListener onClickHomePage() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyReviewsActivity.this, HomeActivity.class);
                startActivity(intent);
            }
        };

    }

    @Override
    public void onLongClick(int position, long reviewId) {
        // The title update below relies on onCreateActionMode having stored mActionMode.
        startSupportActionMode(mDeleteMode);
        mAdapter.setSelectable(true);
        mAdapter.setItemChecked(position, true);
        updateActionModeTitle();
    }

    /**
     * Refreshes the action mode's text from the checked count. With 3 checked, the subtitle is the
     * plural string for 3; unchecking the last one finishes the mode, and onDestroyActionMode then
     * clears all choices.
     */
    private void updateActionModeTitle() {
        if (mActionMode != null && mAdapter.isSelectable()) {
            mActionMode.setTitle(getString(R.string.select_itens));
            mActionMode.setSubtitle(null);
            int checkedSize = mAdapter.getCheckedItemsCount();
            if (checkedSize == 0) {
                mActionMode.finish();
            } else {
                mActionMode.setSubtitle(getResources().getQuantityString(R.plurals.itens_selecteds, checkedSize, checkedSize));
            }
        }
    }

}
