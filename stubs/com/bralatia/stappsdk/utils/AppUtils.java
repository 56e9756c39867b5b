// Stand-in for the app maker's utility SDK (com.bralatia.stappsdk): the int the upload sends as
// its version (the app's version code).
package com.bralatia.stappsdk.utils;

import android.content.Context;

import com.bralatia.stappsdk.util.AppLinkUtils;

public class AppUtils {

    public static int getAppId(Context context) {
        return AppLinkUtils.getVersionCode(context);
    }
}
