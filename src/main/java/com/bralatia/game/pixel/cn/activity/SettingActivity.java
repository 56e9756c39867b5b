/*
 * Two settings bound straight to AppPreferences. The vibrate switch stores the inverse of its
 * checked state. Logout is shown only when the user is logged in at creation, and it asks for
 * confirmation through DialogUtils, which calls back onLogout to end the session locally.
 */
package com.bralatia.game.pixel.cn.activity;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.bralatia.game.cn.MyApplication;
import com.bralatia.game.cn.activity.BaseAppCompatActivity;
import com.bralatia.game.cn.utils.ToastUtils;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.listener.LogoutListener;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.utils.DialogUtils;
import com.bralatia.game.pixel.prefs.AppPreferences;

/**
 * 设置：长按震动开关，已登录时可退出登录。
 */
public class SettingActivity extends BaseAppCompatActivity implements View.OnClickListener, LogoutListener {
    private static final int REQUEST_LOGOUT = 1;

    private View logoutView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        SwitchCompat vibrateSwitch = (SwitchCompat) findViewById(R.id.sc_vibrate);
        // The stored flag means vibration is closed, so the switch shows its negation: a stored
        // false shows as checked.
        vibrateSwitch.setChecked(!AppPreferences.isCloseLongVibrate(this));
        vibrateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setCloseLongVibrate(SettingActivity.this, !isChecked);
            }
        });
        logoutView = findViewById(R.id.tv_logout);
        // Visibility is decided once, at creation; onLogout hides the view again afterwards.
        logoutView.setVisibility(AppPreferences.isLoggedIn(this) ? View.VISIBLE : View.GONE);
        logoutView.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_logout) {
            DialogUtils.showLogoutDialog(this, this);
        } else {
            finish();
        }
    }

    @Override
    public void onLogout() {
        // The server's logout reads the session now, before it is cleared; its answer changes nothing here.
        ReqParamsJSONUtils.getmReqParamsInstance().logout(this, REQUEST_LOGOUT, null);
        // Local clearing does not wait for the server reply; the user is logged out here whatever
        // the request returns.
        AppPreferences.clearUserSession(this);
        MyApplication.getInstance().onLogout();
        logoutView.setVisibility(View.GONE);
        ToastUtils.show(this, R.string.msg_logout);
    }

    @Override
    public void onLoginRequired() {
    }
}
