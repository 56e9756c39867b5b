/*
 * Loads the built-in default picture from assets through BitmapLoader and, when asked, returns a
 * mutable ARGB_8888 copy of it.
 */
package com.bralatia.game.pixel.cn.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bralatia.game.cn.utils.BitmapLoader;

public class BitmapUtils {

    /**
     * 内置作品 -100 的图片（assets/pixel_default.png，一个像素一个格子）；mutable 为 true 时给一份可以涂色的副本。
     */
    public static Bitmap getDefaultBitmap(Context context, boolean mutable) {
        Bitmap bitmap = BitmapLoader.loadBitmap(context, "pixel_default.png");
        // A failed load stays null even when mutable is requested.
        return mutable && bitmap != null ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : bitmap;
    }
}
