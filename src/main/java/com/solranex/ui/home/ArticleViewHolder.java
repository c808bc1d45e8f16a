/*
 * Holds one featured-article row and keeps its binding, so the adapter can set the article without
 * looking up views.
 */
package com.solranex.ui.home;

import android.support.v7.widget.RecyclerView;

import com.solranex.databinding.FeaturedArticleItemViewBinding;

class ArticleViewHolder extends RecyclerView.ViewHolder {
    final FeaturedArticleItemViewBinding binding;

    public ArticleViewHolder(FeaturedArticleItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
