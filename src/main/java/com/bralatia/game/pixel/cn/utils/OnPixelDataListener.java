/*
 * Receives the result of PixelDataLoader.load on the thread that called load, once the work's
 * cells and colour numbers are set.
 */
package com.bralatia.game.pixel.cn.utils;

import android.graphics.Bitmap;

import com.bralatia.game.cn.bean.DbWorkPixelModel;

/**
 * Answers of PixelDataLoader.
 */
public interface OnPixelDataListener {
    /**
     * The work now holds its cells and numbers; bitmap is the picture to colour in.
     */
    void onPixelDataLoaded(DbWorkPixelModel model, Bitmap bitmap);

    void onBitmapCreated(Bitmap bitmap);
}
