/*
 * Callback contract for events on a list of works: item or image taps with their position, touch
 * release, a request for more items, and a selected work.
 */
package com.bralatia.game.pixel.cn.adapter.listener;

import android.view.View;

import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;

public interface WorkItemListener {
    void onItemClick(View view, int position);

    void onItemImageClick(View view, int position, ImageAttr attr);

    void onItemTouchUp();

    void onLoadMore();

    void onWorkSelected(DbWorkPixelModel fillModel);
}
