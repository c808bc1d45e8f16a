package com.solranex.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Pads every item of a staggered grid by half the given space on each side, so neighbouring items
 * end up the whole space apart.
 */
public class StaggeredSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public StaggeredSpaceItemDecoration(int space) {
        // Integer division: a space of 9 gives 4 per side.
        mSpace = space / 2;
    }

    @Override
    public void getItemOffsets(final Rect outRect,
                               final View view,
                               final RecyclerView parent,
                               final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = mSpace;
        outRect.left = mSpace;
        outRect.bottom = mSpace;
        outRect.right = mSpace;
    }
}
