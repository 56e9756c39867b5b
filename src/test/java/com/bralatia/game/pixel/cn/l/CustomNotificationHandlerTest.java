/*
 * Checks that CustomNotificationHandler turns a message with builder_id 1 into a notification
 * whose content view uses layout_notification and which has no expanded view.
 */
package com.bralatia.game.pixel.cn.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.content.Context;

import com.bralatia.game.pixel.cn.R;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomNotificationHandlerTest {

    @Test
    public void builderIdOneGetsCustomLayout() {
        Context context = RuntimeEnvironment.getApplication();
        CustomNotificationHandler handler = new CustomNotificationHandler();
        // The message gets a ticker, title and text so that the handler has every field to build
        // from.
        UMessage msg = new UMessage();
        msg.ticker = "ticker";
        msg.title = "标题";
        msg.text = "内容";

        // builder_id 1 is the value under test for the custom layout.
        msg.builder_id = 1;
        Notification custom = handler.getNotification(context, msg);
        assertEquals(R.layout.layout_notification, custom.contentView.getLayoutId());
        assertNull(custom.bigContentView);
    }
}
