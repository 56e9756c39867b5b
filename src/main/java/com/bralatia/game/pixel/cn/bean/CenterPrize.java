/*
 * Extends Prize with six bitmaps, which are enabled, disabled and pressed states for each of two
 * icon sets, plus an optional click listener. isClick hit-tests a point against the rect inherited
 * from Prize, and click forwards to the listener, so a caller can test a touch first and then fire
 * the action.
 */
package com.bralatia.game.pixel.cn.bean;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

public class CenterPrize extends Prize {

    private Bitmap lotteryIconEnable;
    private Bitmap lotteryIconDisable;
    private Bitmap lotteryIconPressed;
    private Bitmap rewardIconEnable;
    private Bitmap rewardIconDisable;
    private Bitmap rewardIconPressed;


    /**
     * Optional action; stays null until setListener is called.
     */
    private View.OnClickListener listener;

    /**
     * Hands null to the listener as its View, so a listener set here must not rely on its
     * argument; with no listener set the call does nothing.
     */
    public void click() {
        if (listener != null) {
            listener.onClick(null);
        }
    }

    public Bitmap getLotteryIconDisable() {
        return lotteryIconDisable;
    }

    public Bitmap getLotteryIconEnable() {
        return lotteryIconEnable;
    }

    public Bitmap getLotteryIconPressed() {
        return lotteryIconPressed;
    }

    public Bitmap getRewardIconDisable() {
        return rewardIconDisable;
    }

    public Bitmap getRewardIconEnable() {
        return rewardIconEnable;
    }

    public Bitmap getRewardIconPressed() {
        return rewardIconPressed;
    }

    /**
     * Reads the point's x and y directly, so the point must not be null; the rect comes from
     * Prize, not from this class.
     */
    public boolean isClick(Point point) {
        return rect.contains(point.x, point.y);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setLotteryIconDisable(Bitmap lotteryIconDisable) {
        this.lotteryIconDisable = lotteryIconDisable;
    }

    public void setLotteryIconEnable(Bitmap lotteryIconEnable) {
        this.lotteryIconEnable = lotteryIconEnable;
    }

    public void setLotteryIconPressed(Bitmap lotteryIconPressed) {
        this.lotteryIconPressed = lotteryIconPressed;
    }

    public void setRewardIconDisable(Bitmap rewardIconDisable) {
        this.rewardIconDisable = rewardIconDisable;
    }

    public void setRewardIconEnable(Bitmap rewardIconEnable) {
        this.rewardIconEnable = rewardIconEnable;
    }

    public void setRewardIconPressed(Bitmap rewardIconPressed) {
        this.rewardIconPressed = rewardIconPressed;
    }


}
