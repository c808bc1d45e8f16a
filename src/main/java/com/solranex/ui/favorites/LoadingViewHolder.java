/*
 * Wraps a plain view as a row holder whose binding stays null.
 */
package com.solranex.ui.favorites;

import android.view.View;

class LoadingViewHolder extends ModuleViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }
}
