/*
 * A JUnit rule that puts a local server under each test. before() starts it on a free port,
 * publishes its base URL and the config URL through system properties, then drops the request
 * helper's cached API so the next request is built against that URL; after() undoes all three
 * steps in the same order. login() and Reply make a real call through the app's request code and
 * block until its answer is delivered on the main looper.
 */
package com.bralatia.game.pixel.cn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.bralatia.game.pixel.cn.activity.MainActivity;
import com.bralatia.game.pixel.cn.bean.BasePixelDotData;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RetrofitUtil;
import com.bralatia.game.pixel.cn.net.RtRequestHepler;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.pixel.prefs.AppPreferences;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import server.Main;

/**
 * Test helper: {@code @Rule public ServerRule server = new ServerRule();} starts the server
 * stand-in (stubs/server) on a free loopback port and points the app at it (RetrofitUtil's
 * pixel.server.url, and MainActivity's update check at its config); {@link #login} signs a new user in; {@link Reply} collects one answer.
 */
public class ServerRule extends ExternalResource {
    public Main server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system choose a free port, so runs never clash over a fixed one.
        server = Main.start(0);
        System.setProperty(RetrofitUtil.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty(MainActivity.CONFIG_URL_PROPERTY, server.baseUrl() + "config/painting_config.config");
        // This must run after the properties are set: the cached API would otherwise keep the URL
        // it was built with.
        dropRequestApi();
    }

    @Override
    protected void after() {
        server.stop();
        // Clearing the properties keeps this server's URL from reaching later tests in the same
        // JVM.
        System.clearProperty(RetrofitUtil.BASE_URL_PROPERTY);
        System.clearProperty(MainActivity.CONFIG_URL_PROPERTY);
        // Dropped again so the next test does not reuse an API bound to the port of this now
        // stopped server.
        dropRequestApi();
    }

    /** RtRequestHepler builds its RequestApi once; drop it so the next request uses this URL. */
    private static void dropRequestApi() {
        try {
            Field helper = RtRequestHepler.class.getDeclaredField("mRequest");
            helper.setAccessible(true);
            // The field is static, so the receiver is null; if the field is renamed, the rule
            // fails at start with IllegalStateException.
            helper.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs a new user in through v2/login.do and keeps the session as the app does; returns the uid. */
    public int login(Context context, String name) throws InterruptedException {
        Reply reply = new Reply();
        // The open id is built from the name, so each distinct name signs in as its own user.
        ReqParamsJSONUtils.getmReqParamsInstance().setUserLogin(name, "", 1, "open-" + name, "", name, "qq-token", 10000, reply);
        // await() only asserts that some answer came; if the call failed, result is null and
        // getId() throws, and the cast assumes a BasePixelDotData answer.
        BasePixelDotData data = (BasePixelDotData) reply.await().result;
        // Stored the way the app stores a session, so activities built after this call start out
        // signed in.
        AppPreferences.saveUserInfo(context, data.getId(), data.getToken(), name, "");
        return data.getId();
    }

    /** A listener that keeps the answer (or the error) and its request code. */
    public static class Reply implements RtResultCallbackListener<Object> {
        public Object result;
        /**
         * -1 marks "no answer yet"; await() relies on callbacks never reporting -1 as their code.
         */
        public int code = -1;
        public boolean failed;

        @Override
        public void onCompleted(Object o, int cstID) {
            result = o;
            code = cstID;
        }

        @Override
        public void onErr(int cstID) {
            failed = true;
            code = cstID;
        }

        /** Runs the main looper (where answers arrive) until one has come, 10 s at most. */
        public Reply await() throws InterruptedException {
            // Up to 1000 rounds of idling the looper and sleeping 10 ms, about 10 s; it stops as
            // soon as either callback has set a code.
            for (int i = 0; i < 1000 && code == -1; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(10);
            }
            // A timeout fails the test here instead of handing back an empty reply.
            assertNotEquals(-1, code);
            return this;
        }
    }
}
