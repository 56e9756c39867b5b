/*
 * Extends the base reply, so one decode yields both the stat code and the order's trade number and
 * prepay id.
 */
package com.bralatia.game.pixel.cn.bean;

/**
 * A payment order: its trade number and the pay platform's prepay id.
 */
public class OrderInfoBean extends BaseResponseBean {

    private String outTradeNo;
    private String prepayid;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPrepayid() {
        return prepayid;
    }
}
