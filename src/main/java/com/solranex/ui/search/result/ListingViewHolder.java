/*
 * Row holder that keeps the generated binding for a listing result item.
 */
package com.solranex.ui.search.result;

import com.solranex.databinding.ResultListingItemViewBinding;

class ListingViewHolder extends ModuleViewHolder<ResultListingItemViewBinding> {

    public ListingViewHolder(ResultListingItemViewBinding binding) {
        super(binding);
    }
}
