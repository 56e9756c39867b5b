package com.bralatia.game.cn.presenter.work;

import com.bralatia.game.cn.bean.DbWorkPixelModel;

import java.util.List;

/**
 * Answers of the My-work loader.
 */
public interface PixelDataCallback {
    void onWorksLoaded(boolean isRefresh, List<DbWorkPixelModel> works);

    void onRefreshFinished();

    void onLoadMoreFinished();
}
