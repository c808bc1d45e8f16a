/*
 * Row holder that keeps the row's data binding, so the adapter sets a badge directly on it.
 */
package com.solranex.ui.widget;

import android.support.v7.widget.RecyclerView;

import com.solranex.databinding.BadgeItemViewBinding;

class BadgeViewHolder extends RecyclerView.ViewHolder {

    final BadgeItemViewBinding binding;

    BadgeViewHolder(BadgeItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
