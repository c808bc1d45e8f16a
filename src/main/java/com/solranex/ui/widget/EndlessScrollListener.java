/*
 * Reports when a list has been scrolled to its end, so the caller can load more. Callers pair it
 * with setLoadingData: set it to true when a load starts and to false when the load finishes.
 * While the flag is false, every forward scroll event near the end calls onEndOfList again.
 */
package com.solranex.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final String TAG = "EndlessScrollListener";

    private final OnEndlessListener listener;
    private boolean loadingData;

    public interface OnEndlessListener {
        void onEndOfList();
    }

    public EndlessScrollListener(OnEndlessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only forward scrolling, down or right, is checked, so scrolling back never triggers a
        // load.
        if (listener != null && !isLoadingData() && (dy > 0 || dx > 0)) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();
                // The end counts as reached when the first visible position plus the visible count
                // covers the total. For example, first 10 with 10 children and 20 items gives 20
                // >= 20, so it fires.
                if (firstVisibleItemPosition + llm.getChildCount() >= llm.getItemCount()) {
                    listener.onEndOfList();
                }
            } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager sgm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] firstVisibleItemPositions = new int[sgm.getSpanCount()];
                sgm.findFirstVisibleItemPositions(firstVisibleItemPositions);
                // Only the first span's first visible position is used in the same test.
                int firstVisibleItemPosition = firstVisibleItemPositions[0];
                if (firstVisibleItemPosition + sgm.getChildCount() >= sgm.getItemCount()) {
                    listener.onEndOfList();
                }
            } else {
                Log.d(TAG, "onScrolled: Illegal layout manager.");
            }
        }
    }

    public boolean isLoadingData() {
        return loadingData;
    }

    public void setLoadingData(boolean loadingData) {
        this.loadingData = loadingData;
    }
}
