/*
 * Shows the signed-in user's deals in a two-column staggered grid, and serves as the view for
 * MyDealsPresenter. The activity builds the presenter with itself as the view and hands the same
 * presenter to the adapter. Row bindings therefore send clicks straight to the presenter, which
 * calls back into the navigation and clipboard methods here. A refresh clears the adapter and asks
 * the presenter to load. The presenter then toggles the progress, content and error views and
 * appends the fetched deals. Swipe-to-refresh is disabled while loading and enabled again once
 * content or an error is shown.
 */
package com.solranex.ui.mydeals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActMyDealsBinding;
import com.solranex.databinding.MyDealsItemViewBinding;
import com.solranex.model.MyDeal;
import com.solranex.model.MyDeals;
import com.solranex.model.UserProfile;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.deal.home.DealHomeActivity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Screen that shows the current user's Deals.
 */
public class MyDealsActivity extends AppCompatActivity implements MyDealsContract.View, SwipeRefreshLayout.OnRefreshListener {

    private MyDealsPresenter mPresenter;
    private MyDealsAdapter mAdapter;
    private NavigationHelper mNavHelper;
    private ActMyDealsBinding binding;
    private UserProfile mCurrentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentUser = UserProfile.getCurrent(this);
        // The presenter keeps this activity as its view until onDestroy calls unbind.
        mPresenter = new MyDealsPresenter(new ServiceCreatorImpl().getService(), this);
        // The presenter also acts as the rows' click listener, so deal taps and coupon copies
        // reach it through the item binding.
        mAdapter = new MyDealsAdapter(mPresenter);
        binding = DataBindingUtil.setContentView(this, R.layout.act_my_deals);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CharSequence title = getIntent().getCharSequenceExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        binding.errorView.errorView.setText(R.string.something_wrong);
        binding.emptyView.emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the presenter, which calls openHome here to start the deal home
                // screen and finish this one.
                mPresenter.onHomeClicked();
            }
        });
        mNavHelper = new NavigationHelper(this);
        binding.recyclerView.addItemDecoration(new MyDealsItemDecoration(this));
        binding.recyclerView.setAdapter(mAdapter);
        binding.swipeRefresh.setOnRefreshListener(this);
        // Runs the first load; later swipe refreshes take the same path.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unbinding first nulls the presenter's view and cancels the request, so a response that
        // arrives after destruction touches no views.
        mPresenter.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // The adapter only appends results, so it is emptied first to keep a refresh from
        // duplicating rows.
        mAdapter.clear();
        // The swipe spinner is hidden at once; loading progress is shown through the separate
        // loading view instead.
        binding.swipeRefresh.setRefreshing(false);
        mPresenter.refreshMyDeals(mCurrentUser.getId());
    }

    @Override
    public void openDealDetail(@NonNull MyDeal deal, @NonNull View clickedView) {
        Intent intent = new Intent(this, DealDetailActivity.class);
        // The extra carries only the deal wrapped by this MyDeal entry, not the entry itself.
        intent.putExtra("deal", deal.getDeal());
        startActivity(intent);
    }

    @Override
    public void openHome() {
        startActivity(new Intent(this, DealHomeActivity.class));
        finish();
    }

    @Override
    public void copyTextToClipBoard(String text) {
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The same copied_text string labels the clip and is shown in the confirmation toast.
        ClipData data = ClipData.newPlainText(getString(R.string.copied_text), text);
        manager.setPrimaryClip(data);
        Toast.makeText(this, getString(R.string.copied_text), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setMyDeals(@Nullable MyDeals deals) {
        // A null response body or a null data list leaves the adapter unchanged, so after a
        // refresh cleared it the empty view is shown.
        ArrayList<MyDeal> data = deals != null ? deals.getData() : null;
        if (data != null) {
            mAdapter.addMyDeals(data);
        }
    }

    @Override
    public void setProgressIndicatorVisible(boolean visible, boolean pullToRefresh) {
        // Swiping is disabled while loading so a second refresh cannot start on top of the running
        // one; setContentVisible and setErrorVisible enable it again.
        binding.swipeRefresh.setEnabled(!visible);
        binding.loadingView.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setContentVisible(boolean visible) {
        binding.swipeRefresh.setEnabled(true);
        // The presenter calls this after setMyDeals, so the item count already includes the new
        // results; zero items shows the empty view in place of the list.
        if (visible) {
            if (mAdapter.getItemCount() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.emptyMyDeals.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding clears both the list and the empty view, which is how each load starts blank
            // before one of the two is chosen.
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.emptyMyDeals.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorVisible(boolean visible) {
        binding.swipeRefresh.setEnabled(true);
        // Swiping is enabled again so the user can retry after an error.
        binding.errorView.errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Gives each card bottom spacing and splits the horizontal gap between two columns.
     */
    private static class MyDealsItemDecoration extends RecyclerView.ItemDecoration {
        final int padding;
        final int centerPadding;
        final int categoryTopBottom;

        private MyDealsItemDecoration(Context context) {
            padding = context.getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
            // Half the outer padding, rounded up. With 16px, each side of the middle gets 8px, so
            // the gap between columns is 16px, equal to the outer margin; with 15px it is 8 plus
            // 8.
            centerPadding = (int) Math.ceil(padding / 2f);
            categoryTopBottom = padding * 3;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The cast requires the RecyclerView to use a StaggeredGridLayoutManager; with any
            // other layout manager it throws ClassCastException.
            int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            outRect.bottom = padding;
            // The first column gets full padding on its outer left edge; every other span is
            // treated as the right column.
            if (spanIndex == 0) {
                outRect.left = padding;
                outRect.right = centerPadding;
            } else {
                outRect.right = padding;
                outRect.left = centerPadding;
            }
        }

    }

    private static class MyDealsAdapter extends RecyclerView.Adapter<MyDealsViewHolder> {

        final ArrayList<MyDeal> myDeals = new ArrayList<>();
        final MyDealsContract.UserActionListener mListener;

        MyDealsAdapter(MyDealsContract.UserActionListener listener) {
            this.mListener = listener;
        }

        @Override
        public MyDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new MyDealsViewHolder(MyDealsItemViewBinding.inflate(layoutInflater, parent, false));
        }

        @Override
        public void onBindViewHolder(MyDealsViewHolder holder, int position) {
            MyDealsItemViewBinding binding = holder.binding;
            binding.setMydeal(myDeals.get(position));
            binding.setUserActionListener(mListener);
            // Applies the new deal immediately so a recycled row does not briefly show its
            // previous deal.
            binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return myDeals.isEmpty() ? 0 : myDeals.size();
        }

        void addMyDeals(Collection<MyDeal> deals) {
            myDeals.addAll(deals);
            notifyDataSetChanged();
        }

        void clear() {
            myDeals.clear();
            notifyDataSetChanged();
        }

    }

    private static class MyDealsViewHolder extends RecyclerView.ViewHolder {
        final MyDealsItemViewBinding binding;
        final View imageView;

        MyDealsViewHolder(MyDealsItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            imageView = itemView.findViewById(R.id.image);
            // Once laid out, size the image to a 4:3 aspect ratio.
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the resize run only once per holder, on
                    // its first layout; recycled holders keep that height.
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The cast requires the image's parent to be a LinearLayout.
                    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    p.weight = imageView.getWidth();
                    // For example, an image 400px wide gets a height of 300px.
                    p.height = (int) ((imageView.getWidth() * 3f) / 4);
                    imageView.setLayoutParams(p);
                }
            });
        }
    }
}
