/*
 * A transparent TextureView that draws a numbered pixel-art grid on a background thread.
 * setPixelModel takes the cell list from a DbWorkPixelModel and fits the bitmap to the view size.
 * It then starts a drawing thread, which locks the canvas, paints it white and outlines each
 * non-white cell with its type number in the middle. Drawing also starts when the surface becomes
 * available or on resume, provided cells are already loaded. pause sets a stop flag that the cell
 * loop checks before each cell. Zoom and pan are applied as view transforms, scaled relative to
 * baseScale.
 */
package com.bralatia.game.pixel.cn.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import com.bralatia.game.cn.bean.DbPixelColorModel;
import com.bralatia.game.cn.bean.DbWorkPixelModel;

import java.util.List;

public class EditPixelTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private Paint textPaint;
    private Paint borderPaint;
    private List<DbPixelColorModel> colorModels;
    private int viewWidth;
    private int viewHeight;
    private float scale;
    private int textSize;
    /**
     * Becomes true only after onSurfaceTextureAvailable has run with cells loaded; resume reads it
     * to avoid starting a second draw.
     */
    private boolean surfaceReady;
    /**
     * Checked by drawCells before every cell, so pause cuts off a draw that is already running.
     */
    private boolean stopped;
    private boolean resumed;
    /**
     * Zoom level that maps to a view scale of 1; setChangeColorCatesAndScales divides by it.
     */
    private float baseScale = 1.0f;
    /**
     * One rectangle reused for every cell, so the draw loop does not allocate a new one per cell.
     */
    private RectF cellRect = new RectF();

    public EditPixelTextureView(Context context) {
        super(context);
        init();
    }

    public EditPixelTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stored size feeds the fit-to-view scale in setPixelModel, so that call only fits
        // correctly after the first layout has happened.
        viewWidth = w;
        viewHeight = h;
    }

    private void init() {
        textSize = 18;
        setSurfaceTextureListener(this);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setDither(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(0.5f);
        setOpaque(false);
    }

    private void startDrawing() {
        final TextureView view = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locks on the class object, so the drawing threads of every instance run one at a
                // time.
                synchronized (EditPixelTextureView.class) {
                    Canvas canvas = null;
                    try {
                        // lockCanvas gives null when no surface is ready; the getWidth call in the
                        // log line then throws, the catch absorbs it and nothing is drawn.
                        canvas = view.lockCanvas();
                        Log.e("EditPixelTextUreView", "===" + canvas.getWidth());
                        // The CLEAR pass wipes the previous frame's pixels before the white fill
                        // goes on.
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        canvas.drawColor(Color.WHITE);
                        drawCells(canvas);
                    } catch (Exception e) {
                        // drawing errors are ignored; the canvas is still released below
                    } finally {
                        // Unlocking in finally posts the canvas even when drawing throws; there is
                        // none to post when the surface was not ready.
                        if (canvas != null) {
                            view.unlockCanvasAndPost(canvas);
                        }
                    }
                }
            }
        }).start();
    }

    public void setPixelModel(DbWorkPixelModel workPixelModel, float baseScale) {
        if (workPixelModel != null) {
            // Pictures 60 or fewer cells wide get 23px digits; wider ones get 13px digits.
            if (workPixelModel.getWidth() <= 60) {
                textSize = 23;
                textPaint.setTextSize(textSize);
            } else {
                textSize = 13;
                textPaint.setTextSize(textSize);
            }
            colorModels = workPixelModel.getColorModels();
            int bitmapWidth = workPixelModel.getBitmapWidth();
            // Both ratios divide by the bitmap width and the smaller one wins: a 1080x1920 view
            // with bitmapWidth 540 gives 2.0 and about 3.56, so scale is 2.0.
            float widthScale = viewWidth / (float) bitmapWidth;
            float heightScale = viewHeight / (float) bitmapWidth;
            scale = Math.min(widthScale, heightScale);
            this.baseScale = baseScale;
            // Resets the view transform so that zoom 1.0 shows as 1/baseScale.
            setChangeColorCatesAndScales(1.0f);
            startDrawing();
        }
    }

    public void setChangeColorCatesAndScales(float scale) {
        // The zoom is divided by baseScale; with baseScale 2, a zoom of 4 gives a view scale of 2
        // and a zoom of 1 gives 0.5.
        setScaleX(scale / baseScale);
        setScaleY(scale / baseScale);
    }

    public void setTranslation(float translationX, float translationY) {
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    final void drawCells(Canvas canvas) {
        for (int i = 0; i < colorModels.size(); i++) {
            if (stopped) {
                break;
            }
            DbPixelColorModel cell = colorModels.get(i);
            if (!cell.isWhite()) {
                // Cell bounds are stored in bitmap units, and multiplying by scale turns them into
                // canvas pixels.
                cellRect.set(cell.getLeft() * scale, cell.getTop() * scale, cell.getRight() * scale, cell.getBottom() * scale);
                canvas.drawRect(cellRect, borderPaint);
                float textWidth = textPaint.measureText(cell.getType() + "");
                // The x offset centres the measured text across the cell; the y offset puts the
                // baseline 6px below the cell centre, because drawText places text by its baseline
                // rather than its middle.
                float textX = cellRect.width() / 2 - textWidth / 2;
                float textY = cellRect.height() / 2 + 6;
                canvas.drawText(cell.getType() + "", textX + cellRect.left, textY + cellRect.top, textPaint);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.e("EditPixelTextUreView", "==onSurfaceTextureAvailable=" + surface.toString());
        // With no cells loaded this returns early and leaves surfaceReady false, so a later resume
        // can still start the first draw.
        if (colorModels == null || colorModels.size() <= 0) {
            return;
        }
        stopped = false;
        surfaceReady = true;
        startDrawing();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.e("EditPixelTextUreView", "==onSurfaceTextureSizeChanged=" + surface.toString());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.e("EditPixelTextUreView", "==onSurfaceTextureDestroyed=" + surface.toString());
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Log.e("EditPixelTextUreView", "==onSurfaceTextureUpdated=" + surface.toString());
    }

    public void resume() {
        stopped = false;
        resumed = true;
        // Redraws only if the surface has not yet drawn with cells loaded and cells now exist.
        if (!surfaceReady && colorModels != null && colorModels.size() > 0) {
            Log.e("EditPixelTextUreView", "==onTextureResume=");
            startDrawing();
        }
    }

    public void pause() {
        // Only stops the draw that is under way; nothing redraws until setPixelModel, a new
        // surface or resume starts a thread.
        stopped = true;
    }
}
