/*
 * Implementers receive a single call that takes no arguments.
 */
package com.bralatia.game.pixel.cn.listener;

/**
 * Confirmed a diamond payment.
 */
public interface DiamondListener {
    void onNeedDiamonds();
}
