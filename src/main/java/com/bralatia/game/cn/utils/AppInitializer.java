package com.bralatia.game.cn.utils;

import android.app.Activity;

import com.bralatia.game.pixel.cn.l.CustomNotificationHandler;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.umeng.message.PushAgent;

/**
 * Starts the SDKs when the home screen opens: the Umeng push message handler, and the device
 * registration (request 10010: push token and device info), whose reply the home screen handles.
 */
public class AppInitializer {

    public static <A extends Activity & RtResultCallbackListener> void init(A activity) {
        PushAgent.getInstance(activity).setMessageHandler(new CustomNotificationHandler());
        ReqParamsJSONUtils.getmReqParamsInstance().uploadFcmToken(activity,
                AppPreferences.getGcmKey(activity), 10010, activity);
    }
}
