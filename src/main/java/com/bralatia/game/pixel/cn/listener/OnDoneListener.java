/*
 * No-argument callback; CompleteListener, InputListener and SelectListener extend it.
 */
package com.bralatia.game.pixel.cn.listener;

public interface OnDoneListener {
    void onDone();
}
