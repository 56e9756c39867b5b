/*
 * Adapter between Android's GestureDetector and OnGestureCallback. The owner's view passes each
 * touch event to onTouchEvent, and the detector calls back here. Every gesture is forwarded
 * unchanged, except a tap, which reaches onPixelTap only after isSingleTouch agrees.
 */
package com.bralatia.game.cn.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Feeds touch events to a GestureDetector and hands its gestures on; a tap counts only when one
 * finger made it.
 */
public class GestureHelper extends GestureDetector.SimpleOnGestureListener {
    private GestureDetector detector;
    private OnGestureCallback callback;

    public GestureHelper(Context context, OnGestureCallback callback) {
        this.callback = callback;
        // The helper is also the detector's listener, so each detected gesture comes back to these
        // overrides.
        detector = new GestureDetector(context, this);
    }

    /**
     * Gestures fire only for events the owner passes in here.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // && stops a tap with more than one finger before onPixelTap, and the tap is reported as
        // not handled.
        return callback.isSingleTouch(e) && callback.onPixelTap(e);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        callback.onShowPress(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return callback.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        callback.onLongPress(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return callback.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // For a down event the detector returns this result. A view that returns false for the
        // down gets no further events of that gesture, so scrolls and taps would not follow.
        return callback.onDown(e);
    }
}
