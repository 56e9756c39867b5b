/*
 * The data side of a works tab. requestData starts a refresh or a page load, getList exposes the
 * loaded works, and the tag calls query or clear the underlying search.
 */
package com.bralatia.game.pixel.cn.data.loader;

import com.bralatia.game.cn.bean.DbWorkPixelModel;

import java.util.List;

/**
 * A paged list of works for one tab.
 */
public interface PixelDataSource {
    /** Reads the local works (My works) into getList. */
    void load();

    List<DbWorkPixelModel> getList();

    void requestData(boolean isRefresh, int pageNo);

    void updateModel(DbWorkPixelModel model);

    /** 1 no tag, 2 only tag2 (level), 3 only tag1 (keyword), 0 both. */
    int getTagMode();

    void clearTag(boolean isTag2);
}
