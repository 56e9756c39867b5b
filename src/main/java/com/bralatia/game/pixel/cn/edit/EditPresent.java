/*
 * Contract for the pixel-editing presenter. The editing screen calls it to load a work, to build
 * the bottom palette and to read, change or revert palette colors. It also finds a color that no
 * palette entry uses yet.
 */
package com.bralatia.game.pixel.cn.edit;

import android.graphics.Bitmap;

import com.bralatia.game.cn.bean.ColorsOrderCates;
import com.bralatia.game.cn.bean.DbWorkPixelModel;

import java.util.List;

public interface EditPresent {
    void onResume();

    void onPause();

    void onBitmapChanged(Bitmap bitmap);

    void onColorSelected(int position);

    void initColorViews();

    ColorsOrderCates getColorOrderItem(int position);

    /**
     * When saveInFile is true, the implementation also writes the new color into the stored
     * palette slot for this work.
     */
    void setColor(int position, int color,boolean saveInFile);

    void revertColor(int position);

    int findAvailableColor(int color);

    DbWorkPixelModel getWorkModel();
    int getColorAt(int position);

    List<ColorsOrderCates> getColorsOrder();
    boolean isAllComplete();
    void destroy();

    ColorsOrderCates getColorOrderAt(int position);
    void restoreAllColors();

    void loadPixelWork(DbWorkPixelModel model);

}
