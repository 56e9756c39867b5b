/*
 * Adds a no-argument completion callback alongside the inherited onDone.
 */
package com.bralatia.game.pixel.cn.listener;

public interface CompleteListener extends OnDoneListener {
    void onComplete();
}
