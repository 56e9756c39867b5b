package com.bralatia.game.cn.listener;

/**
 * The home screen's answers: a load finished, or the upload tip dialog was confirmed.
 */
public interface DataCallback {
    void onLoadingDone(int all);

    void openGallery();
}
