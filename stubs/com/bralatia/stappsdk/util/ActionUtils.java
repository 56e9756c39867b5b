// Stand-in for the app maker's utility SDK (com.bralatia.stappsdk): share and open intents, and
// the int the upload sends as its version (the app's version code).
package com.bralatia.stappsdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.bralatia.stappsdk.utils.AppInstallChecker;

public class ActionUtils {

    public static void openUrl(Context context, String url, int flags) {
        AppLinkUtils.openUrl(context, url, flags);
    }

    public static void openApp(Context context, String packageName) {
        AppLinkUtils.openApp(context, packageName);
    }

    /** Shares this app's name and market link as text. */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getApplicationInfo().loadLabel(context.getPackageManager())
                + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        AppLinkUtils.start(context, Intent.createChooser(intent, null));
    }

    public static int getActionType(Context context) {
        return AppLinkUtils.getVersionCode(context);
    }

    /**
     * Shares a picture, to packageName's app when given (a toast of noAppMessage when that app is
     * missing), else through the chooser.
     */
    public static void shareImage(Activity activity, Uri image, String packageName, int noAppMessage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, image);
        if (packageName == null) {
            activity.startActivity(Intent.createChooser(intent, null));
        } else if (AppInstallChecker.isInstalled(activity, packageName)) {
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, noAppMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
