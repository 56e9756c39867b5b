/*
 * Shrinks each page vertically by its distance from the centre. Position 0 keeps scale 1, ±0.5
 * gives 0.95, and ±1 or beyond stays at 0.9.
 */
package com.bralatia.game.pixel.cn.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 横幅翻页：当前页原大，两边露出的页面缩小一点。
 */
public class BannerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleY(scale);
    }
}
