// Stand-in for the QQ sign-in SDK (com.tencent): the signed-in user's profile, answered (posted
// to the main thread) with a JSONObject holding "nickname" (made from the openid) and
// "figureurl_qq_2" (empty: there is no avatar).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Built locally from the token, unlike the QQ SDK, which asks its server; onError is never
     * called here.
     */
    public void getUserInfo(final IUiListener listener) {
        final JSONObject response = new JSONObject();
        try {
            response.put("nickname", "QQ用户" + token.getOpenId().substring(0, 4));
            response.put("figureurl_qq_2", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
