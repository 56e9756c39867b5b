// Stand-in for the app maker's utility SDK (com.bralatia.stappsdk): screen size in px from the
// display metrics.
package com.bralatia.stappsdk.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
