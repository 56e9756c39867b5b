/*
 * Two callbacks for the results of a save: one carries the work with its picture, the other the
 * picture alone, and implementers must handle both.
 */
package com.bralatia.game.pixel.cn.utils;

import android.graphics.Bitmap;

import com.bralatia.game.cn.bean.DbWorkPixelModel;

/**
 * Answers of a work being saved: the work with its picture, or the picture alone.
 */
public interface WorkSaveListener {
    void onWorkSaved(DbWorkPixelModel model, Bitmap bitmap);

    void onImageReady(Bitmap bitmap);
}
