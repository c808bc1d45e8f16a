/*
 * Keeps the item binding next to its root view, so the adapter can set the listing and flush
 * bindings on each bind.
 */
package com.solranex.ui.home;

import android.support.v7.widget.RecyclerView;

import com.solranex.databinding.FeaturedListingItemViewBinding;

class ListingViewHolder extends RecyclerView.ViewHolder {
    final FeaturedListingItemViewBinding binding;

    ListingViewHolder(FeaturedListingItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
