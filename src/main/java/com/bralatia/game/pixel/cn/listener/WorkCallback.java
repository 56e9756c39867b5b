/*
 * Both calls pass the pixel id, the owner's user id and the flag, where false means a reset.
 */
package com.bralatia.game.pixel.cn.listener;

/**
 * A work's delete (delete true) or reset (delete false): first asked for, then confirmed.
 */
public interface WorkCallback {
    void onWorkStateChanged(int pixelId, int userId, boolean delete);

    void onWorkActionRequested(int pixelId, int userId, boolean delete);
}
