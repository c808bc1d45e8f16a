/*
 * Loads the featured categories and the paged classifieds for the home screen through ApiService
 * and drives the view from the results. refreshResults starts both requests at once. Each callback
 * clears its own loading flag and calls setDataView, which waits until both are done, then shows
 * an error, a first page with categories, or an appended page. loadMoreClassifieds and retry
 * request the page after the last one received. Requests run asynchronously through Retrofit's
 * enqueue, and unbind cancels them and drops the view.
 */
package com.solranex.ui.classified.home;

import android.support.annotation.NonNull;
import android.view.View;

import com.solranex.client.ApiService;
import com.solranex.model.Category;
import com.solranex.model.ClassifiedResult;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.module.Classified;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClassifiedHomePresenter implements ClassifiedHomeContract.UserActionListener {

    private final ApiService mService;

    /**
     * Last category body received. It is kept when a later request fails and stays null if none
     * has succeeded.
     */
    private FeaturedCategoryResult mCategoryResult;
    private Call<FeaturedCategoryResult> mCategoryResultCall;
    /**
     * Updated only on a successful response, so it holds the last page actually received and
     * decides which page comes next.
     */
    private ClassifiedResult mLastClassifiedResult;
    private Call<ClassifiedResult> mClassifiedsCall;

    private ClassifiedHomeContract.View mView;

    private boolean mIsLoadingClassifieds = false;
    private boolean mIsLoadingCategories = false;
    /**
     * Set or cleared by each classifieds response. A category failure never sets it, so the
     * classifieds still show without categories.
     */
    private boolean mHasErrorToLoadClassified = false;

    ClassifiedHomePresenter(ApiService service, ClassifiedHomeContract.View view) {
        mService = service;
        mView = view;
    }

    void unbind() {
        // With the view cleared, pending callbacks skip their updates in setDataView; the calls
        // are also cancelled.
        mView = null;
        if (mCategoryResultCall != null) {
            mCategoryResultCall.cancel();
        }
        if (mClassifiedsCall != null) {
            mClassifiedsCall.cancel();
        }
    }

    private void loadCategories() {
        mIsLoadingCategories = true;
        // A failed or unsuccessful category response leaves mCategoryResult as it was and is not
        // reported as an error.
        mCategoryResultCall = mService.featuredCategories("classified");
        mCategoryResultCall.enqueue(new Callback<FeaturedCategoryResult>() {
            @Override
            public void onResponse(Call<FeaturedCategoryResult> call, Response<FeaturedCategoryResult> response) {
                if (response.isSuccessful()) {
                    mCategoryResult = response.body();
                }
                mIsLoadingCategories = false;
                setDataView(true);
            }

            @Override
            public void onFailure(Call<FeaturedCategoryResult> call, Throwable t) {
                mIsLoadingCategories = false;
                setDataView(true);
            }
        });
    }

    private void loadClassifieds(int page, final boolean databinding) {
        mIsLoadingClassifieds = true;
        mClassifiedsCall = mService.classifieds(page);
        mClassifiedsCall.enqueue(new Callback<ClassifiedResult>() {
            @Override
            public void onResponse(Call<ClassifiedResult> call, Response<ClassifiedResult> response) {
                // A non-2xx response counts as an error just like a network failure, and the
                // previous result is kept.
                mHasErrorToLoadClassified = !response.isSuccessful();
                if (!mHasErrorToLoadClassified) {
                    mLastClassifiedResult = response.body();
                }
                mIsLoadingClassifieds = false;
                setDataView(databinding);
            }

            @Override
            public void onFailure(Call<ClassifiedResult> call, Throwable t) {
                mHasErrorToLoadClassified = true;
                mIsLoadingClassifieds = false;
                setDataView(databinding);
            }
        });
    }

    // Updates the view only once both the categories and the classifieds requests have finished
    private void setDataView(boolean databinding) {
        if (mView != null) {
            if (!mIsLoadingCategories && !mIsLoadingClassifieds) {
                if (mHasErrorToLoadClassified) {
                    mView.setErrorVisible(true);
                } else {
                    // Page 1 means a fresh load, so categories and items are set; any later page
                    // is appended. Either way the content is shown, which also lets scrolling ask
                    // for the next page again.
                    if (mLastClassifiedResult.getPaging().getPage() == 1) {
                        mView.setData(mCategoryResult, getLastClassifieds());
                        mView.setContentsVisible(true);
                    } else {
                        mView.addClassifieds(getLastClassifieds());
                        mView.setContentsVisible(true);
                    }
                }
                // Hides whichever indicator this request showed.
                mView.setProgressIndicatorVisible(false, databinding);
            }
        }
    }

    @NonNull
    private List<Classified> getLastClassifieds() {
        // Falls back to an empty list when there is no result or no data, keeping the @NonNull
        // promise.
        return mLastClassifiedResult != null && mLastClassifiedResult.getData() != null ? mLastClassifiedResult.getData() : new ArrayList<Classified>();
    }

    @Override
    public void refreshResults() {
        mView.setContentsVisible(false);
        mView.setErrorVisible(false);
        // Both requests start together, and setDataView waits for whichever finishes last.
        mView.setProgressIndicatorVisible(true, true);
        loadCategories();
        loadClassifieds(1, true);
    }

    @Override
    public void loadMoreClassifieds() {
        // A next page exists when page < pages. For example, page 3 of 3 requests nothing and
        // shows no indicator.
        boolean hasNext = mLastClassifiedResult != null && mLastClassifiedResult.getPaging().getPage() < mLastClassifiedResult.getPaging().getPages();
        if (hasNext) {
            int pages = mLastClassifiedResult.getPaging().getPage() + 1;
            mView.setErrorVisible(false);
            mView.setProgressIndicatorVisible(true, false);
            loadClassifieds(pages, false);
        }
    }

    @Override
    public void retry() {
        // mLastClassifiedResult is untouched by failures, so this requests the same page that
        // failed.
        loadMoreClassifieds();
    }

    @Override
    public void onClassifiedClicked(@NonNull Classified classified, @NonNull View imageView) {
        mView.openClassifiedDetail(classified, imageView);
    }

    @Override
    public void onCategoryClicked(@NonNull Category category) {
        mView.openResultsForCategory(category);
    }

    @Override
    public void onMoreCategoriesClicked() {
        mView.openBrowseByCategory();
    }

    @Override
    public void onSearchClicked() {
        mView.openSearch();
    }

    @Override
    public void onHomeClicked() {
        mView.openHome();
    }
}
