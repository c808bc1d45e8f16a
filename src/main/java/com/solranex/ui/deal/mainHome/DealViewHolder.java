/*
 * Holds the inflated featured-deal binding so DealAdapter can set a deal on it; the row view is
 * the binding's root.
 */
package com.solranex.ui.deal.mainHome;

import android.support.v7.widget.RecyclerView;

import com.solranex.databinding.FeaturedDealItemViewBinding;

/**
 * ViewHolder used by DealAdapter
 */
class DealViewHolder extends RecyclerView.ViewHolder {

    final FeaturedDealItemViewBinding binding;

    DealViewHolder(FeaturedDealItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
