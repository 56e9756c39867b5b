package com.bralatia.game.pixel.cn.listener;

/**
 * A work's delete (mine true) or reset (mine false): first asked for, then confirmed.
 */
public interface WorkCallback {
    void onWorkStateChanged(int pixelId, int userId, boolean mine);

    void onWorkActionRequested(int pixelId, int userId, boolean mine);
}
