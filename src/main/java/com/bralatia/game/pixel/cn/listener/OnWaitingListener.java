/*
 * Single no-argument callback signalling a waiting state.
 */
package com.bralatia.game.pixel.cn.listener;

public interface OnWaitingListener {
    void onWaiting();
}
