/*
 * Single callback carrying the int index that was selected.
 */
package com.bralatia.game.pixel.cn.listener;

public interface OnIndexSelectListener {
    void onIndexSelected(int index);
}
