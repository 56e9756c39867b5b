/*
 * Serializable record of one palette number in a work. It links its pixelsId and type to the
 * current colour, the cell count and the count coloured correctly.
 */
package com.bralatia.game.cn.bean;

import java.io.Serializable;

/**
 * One number of a work's palette: its colour, how many cells carry it and how many are coloured right.
 */
public class ColorsOrderCates implements Serializable {
    /**
     * The work this number belongs to.
     */
    private int pixelsId;
    private int type;//序号
    private int color;//当前颜色
    private int originalColor;//原始颜色，0 为未改动
    private int number;//格子数
    private int rightNumber;//涂对的格子数
    /**
     * Kept as its own flag. Nothing here derives it from rightNumber reaching number, so whoever
     * changes the counts must set it too.
     */
    private boolean isComplete;

    public int getPixelsId() {
        return pixelsId;
    }

    public void setPixelsId(int pixelsId) {
        this.pixelsId = pixelsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getOriginalColor() {
        return originalColor;
    }

    public void setOriginalColor(int originalColor) {
        this.originalColor = originalColor;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getRightNumber() {
        return rightNumber;
    }

    /**
     * The setters do no checks, so nothing here keeps rightNumber within 0 and number.
     */
    public void setRightNumber(int rightNumber) {
        this.rightNumber = rightNumber;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }
}
