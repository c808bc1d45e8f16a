/*
 * Base row holder for result items: the binding constructor roots the row at the binding's view,
 * while the plain-view constructor leaves binding null, which ResultAdapter checks before it
 * binds.
 */
package com.solranex.ui.search.result;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract class ModuleViewHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    final VB binding;

    public ModuleViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ModuleViewHolder(View itemView) {
        super(itemView);
        binding = null;
    }
}
