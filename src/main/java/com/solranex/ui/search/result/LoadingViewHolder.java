/*
 * Footer row holder shown while more results load; it has no binding.
 */
package com.solranex.ui.search.result;

import android.view.View;

class LoadingViewHolder extends ModuleViewHolder {

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
