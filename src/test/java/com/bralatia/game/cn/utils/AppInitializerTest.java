package com.bralatia.game.cn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bralatia.game.pixel.cn.ServerRule;
import com.bralatia.game.pixel.cn.ServerRule.Reply;
import com.bralatia.game.pixel.cn.bean.BasePixelDotData;
import com.bralatia.game.pixel.cn.l.CustomNotificationHandler;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.umeng.message.PushAgent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Stands for the home screen, which takes the answers of the requests it starts. */
    public static class Home extends Activity implements RtResultCallbackListener<Object> {
        final Reply reply = new Reply();

        @Override
        public void onCompleted(Object o, int cstID) {
            reply.onCompleted(o, cstID);
        }

        @Override
        public void onErr(int cstID) {
            reply.onErr(cstID);
        }
    }

    @Test
    public void initRegistersPushHandlerAndDevice() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        AppInitializer.init(home);

        assertTrue(PushAgent.getInstance(home).getMessageHandler() instanceof CustomNotificationHandler);
        Reply reply = home.reply.await();
        assertEquals(10010, reply.code);
        assertEquals(10000, ((BasePixelDotData<?>) reply.result).getStat());
    }
}
