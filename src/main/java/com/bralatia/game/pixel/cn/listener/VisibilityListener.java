/*
 * Reports visibility changes as a boolean, plus a separate dismissal callback.
 */
package com.bralatia.game.pixel.cn.listener;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
    void onDismiss();
}
