/*
 * A horizontal LinearLayout. setTabs builds one equal-width FontTextView per title. Clicks go
 * through onClick to setCurrentItem, which marks the matching child selected and notifies the
 * listener. The selected state drives text colour through a ColorStateList, so no manual
 * recolouring is needed. setTabs has to run before setCurrentItem, since selection works only on
 * existing children.
 */
package com.bralatia.game.pixel.cn.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 首页底部的标签栏：每个标题一格，选中的一格高亮，点一格就告诉监听者。
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }

    private OnTabSelectListener listener;
    /**
     * -1 means nothing is selected yet, so the first setCurrentItem(0) still counts as a change
     * and notifies the listener.
     */
    private int currentItem = -1;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTabs(String... titles) {
        // Replaces earlier tabs but leaves currentItem as it was, so setCurrentItem with the old
        // index then returns early and the new tabs stay unselected.
        removeAllViews();
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#E53935"), Color.parseColor("#757575")});
        for (String title : titles) {
            FontTextView tab = new FontTextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(colors);
            tab.setOnClickListener(this);
            // Width 0 with weight 1 splits the bar evenly: three tabs on a 900 px bar get 300 px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 选中第 position 格；换了格子才告诉监听者。
     */
    public void setCurrentItem(int position) {
        if (position == currentItem) {
            return;
        }
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    @Override
    public void onClick(View v) {
        // indexOfChild gives the tab's position, which matches the title's index in setTabs.
        setCurrentItem(indexOfChild(v));
    }
}
