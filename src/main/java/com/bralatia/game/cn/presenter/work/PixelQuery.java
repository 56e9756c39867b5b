package com.bralatia.game.cn.presenter.work;

import com.bralatia.game.cn.bean.DbWorkPixelModel;

import java.util.List;

/**
 * My works: the saved works from the database, followed by the signed-in user's uploads.
 */
public interface PixelQuery {
    void loadLocalWorks();

    List<DbWorkPixelModel> getWorks();

    void loadWorks(boolean isRefresh, int requestId);

    void updateWork(DbWorkPixelModel model);
}
