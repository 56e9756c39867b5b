package com.bralatia.game.cn.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;

import com.bralatia.game.cn.bean.DbPixelColorModel;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.utils.ColorUtils;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.qualarel.game.pixel.utils.ColorBimtapUtils;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.File;
import java.util.List;

/**
 * 把涂色过程编成 MP4 延时视频（jcodec，纯 Java 的 H.264 编码）：格子按涂的先后画出，每帧 8 个，25 帧一秒，
 * 与分享页的回放一样快；画完停 1 秒（内置图片涂完时停 2 秒）。带背景时格子画在原图上，右下角是涂对的百分比。
 * 在自己的线程里做，完成发 10000，失败发 10001 给 handler。
 */
public class TimelapseTask extends Thread {
    private static final int SIZE = 480;
    private static final int FPS = 25;
    private static final int CELLS_PER_FRAME = 8;

    private DbWorkPixelModel workModel;
    private List<DbPixelColorModel> pixels;
    private boolean showBackground;
    private Handler handler;
    private String outPath;
    private boolean pixelsIdNegative;
    private boolean completeAnim;

    public TimelapseTask(Context context, DbWorkPixelModel workModel, List<DbPixelColorModel> pixels,
                         boolean showBackground, Handler handler, String outPath,
                         boolean pixelsIdNegative, boolean completeAnim) {
        this.workModel = workModel;
        this.pixels = pixels;
        this.showBackground = showBackground;
        this.handler = handler;
        this.outPath = outPath;
        this.pixelsIdNegative = pixelsIdNegative;
        this.completeAnim = completeAnim;
    }

    @Override
    public void run() {
        File out = new File(outPath);
        try {
            out.getParentFile().mkdirs();
            int gridWidth = workModel.getBitmapWidth();
            float cellSize = (float) SIZE / gridWidth;
            Bitmap background = null;
            int totalCells = 0;
            if (showBackground) {
                Bitmap template = BitmapFactory.decodeFile(LocalFileCache.getInstance()
                        .getTemplateFilePath(workModel.getPixelsId(), workModel.getWorkType()));
                if (template != null) {
                    int[] colors = new int[template.getWidth() * template.getHeight()];
                    template.getPixels(colors, 0, template.getWidth(), 0, 0, template.getWidth(), template.getHeight());
                    for (int c : colors) {
                        if (Color.alpha(c) >= 128 && (c | 0xFF000000) != Color.WHITE) {
                            totalCells++;
                        }
                    }
                    background = ColorBimtapUtils.toColorBitmap(template, false);
                    template.recycle();
                }
            }

            Bitmap cells = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            Canvas cellCanvas = new Canvas(cells);
            Bitmap frame = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            Canvas frameCanvas = new Canvas(frame);
            Paint fillPaint = new Paint();
            Paint bitmapPaint = new Paint();
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(SIZE / 16f);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            Rect cellRect = new Rect();
            Rect frameRect = new Rect(0, 0, SIZE, SIZE);
            int[] argb = new int[SIZE * SIZE];
            Picture picture = Picture.create(SIZE, SIZE, ColorSpace.RGB);

            SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(out, FPS);
            int rightCells = 0;
            int index = 0;
            int holdFrames = pixelsIdNegative && completeAnim ? FPS * 2 : FPS;
            while (index < pixels.size() || holdFrames-- > 0) {
                for (int end = Math.min(index + CELLS_PER_FRAME, pixels.size()); index < end; index++) {
                    DbPixelColorModel pixel = pixels.get(index);
                    cellRect.set(pixel.getLeft(), pixel.getTop(), pixel.getRight(), pixel.getBottom());
                    // legacy records are 10 units a cell, as in the replay
                    if (cellRect.width() == 10) {
                        cellRect.set(pixel.getLeft() / 10, pixel.getTop() / 10, pixel.getRight() / 10, pixel.getBottom() / 10);
                    }
                    cellRect.set(Math.round(cellRect.left * cellSize), Math.round(cellRect.top * cellSize),
                            Math.round(cellRect.right * cellSize), Math.round(cellRect.bottom * cellSize));
                    if (pixel.isSameColor()) {
                        rightCells++;
                        fillPaint.setColor(pixel.getClickColor());
                    } else {
                        fillPaint.setColor(Color.WHITE);
                        cellCanvas.drawRect(cellRect, fillPaint);
                        fillPaint.setColor(ColorUtils.withAlpha(pixel.getClickColor(), 155));
                    }
                    cellCanvas.drawRect(cellRect, fillPaint);
                }
                frameCanvas.drawColor(Color.WHITE);
                if (background != null) {
                    frameCanvas.drawBitmap(background, null, frameRect, bitmapPaint);
                }
                frameCanvas.drawBitmap(cells, 0, 0, bitmapPaint);
                if (background != null && totalCells > 0) {
                    frameCanvas.drawText(rightCells * 100 / totalCells + "%", SIZE - SIZE / 32f, SIZE - SIZE / 32f, textPaint);
                }
                encode(encoder, frame, argb, picture);
            }
            encoder.finish();
            cells.recycle();
            frame.recycle();
            if (background != null) {
                background.recycle();
            }
            handler.sendEmptyMessage(10000);
        } catch (Throwable e) {
            e.printStackTrace();
            out.delete();
            handler.sendEmptyMessage(10001);
        }
    }

    /** jcodec takes RGB bytes shifted to -128..127. */
    private static void encode(SequenceEncoder encoder, Bitmap frame, int[] argb, Picture picture) throws Exception {
        frame.getPixels(argb, 0, SIZE, 0, 0, SIZE, SIZE);
        byte[] rgb = picture.getPlaneData(0);
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            rgb[i * 3] = (byte) (((c >> 16) & 0xFF) - 128);
            rgb[i * 3 + 1] = (byte) (((c >> 8) & 0xFF) - 128);
            rgb[i * 3 + 2] = (byte) ((c & 0xFF) - 128);
        }
        encoder.encodeNativeFrame(picture);
    }
}
