/*
 * Shows the classified home screen as a staggered grid. When categories are loaded, the first row
 * is a featured-category widget; classified cards follow, and a trailing loading row appears while
 * a further page loads. The activity is the passive view of ClassifiedHomePresenter. It forwards
 * user events (menu search, swipe refresh, end of scroll, category and card taps, the empty-state
 * button) to the presenter. The presenter calls back through the contract to fill the adapter and
 * switch between the loading, empty and error states. The scroll listener's loading flag keeps
 * scrolling from starting a second page request while one is pending.
 */
package com.solranex.ui.classified.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.solranex.databinding.ActClassifiedHomeBinding;
import com.solranex.databinding.ClassifiedHomeBinding;
import com.solranex.databinding.ClassifiedHomeItemViewBinding;
import com.solranex.model.Category;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.module.Classified;
import com.solranex.ui.category.CategoryActivity;
import com.solranex.ui.category.FeaturedCategoryWidget;
import com.solranex.ui.classified.detail.ClassifiedDetailActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.EndlessScrollListener;
import com.solranex.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClassifiedHomeActivity extends BaseRootActivity implements ClassifiedHomeContract.View,
        EndlessScrollListener.OnEndlessListener, SwipeRefreshLayout.OnRefreshListener,
        FeaturedCategoryWidget.OnFeaturedCategoryClickListener {

    /**
     * Request code passed when search is started for a result.
     */
    private static final int REQUEST_SEARCH_TEXT = 0xC9;
    /**
     * Binding of the included home layout, taken from the activity layout's binding in onCreate.
     */
    private ClassifiedHomeBinding binding;
    private ClassifiedHomeAdapter mAdapter;
    /**
     * Created at field initialisation with this activity as its callback, so it calls onEndOfList
     * as the list nears its end. Its loading flag is the guard checked there.
     */
    private EndlessScrollListener endlessScrollListener = new EndlessScrollListener(this);
    /**
     * Kept so that setErrorVisible(false) can dismiss an indefinite snackbar shown for a failed
     * page load.
     */
    private Snackbar mSnackbarError;
    private ClassifiedHomePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout's binding exposes the included home layout as classifiedHome, and
        // only that inner binding is kept.
        binding = ((ActClassifiedHomeBinding) DataBindingUtil.setContentView(this, R.layout.act_classified_home)).classifiedHome;

        // The presenter receives this activity as its view, so presenter callbacks arrive in the
        // contract methods below.
        mPresenter = new ClassifiedHomePresenter(
                new ServiceCreatorImpl().getService(),
                this);

        mAdapter = new ClassifiedHomeAdapter();
        // Card taps go straight to the presenter. Category taps come back to this activity, which
        // relays them.
        mAdapter.setUserActionListener(mPresenter);
        mAdapter.setFeaturedCategoryListener(this);

        binding.emptyView.emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onHomeClicked();
            }
        });

        // Both the decoration and the adapter cast to StaggeredGridLayoutManager, so the layout
        // must supply that manager. Decoration, adapter and scroll listener are attached before
        // the first load so the first page is laid out with spacing.
        binding.recyclerView.addItemDecoration(new ClassifiedHomeItemDecoration(this));
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addOnScrollListener(endlessScrollListener);
        binding.swipeRefresh.setOnRefreshListener(this);
        // Starts the first load: the presenter hides the content, shows the full-screen loading
        // view and requests categories and page 1 together.
        mPresenter.refreshResults();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                mPresenter.onSearchClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onEndOfList() {
        // Ignores further end-of-list events while a request started here is pending. The flag is
        // cleared again in setContentsVisible when classifieds are shown.
        if (!endlessScrollListener.isLoadingData()) {
            endlessScrollListener.setLoadingData(true);
            mPresenter.loadMoreClassifieds();
        }
    }

    @Override
    public void onRefresh() {
        // Emptying the adapter first makes the checks below see zero classifieds, so a failed
        // refresh shows the full-screen error rather than a snackbar. The swipe spinner is stopped
        // because refreshResults shows the full-screen loading view instead.
        mAdapter.clear();
        binding.swipeRefresh.setRefreshing(false);
        mPresenter.refreshResults();
    }

    @Override
    public void setData(@NonNull FeaturedCategoryResult featuredCategoryResult, @NonNull List<Classified> classifieds) {
        // Used for the first page. It replaces the categories and appends the classifieds to the
        // adapter, which is empty at that point after creation or onRefresh.
        mAdapter.setFeaturedCategoryResult(featuredCategoryResult);
        mAdapter.addClassifieds(classifieds);
    }

    @Override
    public void addClassifieds(@NonNull List<Classified> classifieds) {
        // Used for later pages; the new items go after the existing ones.
        mAdapter.addClassifieds(classifieds);
    }

    @Override
    public void setContentsVisible(boolean visible) {
        // Showing re-enables pull-to-refresh and chooses between the grid and the empty-module
        // view by the adapter's classified count. For example, a first page with zero classifieds
        // shows the empty view with its home button. Hiding hides both, leaving only the loading
        // or error view on screen.
        if (visible) {
            binding.swipeRefresh.setEnabled(true);
            if (mAdapter.getClassifiedsCount() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                endlessScrollListener.setLoadingData(false);
            } else {
                binding.emptyView.emptyHomeModule.setVisibility(View.VISIBLE);
            }
        } else {
            binding.emptyView.emptyHomeModule.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorVisible(boolean visible) {
        if (visible) {
            // With no classifieds on screen, the error replaces the content as full-screen text.
            // Otherwise the list stays visible and an indefinite snackbar offers retry, which asks
            // the presenter for the next page again.
            if (mAdapter.getClassifiedsCount() == 0) {
                binding.errorView.errorView.setVisibility(View.VISIBLE);
                binding.errorView.errorView.setText(R.string.something_wrong);
            } else {
                mSnackbarError = Snackbar.make(binding.getRoot(), R.string.something_wrong, Snackbar.LENGTH_INDEFINITE);
                mSnackbarError.setAction(R.string.try_again, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.retry();
                    }
                }).show();
            }
        } else {
            // Hiding clears both forms, since either may have been shown.
            binding.errorView.errorView.setVisibility(View.GONE);
            if (mSnackbarError != null) {
                mSnackbarError.dismiss();
            }
        }
    }

    @Override
    public void setProgressIndicatorVisible(boolean visible, boolean databinding) {
        // The databinding flag chooses the indicator. True shows the full-screen loading view used
        // for a refresh; false toggles the adapter's trailing loading row used for paging.
        // Pull-to-refresh is disabled while an indicator is visible, so a refresh cannot start
        // during a load.
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setEnabled(!visible);
        if (databinding) {
            binding.loadingView.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            mAdapter.setLoading(visible);
        }
    }

    @Override
    public void openClassifiedDetail(@NonNull Classified classified, @NonNull View imageView) {
        Intent intent = new Intent(this, ClassifiedDetailActivity.class);
        // The classified travels as the "classified" extra. The tapped view is handed to
        // Util.startSecondLevelActivity along with the intent.
        intent.putExtra("classified", classified);
        Util.startSecondLevelActivity(this, imageView, intent);
    }

    @Override
    public void openResultsForCategory(@NonNull Category category) {
        Intent intent = new Intent(this, ResultActivity.class);
        // Opens search results limited to the classified module and the category's friendly URL.
        intent.putExtra("module", "classified");
        intent.putExtra("category", category.getFriendlyUrl());
        startActivity(intent);
    }

    @Override
    public void openBrowseByCategory() {
        Intent intent = new Intent(this, CategoryActivity.class);
        // Passes the screen title and the module name so the category list is scoped to
        // classifieds.
        intent.putExtra("title", getTitle());
        intent.putExtra("module", "classified");
        startActivity(intent);
    }

    @Override
    public void openSearch() {
        ActivityCompat.startActivityForResult(this, new Intent(this, SearchActivity.class),
                REQUEST_SEARCH_TEXT,
                null);
        // Passing 0, 0 switches off the window animation for opening search.
        overridePendingTransition(0, 0);
    }

    @Override
    public void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish removes this screen, so going back from home does not return here.
        finish();
    }

    @Override
    public void onFeaturedCategoryClicked(Category category) {
        // Category widget events are relayed to the presenter rather than handled here, keeping
        // navigation decisions in one place.
        mPresenter.onCategoryClicked(category);
    }

    @Override
    public void onMoreCategoryClicked() {
        mPresenter.onMoreCategoriesClicked();
    }

    /**
     * Holds a card binding and sizes the card image once its width is known.
     */
    private static class ClassifiedViewHolder extends RecyclerView.ViewHolder {
        final ClassifiedHomeItemViewBinding binding;
        final View imageView;

        ClassifiedViewHolder(ClassifiedHomeItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            imageView = itemView.findViewById(R.id.image);
            // The image height depends on its laid-out width, so it is set in a global layout
            // callback. For example, a width of 400 px gives a height of 300 px (3:4). On SDK 16
            // and above the listener removes itself after the first pass; below that it stays
            // registered and runs on every layout.
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= 16) {
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.weight = imageView.getWidth();
                    layoutParams.height = (int) (imageView.getWidth() * 3f / 4f);
                    imageView.setLayoutParams(layoutParams);
                }
            });
        }

    }

    /**
     * Holds the featured-category widget found in the inflated category_featured layout.
     */
    private static class CategoriesViewHolder extends RecyclerView.ViewHolder {
        final FeaturedCategoryWidget widget;

        CategoriesViewHolder(View widgetView) {
            super(widgetView);
            widget = (FeaturedCategoryWidget) widgetView.findViewById(R.id.featured_category);
        }
    }

    /**
     * Plain holder for the loading_view row; nothing is bound into it.
     */
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(View loadingView) {
            super(loadingView);
        }
    }

    /**
     * Adapter over three row types. Position 0 is the category row whenever categories are loaded,
     * and the classifieds follow. A loading row is appended at the end while loading is set and at
     * least one classified exists.
     */
    private static class ClassifiedHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_CLASSIFIED = 0;
        private static final int TYPE_CATEGORY = 1;
        private static final int TYPE_LOADING = 2;

        /**
         * Both lists are changed in place, and every change is followed by notifyDataSetChanged,
         * so positions are recomputed from the current sizes.
         */
        final ArrayList<Classified> mClassifieds = new ArrayList<>();
        final ArrayList<Category> mCategories = new ArrayList<>();

        private ClassifiedHomeContract.UserActionListener mUserActionListener;

        /**
         * loading controls the trailing loading row. mMoreCategories is handed to the category
         * widget together with the categories.
         */
        boolean loading, mMoreCategories;

        private FeaturedCategoryWidget.OnFeaturedCategoryClickListener mFeaturedCategoryListener;

        public void setUserActionListener(ClassifiedHomeContract.UserActionListener mUserActionListener) {
            this.mUserActionListener = mUserActionListener;
        }

        public void setFeaturedCategoryListener(FeaturedCategoryWidget.OnFeaturedCategoryClickListener categoryListener) {
            this.mFeaturedCategoryListener = categoryListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The view types come from getItemViewType; any other value ends in an UnknownError.
            switch (viewType) {
                case TYPE_CLASSIFIED:
                    return new ClassifiedViewHolder(ClassifiedHomeItemViewBinding.inflate(inflater, parent, false));
                case TYPE_CATEGORY:
                    return new CategoriesViewHolder(inflater.inflate(R.layout.category_featured, parent, false));
                case TYPE_LOADING:
                    return new LoadingViewHolder(inflater.inflate(R.layout.loading_view, parent, false));
            }
            throw new UnknownError("Unknown view type " + viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType) {
            // viewType here holds the adapter position, which is mapped to a row type before
            // binding.
            switch (getItemViewType(viewType)) {
                case TYPE_CLASSIFIED:
                    // the categories row, when present, sits before the classifieds
                    final int pos = viewType - (mCategories.isEmpty() ? 0 : 1);
                    ClassifiedHomeItemViewBinding binding = ((ClassifiedViewHolder) holder).binding;
                    // setPos receives the adapter position, which counts the category row, not the
                    // list index pos. For example, with categories present, adapter position 3
                    // binds mClassifieds.get(2) with setPos(3).
                    binding.setPos(viewType);
                    final Classified classified = mClassifieds.get(pos);
                    binding.setClassified(classified);
                    // A new listener is set on every bind, so a recycled view reports the
                    // classified it now shows.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mUserActionListener != null) {
                                mUserActionListener.onClassifiedClicked(classified, v);
                            }
                        }
                    });
                    break;
                case TYPE_CATEGORY:
                    FeaturedCategoryWidget categories = ((CategoriesViewHolder) holder).widget;
                    categories.setData(mCategories, mMoreCategories);
                    categories.setOnFeaturedCategoryClickListener(mFeaturedCategoryListener);
                    categories.setColorTint(ContextCompat.getColor(categories.getContext(), R.color.classified));

                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    // Full span makes the category row stretch across every column of the
                    // staggered grid instead of taking one column.
                    params.setFullSpan(true);
                    break;
                case TYPE_LOADING:
                    // The loading row has nothing to bind.
                    break;
                default:
                    throw new IllegalArgumentException("Unknown view type at position " + viewType);
            }
        }

        @Override
        public int getItemCount() {
            // Classifieds, plus 1 for the category row when categories exist, plus 1 for the
            // loading row while loading with classifieds. For example, 10 classifieds with
            // categories while loading gives 12: the category row at 0, classifieds at 1 to 10 and
            // the loading row at 11.
            return mClassifieds.size() + (mCategories.isEmpty() ? 0 : 1) + ((!mClassifieds.isEmpty() && isLoading()) ? 1 : 0);
        }

        public int getClassifiedPosition(int position) {
            if (getClassifiedsCount() < 1) return -1;
            return position - getCategoryCount() - 1;
        }

        public ArrayList<Category> getCategories() {
            return mCategories;
        }

        int getCategoryCount() {
            ArrayList<Category> categories = getCategories();
            return categories != null ? categories.size() : 0;
        }

        void addClassifieds(Collection<Classified> classifieds) {
            // A null collection adds nothing but still triggers a rebind.
            if (classifieds != null) {
                mClassifieds.addAll(classifieds);
            }
            notifyDataSetChanged();
        }

        void setFeaturedCategoryResult(FeaturedCategoryResult featuredCategoryResult) {
            // Replaces the previous categories instead of appending. With a null result the list
            // stays empty and mMoreCategories keeps its previous value.
            mCategories.clear();
            if (featuredCategoryResult != null) {
                mCategories.addAll(featuredCategoryResult.getData());
                mMoreCategories = featuredCategoryResult.isMoreCategories();
            }
            notifyDataSetChanged();
        }

        void clear() {
            // Clears both lists, so the category row disappears too; the loading flag is left as
            // it is.
            mClassifieds.clear();
            mCategories.clear();
            notifyDataSetChanged();
        }

        int getClassifiedsCount() {
            return mClassifieds != null ? mClassifieds.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Row 0 is the category row whenever categories exist. The last row is the loading row
            // only while loading with at least one classified, which matches the extra count in
            // getItemCount, so the two methods must change together. Every other row is a
            // classified card.
            boolean lastItem = getItemCount() - 1 == position;
            if (!mCategories.isEmpty() && 0 == position) {
                return TYPE_CATEGORY;
            } else if (!mClassifieds.isEmpty() && isLoading() && lastItem) {
                return TYPE_LOADING;
            }
            return TYPE_CLASSIFIED;
        }

        public boolean isLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
            // The full notify adds or removes the trailing loading row, which changes the item
            // count.
            notifyDataSetChanged();
        }
    }

    /**
     * Spacing for the staggered grid. Cards get half the horizontal spacing on each side and a
     * full spacing below. The category row and the first row of cards get a tall top margin.
     */
    private static class ClassifiedHomeItemDecoration extends RecyclerView.ItemDecoration {
        final int categoryTopBottom;
        final int padding;
        final int centerPadding;

        private ClassifiedHomeItemDecoration(Context context) {
            padding = context.getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
            // For a padding of 15 px, centerPadding is ceil(7.5) = 8 and categoryTopBottom is 45
            // px.
            centerPadding = (int) Math.ceil((float) padding / 2);
            categoryTopBottom = padding * 3;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // 1 when the adapter's first row is the category row, else 0; it locates the first row
            // of cards below.
            int categoryCount = parent.getAdapter().getItemViewType(0) == ClassifiedHomeAdapter.TYPE_CATEGORY ? 1 : 0;

            int pos = manager.getPosition(view);
            lp.getSpanIndex();

            // The category row gets only the tall top margin; every other row gets side and bottom
            // spacing.
            if (parent.getAdapter().getItemViewType(pos) == ClassifiedHomeAdapter.TYPE_CATEGORY) {
                outRect.top = categoryTopBottom;
            } else {
                outRect.bottom = padding;
                outRect.right = centerPadding;
                outRect.left = centerPadding;
            }

            // the first row of classifieds gets extra top spacing
            if (pos >= categoryCount && pos <= (categoryCount != 0 ? 2 : 1)) {
                // With categories, positions 1 and 2 get this margin; without them, positions 0
                // and 1 do. It overrides any top value set above.
                outRect.top = categoryTopBottom;
            }
        }
    }
}
