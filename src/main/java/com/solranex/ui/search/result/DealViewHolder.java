/*
 * Row holder that keeps the generated binding for a deal result item.
 */
package com.solranex.ui.search.result;

import com.solranex.databinding.ResultDealItemViewBinding;

class DealViewHolder extends ModuleViewHolder<ResultDealItemViewBinding> {

    public DealViewHolder(ResultDealItemViewBinding binding) {
        super(binding);
    }
}
