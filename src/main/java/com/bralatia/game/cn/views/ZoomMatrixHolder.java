/*
 * Keeps a clamped scale and an accumulated pan, and builds an android Matrix from them on request.
 * scale multiplies and clamps each axis on its own, and the min and max setters reclamp the
 * current scale at once through scale(1, 1). getMatrix rebuilds one shared Matrix on every call.
 * It scales about the centre fixed at construction, then translates, so the pan is never scaled.
 */
package com.bralatia.game.cn.views;

import android.graphics.Matrix;

/**
 * Zoom and pan of a drawing area: a scale about the area's centre, kept within its limits, then a
 * pan. getTranslateX/Y give the pan alone.
 */
public class ZoomMatrixHolder {
    private float centerX;
    private float centerY;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float minScaleX = 1f;
    private float minScaleY = 1f;
    private float maxScaleX = Float.MAX_VALUE;
    private float maxScaleY = Float.MAX_VALUE;
    private float translateX;
    private float translateY;
    private Matrix matrix = new Matrix();

    /**
     * Only the centre is kept. For example, left 0 and width 1080 give centerX 540.
     */
    public ZoomMatrixHolder(int left, int top, int width, int height) {
        centerX = left + width / 2f;
        centerY = top + height / 2f;
    }

    public void setMinScale(float minX, float minY) {
        minScaleX = minX;
        minScaleY = minY;
        scale(1f, 1f);
    }

    public void setMaxScale(float maxX, float maxY) {
        maxScaleX = maxX;
        maxScaleY = maxY;
        scale(1f, 1f);
    }

    /**
     * Multiplies the scale by fx, fy.
     */
    public void scale(float fx, float fy) {
        // The upper bound is applied first, then the lower. For example, scale 2, fx 3 and max 4
        // give min(4, 6) = 4, and then max(minScaleX, 4).
        scaleX = Math.max(minScaleX, Math.min(maxScaleX, scaleX * fx));
        scaleY = Math.max(minScaleY, Math.min(maxScaleY, scaleY * fy));
    }

    public void translate(float dx, float dy) {
        translateX += dx;
        translateY += dy;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public Matrix getMatrix() {
        // The same Matrix instance is returned each time, so a later call overwrites what an
        // earlier caller still holds.
        matrix.reset();
        matrix.postScale(scaleX, scaleY, centerX, centerY);
        matrix.postTranslate(translateX, translateY);
        return matrix;
    }
}
