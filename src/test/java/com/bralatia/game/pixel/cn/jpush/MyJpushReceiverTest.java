/*
 * Sends the push-message broadcast to the app and checks the notification that follows. It must be
 * posted under id 1 with the new-message text and auto-cancel, and its content intent must be
 * immutable and open SplashActivity.
 */
package com.bralatia.game.pixel.cn.jpush;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bralatia.game.cn.activity.SplashActivity;
import com.bralatia.game.pixel.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyJpushReceiverTest {

    @Test
    public void pushMessageShowsNotificationThatOpensSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric hands the broadcast to registered receivers when the main looper is idled on
        // the next line.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED"));
        shadowOf(getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read back under id 1, the id the receiver must post it with.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals(app.getString(R.string.order_new_message),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // API 31+ refuses a PendingIntent without a mutability flag
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        // Sending the PendingIntent records an activity start on the application, which is where
        // getNextStartedActivity finds it.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }
}
