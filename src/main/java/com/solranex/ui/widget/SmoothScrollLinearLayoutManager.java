/*
 * A LinearLayoutManager whose smoothScrollToPosition scrolls at a fixed speed per inch of screen
 * and stops with the target item lined up at the start of the list. Each call builds a fresh
 * anonymous TopSnappedSmoothScroller, sets the target position and hands it to startSmoothScroll.
 * The scroll-vector overrides on both the anonymous scroller and the inner class defer to the
 * layout manager's own computeScrollVectorForPosition.
 */
package com.solranex.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {

        // Scrolls towards the target position, at a fixed speed per inch
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return SmoothScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel. At 480 dpi it is 90 / 480 = 0.1875 ms per
                // pixel, so one inch takes 90 ms on any screen density.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
        
    }
    
    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return SmoothScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }


        @Override
        protected int getVerticalSnapPreference() {
            // Ends the scroll with the target's top edge at the start of the list, instead of at
            // whichever edge is nearest.
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            // The same for horizontal lists: the target's left edge lands at the start.
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
    
    /**
     * Time to scroll one inch; calculateSpeedPerPixel divides it by densityDpi.
     */
    private static final float MILLISECONDS_PER_INCH = 90f;
}
