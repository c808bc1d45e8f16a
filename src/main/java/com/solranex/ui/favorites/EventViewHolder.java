/*
 * Favorites list holder for events, passing its FavoriteEventItemViewBinding to ModuleViewHolder.
 */
package com.solranex.ui.favorites;

import com.solranex.databinding.FavoriteEventItemViewBinding;

class EventViewHolder extends ModuleViewHolder<FavoriteEventItemViewBinding> {

    public EventViewHolder(FavoriteEventItemViewBinding binding) {
        super(binding);
    }

}
