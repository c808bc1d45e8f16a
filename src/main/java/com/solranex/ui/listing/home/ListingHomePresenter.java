/*
 * Loads the listing home screen from three concurrent requests: featured categories, slider items
 * and one page of listings. The screen is updated only once all three have finished. Each callback
 * clears its own loading flag and calls setViewData, which acts as the join point. setViewData
 * then shows an error, resets the whole screen for page one, or appends a later page. The paging
 * info of the last listing result drives retry and load-more, and unbind drops the view and
 * cancels pending calls so late callbacks reach no view.
 */
package com.solranex.ui.listing.home;

import android.view.View;

import com.solranex.client.ApiService;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.ListingResult;
import com.solranex.model.Result;
import com.solranex.model.SliderItem;
import com.solranex.model.module.Listing;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ListingHomePresenter implements ListingHomeContract.UserActionListener {

    private final ApiService mService;
    private ListingHomeContract.View mView;
    /**
     * Kept so unbind can cancel whichever request is still in flight; each load overwrites its
     * field with the newest call.
     */
    private Call<FeaturedCategoryResult> mCategoryCall;
    private Call<ListingResult> mListingCall;
    private Call<Result<ArrayList<SliderItem>>> mSliderCall;
    private FeaturedCategoryResult mCategoryResult;
    private ListingResult mLastListingResult;
    private ArrayList<SliderItem> mSliderItems;
    /**
     * Holds only the most recently fetched page, not all pages, so addListings receives just the
     * new items.
     */
    private List<Listing> mListings;
    /**
     * setViewData touches the view only when all three loading flags are false.
     */
    private boolean mIsLoadingCategories = false;
    private boolean mIsLoadingListings = false;
    private boolean mIsLoadingSlider = false;
    private boolean mHasErrorLoadingListings = false;

    ListingHomePresenter(ApiService service, ListingHomeContract.View view) {
        mService = service;
        mView = view;
    }

    public void unbind() {
        mView = null;
        if (mCategoryCall != null)
            mCategoryCall.cancel();
        if (mSliderCall != null)
            mSliderCall.cancel();
        if (mListingCall != null)
            mListingCall.cancel();
    }

    private void loadCategories() {
        mIsLoadingCategories = true;
        mCategoryCall = mService.featuredCategories("listing");
        mCategoryCall.enqueue(new Callback<FeaturedCategoryResult>() {
            @Override
            public void onResponse(Call<FeaturedCategoryResult> call, Response<FeaturedCategoryResult> response) {
                // A failed response keeps any categories from an earlier load instead of clearing
                // them.
                if (response.isSuccessful()) {
                    mCategoryResult = response.body();
                }
                mIsLoadingCategories = false;
                setViewData(true);
            }

            @Override
            public void onFailure(Call<FeaturedCategoryResult> call, Throwable t) {
                mIsLoadingCategories = false;
                setViewData(true);
            }
        });
    }

    private void loadSliderItems() {
        mIsLoadingSlider = true;
        mSliderCall = mService.sliderListings();
        mSliderCall.enqueue(new Callback<Result<ArrayList<SliderItem>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<SliderItem>>> call, Response<Result<ArrayList<SliderItem>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<SliderItem> body = response.body().getData();
                    // A successful response with null data stores an empty list rather than null.
                    mSliderItems = body == null ? new ArrayList<SliderItem>() : body;
                }
                mIsLoadingSlider = false;
                setViewData(true);
            }

            @Override
            public void onFailure(Call<Result<ArrayList<SliderItem>>> call, Throwable t) {
                mIsLoadingSlider = false;
                setViewData(true);
            }
        });
    }

    private void loadListings(int page, final boolean refreshing) {
        mIsLoadingListings = true;
        mListingCall = mService.listings(page);
        mListingCall.enqueue(new Callback<ListingResult>() {
            @Override
            public void onResponse(Call<ListingResult> call, Response<ListingResult> response) {
                // An unsuccessful HTTP status counts as an error, but a successful response with
                // no body keeps the previous page and raises no error.
                mHasErrorLoadingListings = !response.isSuccessful();
                if (!mHasErrorLoadingListings && response.body() != null) {
                    mLastListingResult = response.body();
                    mListings = mLastListingResult.getData();
                }
                mIsLoadingListings = false;
                setViewData(refreshing);
            }

            @Override
            public void onFailure(Call<ListingResult> call, Throwable t) {
                mHasErrorLoadingListings = true;
                mIsLoadingListings = false;
                setViewData(refreshing);
            }
        });
    }

    private void setViewData(boolean resetCurrentList) {
        // Check if all are loaded
        if (mView != null && !mIsLoadingCategories && !mIsLoadingSlider && !mIsLoadingListings) {
            // The page number of the last successful listing response picks the branch, and before
            // any success it counts as page one; e.g. after page 2 arrives, currentPage is 2 and
            // the new items are appended.
            int currentPage = mLastListingResult != null ? mLastListingResult.getPaging().getPage(): 1;
            if (mHasErrorLoadingListings) {
                mView.showProgressIndicator(false, resetCurrentList);
                mView.setErrorVisible(true);
            } else if (currentPage > 1) {
                mView.showProgressIndicator(false, resetCurrentList);
                mView.addListings(mListings);
            } else if (currentPage == 1) {
                // Page one replaces the whole screen, pairing the listings with the slider and
                // categories loaded alongside them.
                mView.setData(mSliderItems, mCategoryResult, mListings);
                mView.showProgressIndicator(false, resetCurrentList);
                mView.setContentsVisible(true);
            }
        }
    }

    @Override
    public void onSearchClick() {
        mView.showSearch();
    }

    @Override
    public void refreshResults() {
        // Clearing both content and error first keeps nothing stale visible while the three
        // concurrent requests run; whichever finishes last updates the view.
        mView.setContentsVisible(false);
        mView.setErrorVisible(false);
        mView.showProgressIndicator(true, true);

        // Reload data
        loadCategories();
        loadSliderItems();
        loadListings(1, true);
    }

    @Override
    public void retry() {
        // Set loading
        mView.showProgressIndicator(true, false);
        // Retry the page after the last loaded one, or the first page
        int page = mLastListingResult != null ? mLastListingResult.getPaging().getPage() + 1 : 1;
        // Only listings are requested again, while categories and slider keep their stored values;
        // if the very first load failed, no result exists and page 1 is fetched.
        loadListings(page, false);
    }

    @Override
    public void loadMoreListings() {
        // Loading is allowed before any result, or while the last page number is below the total;
        // e.g. page 2 of 3 requests page 3, while page 3 of 3 does nothing.
        boolean canLoadMore = mLastListingResult == null
                || mLastListingResult.getPaging().getPage() < mLastListingResult.getPaging().getPages();
        if (canLoadMore) {
            mView.showProgressIndicator(true, false);
            int page = mLastListingResult != null ? mLastListingResult.getPaging().getPage() + 1 : 1;
            loadListings(page, false);
        }
    }

    @Override
    public void onListingClicked(Listing listing, View view) {
        mView.showListingDetail(listing, view);
    }
}
