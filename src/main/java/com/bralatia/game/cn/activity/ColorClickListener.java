/*
 * Turns palette taps into colour selection on the canvas. The listener finds which child was
 * tapped, swaps the grow and shrink animations between the old and new picks, records the pick in
 * the activity's selectedIndex, and passes the colour to mGameTopView. A tap on the current pick
 * changes nothing, unless it is a double tap.
 */
package com.bralatia.game.cn.activity;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.bralatia.game.pixel.cn.R;

/**
 * A tap on a palette item: child n picks number n, child 0 the eraser. A double tap on the item
 * already picked moves the canvas to the first cell of that number not yet coloured right.
 */
public class ColorClickListener implements View.OnClickListener {
    private EditPixelActivity activity;

    public ColorClickListener(EditPixelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Read before any early return, so every tap is checked, including taps on other items.
        boolean doubleClick = activity.isDoubleClick();
        int index = activity.mSelectColorLayout.indexOfChild(v);
        // Tapping the current pick returns here, so its animation and colour are not set again.
        if (index == activity.selectedIndex) {
            if (doubleClick) {
                activity.mGameTopView.setOnDoubleClicMove(index);
            }
            return;
        }
        // selectedIndex below 0 means nothing has been picked yet, so no item needs shrinking.
        if (activity.selectedIndex >= 0) {
            activity.animateSelectSmall(activity.mSelectColorLayout.getChildAt(activity.selectedIndex));
        }
        v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.color_select_big));
        activity.selectedIndex = index;
        // The eraser is sent as number 0 with a transparent colour and the true flag.
        if (index == 0) {
            activity.mGameTopView.selectColor(0, Color.TRANSPARENT, true);
        } else {
            // Palette children are offset by one from the presenter's colours because child 0 is
            // the eraser. Child 3, for example, takes getColorAt(2).
            activity.mGameTopView.selectColor(index, activity.presenter.getColorAt(index - 1), false);
        }
    }
}
