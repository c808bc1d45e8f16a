/*
 * Row holder that keeps the generated binding for a blog result item.
 */
package com.solranex.ui.search.result;

import com.solranex.databinding.ResultBlogItemViewBinding;

class BlogViewHolder extends ModuleViewHolder<ResultBlogItemViewBinding> {

    public BlogViewHolder(ResultBlogItemViewBinding binding) {
        super(binding);
    }
}
