/*
 * Pairs the deal home screen with its presenter. View lists what the presenter can show or open,
 * and UserActionListener lists the user and lifecycle events the presenter reacts to.
 */
package com.solranex.ui.deal.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.model.Category;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.module.Deal;

import java.util.ArrayList;

interface DealHomeContract {

    interface View {
        void setContentsVisible(boolean visible);

        void setErrorVisible(boolean visible);

        /**
         * brandLayout picks the full-screen loader for the first load instead of the in-list
         * loader used for later pages.
         */
        void setProgressIndicatorVisible(boolean visible, boolean brandLayout);

        /**
         * categoryResult may be null when categories failed to load; deals holds the latest page.
         */
        void setData(@Nullable FeaturedCategoryResult categoryResult, @NonNull ArrayList<Deal> deals);

        void addDeals(@NonNull ArrayList<Deal> module);

        void openDealDetail(@NonNull Deal deal, @NonNull android.view.View transitionView);

        void openResults(@NonNull Category category, @NonNull android.view.View transitionView);

        void openCategories();

        void openSearch();

        void openHome();
    }

    /**
     * Implemented by the presenter; the adapter and activity call it on taps, refresh and end of
     * list.
     */
    interface UserActionListener {

        void retry();

        void refreshResults();

        void loadMoreDeals();

        void onSearchClicked();

        void onHomeClicked();

        void onBrowseByCategoryClicked();

        void onSearchByCategory(@NonNull Category category, @NonNull android.view.View transitionView);

        void onDealClicked(@NonNull Deal deal, @NonNull android.view.View transitionView);
    }
}
