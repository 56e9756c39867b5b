/*
 * Turns incoming push messages into system notifications. A builder_id of 1 gets custom collapsed
 * and expanded layouts filled from the message. Every other builder_id is handed back to the
 * superclass unchanged.
 */
package com.bralatia.game.pixel.cn.l;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import android.widget.RemoteViews;

import com.bralatia.game.pixel.cn.R;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class CustomNotificationHandler extends UmengMessageHandler {

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        switch (msg.builder_id) {
            case 1:
                // The builder sets only the icon, ticker and auto-cancel, because the RemoteViews
                // assigned below replace the content it would otherwise draw.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

                Notification notification = builder.setSmallIcon(getSmallIconId(context, msg))
                        .setTicker(msg.ticker)
                        .setAutoCancel(true)
                        .build();
                RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.layout_notification);

                myNotificationView.setTextViewText(R.id.msg_title, msg.title);
                myNotificationView.setTextViewText(R.id.msg_body, msg.text);

                //显示大图
                Bitmap expandImage = getExpandImage(context, msg);
                // The expanded view is only attached when a bitmap exists and the device is API 16
                // (JELLY_BEAN) or newer, where bigContentView exists. Its layout shows the title
                // and image but not msg.text.
                if (expandImage != null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
                    RemoteViews myNotificationBigView = new RemoteViews(context.getPackageName(), R.layout.layout_notification_big);
                    myNotificationBigView.setTextViewText(R.id.msg_title, msg.title);
                    myNotificationBigView.setImageViewBitmap(R.id.msg_large_pic, expandImage);
                    notification.bigContentView = myNotificationBigView;
                }

                // This is assigned after build(), so it overrides the builder's own content view.
                notification.contentView = myNotificationView;
                return notification;
            default:
                //其他builder_id使用默认通知
                return super.getNotification(context, msg);
        }
    }
}
