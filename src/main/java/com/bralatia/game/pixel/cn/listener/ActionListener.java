/*
 * Two callbacks from a work cell: one gets the cell's position with the image's attributes, the
 * other a pixel's uid, work type and show flag.
 */
package com.bralatia.game.pixel.cn.listener;

import com.bralatia.game.cn.bean.ImageAttr;

/**
 * Actions on a My works cell: its "more" icon, and a click on a pixel.
 */
public interface ActionListener {
    void onMoreClick(int position, ImageAttr imageAttr);

    void onPixelClick(int uid, int workType, boolean show);
}
