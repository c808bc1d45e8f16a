/*
 * Favorites list holder for classifieds, passing its FavoriteClassifiedItemViewBinding to
 * ModuleViewHolder.
 */
package com.solranex.ui.favorites;

import com.solranex.databinding.FavoriteClassifiedItemViewBinding;

class ClassifiedViewHolder extends ModuleViewHolder<FavoriteClassifiedItemViewBinding> {

    public ClassifiedViewHolder(FavoriteClassifiedItemViewBinding binding) {
        super(binding);
    }

}
