/*
 * Snaps a horizontal list to an item edge when scrolling stops. onScrolled records the last
 * horizontal direction, and onScrollStateChanged, on reaching idle, smooth-scrolls to the first or
 * last visible item based on that direction. The RecyclerView must use a LinearLayoutManager,
 * because the cast assumes it.
 */
package com.solranex.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class AutoCentralizeHorizontalScroll extends RecyclerView.OnScrollListener {

    /**
     * True only when the most recent scroll delta dx was negative.
     */
    private boolean scrollingToLeft;

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
            .getLayoutManager();

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            final int pos = scrollingToLeft ? layoutManager.findFirstVisibleItemPosition() : layoutManager
                .findLastVisibleItemPosition();

            // A completely visible item is preferred; -1 means none is complete, so the partly
            // visible pos is used instead.
            final int itemVisible = scrollingToLeft ? layoutManager
                .findFirstCompletelyVisibleItemPosition() : layoutManager
                .findLastCompletelyVisibleItemPosition();

            layoutManager.smoothScrollToPosition(recyclerView, null, itemVisible != -1 ? itemVisible : pos);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollingToLeft = dx < 0;
    }

}
