/*
 * Reports image attribute changes and size or position changes, each tagged with an int border.
 */
package com.bralatia.game.pixel.cn.listener;

import com.bralatia.game.cn.bean.ImageAttr;

/**
 * 图片属性监听
 */
public interface OnImageAttrListener {
    void onAttrChanged(int border, ImageAttr imageAttr);

    /** 位置改变 */
    void onPositionChanged(int border, int width, int height, boolean isFix);
}
