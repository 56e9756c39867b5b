/*
 * Runs a QQ sign-in followed by a server login. A click starts QqLoginManager, whose reply arrives
 * through onActivityResult, is handed to Tencent, and ends in onLoginResult. That sends the QQ
 * data to the server. onCompleted then saves the returned id and token together with the names
 * kept in the fields, posts a refresh event and finishes with RESULT_OK.
 */
package com.bralatia.game.pixel.cn.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bralatia.game.cn.activity.BaseAppCompatActivity;
import com.bralatia.game.cn.login.QqLoginListener;
import com.bralatia.game.cn.login.QqLoginManager;
import com.bralatia.game.cn.utils.ToastUtils;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.bean.BasePixelDotData;
import com.bralatia.game.pixel.cn.model.ListRefreshEvent;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 登录页：QQ 登录拿到 openid、token、昵称和头像后登录服务器，保存用户并返回 RESULT_OK。
 */
public class LoginActivity extends BaseAppCompatActivity implements View.OnClickListener, QqLoginListener,
        RtResultCallbackListener {
    private static final int REQUEST_LOGIN = 10000;
    /** Sent as the login type (plat): QQ. */
    private static final int LOGIN_TYPE_QQ = 1;

    /**
     * Kept between onLoginResult and onCompleted, because the server reply is saved together with
     * these two.
     */
    private String nickName, avatarUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.login_qq).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The manager is set up here at screen setup, before any login click can reach it.
        QqLoginManager.getInstance().init(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_qq) {
            QqLoginManager.getInstance().login(this, LOGIN_TYPE_QQ);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request and result pair is routed to Tencent's handler; every result still
        // reaches super.
        if (requestCode == 10100 && resultCode == 10101) {
            Tencent.handleResultData(data, QqLoginManager.getInstance().getUiListener());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoginResult(List<String> userInfo, int code, int typeId) {
        // At least four entries are read. Indexes 2 and 3 are kept as the nickname and avatar, and
        // 0 and 1 are passed on to the login request unchanged.
        if (userInfo != null && userInfo.size() > 0) {
            // A device id is created if none is stored, before the login request is built.
            if (TextUtils.isEmpty(AppPreferences.getDeviceId(this))) {
                AppPreferences.initDeviceId(this);
            }
            showWaitingDialog();
            nickName = userInfo.get(2);
            avatarUrl = userInfo.get(3);
            ReqParamsJSONUtils.getmReqParamsInstance().setUserLogin(nickName, avatarUrl, typeId, userInfo.get(0), "",
                    nickName, userInfo.get(1), REQUEST_LOGIN, this);
        } else {
            ToastUtils.show(this, R.string.toast_login_fail);
        }
    }

    @Override
    public void onCompleted(Object result, int requestCode) {
        dismissLoadingDialog();
        BasePixelDotData data = (BasePixelDotData) result;
        // Any stat other than 10000 shows the failure toast and keeps the screen open.
        if (data.getStat() == 10000) {
            ToastUtils.show(this, R.string.home_login_success);
            AppPreferences.saveUserInfo(this, data.getId(), data.getToken(), nickName, avatarUrl);
            // The home tabs show the user (and the task dot) again.
            EventBus.getDefault().post(new ListRefreshEvent(2));
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.show(this, R.string.toast_login_fail);
        }
    }

    @Override
    public void onErr(int requestCode) {
        dismissLoadingDialog();
        ToastUtils.show(this, R.string.screens_net_error);
    }
}
