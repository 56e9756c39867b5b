/*
 * Receives a PixelDataSource's results; for a request, onDataLoaded may come first, then the
 * finish call that matches it.
 */
package com.bralatia.game.pixel.cn.data.loader;

import com.bralatia.game.cn.bean.DbWorkPixelModel;

import java.util.List;

/**
 * Answers of a PixelDataSource: a page of works (null when none), then the end of the load.
 */
public interface PixelListCallback {
    void onDataLoaded(boolean isRefresh, List<DbWorkPixelModel> list);

    void onRefreshFinished();

    void onLoadMoreFinished();
}
