/*
 * Pairs the listing detail view's display callbacks with the user actions its presenter handles;
 * load and refresh both take the listing id.
 */
package com.solranex.ui.listing.detail;

import com.solranex.model.module.Listing;

public interface ListingDetailContract {

    interface View {

        void showIntermittentProgress(boolean show);

        void showError();

        void setData(Listing data);

        void showSearch();

    }

    interface UserActionListener {

        void loadListing(long listingId);

        void refresh(long listingId);

        void clickSearchIcon();

    }

}
