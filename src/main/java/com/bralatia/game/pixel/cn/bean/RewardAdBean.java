/*
 * Response carrying three counters, addNumber, allNumber and watchAdCount, with getters and
 * setters; the class stores each value as given and does not compute allNumber from addNumber.
 */
package com.bralatia.game.pixel.cn.bean;

public class RewardAdBean extends BaseResponseBean {
    private int addNumber;
    private int allNumber;
    private int watchAdCount;

    public int getAddNumber() {
        return addNumber;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public int getWatchAdCount() {
        return watchAdCount;
    }

    public void setAddNumber(int addNumber) {
        this.addNumber = addNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public void setWatchAdCount(int watchAdCount) {
        this.watchAdCount = watchAdCount;
    }
}
