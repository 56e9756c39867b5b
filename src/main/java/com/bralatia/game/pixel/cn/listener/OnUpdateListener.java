/*
 * Single no-argument callback signalling that an update happened.
 */
package com.bralatia.game.pixel.cn.listener;

public interface OnUpdateListener {
    void onUpdate();
}
