/*
 * Callbacks for showing a list of works, an error, and ending the loading state.
 */
package com.bralatia.game.pixel.cn.pixels;

import com.bralatia.game.cn.bean.DbWorkPixelModel;

import java.util.List;

public interface PixelsView{
    void showWorks(boolean isRefresh, List<DbWorkPixelModel> lists);

    void showError();

    void hideLoading();
}
