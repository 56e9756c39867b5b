package com.bralatia.game.cn.views;

import com.bralatia.game.cn.bean.DbPixelColorModel;

/**
 * What EditPixelViews reports to its screen.
 */
public interface OnSwitchGameListener {
    /**
     * Alpha of the screen's buttons, 255 at the normal size down to 0 at the zoom that shows the
     * numbers.
     */
    void onOverlayAlphaChanged(int alpha);

    /**
     * A cell of number type became right (add) or stopped being right.
     */
    void onTypeProgressChanged(int type, boolean add);

    /**
     * A cell was painted, or erased when isDelete.
     */
    void onPixelChanged(DbPixelColorModel colorModel, boolean isDelete);
}
