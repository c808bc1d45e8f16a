/*
 * Base row holder that keeps an optional data binding: the binding constructor roots the row on
 * binding.getRoot(), while the view constructor leaves binding null.
 */
package com.solranex.ui.favorites;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract class ModuleViewHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    final VB binding;

    public ModuleViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ModuleViewHolder(View view) {
        super(view);
        binding = null;
    }
}
