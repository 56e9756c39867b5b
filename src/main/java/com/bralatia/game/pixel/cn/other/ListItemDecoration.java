/*
 * Adds even gaps around grid cells. Each cell gets a left and a right inset, so the gaps between
 * columns and at both edges all come to spacing. Each cell also gets a bottom inset of spacing.
 * Items that span the whole row get none. spacing starts at 0 until setSpacing is called with a dp
 * value.
 */
package com.bralatia.game.pixel.cn.other;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：每列左右分到相同的间距，每行下面留一条。占满整行的（头、尾、广告）不留。
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final int spanCount;
    private int spacing;

    public ListItemDecoration(Context context, int spanCount) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.spanCount = spanCount;
    }

    /**
     * @param dp 间距，单位 dp
     */
    public void setSpacing(int dp) {
        // Converts dp to pixels, rounding to the nearest pixel: 3 dp at density 2.5 gives 7.5 +
        // 0.5 = 8.
        spacing = (int) (dp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.getSpanSize() >= spanCount) {
            return;
        }
        int column = lp.getSpanIndex();
        // With spacing 30 and 3 columns, column 0 gets left 30 and right 10, column 1 gets 20 and
        // 20, and column 2 gets 10 and 30. So every inner gap adds up to 30, and both outer edges
        // get 30.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.bottom = spacing;
    }
}
