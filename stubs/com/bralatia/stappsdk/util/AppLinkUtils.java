// Stand-in for the app maker's utility SDK (com.bralatia.stappsdk): the app's version code and
// intents that open a web page, the app market, another app, or share this app.
package com.bralatia.stappsdk.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class AppLinkUtils {

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void openUrl(Context context, String url, int flags) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(flags));
    }

    /** Lets the user send this app to a contact. */
    public static void openContact(Context context) {
        ActionUtils.shareApp(context);
    }

    /** Opens the market page of packageName, in marketPackage's app when that is given. */
    public static void openMarket(Context context, String packageName, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        start(context, intent);
    }

    /** Starts the app, or opens its market page when it is not installed. */
    public static void openApp(Context context, String packageName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            start(context, launch);
        } else {
            openMarket(context, packageName, "");
        }
    }

    static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
