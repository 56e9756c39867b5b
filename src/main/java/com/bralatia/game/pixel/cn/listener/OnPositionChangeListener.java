package com.bralatia.game.pixel.cn.listener;

/**
 * 位置改变监听
 */
public interface OnPositionChangeListener {
    /** 位置改变 */
    void onPositionChanged(int border, int width, int height, boolean isFix);
}
