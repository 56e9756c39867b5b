/*
 * The one listener a DefaultPixelLoader reports to. Each request ends in onDataLoaded,
 * onRefreshFinished or onLoadFailed.
 */
package com.bralatia.game.cn.data.loader;

import com.bralatia.game.cn.bean.DbWorkPixelModel;

import java.util.List;

/**
 * Answers of DefaultPixelLoader: a page (null when a refresh got none), a refresh finished, a load
 * finished without data (failed or at the end).
 */
public interface PixelLoadListener {
    void onDataLoaded(boolean refresh, List<DbWorkPixelModel> items);

    void onRefreshFinished();

    void onLoadFailed();
}
