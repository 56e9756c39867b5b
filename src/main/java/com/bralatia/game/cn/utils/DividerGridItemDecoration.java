/*
 * Grid item decoration that adds dividerHeight of top space to items in the first row only. It
 * finds the row from the span count of the attached grid layout manager.
 */
package com.bralatia.game.cn.utils;

import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    int dividerHeight;

    /**
     * Returns -1 for any layout manager that is not a grid or staggered grid. No position is below
     * -1, so no item gets an offset.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        outRect.set(0, isFirstRow(itemPosition, spanCount) ? dividerHeight : 0, 0, 0);
    }

    private boolean isFirstRow(int pos, int spanCount) {
        // Positions below the span count form the first row. With 3 spans, items 0, 1 and 2 get
        // the top gap and item 3 does not.
        return pos < spanCount;
    }

}
