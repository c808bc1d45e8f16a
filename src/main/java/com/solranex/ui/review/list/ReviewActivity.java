/*
 * Shows the paged reviews of one listing or article and lets the user start writing a new one.
 * ReviewListPresenter does the loading and drives this activity through the
 * ReviewListContract.View methods; the activity forwards pull-to-refresh, end-of-list scrolling
 * and FAB taps to it. The first page is requested in onPostCreate and later pages when the scroll
 * listener reports the end of the list. A return from the create screen triggers a refresh, and a
 * return from login triggers a new create attempt. ReviewAdapter keeps the accumulated reviews
 * plus an optional trailing loading row.
 */
package com.solranex.ui.review.list;

import android.app.ActivityOptions;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActReviewBinding;
import com.solranex.databinding.ReviewItemViewBinding;
import com.solranex.model.Review;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Article;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.solranex.ui.account.LoginActivity;
import com.solranex.ui.review.CreateReviewActivity;
import com.solranex.ui.transitions.FabTransform;
import com.solranex.ui.widget.EndlessScrollListener;
import com.solranex.ui.widget.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReviewActivity extends AppCompatActivity implements ReviewListContract.View, SwipeRefreshLayout.OnRefreshListener, EndlessScrollListener.OnEndlessListener {

    /**
     * Intent key for the Parcelable module; the presenter throws if it is neither a Listing nor an
     * Article.
     */
    public static final String EXTRA_MODULE = "module";

    /**
     * Request codes let onActivityResult tell a return from the create screen apart from a return
     * from the login screen.
     */
    private static final int RC_ADD_REVIEW = 101;
    private static final int RC_LOGIN = 202;

    private ActReviewBinding binding;
    private FloatingActionButton fab;
    /**
     * Lives for the whole activity and only grows until onRefresh clears it.
     */
    private ReviewAdapter mAdapter = new ReviewAdapter();
    private ReviewListContract.UserActionListener mUserActionListener;
    private EndlessScrollListener endlessScrollListener;
    private Module mModule;
    private NavigationHelper mNavHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_review);
        binding.swipeRefresh.setOnRefreshListener(this);

        mNavHelper = new NavigationHelper(this);

        mModule = getIntent().getParcelableExtra(EXTRA_MODULE);
        // Built after mModule is read; the presenter throws RuntimeException for an unsupported
        // module, which fails onCreate.
        mUserActionListener = new ReviewListPresenter(
                new ServiceCreatorImpl().getService(), mModule, this);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current profile, null when nobody is logged in, is read at each tap rather
                // than once.
                mUserActionListener.onCreateReviewClicked(UserProfile.getCurrent(v.getContext()));
            }
        });

        int space = getResources().getDimensionPixelSize(R.dimen.card_space_vertical);
        binding.errorView.errorView.setText(R.string.something_was_wrong_loading_reviews);
        binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(space, space));
        binding.recyclerView.setAdapter(mAdapter);

        // The listener calls back onEndOfList; its loading flag is set before each page request
        // and cleared in setContentVisible.
        endlessScrollListener = new EndlessScrollListener(this);
        binding.recyclerView.addOnScrollListener(endlessScrollListener);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        // Only Listing and Article get a title; other modules never reach this point because the
        // presenter constructor throws.
        if (mModule instanceof Listing) {
            ab.setTitle(((Listing) mModule).getTitle());
        } else if (mModule instanceof Article) {
            ab.setTitle(((Article) mModule).getTitle());
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // First page, loaded with the full-screen indicator; this runs on every creation, since
        // nothing is restored from savedInstanceState.
        mUserActionListener.refreshReviews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CreateReviewActivity returns RESULT_OK only for an approved review, so only then is the
        // list reloaded.
        if (requestCode == RC_ADD_REVIEW && resultCode == RESULT_OK) {
            onRefresh();
        }

        // Whatever the result code of the login screen, the create attempt is retried only if a
        // profile now exists.
        if (requestCode == RC_LOGIN) {
            UserProfile profile = UserProfile.getCurrent(this);
            if(profile != null){
                mUserActionListener.onCreateReviewClicked(profile);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The adapter is cleared before page 1 is requested, so new results are not appended after
        // old ones; the swipe spinner is hidden at once because the presenter shows its own
        // full-screen loading view.
        mAdapter.clear();
        binding.swipeRefresh.setRefreshing(false);
        mUserActionListener.refreshReviews();
    }

    @Override
    public void onEndOfList() {
        // The flag stops repeated end-of-list events while a page is in flight. When there is no
        // next page the presenter requests nothing, so the flag stays set and further events are
        // ignored until content with reviews arrives.
        if (!endlessScrollListener.isLoadingData()){
            endlessScrollListener.setLoadingData(true);
            mUserActionListener.loadMoreReviews();
        }
    }

    @Override
    public void addReviews(@NonNull List<Review> reviews) {
        // Appends rather than replaces, so pages accumulate, then asks for a full redraw.
        mAdapter.addAll(reviews);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProgressIndicator(boolean show, boolean fulScreen) {
        // Swipe-to-refresh stays disabled while a load runs and is re-enabled by setContentVisible
        // or setErrorVisible. Full-screen mode toggles the overlay loading view; otherwise a
        // loading row is added to or removed from the end of the list.
        binding.swipeRefresh.setEnabled(!show);
        if(fulScreen){
            binding.loadingView.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            mAdapter.setLoading(show);
        }
    }

    @Override
    public void setContentVisible(boolean visible) {
        binding.swipeRefresh.setEnabled(true);

        // Visible with no reviews shows the empty view instead of the list; with reviews present,
        // the scroll listener's flag is reset so the next end of list can load more.
        if (visible) {
            if (mAdapter.getReviewsCount() > 0){
                endlessScrollListener.setLoadingData(false);
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.emptyReviews.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding clears both the list and the empty view, as refreshReviews does before
            // loading page 1.
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.emptyReviews.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorVisible(boolean visible) {
        binding.swipeRefresh.setEnabled(true);
        binding.errorView.errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestLogin() {
        startActivityForResult(new Intent(this, LoginActivity.class), RC_LOGIN);
    }

    @Override
    public void openCreateReview(@NonNull Module module) {
        Intent intent = new Intent(this, CreateReviewActivity.class);
        intent.putExtra(CreateReviewActivity.EXTRA_MODULE, module);
        // On Lollipop and later the create screen opens with a shared-element transition from the
        // FAB; the accent colour and add icon are passed so FabTransform can morph from it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            FabTransform.addExtras(intent, ContextCompat.getColor(this, R.color.colorAccent), R.drawable.ic_add_white_24dp);
            ActivityOptions options = ActivityOptions
                    .makeSceneTransitionAnimation(this, fab, getString(R.string.transition_create_review));
            startActivityForResult(intent, RC_ADD_REVIEW, options.toBundle());
        } else {
            startActivityForResult(intent, RC_ADD_REVIEW);
        }
    }

    /**
     * Holds the review rows followed, while loading, by one extra loading row in the last
     * position.
     */
    private static class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_REVIEW = 0;
        private static final int TYPE_LOADING = 1;

        private final ArrayList<Review> mDataSet = new ArrayList<>();
        private boolean loading = false;

        int getReviewsCount(){
            return mDataSet.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch(viewType){
                case TYPE_REVIEW:
                    return new ReviewViewHolder(ReviewItemViewBinding.inflate(inflater, parent, false));
                case TYPE_LOADING:
                    return new LoadingViewHolder(inflater.inflate(R.layout.loading_view, parent, false));
                default:
                    throw new IllegalArgumentException("Unknown view type : " + viewType);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
            // The loading row has nothing to bind; every other position indexes mDataSet directly.
            if (getItemViewType(position) != TYPE_LOADING) {
                Review review = mDataSet.get(position);
                ReviewItemViewBinding binding = ((ReviewViewHolder) h).binding;
                binding.setReview(review);
                binding.executePendingBindings();
            }
        }

        @Override
        public int getItemCount() {
            // E.g. 10 reviews while loading gives 11 items, with position 10 as the loading row.
            return mDataSet.size() + (loading ? 1 : 0);
        }

        /**
         * addAll and clear change the data without notifying; addReviews notifies after adding.
         */
        public void addAll(Collection<Review> reviews){
            mDataSet.addAll(reviews);
        }

        public void clear(){
            mDataSet.clear();
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position is the loading row, and only while loading; with no reviews
            // and loading on, position 0 is the loading row.
            return position + 1 == getItemCount() && loading ? TYPE_LOADING : TYPE_REVIEW;
        }

        /**
         * Notifies here because the item count changes by one.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
            notifyDataSetChanged();
        }
    }

    private static class ReviewViewHolder extends RecyclerView.ViewHolder {

        final ReviewItemViewBinding binding;

        ReviewViewHolder(ReviewItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(View v) {
            super(v);
        }
    }
}
