// Stand-in for the app maker's utility SDK (com.bralatia.stappsdk): frees a bitmap's pixels.
package com.bralatia.stappsdk.util;

import android.graphics.Bitmap;

public class BitmapUtils {

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
