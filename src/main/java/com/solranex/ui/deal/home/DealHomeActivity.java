/*
 * Shows the deal home screen: a two-column staggered grid of featured deal categories, a
 * browse-more tile and paged deals, with pull-to-refresh, endless scrolling and a search menu
 * action. The activity builds its views and hands itself to a DealHomePresenter, which fetches
 * data and calls back through DealHomeContract.View to switch progress, error and content states
 * and to open other screens. Taps from the adapter and the menu go to the presenter, which decides
 * what happens; the activity turns those decisions into view changes and intents. Loading starts
 * in onCreate, and pending requests are cancelled in onDestroy.
 */
package com.solranex.ui.deal.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.solranex.BaseRootActivity;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActDealHomeBinding;
import com.solranex.databinding.BlogDealHomeBinding;
import com.solranex.model.Category;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.module.Deal;
import com.solranex.ui.category.CategoryActivity;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.EndlessScrollListener;
import com.solranex.ui.widget.StaggeredSpaceItemDecoration;
import com.solranex.util.Util;

import java.util.ArrayList;

public class DealHomeActivity extends BaseRootActivity implements DealHomeContract.View, SwipeRefreshLayout.OnRefreshListener,
        EndlessScrollListener.OnEndlessListener {

    /**
     * Binding of the included layout that holds the recycler view, swipe refresh, empty, error and
     * brand loading views; it is taken from the outer activity binding in onCreate.
     */
    private BlogDealHomeBinding mBinding;
    private DealHomePresenter mPresenter;
    private DealHomeAdapter mAdapter;
    private EndlessScrollListener mScrollListener;
    /**
     * Kept so that a later setErrorVisible(false) can dismiss the indefinite snackbar shown for
     * paging errors.
     */
    private Snackbar mSnackbarError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActDealHomeBinding moduleHomeBinding = DataBindingUtil.setContentView(this, R.layout.act_deal_home);

        // create dependencies
        mPresenter = new DealHomePresenter(new ServiceCreatorImpl().getService(), this);
        mBinding = moduleHomeBinding.blogDealHome;

        // The empty-state button sends the user back to the main home screen through the
        // presenter.
        mBinding.emptyViewLayout.emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onHomeClicked();
            }
        });


        // create recycler view
        int gutter = getResources().getDimensionPixelSize(R.dimen.card_space_vertical);
        // Two equal columns laid out vertically; category, deal and loading items each take one
        // column, while the more-categories tile spans both.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        // Column width leaves room for three gutters (left, middle, right) and is rounded up; e.g.
        // a 1080 px screen with a 16 px gutter gives ceil((1080 - 48) / 2) = 516 px, which the
        // adapter uses to size item heights.
        int colWidth = (int) Math.ceil((getResources().getDisplayMetrics().widthPixels - 3 * gutter) / 2D);

        mAdapter = new DealHomeAdapter(colWidth);
        // The presenter receives deal, category and browse taps directly from the adapter.
        mAdapter.setUserActionListener(mPresenter);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addItemDecoration(new StaggeredSpaceItemDecoration(gutter));

        // Calls onEndOfList when the user scrolls near the bottom, which drives paging.
        mScrollListener = new EndlessScrollListener(this);
        mBinding.recyclerView.addOnScrollListener(mScrollListener);
        mBinding.swipeRefresh.setOnRefreshListener(this);

        // First load of categories and page 1 of deals, shown with the full-screen brand loading
        // view.
        mPresenter.refreshResults();
    }

    @Override
    protected void onDestroy() {
        // Detaches the view from the presenter before destruction so that late network callbacks
        // do not touch this activity, and cancels requests still in flight.
        mPresenter.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.deal_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            mPresenter.onSearchClicked();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh clears categories and all deals first, so the page-1 result from
        // refreshResults is appended to an empty list and does not duplicate existing items.
        mAdapter.setFeaturedCategoryResult(null);
        mAdapter.removeAllDeals();
        mPresenter.refreshResults();
    }

    @Override
    public void onEndOfList() {
        // The scroll listener's loading flag stops repeated end-of-list events from requesting the
        // next page more than once; setContentsVisible clears it again once deals are shown.
        if (!mScrollListener.isLoadingData()) {
            mScrollListener.setLoadingData(true);
            mPresenter.loadMoreDeals();
        }
    }

    @Override
    public void setContentsVisible(boolean visible) {
        // With deals present the grid is shown; with none, the empty-state layout appears instead.
        // Hiding clears both.
        if (visible) {
            mBinding.swipeRefresh.setEnabled(true);
            if (mAdapter.getDealCount() > 0) {
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mScrollListener.setLoadingData(false);
            } else {
                mBinding.emptyViewLayout.emptyHomeModule.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.emptyViewLayout.emptyHomeModule.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void setErrorVisible(boolean visible) {
        if (visible) {
            // When nothing has loaded yet, the error fills the screen. Once deals are showing, a
            // paging error appears as a snackbar with a retry action that stays until dismissed,
            // and the existing deals remain visible.
            boolean noModules = mAdapter.getDealCount() == 0;
            if (noModules) {
                mBinding.errorViewLayout.errorView.setVisibility(View.VISIBLE);
                mBinding.errorViewLayout.errorView.setText(R.string.something_wrong);
            } else {
                mSnackbarError = Snackbar.make(mBinding.getRoot(), R.string.something_wrong, Snackbar.LENGTH_INDEFINITE);
                mSnackbarError.setAction(R.string.try_again, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.retry();
                    }
                }).show();
            }
        } else {
            // Hiding clears both forms of error.
            mBinding.errorViewLayout.errorView.setVisibility(View.GONE);
            if (mSnackbarError != null) {
                mSnackbarError.dismiss();
            }
        }
    }

    @Override
    public void setProgressIndicatorVisible(boolean visible, boolean brandLayout) {
        // Always stops the pull-to-refresh spinner, because the presenter shows its own indicator,
        // and disables pull-to-refresh while a load is running.
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.swipeRefresh.setEnabled(!visible);
        // The first load uses the full-screen brand loading view; later pages use a loading row at
        // the end of the adapter.
        if (brandLayout) {
            mBinding.brandLayout.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            mAdapter.setLoading(visible);
        }
    }

    @Override
    public void setData(@Nullable FeaturedCategoryResult categoryResult, @NonNull ArrayList<Deal> deals) {
        // Replaces the category header, but deals are appended, so the adapter is cleared first on
        // refresh.
        mAdapter.setFeaturedCategoryResult(categoryResult);
        mAdapter.addDeals(deals);
    }

    @Override
    public void addDeals(@NonNull ArrayList<Deal> deals) {
        mAdapter.addDeals(deals);
    }

    @Override
    public void openDealDetail(@NonNull Deal deal, @NonNull View transitionView) {
        // The deal travels in the intent under "deal", and the tapped view is passed to
        // Util.startSecondLevelActivity along with the intent.
        Intent intent = new Intent(DealHomeActivity.this, DealDetailActivity.class);
        intent.putExtra("deal", deal);
        Util.startSecondLevelActivity(DealHomeActivity.this, transitionView, intent);
    }

    @Override
    public void openResults(@NonNull Category category, @NonNull View transitionView) {
        Intent intent = new Intent(DealHomeActivity.this, ResultActivity.class);
        // The results screen receives the category's friendly URL and the "deal" module name.
        intent.putExtra("category", category.getFriendlyUrl());
        intent.putExtra("module", "deal");
        startActivity(intent);
    }

    @Override
    public void openCategories() {
        Intent intent = new Intent(DealHomeActivity.this, CategoryActivity.class);
        // Passes this screen's title and the "deal" module so the category list is scoped to
        // deals.
        intent.putExtra("title", getTitle());
        intent.putExtra("module", "deal");
        startActivity(intent);
    }

    @Override
    public void openSearch() {
        Intent searchIntent = new Intent(DealHomeActivity.this, SearchActivity.class);
        startActivity(searchIntent);
        // Zero animation resources make the search screen appear without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void openHome() {
        Intent intent = new Intent(DealHomeActivity.this, HomeActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so pressing back on the home screen
        // does not return here.
        finish();
    }

}
