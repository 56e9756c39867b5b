/*
 * Gestures that GestureHelper forwards to the canvas owner. Booleans report whether the event was
 * handled.
 */
package com.bralatia.game.cn.gesture;

import android.view.MotionEvent;

/**
 * The gestures GestureHelper hands on; onPixelTap is a single tap.
 */
public interface OnGestureCallback {
    /**
     * This gates onPixelTap. Return false to ignore taps made with more than one finger.
     */
    boolean isSingleTouch(MotionEvent event);

    void onShowPress(MotionEvent event);

    boolean onPixelTap(MotionEvent event);

    boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onLongPress(MotionEvent event);

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    boolean onDown(MotionEvent event);
}
