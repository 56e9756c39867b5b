/*
 * Reports integer progress values, plus a separate no-argument reset callback.
 */
package com.bralatia.game.pixel.cn.listener;

public interface OnProgressListener {
    void onProgress(int progress);
    void onReset();
}
