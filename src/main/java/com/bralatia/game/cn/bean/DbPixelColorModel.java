/*
 * Holds the data for one colored region of a pixel work. It stores the region's original and
 * current color, its bounds as left/top/right/bottom, a few int and boolean markers, and optional
 * bitmaps and asset paths. It is Serializable, so it can travel inside the work model it belongs
 * to. Each field has a plain getter and setter with no checks, and the class keeps no relation
 * between its fields.
 */
package com.bralatia.game.cn.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class DbPixelColorModel implements Serializable {
    private int uid;
    /**
     * Stays 0 until setPixelsId is called, so 0 means no id has been assigned yet.
     */
    private int pixelsId = 0;
    private int defaultColor;//默认颜色 原始颜色
    private int color;//当前颜色
    /**
     * These are plain ints with no check between them, so nothing keeps left ≤ right or top ≤
     * bottom.
     */
    private int left,top,right,bottom;
    private int type;
    private boolean isTintAge;

    /**
     * clickColor and indexPosition are only stored and read back; nothing in this class derives
     * them from the other fields.
     */
    private int clickColor,indexPosition;

    private boolean isSameColor;
    private boolean isWhite;

    private String assetsPath;

    /**
     * The three asset and holiday fields are held by reference and are left out of toString.
     */
    private Bitmap assetsIconBitmap;

    private  Bitmap christmasBitmap;
    private String  christmasAnimPath;

    private int workType;

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public Bitmap getAssetsIconBitmap() {
        return assetsIconBitmap;
    }

    public void setAssetsIconBitmap(Bitmap assetsIconBitmap) {
        this.assetsIconBitmap = assetsIconBitmap;
    }

    public Bitmap getChristmasBitmap() {
        return christmasBitmap;
    }

    public void setChristmasBitmap(Bitmap christmasBitmap) {
        this.christmasBitmap = christmasBitmap;
    }

    public String getChristmasAnimPath() {
        return christmasAnimPath;
    }

    public void setChristmasAnimPath(String christmasAnimPath) {
        this.christmasAnimPath = christmasAnimPath;
    }

    /**
     * Lists uid through indexPosition only; isSameColor, isWhite, workType, assetsPath and both
     * bitmaps are not printed.
     */
    @Override
    public String toString() {
        return "DbPixelColorModel{" +
                "uid=" + uid +
                ", pixelsId=" + pixelsId +
                ", defaultColor=" + defaultColor +
                ", color=" + color +
                ", left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                ", type=" + type +
                ", isTintAge=" + isTintAge +
                ", clickColor=" + clickColor +
                ", indexPosition=" + indexPosition +
                '}';
    }

    public String getAssetsPath() {
        return assetsPath;
    }

    public void setAssetsPath(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public boolean isWhite() {
        return isWhite;
    }

    /**
     * The accessor pair is named isWhite/setWhite, so JavaBeans-style tools see a property called
     * "white", not "isWhite".
     */
    public void setWhite(boolean isWhite) {
        this.isWhite = isWhite;
    }

    public boolean isSameColor() {
        return isSameColor;
    }

    public void setSameColor(boolean isSameColor) {
        this.isSameColor = isSameColor;
    }

    public int getIndexPosition() {
        return indexPosition;
    }

    public void setIndexPosition(int indexPosition) {
        this.indexPosition = indexPosition;
    }

    public int getPixelsId() {
        return pixelsId;
    }

    public void setPixelsId(int pixelsId) {
        this.pixelsId = pixelsId;
    }

    public int getClickColor() {
        return clickColor;
    }

    public void setClickColor(int clickColor) {
        this.clickColor = clickColor;
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Unlike isWhite, this pair keeps the "Is" prefix (getIsTintAge/setIsTintAge), so bean-style
     * tools see a property called "isTintAge".
     */
    public boolean getIsTintAge() {
        return isTintAge;
    }

    public void setIsTintAge(boolean isTintAge) {
        this.isTintAge = isTintAge;
    }
}
