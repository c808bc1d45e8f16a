/*
 * Row holder that keeps the generated binding for an event result item.
 */
package com.solranex.ui.search.result;

import com.solranex.databinding.ResultEventItemViewBinding;

class EventViewHolder extends ModuleViewHolder<ResultEventItemViewBinding> {

    public EventViewHolder(ResultEventItemViewBinding binding) {
        super(binding);
    }
}
