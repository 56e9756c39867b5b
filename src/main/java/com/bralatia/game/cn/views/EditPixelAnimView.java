/*
 * Replays a list of colored cells onto an offscreen square bitmap, one cell per tick, then draws
 * that bitmap fitted into the view. startAnimation creates the bitmap and schedules a timer task
 * that is handed the handler; each message the handler receives draws the next cell. With loop
 * set, the picture clears and replays after a pause. release stops the timer and frees the bitmap,
 * after which no more cells are drawn.
 */
package com.bralatia.game.cn.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.bralatia.game.cn.bean.DbPixelColorModel;
import com.bralatia.game.cn.utils.BitmapLoader;
import com.bralatia.game.cn.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class EditPixelAnimView extends View {
    /**
     * Empty until startAnimation, so onDraw draws nothing before the first start.
     */
    List<DbPixelColorModel> pixels = new ArrayList<>();
    Paint whitePaint;
    Paint fillPaint;
    Canvas bitmapCanvas;
    Rect pixelRect = new Rect();
    /**
     * Index of the next cell; after the last cell it keeps counting as the pause before a loop
     * restart.
     */
    int currentIndex;
    DbPixelColorModel currentPixel;
    int pixelOffset;
    boolean finished;
    private Bitmap bitmap;
    private Paint bitmapPaint;
    private Timer timer;
    private PixelAnimTask animTask;
    private boolean loop;

    public EditPixelAnimView(Context context) {
        super(context);
        initPaints();
    }

    public EditPixelAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // One Timer serves every start. Once release cancels it, it cannot schedule again, so
        // startAnimation must not follow release.
        timer = new Timer();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
    }

    public void startAnimation(List<DbPixelColorModel> rectangles, int size, boolean loop) {
        this.loop = loop;
        try {
            // ARGB_4444 uses 2 bytes per pixel. If allocation fails, the method returns before
            // cancelling, so any running task keeps drawing on the old bitmap.
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
            bitmapCanvas = new Canvas(bitmap);
        } catch (OutOfMemoryError e) {
            return;
        }
        currentIndex = 0;
        pixels = rectangles;
        // Cancelling the previous task keeps a single task feeding ticks.
        if (animTask != null) {
            animTask.cancel();
        }
        animTask = new PixelAnimTask(handler, 0);
        // First tick after 100 ms, then one every 5 ms.
        timer.schedule(animTask, 100, 5);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * Needs startAnimation to have run, since it draws on bitmapCanvas; CLEAR resets every bitmap
     * pixel to transparent.
     */
    public void clearCanvas() {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        bitmapCanvas.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        invalidate();
    }


    /**
     * The no-argument Handler binds to the looper of the thread creating the view, so cells are
     * drawn on that thread, normally the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (bitmapCanvas == null) {
                return;
            }
            if (currentIndex >= pixels.size()) {
                finished = true;
                // After the last pixel the index keeps counting as a pause. Past size + 150 ticks,
                // about 0.75 s at 5 ms, a looping replay clears the canvas and restarts; any
                // other keeps the finished picture.
                if (loop && currentIndex > pixels.size() + 150) {
                    currentIndex = 0;
                    clearCanvas();
                    invalidate();
                } else {
                    currentIndex++;
                }
            } else {
                finished = false;
                pixelOffset = 0;
                currentPixel = pixels.get(currentIndex);
                pixelRect.set(currentPixel.getLeft(),
                        currentPixel.getTop(), currentPixel.getRight(), currentPixel.getBottom());

                // Cells 10 wide are scaled down tenfold to one bitmap pixel each, so (20, 30, 30,
                // 40) becomes (2, 3, 3, 4). Other widths are used as stored.
                if (pixelRect.width() == 10) {
                    pixelRect.set(currentPixel.getLeft() / 10,
                            currentPixel.getTop() / 10, currentPixel.getRight() / 10, currentPixel.getBottom() / 10);
                }
                fillPaint.setColor(currentPixel.getClickColor());
                // A matching color is drawn solid. Otherwise white is laid down first and the
                // color drawn over it at alpha 155 of 255, giving a paler cell.
                if (currentPixel.isSameColor()) {
                    bitmapCanvas.drawRect(pixelRect, fillPaint);
                } else {
                    bitmapCanvas.drawRect(pixelRect, whitePaint);
                    fillPaint.setColor(ColorUtils.withAlpha(currentPixel.getClickColor(), 155));
                    bitmapCanvas.drawRect(pixelRect, fillPaint);
                }
                invalidate();
                currentIndex++;
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap check also covers the time after release, when bitmap is null.
        if (pixels.size() > 0 && bitmap != null) {
            Matrix matrix = new Matrix();
            try {
                BitmapLoader.fitMatrix(matrix, bitmap, getWidth(), getHeight());
                canvas.drawBitmap(bitmap, matrix, bitmapPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels the timer with all its tasks, then drops the canvas before recycling the bitmap.
     */
    public void release() {
        try {
            if (timer != null) {
                timer.cancel();
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                // Ticks still queued on the handler find no canvas and draw nothing.
                bitmapCanvas = null;
                bitmap.recycle();
                bitmap = null;
            }

        } catch (Exception e) {

        }
    }
}
