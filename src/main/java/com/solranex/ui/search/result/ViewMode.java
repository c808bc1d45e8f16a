/*
 * Contract between the result screen's list and map modes and their host: the host drives a mode
 * through the outer methods, and the mode reads the shared data set and reports clicks, load-more
 * requests and refreshes through Callback.
 */
package com.solranex.ui.search.result;

import android.support.annotation.NonNull;
import android.view.View;

import com.solranex.model.module.Module;

import java.util.ArrayList;

/**
 * View mode (list, map) interface
 */
public interface ViewMode {

    void notifyDataSetChanged();

    void showProgressIndicator(boolean show);

    void showError(Throwable t);

    void showEmpty(boolean show);

    void setUserLocation();

    interface Callback {
        @NonNull
        ArrayList<Module> getDataSet();

        void onClickResultItem(@NonNull View view, @NonNull Module item, int index);

        void onLoadMoreResults();

        void onRefresh();
    }
}
