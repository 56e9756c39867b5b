// Stand-in for the app maker's utility SDK (com.bralatia.stappsdk): frees a bitmap's pixels.
package com.bralatia.stappsdk.utils;

import android.graphics.Bitmap;

import com.bralatia.stappsdk.util.BitmapUtils;

public class BitmapRecycler {

    public static void recycle(Bitmap bitmap) {
        BitmapUtils.recycle(bitmap);
    }
}
