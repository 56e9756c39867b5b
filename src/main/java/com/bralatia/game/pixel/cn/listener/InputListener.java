package com.bralatia.game.pixel.cn.listener;

/**
 * Adds text input, cancel and pay-with-diamonds callbacks to the inherited onDone.
 */
public interface InputListener extends OnDoneListener {
    void onInput(String text);

    void onCancel();

    void onUseDiamonds();
}
