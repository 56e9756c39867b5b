/*
 * Implemented by the screen hosting a PixelDotAdapter list. PixelViewHolder calls the first three
 * methods with the holder's position, adding the image's window coordinates for a preview.
 * CompanyAdViewHolder also uses onItemClick.
 */
package com.bralatia.game.pixel.cn.adapter.listener;

import android.view.View;

import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;

/**
 * Callbacks from a PixelDotAdapter cell: click, long-press preview and its end, and a work the
 * adapter added from the database.
 */
public interface ItemListener {
    void onItemClick(View view, int position);

    void onItemPreview(View view, int position, ImageAttr imageAttr);

    void onPreviewClose();

    void onItemChanged(DbWorkPixelModel model);
}
