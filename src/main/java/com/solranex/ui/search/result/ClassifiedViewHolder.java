/*
 * Row holder that keeps the generated binding for a classified result item in the list.
 */
package com.solranex.ui.search.result;

import com.solranex.databinding.ResultClassifiedItemViewBinding;

class ClassifiedViewHolder extends ModuleViewHolder<ResultClassifiedItemViewBinding> {

    public ClassifiedViewHolder(ResultClassifiedItemViewBinding binding) {
        super(binding);
    }
}
