/*
 * Plain holder that PixelViewHolder fills when a picture is pressed, then passes with the press
 * for the preview.
 */
package com.bralatia.game.cn.bean;

/**
 * Where a work's picture sits on screen (window coordinates) and which work it is, for the preview.
 */
public class ImageAttr {
    /**
     * left and top are public and set directly, while pixelId and workType change only through
     * their setters and start at 0.
     */
    public int left;
    public int top;
    private int pixelId;
    private int workType;

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getPixelId() {
        return pixelId;
    }

    public void setPixelId(int pixelId) {
        this.pixelId = pixelId;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }
}
