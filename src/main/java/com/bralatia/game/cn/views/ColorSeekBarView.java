/*
 * Horizontal seek bar drawn on a canvas with a track, a filled segment up to the thumb, and a halo
 * while touched. Geometry comes from the view height in onSizeChanged, and progress maps linearly
 * between min and max onto the track. Touches clamp x to the track, turn it back into progress and
 * report each change and the release to the SeekBarListener. setListener also picks the color
 * bands, so it must run before any touch arrives.
 */
package com.bralatia.game.cn.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bralatia.game.pixel.cn.R;

public class ColorSeekBarView extends View {

    private int pointerCount = 0;

    private Paint progressPaint, thumbPaint, textPaint;
    private boolean isTouching;
    private int viewWidth, viewHeight;
    private int min, max,progress;
    private float startX, lineEndX;
    private float thumbX, thumbY;
    private int strokeWidth, progressOffset, progressColor;
    private int thumbRadius, touchRadius, thumbColor;
    private float labelOffset;
    private int trackLength, textColor;
    private String progressText;
    private SeekBarListener listener;
    private boolean isLarge;
    private int colorOne,colorTwo,colorThree;
    /**
     * Upper bounds of the three color bands; all are 0 until setListener sets them.
     */
    private int lowThreshold,midThreshold,highThreshold;

    public ColorSeekBarView(Context context) {
        this(context, null);
    }

    public ColorSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A missing attribute gives 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ColorSeekBarView, defStyleAttr, 0);
        progressColor = array.getColor(R.styleable.ColorSeekBarView_csbProgressColor, 0);
        thumbColor = array.getColor(R.styleable.ColorSeekBarView_csbThumbColor, 0);
        textColor = array.getColor(R.styleable.ColorSeekBarView_csbThumbTextColor, 0);
        array.recycle();

        initPaints();
    }

    private void initPaints() {
        progressPaint = new Paint();
        //轨迹线画笔
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeWidth(50);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        thumbPaint = new Paint();
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(40);

        colorOne = getContext().getResources().getColor(R.color.seekbar_item_one);
        colorTwo = getContext().getResources().getColor(R.color.seekbar_item_two);
        colorThree = getContext().getResources().getColor(R.color.seekbar_item_three);
    }

    // 视图大小发生变化时，完成必要的计算
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 获取新的宽度和高度
        viewWidth = w;
        viewHeight = h;
        // 滑动条厚度（根据布局文件层高度计算）
        strokeWidth = viewHeight / 8;
        //滑块半径
        thumbRadius = viewHeight / 3;
        // The halo radius is half the height, so the touch halo spans the full view height. For
        // example, h = 120 gives stroke 15, thumb 40 and halo 60.
        touchRadius = viewHeight / 2;

        // 位置属性初始化
        thumbX = viewHeight/2;
        thumbY = viewHeight/2;
        lineEndX = viewHeight/2;
        // The track runs from h/2 to w - h/2 so the thumb circle fits at both ends. For example, w
        // = 600 and h = 120 give x 60..540 and a trackLength of 480.
        startX = viewHeight/2;

        // 滑动条长度
        trackLength = viewWidth - viewHeight;

        // 计算滑块标签的y轴位移（基于stroke中心）
        labelOffset = (viewHeight / 2) - thumbRadius - 3;
        // 根据数据范围和当前值，计算初始位置
        setProgress(progress);
    }

    // 视图绘制主体
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        progressPaint.setStrokeWidth((float) strokeWidth);
        thumbPaint.setStrokeWidth((float) strokeWidth);

        // Reset to the base color, because the band branch below left this shared paint set to a
        // band color on the previous frame.
        progressPaint.setColor(progressColor);
        // 绘制轨迹线
        canvas.drawLine(viewHeight / 2, viewHeight / 2, viewWidth - viewHeight / 2, viewHeight / 2, progressPaint);

        // 绘制滑块拖到的位置
        if(progress<lowThreshold){
            // Below lowThreshold uses colorOne, below midThreshold colorTwo, and up to
            // highThreshold colorThree; in large mode, 70 lands in colorTwo. Above highThreshold
            // no fill segment is drawn and the thumb keeps its previous color.
            progressPaint.setColor(colorOne);
            canvas.drawLine(viewHeight / 2, viewHeight / 2, lineEndX , viewHeight / 2, progressPaint);
            thumbPaint.setColor(colorOne);
        }else if(progress<midThreshold){
            progressPaint.setColor(colorTwo);
            canvas.drawLine(viewHeight / 2, viewHeight / 2, lineEndX , viewHeight / 2, progressPaint);
            thumbPaint.setColor(colorTwo);
        }else if(progress<=highThreshold){
            progressPaint.setColor(colorThree);
            canvas.drawLine(viewHeight / 2, viewHeight / 2, lineEndX , viewHeight / 2, progressPaint);
            thumbPaint.setColor(colorThree);
        }

        // 绘制滑块
        thumbPaint.setAlpha(255);
        // Alpha goes back to full because the halo below leaves the shared thumbPaint at 50.
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint);

        if (isTouching) {
            thumbPaint.setAlpha(50);
            canvas.drawCircle(thumbX, thumbY, touchRadius, thumbPaint);
        }

    }

    /**
     * Negative values become 0, and an unchanged value does nothing. A lowered max pulls progress
     * down but does not move the thumb or request a redraw until setProgress or a touch.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            max = 0;
        }
        if (max != this.max) {
            this.max = max;
            if (progress > max) {
                progress = max;
            }

        }
    }

    /**
     * Same rules as setMax, except that a raised min pushes progress up, again without
     * repositioning the thumb.
     */
    public synchronized void setMin(int min) {
        if (min < 0) {
            min = 0;
        }
        if (min != this.min) {
            this.min = min;
            if (progress < min) {
                progress = min;
            }
        }
    }

    // 根据进度值设置滑块位置
    public synchronized void setProgress(int progress) {
        // Stores the value without a range check and puts both the thumb and the fill end at its
        // x. Before the first layout, startX and trackLength are 0, which is why onSizeChanged
        // applies the progress again.
        this.progress = progress;

        thumbX = progressToX(progress);
        lineEndX = progressToX(progress);
        progressText = progress+"X"+progress;
        invalidate();

    }


    // 将进度转换为坐标位置
    private float progressToX(int progress) {
        // Linear map onto the track; needs max above min. For example, min 0, max 100, progress
        // 25, startX 60 and length 480 give 60 + 0.25 * 480 = 180.
        return startX + ((float) (progress - min) / (float) (max - min)) * (float) trackLength;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Keeps a scrolling parent from taking over the gesture once it starts here.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://单点触摸
                pointerCount = 1;
                // clampTouchX also updates progress and notifies the listener, so a plain tap
                // changes the value.
                lineEndX = clampTouchX(event.getX(),event.getY());
                isTouching = true;
                thumbX = lineEndX;
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN://另外一个点按下
                pointerCount++;
                break;
            case MotionEvent.ACTION_MOVE:// 手指移动时，更新位置
                float x = event.getX();
                float newX = clampTouchX(x,event.getY());
                isTouching = true;
                lineEndX = newX;
                thumbX = newX;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:// 释放手指时，复位滑块状态
                isTouching = false;
                invalidate();
                listener.onTouchReleased(ColorSeekBarView.this,isLarge);
                pointerCount = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;



        }

        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    /**
     * Large mode uses bands 60/80/100, otherwise 28/38/48. The flag is also passed back in every
     * listener call.
     */
    public void setListener(SeekBarListener listener,boolean isLarge){
        this.listener = listener;
        this.isLarge = isLarge;

        if(isLarge){
            lowThreshold = 60;
            midThreshold = 80;
            highThreshold = 100;
        }else{
            lowThreshold = 28;
            midThreshold = 38;
            highThreshold = 48;
        }
    }

    // 将触摸坐标限定在滑动条坐标范围内
    private float clampTouchX(float x,float y) {
        // y plays no part in the clamping. Inside the track, x sets the offset from startX; at or
        // past either end, x snaps to that end. With a 60..540 track, x 30 gives offset 0 and x
        // 60, while x 700 gives offset 480 and x 540.
        float rangeStart = startX;
        float rangeEnd = viewWidth - startX;
        float lineY = (viewHeight / 2) - strokeWidth / 2;
        float lineHeight = viewHeight;

        if (x > rangeStart && x < rangeEnd) {
            progressOffset = (int) (x - rangeStart);
        } else if (x <= rangeStart) {
            progressOffset = 0;
            x = rangeStart;
        }else{
            progressOffset = trackLength;
            x = rangeEnd;
        }
        // Recomputed before the callback so the listener receives the new progress.
        getSeekBarProgress();
        listener.onProgressChanged(ColorSeekBarView.this, progress, isLarge);
        return x;
    }

    // 根据触摸位置计算进度值
    public int getSeekBarProgress() {
        // Inverse of progressToX, truncated toward zero by the cast: offset 240 of 480 over 0..100
        // gives 50. progressOffset changes only on touch, so after setProgress this returns the
        // last touched value.
        progress = (int) (((float) progressOffset / (float) trackLength) * (float) (max - min) + min);
        progressText = progress+"X"+progress;
        return progress;
    }



}
