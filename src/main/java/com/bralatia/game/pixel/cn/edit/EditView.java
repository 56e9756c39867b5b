/*
 * Callbacks the edit presenter uses to add palette cells, report color changes and load errors,
 * and hand over the loaded work bitmap.
 */
package com.bralatia.game.pixel.cn.edit;

import android.graphics.Bitmap;
import android.view.View;

public interface EditView {
    void addBottomColorView(View colorView);

    void onColorChanged(int position, int color);
    public void showLoadError();

    void setBottomState(boolean isLoad, int colorIndex, int colorCategory);
    void onWorkLoaded(int workId, int workType, Bitmap bitmap);
}
