/*
 * Two callbacks that take no arguments, one for each outcome.
 */
package com.bralatia.game.pixel.cn.listener;

/**
 * Confirmed a logout, or a dialog asks for a login.
 */
public interface LogoutListener {
    void onLogout();

    void onLoginRequired();
}
