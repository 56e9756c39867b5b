package com.bralatia.game.pixel.cn.listener;

/**
 * Adds text input and cancel callbacks to the inherited onDone.
 */
public interface InputListener extends OnDoneListener {
    void onInput(String text);

    void onCancel();
}
