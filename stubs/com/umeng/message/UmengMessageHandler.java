package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the Umeng push message handler: builds the default notification of a message,
 * with the app's icon; the expanded picture is the one the message names (msg.img).
 */
public class UmengMessageHandler {

    public Notification getNotification(Context context, UMessage msg) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(getSmallIconId(context, msg))
                .setTicker(msg.ticker)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .build();
    }

    public int getSmallIconId(Context context, UMessage msg) {
        return context.getApplicationInfo().icon;
    }

    /** The picture msg.img names, read from its file or http address; null when it names none. */
    public Bitmap getExpandImage(Context context, UMessage msg) {
        if (TextUtils.isEmpty(msg.img)) return null;
        if (!msg.img.startsWith("http")) return BitmapFactory.decodeFile(msg.img);
        try (InputStream in = new URL(msg.img).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
