/*
 * Single no-argument callback fired once something has been shown.
 */
package com.bralatia.game.pixel.cn.listener;

public interface OnShowListener {
    void onShown();
}
