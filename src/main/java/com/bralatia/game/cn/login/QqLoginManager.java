package com.bralatia.game.cn.login;

import android.app.Activity;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * QQ 登录：先登录拿到 openid/access_token，再取昵称和头像，结果交给发起登录的 Activity（QqLoginListener）。
 */
public class QqLoginManager {
    /**
     * The QQ connect app id: the code names none.
     */
    private static final String QQ_APP_ID = "";
    private static QqLoginManager instance;

    private Tencent tencent;
    private QqLoginListener listener;
    private Activity activity;
    private int typeId;
    private String openId, accessToken;

    public static synchronized QqLoginManager getInstance() {
        if (instance == null) {
            instance = new QqLoginManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
    }

    /**
     * The activity gets the result when it implements QqLoginListener.
     */
    public void login(Activity activity, int typeId) {
        this.activity = activity;
        this.listener = activity instanceof QqLoginListener ? (QqLoginListener) activity : null;
        this.typeId = typeId;
        tencent.login(activity, "all", loginListener);
    }

    public IUiListener getUiListener() {
        return loginListener;
    }

    private void notifyResult(List<String> userInfo, int code) {
        QqLoginListener l = listener;
        listener = null;
        activity = null;
        if (l != null) {
            l.onLoginResult(userInfo, code, typeId);
        }
    }

    private final IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject json = (JSONObject) response;
            openId = json.optString("openid");
            accessToken = json.optString("access_token");
            if (activity == null) {
                return;
            }
            new UserInfo(activity, tencent.getQQToken()).getUserInfo(userInfoListener);
        }

        @Override
        public void onError(UiError error) {
            notifyResult(null, error.errorCode);
        }

        @Override
        public void onCancel() {
            notifyResult(null, -1);
        }
    };

    private final IUiListener userInfoListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject json = (JSONObject) response;
            List<String> info = new ArrayList<>();
            info.add(openId);
            info.add(accessToken);
            info.add(json.optString("nickname"));
            info.add(json.optString("figureurl_qq_2"));
            notifyResult(info, 0);
        }

        @Override
        public void onError(UiError error) {
            notifyResult(null, error.errorCode);
        }

        @Override
        public void onCancel() {
            notifyResult(null, -1);
        }
    };
}
