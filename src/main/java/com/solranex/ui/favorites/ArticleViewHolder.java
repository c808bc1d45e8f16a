/*
 * Favorites list holder for articles, passing its FavoriteArticleItemViewBinding to
 * ModuleViewHolder.
 */
package com.solranex.ui.favorites;

import com.solranex.databinding.FavoriteArticleItemViewBinding;

class ArticleViewHolder extends ModuleViewHolder<FavoriteArticleItemViewBinding> {

    public ArticleViewHolder(FavoriteArticleItemViewBinding binding) {
        super(binding);
    }

}
