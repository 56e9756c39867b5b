/*
 * GridLayoutManager whose vertical scrolling can be switched off at runtime: after
 * setScrollEnabled(false), canScrollVertically reports false.
 */
package com.bralatia.game.cn.utils;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;

public class CustomGridayoutManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public CustomGridayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so re-enabling cannot force scrolling that the base manager
        // would refuse.
        return scrollEnabled && super.canScrollVertically();
    }
}
