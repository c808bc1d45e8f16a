/*
 * Row holder for a review item; it keeps the inflated binding so the adapter can fill and wire the
 * row.
 */
package com.solranex.ui.myreviews;

import android.support.v7.widget.RecyclerView;

import com.solranex.databinding.MyreviewItemViewBinding;

class MyReviewHolder extends RecyclerView.ViewHolder {

    final MyreviewItemViewBinding binding;

    public MyReviewHolder(MyreviewItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
