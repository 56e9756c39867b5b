package com.bralatia.game.cn.listener;

/**
 * Marks a screen that the share dialog may answer; the screens that implement it share no method.
 */
public interface ShareListener {
}
