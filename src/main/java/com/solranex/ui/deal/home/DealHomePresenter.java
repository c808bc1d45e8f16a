/*
 * Drives the deal home screen by loading featured deal categories and paged deal search results
 * through ApiService, then telling the view what to show. A refresh starts both requests at once.
 * Each callback clears its own loading flag and calls setDataView, which acts only after both have
 * finished, so the view is updated once per refresh. Later pages load deals only. The last search
 * result is the shared state that decides the current page, whether more pages exist and which
 * deals are shown; unbind must be called when the view goes away.
 */
package com.solranex.ui.deal.home;

import android.support.annotation.NonNull;
import android.view.View;

import com.solranex.client.ApiService;
import com.solranex.model.Category;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.SearchResult;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Module;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DealHomePresenter implements DealHomeContract.UserActionListener {

    private final ApiService mService;
    private DealHomeContract.View mView;
    /**
     * Kept so that unbind can cancel requests still in flight.
     */
    private Call<FeaturedCategoryResult> mCategoriesCall;
    private Call<SearchResult> mSearchCall;
    private FeaturedCategoryResult mCategoryResult;
    /**
     * Each successful page overwrites this, so it only ever holds the newest page of deals.
     */
    private SearchResult mLastSearchResult;

    private boolean mIsCategoriesLoading = false;
    private boolean mIsDealsLoading = false;

    /**
     * Set only by the deals request; a failed categories request still lets deals show, just
     * without categories.
     */
    private boolean mHasErrorWhileLoadingDeals = false;

    DealHomePresenter(@NonNull ApiService service, @NonNull DealHomeContract.View view) {
        this.mService = service;
        this.mView = view;
    }

    void unbind() {
        this.mView = null;
        if (mCategoriesCall != null) {
            mCategoriesCall.cancel();
        }
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
    }

    private void loadCategories() {
        mIsCategoriesLoading = true;

        mCategoriesCall = mService.featuredCategories("deal");
        mCategoriesCall.enqueue(new Callback<FeaturedCategoryResult>() {
            @Override
            public void onResponse(Call<FeaturedCategoryResult> call, @NonNull Response<FeaturedCategoryResult> response) {
                if (response.isSuccessful()) {
                    // On an unsuccessful response the previous category result is kept.
                    mCategoryResult = response.body();
                }
                mIsCategoriesLoading = false;
                // Passes true because categories load only during a refresh, which uses the brand
                // loader.
                setDataView(true);
            }

            @Override
            public void onFailure(Call<FeaturedCategoryResult> call, @NonNull Throwable t) {
                mIsCategoriesLoading = false;
                setDataView(true);
            }
        });
    }

    private void loadDeals(int page, final boolean brandLayout) {
        mIsDealsLoading = true;
        Map<String, String> parameters = new HashMap<>();
        parameters.put("module", "deal");
        parameters.put("page", Integer.toString(page));

        mSearchCall = mService.search(parameters);
        mSearchCall.enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, @NonNull Response<SearchResult> response) {
                // A non-2xx response counts as an error, just like a network failure.
                mHasErrorWhileLoadingDeals = !response.isSuccessful();
                if (!mHasErrorWhileLoadingDeals) {
                    mLastSearchResult = response.body();
                }
                mIsDealsLoading = false;
                setDataView(brandLayout);
            }

            @Override
            public void onFailure(Call<SearchResult> call, @NonNull Throwable t) {
                mHasErrorWhileLoadingDeals = true;
                mIsDealsLoading = false;
                setDataView(brandLayout);
            }
        });
    }

    private void setDataView(final boolean brandLayout) {
        if (mView != null) {
            // Waits until neither request is running, so whichever callback finishes second does
            // the update.
            if (mIsDealsLoading || mIsCategoriesLoading) {
                return;
            }

            mView.setProgressIndicatorVisible(false, brandLayout);
            // Deal errors take priority: no content is updated and the view shows its error state.
            if (mHasErrorWhileLoadingDeals) {
                mView.setErrorVisible(true);
                return;
            }

            int lastPage = lastPage();
            // Page 1, or no result at all, sets categories and deals together; later pages only
            // append. E.g. page 3 of 5 appends its deals.
            if (lastPage < 2) {
                mView.setData(mCategoryResult, getLastDeals());
                mView.setContentsVisible(true);
            } else {
                mView.addDeals(getLastDeals());
                mView.setContentsVisible(true);
            }
        }
    }

    private int lastPage() {
        // Defaults to page 1 when no search has succeeded yet.
        return (mLastSearchResult != null) ? mLastSearchResult.getPaging().getPage() : 1;
    }

    @NonNull
    private ArrayList<Deal> getLastDeals() {
        ArrayList<Deal> deals = new ArrayList<>();
        if (mLastSearchResult != null && mLastSearchResult.getData() != null) {
            // Search results are generic modules, and only the items that are Deal instances are
            // kept.
            for (Module m : (ArrayList<Module>) (ArrayList) mLastSearchResult.getData()) {
                if (m instanceof Deal) {
                    deals.add((Deal) m);
                }
            }
        }
        return deals;
    }

    @Override
    public void retry() {
        // Retrying requests the page after the last one that loaded successfully.
        loadMoreDeals();
    }

    @Override
    public void refreshResults() {
        // Hides content and errors and shows the brand loader before both requests start.
        mView.setContentsVisible(false);
        mView.setErrorVisible(false);
        mView.setProgressIndicatorVisible(true, true);

        loadCategories();
        loadDeals(1, true);
    }

    @Override
    public void loadMoreDeals() {
        // More pages exist when the reported page count exceeds the current page; e.g. page 2 of 5
        // loads page 3, while page 5 of 5 does nothing.
        boolean hasMoreDeals = (mLastSearchResult != null
                && mLastSearchResult.getPaging().getPages() > lastPage());
        if (hasMoreDeals) {
            mView.setErrorVisible(false);
            mView.setProgressIndicatorVisible(true, false);
            loadDeals(lastPage() + 1, false);
        }
    }

    @Override
    public void onSearchClicked() {
        mView.openSearch();
    }

    @Override
    public void onHomeClicked() {
        mView.openHome();
    }

    @Override
    public void onBrowseByCategoryClicked() {
        mView.openCategories();
    }

    @Override
    public void onSearchByCategory(@NonNull Category category, @NonNull View transitionView) {
        mView.openResults(category, transitionView);
    }

    @Override
    public void onDealClicked(@NonNull Deal deal, @NonNull View transitionView) {
        mView.openDealDetail(deal, transitionView);
    }
}
