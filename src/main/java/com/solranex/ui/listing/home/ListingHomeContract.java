/*
 * Splits the listing landing screen into two roles. View is implemented by ListingHomeActivity to
 * render data, progress, empty and error states. UserActionListener receives refresh, paging,
 * click, search and retry actions; the activity and its adapter pass these to the presenter.
 */
package com.solranex.ui.listing.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.SliderItem;
import com.solranex.model.module.Listing;

import java.util.ArrayList;
import java.util.List;

/**
 * Listing landing contracts
 */
interface ListingHomeContract {
     interface View {
        void setData(@NonNull ArrayList<SliderItem> sliderItems, @Nullable FeaturedCategoryResult featuredCategoryResult, @NonNull List<Listing> listings);
        void addListings(@NonNull List<Listing> listing);
        void showSearch();
        /**
         * As implemented, loadingView selects the full-screen indicator, and otherwise the list's
         * footer row.
         */
        void showProgressIndicator(boolean active, boolean loadingView);
        void setContentsVisible(boolean visible);
        void setErrorVisible(boolean visible);
        void showListingDetail(Listing item, android.view.View view);
    }

    interface UserActionListener {
        void refreshResults();
        void loadMoreListings();
        void onListingClicked(Listing item, android.view.View view);
        void onSearchClick();
        void retry();
    }
}
