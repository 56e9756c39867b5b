/*
 * Contract for a presenter of pixel-work lists. It covers paged list and search loading, search
 * keyword and rank state, local works from the database and adding a work to the front.
 */
package com.bralatia.game.pixel.cn.pixels;

import com.bralatia.game.cn.bean.DbWorkPixelModel;

import java.util.List;

public interface PixelsPresenter {
    void clearSearchKeyword(boolean isRank);

    void loadList(boolean isRefresh, int requestId);

    void setSearchKeywords(String keyword, String rank);

    int getSearchType();

    void searchWorks(boolean isRefresh, int requestId);

    void onTabSelected(int type);

    void loadLocalWorks(boolean isRefresh, int requestId);

    void onDestroy();

    void addWork(DbWorkPixelModel model);

    List<DbWorkPixelModel> getWorks();
}
