/*
 * Listing landing screen. A presenter built with the network service loads slider items, featured
 * categories and listings, then drives this activity through the contract View methods. User
 * actions such as tapping a listing, searching, retrying and paging go back to the presenter. One
 * adapter merges an optional full-span category row at position 0, the listings, and a trailing
 * loading row into a staggered grid spaced by a custom decoration. Endless scrolling and
 * swipe-refresh request data, and the scroll listener's loading flag keeps paging to one request
 * at a time. The toolbar collapses and locks while content is hidden, and the presenter is unbound
 * in onDestroy.
 */
package com.solranex.ui.listing.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.solranex.BaseRootActivity;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActListingHomeBinding;
import com.solranex.databinding.ListingHomeBinding;
import com.solranex.databinding.ListingHomeItemViewBinding;
import com.solranex.model.Category;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.SliderItem;
import com.solranex.model.module.Listing;
import com.solranex.ui.category.CategoryActivity;
import com.solranex.ui.category.FeaturedCategoryWidget;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.ui.widget.EndlessScrollListener;
import com.solranex.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Listing landing
 */
public class ListingHomeActivity extends BaseRootActivity implements ListingHomeContract.View,
        EndlessScrollListener.OnEndlessListener, SwipeRefreshLayout.OnRefreshListener, FeaturedCategoryWidget.OnFeaturedCategoryClickListener {

    /**
     * Request code used when SearchActivity is started for a result.
     */
    private static final int REQUEST_SEARCH_TEXT = 201;
    /**
     * Calls back onEndOfList. Its loading flag is the guard that onEndOfList sets and addListings
     * clears.
     */
    private EndlessScrollListener endlessScrollListener = new EndlessScrollListener(this);
    private ListingHomeAdapter mAdapter;
    private ListingHomePresenter mPresenter;
    private ListingHomeBinding binding;

    /*=======================
     Activity Lifecycle
    =========================*/
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActListingHomeBinding binder = DataBindingUtil.setContentView(this, R.layout.act_listing_home);
        binding = binder.listingHome;
        // The presenter must exist before the adapter, which receives it as the listener for
        // listing clicks.
        mPresenter = new ListingHomePresenter(new ServiceCreatorImpl().getService(), this);
        binding.emptyView.emptyButton.setOnClickListener(onClickHomePage());
        binding.recyclerView.addItemDecoration(new ListingHomeItemDecoration(this));
        mAdapter = new ListingHomeAdapter(this, mPresenter);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addOnScrollListener(endlessScrollListener);

        ((StaggeredGridLayoutManager) binding.recyclerView.getLayoutManager()).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        binding.swipeRefresh.setOnRefreshListener(this);
        // The first load starts only after the adapter, listeners and refresh handler are wired,
        // so the presenter's callbacks find them ready.
        mPresenter.refreshResults();
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super stops the presenter from calling back into views that are being
        // torn down.
        mPresenter.unbind();
        super.onDestroy();
    }

    private void collapseToolbar() {
        // Disabling the behavior after collapsing stops the user from dragging the app bar open
        // while content is hidden. The behavior is null-checked because the layout params may
        // carry none.
        DisableAppBarLayoutBehavior behavior =
                (DisableAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams)
                        binding.appbar.getLayoutParams()).getBehavior();
        binding.appbar.setExpanded(false);
        if (behavior != null) {
            behavior.setEnabled(false);
        }
    }

    private void expandToolbar() {
        // Mirrors collapseToolbar: expands the bar and re-enables dragging.
        DisableAppBarLayoutBehavior behavior =
                (DisableAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams)
                        binding.appbar.getLayoutParams()).getBehavior();
        binding.appbar.setExpanded(true);
        if (behavior != null) {
            behavior.setEnabled(true);
        }
    }

    @Override
    public void onFeaturedCategoryClicked(Category category) {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("module", "listing");
        // The category is identified to ResultActivity by its friendly URL, under string keys that
        // ResultActivity reads.
        intent.putExtra("category", category.getFriendlyUrl());
        intent.putExtra("title", getTitle());
        startActivity(intent);
    }

    @Override
    public void onMoreCategoryClicked() {
        startActivity(new Intent(
                this, CategoryActivity.class)
                .putExtra("title", getTitle())
                .putExtra("module", "listing"));
    }

    private View.OnClickListener onClickHomePage() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListingHomeActivity.this, HomeActivity.class);
                startActivity(intent);
            }
        };
    }

    /*=========================
     Contract View methods
    ===========================*/
    @Override
    public void showListingDetail(Listing item, View view) {
        Intent intent = new Intent(this, ListingDetailActivity.class);
        intent.putExtra("listing", item);
        // The tapped view is passed so Util.startSecondLevelActivity can use it for the launch
        // transition.
        Util.startSecondLevelActivity(this, view, intent);
    }

    @Override
    public void setData(@NonNull ArrayList<SliderItem> sliderItems, FeaturedCategoryResult featuredCategoryResult, @NonNull List<Listing> listings) {
        binding.sliderImage.setData(sliderItems);
        mAdapter.setFeaturedCategoryResult(featuredCategoryResult);
        // Listings are appended, not replaced; onRefresh clears the adapter so a refresh starts
        // from empty.
        mAdapter.addListings(listings);
    }

    @Override
    public void addListings(@NonNull List<Listing> listings) {
        // Clearing the endless-scroll guard first lets the next end of list request another page;
        // then the footer loading row is removed.
        endlessScrollListener.setLoadingData(false);
        mAdapter.addListings(listings);
        mAdapter.setLoading(false);
    }

    @Override
    public void showSearch() {
        ActivityCompat.startActivityForResult(this, new Intent(this, SearchActivity.class), REQUEST_SEARCH_TEXT, null);
        // Zero animations keep the switch to search without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void showProgressIndicator(boolean active, boolean loadingView) {
        // Pull-to-refresh stays disabled while loading so a second refresh cannot start.
        // loadingView selects the full-screen indicator, as on first load; otherwise the adapter's
        // footer row is toggled.
        binding.swipeRefresh.setEnabled(!active);
        if (loadingView) {
            binding.loadingView.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        } else {
            mAdapter.setLoading(active);
        }
    }

    @Override
    public void setContentsVisible(boolean visible) {
        // With items present, the toolbar expands only when the slider has images, so an empty
        // slider keeps it collapsed. With no items, only the empty view is shown. Hiding collapses
        // the toolbar and hides the list.
        if (visible) {
            if (mAdapter.getItemCount() > 0) {
                if (binding.sliderImage.getSize() > 0) {
                    expandToolbar();
                }
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.emptyHomeModule.setVisibility(View.GONE);
            } else {
                binding.emptyView.emptyHomeModule.setVisibility(View.VISIBLE);
            }
        } else {
            collapseToolbar();
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorVisible(boolean visible) {
        if (visible) {
            // When rows are already shown, an indefinite snackbar with retry keeps them on screen
            // and the footer loading row is dropped. With nothing shown, the full error text
            // replaces the content.
            if (mAdapter.getItemCount() > 0) {
                final Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.something_wrong, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.try_again, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                        mPresenter.retry();
                    }
                }).show();
                mAdapter.setLoading(false);
            } else {
                binding.errorView.errorView.setText(R.string.something_wrong);
                binding.errorView.errorView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.errorView.errorView.setVisibility(View.GONE);
        }
    }

    /*=============================
       Menu
    ==============================*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // The presenter decides what search does, normally by calling showSearch; the item
            // still reaches super.
            mPresenter.onSearchClick();
        }
        return super.onOptionsItemSelected(item);
    }

    /*=============================
        Adapter:onEndList
    ==============================*/
    @Override
    public void onEndOfList() {
        // Setting the flag before requesting means repeated end-of-list callbacks, such as two
        // scroll events in a row, produce one loadMoreListings until addListings clears it.
        if (!endlessScrollListener.isLoadingData()) {
            endlessScrollListener.setLoadingData(true);
            mPresenter.loadMoreListings();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once because the screen's own loading views take over;
        // showProgressIndicator re-enables the gesture. Clearing the adapter empties the listings
        // and categories so setData's appended results do not follow the old rows.
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setEnabled(false);
        endlessScrollListener.setLoadingData(false);
        mPresenter.refreshResults();
        mAdapter.clear();
    }

    /*=======================
      List Adapter
    =========================*/
    private static class ListingHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Row order: category row at 0 when categories exist, then the listings, then one loading
         * row at the end while loading.
         */
        static final int TYPE_LISTING = 0;
        static final int TYPE_CATEGORY = 1;
        static final int TYPE_LOADING = 2;
        final ArrayList<Listing> mListings = new ArrayList<>();
        final ArrayList<Category> mCategories = new ArrayList<>();
        final FeaturedCategoryWidget.OnFeaturedCategoryClickListener featuredCategoryListener;
        boolean mMoreCategories;
        final ListingHomeContract.UserActionListener listingClickListener;
        boolean loading;

        ListingHomeAdapter(FeaturedCategoryWidget.OnFeaturedCategoryClickListener featuredCategoryListener, ListingHomeContract.UserActionListener listingClickListener) {
            this.featuredCategoryListener = featuredCategoryListener;
            this.listingClickListener = listingClickListener;
        }

        void clear() {
            mListings.clear();
            mCategories.clear();
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case TYPE_LISTING:
                    return new ListingViewHolder(ListingHomeItemViewBinding.inflate(inflater, parent, false));
                case TYPE_CATEGORY:
                    View view = inflater.inflate(R.layout.category_featured, parent, false);
                    return new CategoriesViewHolder(view);
                case TYPE_LOADING:
                    View view1 = inflater.inflate(R.layout.loading_view, parent, false);
                    return new LoadingViewHolder(view1);
            }
            // Reached only for a view type this adapter never returns.
            throw new UnknownError("Unknown view type " + viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case TYPE_LISTING:
                    // Shifts past the category row. Example: with categories, position 3 shows
                    // mListings.get(2).
                    final int listingIndex = position - (mCategories.isEmpty() ? 0 : 1);
                    ListingHomeItemViewBinding binding = ((ListingViewHolder) holder).binding;
                    binding.setPos(position);
                    final Listing listing = mListings.get(listingIndex);
                    binding.setListing(listing);
                    // A new listener capturing this listing is set on each bind, so a recycled row
                    // always reports the item it currently shows.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listingClickListener != null) {
                                listingClickListener.onListingClicked(listing, v);
                            }
                        }
                    });
                    break;
                case TYPE_CATEGORY:
                    FeaturedCategoryWidget view = ((CategoriesViewHolder) holder).widget;
                    view.setData(mCategories, mMoreCategories);
                    view.setColorTint(ContextCompat.getColor(holder.itemView.getContext(), R.color.listing));
                    view.setOnFeaturedCategoryClickListener(featuredCategoryListener);
                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    // The category row spans every column of the staggered grid.
                    params.setFullSpan(true);
                    break;
                case TYPE_LOADING:
                    // nothing to bind for the loading row
                    break;
                default:
                    throw new IllegalArgumentException("Unknown view type at position " + position);
            }
        }

        @Override
        public int getItemCount() {
            // Categories collapse into a single row. The loading row counts only when listings
            // exist, because the first load uses the full-screen indicator. Example: 10 listings,
            // categories present and loading gives 12.
            return mListings.size() + (mCategories.isEmpty() ? 0 : 1) + (mListings.isEmpty() ? 0 : (isLoading() ? 1 : 0));
        }

        /**
         * A null collection is ignored. Additions trigger a full refresh rather than a range
         * insert.
         */
        void addListings(Collection<Listing> listing) {
            if (listing == null) {
                return;
            }
            mListings.addAll(listing);
            notifyDataSetChanged();
        }

        /**
         * Replaces the previous categories; a null result, from a failed categories request,
         * leaves no category row.
         */
        void setFeaturedCategoryResult(FeaturedCategoryResult result) {
            mCategories.clear();
            if (result != null) {
                mCategories.addAll(result.getData());
                mMoreCategories = result.isMoreCategories();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            boolean addLoadingView = isLoading();
            // The category row at 0 is checked first, then the last position while loading.
            // Example: categories, 10 listings and loading give 12 rows, where 0 is the category
            // row, 1 to 10 are listings and 11 is the loading row.
            boolean last = getItemCount() - 1 == position;
            if (!mCategories.isEmpty() && position == 0) {
                return TYPE_CATEGORY;
            }
            if (!mListings.isEmpty() && addLoadingView && last) {
                return TYPE_LOADING;
            }
            return TYPE_LISTING;
        }

        public boolean isLoading() {
            return loading;
        }

        /**
         * A full refresh is needed because the loading flag changes getItemCount.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
            notifyDataSetChanged();
        }
    }

    /*=======================
      List View Holder
    =========================*/
    private static class ListingViewHolder extends RecyclerView.ViewHolder {
        final ListingHomeItemViewBinding binding;
        final View imageView;
        private static final String TAG = "ListingViewHolder";


        ListingViewHolder(ListingHomeItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.imageView = itemView.findViewById(R.id.image);
            // After the first layout, the listener removes itself so it runs once per holder. It
            // then sets the image height to three quarters of its measured width (400 px wide
            // gives 300 px high) and copies the width into the weight.
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    lp.weight = imageView.getWidth();
                    lp.height = (int) (imageView.getWidth() * 3.0f / 4.0f);
                    imageView.setLayoutParams(lp);
                    Log.d(TAG, "ListingViewHolder: LP:" + lp.weight + " / " + lp.height);
                }
            });
        }
    }

    private static class CategoriesViewHolder extends RecyclerView.ViewHolder {
        final FeaturedCategoryWidget widget;

        CategoriesViewHolder(View itemView) {
            super(itemView);
            // The widget is found by id inside the inflated category layout.
            widget = (FeaturedCategoryWidget) itemView.findViewById(R.id.featured_category);
        }
    }

    /**
     * Plain holder for the footer spinner; there is nothing to bind.
     */
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /*=======================
      List Item Decorator
    =========================*/

    private static class ListingHomeItemDecoration extends RecyclerView.ItemDecoration {
        final int padding;
        final int centerPadding;
        final int categoryTopBottom;

        private ListingHomeItemDecoration(Context context) {
            Resources resources = context.getResources();
            padding = resources.getDimensionPixelSize(R.dimen.card_space_horizontal);
            // Half the card spacing, rounded up: a padding of 15 px gives 8 px on each side, so
            // cards in adjacent columns sit about a full padding apart.
            centerPadding = (int) Math.ceil(padding / 2f);
            // Example: 15 px padding gives 45 px above the category row and the first listings.
            categoryTopBottom = padding * 3;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            RecyclerView.Adapter adapter = parent.getAdapter();

            // Whether a category row exists is read from the adapter's type at position 0, which
            // sets where the first listings start.
            final boolean hasCategory = adapter.getItemViewType(0) == ListingHomeAdapter.TYPE_CATEGORY;

            final int position = layoutManager.getPosition(view);
            final int spanIndex = lp.getSpanIndex();

            // The category row gets only top spacing. Every other row gets bottom padding plus
            // half padding on both sides.
            if (parent.getAdapter().getItemViewType(position) == ListingHomeAdapter.TYPE_CATEGORY) {
                outRect.top = categoryTopBottom;
            } else {
                outRect.bottom = padding;
                outRect.left = outRect.right = centerPadding;
            }
            // first row of listings gets the larger top spacing
            if (position >= (hasCategory ? 1 : 0) && position <= (hasCategory ? 2 : 1)) {
                outRect.top = categoryTopBottom;
            }
        }
    }
}
