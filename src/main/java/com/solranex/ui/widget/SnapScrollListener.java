/*
 * Snaps a horizontally scrolled list to item edges. When scrolling comes to rest after a drag or a
 * fling, it measures how far the leftmost visible item sits from the edge and smooth-scrolls by
 * that amount. oldState holds the previous scroll state, so only the change into idle from
 * dragging or settling starts a snap. The layout manager must be a LinearLayoutManager.
 */
package com.solranex.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SnapScrollListener extends RecyclerView.OnScrollListener {

    private final int offset;
    private int oldState;

    public SnapScrollListener(int offset) {
        this.offset = offset;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                (oldState == RecyclerView.SCROLL_STATE_DRAGGING || oldState == RecyclerView.SCROLL_STATE_SETTLING)) {
            int scrollDistance = getScrollDistanceOfColumnClosestToLeft(recyclerView);
            if (scrollDistance != 0) {
                recyclerView.smoothScrollBy(scrollDistance, 0);
            }
        }
        // Stored after the check, so the next call compares against the state seen here.
        oldState = newState;
    }

    private int getScrollDistanceOfColumnClosestToLeft(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView.ViewHolder firstHolder = recyclerView.findViewHolderForAdapterPosition(layoutManager.findFirstVisibleItemPosition());

        int itemCount = recyclerView.getAdapter().getItemCount();

        // Returns 0, with no snap, when the first visible item has no holder or when the last item
        // is already fully visible.
        if (firstHolder != null && itemCount - 1 != layoutManager.findLastCompletelyVisibleItemPosition()) {
            View firstItemVisible = firstHolder.itemView;
            int columnWidth = firstItemVisible.getMeasuredWidth();
            int currentSeen = firstItemVisible.getLeft();
            int absCurrentSeen = Math.abs(currentSeen);

            // With a width of 200, a left edge of -80 is within half, so the list scrolls by -80 -
            // offset and the item rests at left = offset. A left edge of -120 gives 200 - 120 =
            // 80, which scrolls on to the next item.
            if (absCurrentSeen <= columnWidth / 2) {
                return currentSeen - offset;
            } else {
                return (columnWidth - absCurrentSeen);
            }
        }

        return 0;
    }



}
