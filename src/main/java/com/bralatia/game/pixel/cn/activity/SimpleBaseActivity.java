/*
 * Thin adapter: each method forwards to a BaseAppCompatActivity method, so a subclass can call
 * these names instead of the base's own.
 */
package com.bralatia.game.pixel.cn.activity;

import com.bralatia.game.cn.activity.BaseAppCompatActivity;

/**
 * Base of the pixel.cn upload screen: the app's base activity under the names that screen calls.
 */
public abstract class SimpleBaseActivity extends BaseAppCompatActivity {

    public void showLoading() {
        showWaitingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /** Full screen, set before the screen resumes. */
    protected void prepareResume() {
        // Only sets full screen; a subclass calls this itself before it resumes.
        setFullScreen();
    }

    /** The server no longer takes the session (10006). */
    public void requestLogin() {
        handleAuthExpired();
    }

    /**
     * A back step the screen asks for from its own controls; onBackPressed does not call it (the
     * upload screen's version calls super.onBackPressed()).
     */
    public void onBackRequested() {
    }
}
