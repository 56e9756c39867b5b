// Stand-in for the QQ sign-in SDK (com.tencent): login answers at once, with no QQ app or
// server, through the listener (posted to the main thread) with a JSONObject holding "openid"
// and "access_token": an id and token made up for this app install (kept in SharedPreferences,
// so the same on every login).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private final Context context;
    private QQToken token;

    private Tencent(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * appId is ignored here, where the QQ SDK registers the app with it.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(context);
    }

    /**
     * No QQ app or login page opens, unlike the QQ SDK: activity and scope are ignored and the
     * answer comes from local storage.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("tencent_standin", Context.MODE_PRIVATE);
        if (!prefs.contains("openid")) {
            prefs.edit().putString("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase())
                    .putString("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase())
                    .apply();
        }
        token = new QQToken(prefs.getString("openid", ""), prefs.getString("access_token", ""));
        final JSONObject response = new JSONObject();
        try {
            response.put("openid", token.getOpenId());
            response.put("access_token", token.getAccessToken());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
        return 0;
    }

    /** The signed-in user's token; null before login. */
    public QQToken getQQToken() {
        return token;
    }

    /** Login answers at once, never through an activity result, so there is nothing to handle. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
