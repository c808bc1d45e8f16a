/*
 * Shows the signed-in user's favorites in a grid and lets the user open or delete them. onCreate
 * wires the layout, a FavoritePresenter, and a FavoriteAdapter that shares this activity's list,
 * then requests the current user's favorites; the presenter calls back into the view methods here.
 * A long press starts an action mode in which taps toggle selection and the remove action sends
 * the selected favorite ids for deletion. Deletion runs behind a non-cancelable progress dialog
 * and ends by clearing and reloading the list.
 */
package com.solranex.ui.favorites;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActFavoriteBinding;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Article;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.solranex.ui.article.detail.ArticleDetailActivity;
import com.solranex.ui.classified.detail.ClassifiedDetailActivity;
import com.solranex.ui.event.EventDetailActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FavoritesActivity extends AppCompatActivity implements FavoriteContract.View, SwipeRefreshLayout.OnRefreshListener, FavoriteAdapter.OnFavoriteItemClickListener {

    private FavoriteAdapter mAdapter;
    /**
     * Owned here but handed to the adapter, which reads and clears this same list.
     */
    private ArrayList<Module> mDataSet = new ArrayList<>();
    private FavoriteContract.UserActionListener userActionListener;
    /**
     * Non-null only while selection mode is active; during that time taps select items instead of
     * opening them.
     */
    private ActionMode actionMode;
    private ActFavoriteBinding mBinding;

    private long userId;
    private ProgressDialog mDeletingFavorites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_favorite);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // An optional title extra replaces the default title when it is non-empty.
        CharSequence title = getIntent().getCharSequenceExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // The empty-state button leads to the home screen.
        mBinding.emptyViewLayout.emptyButton.setOnClickListener(onClickHomePage());
        userActionListener = new FavoritePresenter(new ServiceCreatorImpl().getService(), this);

        mAdapter = new FavoriteAdapter(mDataSet, this);
        final int gridSpace = getResources().getDimensionPixelSize(R.dimen.card_space_vertical);
        // The list is padded by half the decoration's space on each side, e.g. a 16 px space gives
        // 8 px of padding.
        final int spacing = gridSpace / 2;
        mBinding.favoritesRecyclerView.addItemDecoration(new GridSpaceItemDecoration(gridSpace));
        mBinding.favoritesRecyclerView.setPadding(spacing, spacing, spacing, spacing);
        mBinding.favoritesRecyclerView.setAdapter(mAdapter);


        mBinding.contentView.setOnRefreshListener(this);


        // The user id is read once here and reused by every later load, refresh and deletion.
        userId = UserProfile.getCurrent(this).getId();
        userActionListener.loadFavorites(userId);
    }


    @Override
    public void setData(ArrayList<Module> data) {
        // The presenter calls showIntermittentProgress(false) just before this, which clears the
        // shared list, so appending leaves exactly the new data.
        mDataSet.addAll(data);
        mAdapter.notifyDataSetChanged();
        mBinding.favoritesRecyclerView.setAdapter(mAdapter);
        // The empty view is shown only when the loaded list has no items.
        if (mDataSet == null || mDataSet.isEmpty()) {
            mBinding.emptyViewLayout.emptyFavorites.setVisibility(View.VISIBLE);
        } else {
            mBinding.emptyViewLayout.emptyFavorites.setVisibility(View.GONE);
        }
    }

    @Override
    public void showIntermittentProgress(boolean flag) {
        // Runs both when a load starts and when it ends, and each time hides the error and empty
        // views and empties the list, so old rows do not remain under the progress indicator.
        mBinding.loadingView.loadingView.setVisibility(flag ? View.VISIBLE : View.GONE);
        mBinding.errorView.errorView.setVisibility(View.GONE);
        mBinding.emptyViewLayout.emptyFavorites.setVisibility(View.GONE);
        mAdapter.clear();
    }

    @Override
    public void showError() {
        mBinding.errorView.errorView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the in-page loading view shown by the reload takes
        // its place.
        mBinding.contentView.setRefreshing(false);
        userActionListener.refresh(userId);
    }

    @Override
    public void onItemClickFavorite(int position, Module module) {
        if (actionMode != null) {
            // While selecting, a tap flips the item's selection, and the title update ends the
            // mode if this leaves nothing selected.
            mAdapter.setSelectedItem(position, !mAdapter.isSelectedItem(position));
            updateActionModeTitle();
        } else if (module instanceof Listing) {
            // Outside selection, a tap opens the detail screen for the item's type and passes the
            // module under a key named after that type.
            Intent intent = new Intent(this, ListingDetailActivity.class);
            intent.putExtra("listing", module);
            startActivity(intent);
        } else if (module instanceof Event) {
            Intent intent = new Intent(this, EventDetailActivity.class);
            intent.putExtra("event", module);
            startActivity(intent);
        } else if (module instanceof Classified) {
            Intent intent = new Intent(this, ClassifiedDetailActivity.class);
            intent.putExtra("classified", module);
            startActivity(intent);
        } else if (module instanceof Article) {
            Intent intent = new Intent(this, ArticleDetailActivity.class);
            intent.putExtra("article", module);
            startActivity(intent);
        }
    }

    @Override
    public void onLongItemClickFavorite(int position, Module module) {
        // A long press during selection is ignored so it does not restart the mode.
        if (actionMode != null)
            return;
        // The mode is started before the item is selected, so updateActionModeTitle finds an
        // active mode and a non-empty selection.
        actionMode = startSupportActionMode(getActionModeCallback());
        mAdapter.setSelectedItem(position, true);
        updateActionModeTitle();
    }


    private View.OnClickListener onClickHomePage() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FavoritesActivity.this, HomeActivity.class);
                startActivity(intent);
            }
        };
    }

    @Override
    public void showFavoritesDeletionLoading() {
        // The dialog is indeterminate and not cancelable, so it stays until a deletion callback or
        // onDestroy dismisses it.
        mDeletingFavorites = ProgressDialog.show(this, null, getString(R.string.deleting_favorites), true, false);
    }

    @Override
    public void showFavoritesDeletionError() {
        // Deletion callbacks do nothing unless a deletion dialog was opened.
        if (mDeletingFavorites == null) {
            return;
        }
        mDeletingFavorites.dismiss();
        Toast.makeText(this, getString(R.string.error_deleting_favorites), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFavoritesDeletionSuccess() {
        if (mDeletingFavorites == null) {
            return;
        }
        mDeletingFavorites.dismiss();
        // The list is emptied and fetched again so it matches the server after the deletion.
        mAdapter.clear();
        userActionListener.loadFavorites(userId);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window when a deletion is
        // still running.
        if (mDeletingFavorites != null) {
            mDeletingFavorites.dismiss();
            mDeletingFavorites = null;
        }
        super.onDestroy();
    }

    private ActionMode.Callback getActionModeCallback() {
        return new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                getMenuInflater().inflate(R.menu.favorite_context_actionbar, menu);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_remove:
                        // Null means nothing is selected; then no request is sent and the mode
                        // stays open.
                        Long[] ids = mAdapter.getCheckedItemIds();
                        if (ids != null) {
                            userActionListener.deleteFavorites(userId, ids);
                            // Selection is cleared before finishing because it is keyed by
                            // position and the list is about to be reloaded.
                            mAdapter.clearSelection();
                            actionMode.finish();
                        }
                        break;
                }
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Clearing the field makes taps open detail screens again.
                actionMode = null;
                mAdapter.clearSelection();
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return true;
            }
        };
    }


    /**
     * Sets the subtitle to the number of selected items through a plural string, e.g. two selected
     * items use the plural form for 2; with none left it finishes the mode.
     */
    private void updateActionModeTitle() {
        if (actionMode != null) {
            actionMode.setTitle(getString(R.string.select_itens));
            actionMode.setSubtitle(null);
            Long[] ids = mAdapter.getCheckedItemIds();
            List<Long> selected = new ArrayList<>();
            if (ids != null && ids.length > 0) {
                for (Long id : ids) {
                    selected.add(id);
                }
                actionMode.setSubtitle(getResources().getQuantityString(R.plurals.itens_selecteds, selected.size(), selected.size()));
            } else {
                actionMode.finish();
            }
        }
    }

}
