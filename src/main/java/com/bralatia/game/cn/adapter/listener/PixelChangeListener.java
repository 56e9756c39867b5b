/*
 * Callbacks that a work cell sends to its screen. onItemImageClick and loadDefault bracket one
 * preview, opened on press and closed on release.
 */
package com.bralatia.game.cn.adapter.listener;

import android.view.View;

import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;

/**
 * Callbacks from a cell of PixelDotAdapter: tap, press on the picture (preview), release (preview
 * closed), and a work added to the list from the database.
 */
public interface PixelChangeListener {
    void onItemClick(View view, int position);

    void onItemImageClick(View view, int position, ImageAttr attr);

    /**
     * This can be called on every release, even when no preview is open.
     */
    void loadDefault();

    void onItemUpdated(DbWorkPixelModel model);
}
