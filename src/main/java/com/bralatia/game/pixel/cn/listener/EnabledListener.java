/*
 * Reports enabled-state changes as a boolean, plus a separate dismissal callback.
 */
package com.bralatia.game.pixel.cn.listener;

public interface EnabledListener {
    void onEnabledChanged(boolean enabled);
    void onDismiss();
}
