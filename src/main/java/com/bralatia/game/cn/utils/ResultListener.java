package com.bralatia.game.cn.utils;

import android.graphics.Bitmap;

import com.bralatia.game.cn.bean.DbWorkPixelModel;

/**
 * The upload screen's answers: a work made from the picture is ready, or the upload is to be sent
 * again.
 */
public interface ResultListener {
    void onPixelWorkReady(DbWorkPixelModel dbWorkPixelModel, Bitmap bitmap);

    void retryUpload();
}
