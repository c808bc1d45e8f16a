/*
 * Spaces the items of a vertical list. The first item gets the margin on top and the last gets the
 * margin at the bottom. Every other item gets mHorizontalSpace below it, so rows sit that far
 * apart and the list is framed by the margin.
 */
package com.solranex.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpace;
    private final int mMargin;

    public VerticalSpaceItemDecoration(final int space) {
        this(space, space);
    }

    public VerticalSpaceItemDecoration(final int space, final int margin) {
        mHorizontalSpace = space;
        mMargin = margin;
    }

    @Override
    public void getItemOffsets(final Rect outRect,
                               final View view,
                               final RecyclerView parent,
                               final RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        final int itemCount = parent.getAdapter().getItemCount();

        final boolean isFirst = position == 0;
        final boolean isLast = position+1 == itemCount;

        // A single item is both first and last, so it gets the margin above and below and no
        // space.
        if (isFirst) outRect.top = mMargin;
        if (isLast) outRect.bottom = mMargin;
        if (!isLast) outRect.bottom = mHorizontalSpace;
    }
}
