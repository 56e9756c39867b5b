package com.bralatia.game.cn.views;

import android.os.Handler;

import java.util.TimerTask;

/**
 * One replay tick: sends the message what to the handler, which draws on its own thread.
 */
public class PixelAnimTask extends TimerTask {
    private Handler handler;
    private int what;

    public PixelAnimTask(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(what);
    }
}
