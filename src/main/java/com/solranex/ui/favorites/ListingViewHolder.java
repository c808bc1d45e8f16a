/*
 * Favorites list holder for listings, passing its FavoriteListingItemViewBinding to
 * ModuleViewHolder.
 */
package com.solranex.ui.favorites;

import com.solranex.databinding.FavoriteListingItemViewBinding;

class ListingViewHolder extends ModuleViewHolder<FavoriteListingItemViewBinding> {

    public ListingViewHolder(FavoriteListingItemViewBinding binding) {
        super(binding);
    }

}
