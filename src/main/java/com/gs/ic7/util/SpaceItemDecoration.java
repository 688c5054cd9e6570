/*
 * Sets each item's offsets from its adapter position so that every gap between neighbours adds up
 * to space. Grid columns get shares that keep all cells the same width.
 */
package com.gs.ic7.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the items of a list or grid of spanCount columns; includeEdge also puts the
 * gap at the outer edges. A horizontal list (vertical false) spaces its items side by side.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;
    private final boolean includeEdge;
    private final boolean vertical;

    public SpaceItemDecoration(int space) {
        this(space, 1, false, true);
    }

    public SpaceItemDecoration(int space, int spanCount) {
        this(space, spanCount, false, true);
    }

    public SpaceItemDecoration(int space, int spanCount, boolean includeEdge) {
        this(space, spanCount, includeEdge, true);
    }

    public SpaceItemDecoration(int space, int spanCount, boolean includeEdge, boolean vertical) {
        this.space = space;
        this.spanCount = Math.max(1, spanCount);
        this.includeEdge = includeEdge;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps the offsets it was
        // given.
        if (position < 0) {
            return;
        }
        if (!vertical) {
            // Each side gives half the gap, so two neighbours make one full space. Without
            // includeEdge the first item has no left offset.
            outRect.left = includeEdge || position > 0 ? space / 2 : 0;
            outRect.right = space / 2;
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // With space 30 and 3 columns the left/right pairs are 30/10, 20/20 and 10/30. Each
            // inner gap is 30 and each cell loses 40 in total.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            outRect.top = position < spanCount ? space : 0;
            outRect.bottom = space;
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0: still 30 between columns
            // and 20 per cell.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.top = position >= spanCount ? space : 0;
        }
    }
}
