/*
 * Listens for push SDK broadcasts, picks a branch by matching the intent action string, and for a
 * received custom message, a received notification or a rich-push callback posts one fixed local
 * notification. That notification shows the app name and the order_new_message string, plays the
 * raw beep sound and vibrates, and opens SplashActivity when tapped. The icon comes from
 * getSmallIcon, which delegates to the SDK-level check in getIconForSdk. Every post uses
 * notification id 1, so a new message replaces the one already shown instead of stacking.
 */
package com.bralatia.game.pixel.cn.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import com.bralatia.game.cn.activity.SplashActivity;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.utils.LogUtils;

public class MyJpushReceiver extends BroadcastReceiver {
    /**
     * Activity that the notification's PendingIntent starts when the user taps it.
     */
    private static final Class launchActivity = SplashActivity.class;

    // small icon resource, chosen by SDK level
    private int getIconForSdk() {
        // The comparison is strict, so API 21 itself still gets the launcher icon; only API 22 and
        // above get ic_notification.
        boolean lpSdk = (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP);
        if (lpSdk) {
            return R.mipmap.ic_notification;
        } else {
            return R.mipmap.ic_launcher;
        }
    }

    private int getSmallIcon() {
        return getIconForSdk();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any Exception thrown while logging or building and posting the notification is caught
        // and dropped, so onReceive returns normally.
        try {
            LogUtils.debug("JIGUANG-Example", "=====[MyReceiver] 接收到推送下来的通知");
            // Registration and connection actions match here only so they skip the
            // unhandled-action log; they do no work.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.info("JIGUANG-Example", "[MyReceiver] 接收到推送下来的自定义消息: ");
                showNotification(context);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.info("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知");
                showNotification(context);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // A tap on the notification is only logged here; what it launches is set by the
                // PendingIntent built in showNotification.
                LogUtils.info("JIGUANG-Example", "[MyReceiver] 用户点击打开了通知");
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                showNotification(context);
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {

            } else {
                LogUtils.info("JIGUANG-Example", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    private void showNotification(Context context) {
        // Builds an android.resource URI for the raw resource named beep in this app's own
        // package.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/beep");
        Intent mainIntent = new Intent();
        mainIntent.setAction(Intent.ACTION_MAIN);
        mainIntent.setClass(context.getApplicationContext(), launchActivity);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from outside any
        // activity context.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with an intent equal on every call means repeated posts get a matching
        // PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                mainIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager mNotifyMgr = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        String order_new_message = context.getResources().getString(R.string.order_new_message);
        Notification notification;
        Notification.Builder builder = new Notification.Builder(context);
        // Same strict above-Lollipop threshold as the icon choice, so the red accent is applied
        // only on API 22 and later.
        boolean lpSdk = (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP);
        if (lpSdk) {
            builder.setColor(Color.RED);
        }
        // setNumber(1) is a constant, so the badge count stays at 1 however many messages arrive.
        notification = builder.setSmallIcon(getSmallIcon())
                .setTicker(context.getResources().getString(R.string.app_name))
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(order_new_message)
                .setContentIntent(contentIntent)
                .setNumber(1)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSound(uri)
                .getNotification();
        notification.icon = getSmallIcon();
        // FLAG_AUTO_CANCEL dismisses the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        mNotifyMgr.notify(1, notification);
    }
}
