/*
 * Holds one featured-event row and keeps its binding, so the adapter can set the event and
 * location directly.
 */
package com.solranex.ui.home;

import android.support.v7.widget.RecyclerView;

import com.solranex.databinding.FeaturedEventItemViewBinding;

class EventViewHolder extends RecyclerView.ViewHolder {
    final FeaturedEventItemViewBinding binding;

    EventViewHolder(FeaturedEventItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
