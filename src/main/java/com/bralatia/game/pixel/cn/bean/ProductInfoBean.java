/*
 * Response with a total count, a watch-ad count and two lists of ProductNumberBean entries, buy
 * and use, all settable. Nothing here initialises the lists, so each stays null until it is set,
 * and a setter stores the list reference as passed.
 */
package com.bralatia.game.pixel.cn.bean;

import java.util.List;

public class ProductInfoBean extends BaseResponseBean {
    private int allNumber;
    private int watchAdCount;
    private List<ProductNumberBean> buy;
    private List<ProductNumberBean> use;

    public int getAllNumber() {
        return allNumber;
    }

    public List<ProductNumberBean> getBuy() {
        return buy;
    }

    public List<ProductNumberBean> getUse() {
        return use;
    }

    public int getWatchAdCount() {
        return watchAdCount;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public void setBuy(List<ProductNumberBean> buy) {
        this.buy = buy;
    }

    public void setUse(List<ProductNumberBean> use) {
        this.use = use;
    }

    public void setWatchAdCount(int watchAdCount) {
        this.watchAdCount = watchAdCount;
    }
}
