/*
 * Pads every item by half the given space on each side, so two neighbouring items end up the whole
 * space apart.
 */
package com.solranex.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public GridSpaceItemDecoration(int space) {
        // Integer division: a space of 9 gives 4 per side, so neighbours sit 8 apart.
        mSpace = space / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = mSpace;
        outRect.left = mSpace;
        outRect.bottom = mSpace;
        outRect.right = mSpace;
    }
}
