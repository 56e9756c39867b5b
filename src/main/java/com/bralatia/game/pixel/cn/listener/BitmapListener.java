/*
 * Reports either a loaded Bitmap or an empty result to the caller.
 */
package com.bralatia.game.pixel.cn.listener;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);

    void onEmpty();
}
