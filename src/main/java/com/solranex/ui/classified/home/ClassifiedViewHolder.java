/*
 * Wraps the data binding for one featured classified item so a RecyclerView adapter can reuse it,
 * with the binding's root as the item view.
 */
package com.solranex.ui.classified.home;

import android.support.v7.widget.RecyclerView;

import com.solranex.databinding.FeaturedClassifiedItemViewBinding;

class ClassifiedViewHolder extends RecyclerView.ViewHolder {

    final FeaturedClassifiedItemViewBinding binding;

    ClassifiedViewHolder(final FeaturedClassifiedItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
