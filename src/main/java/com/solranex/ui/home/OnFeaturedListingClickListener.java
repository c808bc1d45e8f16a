/*
 * Reports a tapped featured listing together with the clicked view.
 */
package com.solranex.ui.home;

import android.view.View;

import com.solranex.model.module.Listing;

interface OnFeaturedListingClickListener {
    void onFeaturedListingClicked(Listing listing, View view);
}
