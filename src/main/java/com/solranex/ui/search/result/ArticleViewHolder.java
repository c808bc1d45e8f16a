/*
 * Row holder that keeps the generated binding for an article result item.
 */
package com.solranex.ui.search.result;

import com.solranex.databinding.ResultArticleItemViewBinding;

class ArticleViewHolder extends ModuleViewHolder<ResultArticleItemViewBinding> {

    public ArticleViewHolder(ResultArticleItemViewBinding binding) {
        super(binding);
    }
}
