/*
 * Shows a pixel-art work as a zoomable square grid that the user fills cell by cell, where each
 * pixel of the work bitmap is one cell and colorModels holds one DbPixelColorModel per cell,
 * indexed as row * columnCount + column. setWorkData loads the bitmap and model, builds the tint
 * and highlight layers and replays the stored colors; selectColor picks the type and color that
 * later taps write into the model, the bitmaps and the listener. onTouchEvent first updates its
 * own pinch and drag state, then hands each event to gestureHelper, which is built with this view
 * as its callback for scrolls, taps and long presses. Every zoom change passes through applyZoom,
 * which clamps the matrix and fades the source image against the cell numbers drawn once the scale
 * passes zoomThreshold. A Handler loop plus a ValueAnimator zoom in and pan to a chosen cell, and
 * release stops them and recycles the bitmaps.
 */
package com.bralatia.game.cn.views;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bralatia.game.cn.bean.DbPixelColorModel;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.cn.gesture.GestureHelper;
import com.bralatia.game.cn.gesture.OnGestureCallback;
import com.bralatia.game.cn.utils.ColorUtils;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.stappsdk.util.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Two coordinate spaces are in play: a square of side viewWidth, in which zoomMatrix, the bitmaps
 * and getMatrixRectF work, and the View, whose top lies offsetY above that square; touch handling
 * subtracts offsetY and on-screen drawing adds it.
 */
public class EditPixelViews extends View implements OnGestureCallback {

    private String tag = "EditPixelViews";

    private GestureHelper gestureHelper = new GestureHelper(getContext(), this);

    private int viewWidth; // view宽度
    private int viewHeight; // view 高度

    /**
     * Alpha of the source bitmap; the grid, the numbers and the highlight layer use 255 minus it,
     * so they fade in as the image fades out while zooming past zoomThreshold.
     */
    private int alpha = 255; // 原始图片透明度
    private int maxAlpha = 255;//原始图片最大透明度
    /**
     * Alpha given to a cell filled with a wrong color, so it stays lighter than a correct cell,
     * which is drawn fully opaque.
     */
    private int tintAlpha = 155; //原始图片渲染时透明度

    private ViewMode mode = ViewMode.SHOWCOLOR;

    private float centerX; // view 中心X位置
    private float centerY; // view 中心Y位置
    /**
     * Distance from the View's top to the top of the square drawing area, set in onSizeChanged.
     */
    private float offsetY; //Y轴偏移量

    ZoomMatrixHolder zoomMatrix; // 矩阵工具类
    private float minScale = 1f; // 最小缩放比例
    /**
     * Set by moveImage for the current step and read by keepInBounds, so an axis on which the
     * image fits inside the square is neither moved nor corrected.
     */
    private boolean canMoveVertical; // 是否可以纵向移动
    private boolean canMoveHorizontal; // 是否可以横向移动

    /**
     * Cells per row, used to turn a row and a column into an index into colorModels.
     */
    private int columnCount; // 单列格子数量
    /**
     * Side of one cell in square coordinates at zoom 1; it equals baseScale because each bitmap
     * pixel is one cell.
     */
    private float cellSize; // 格子大小
    /**
     * viewWidth divided by the bitmap width, so the whole work fills the square's width at zoom 1;
     * a 1080 px view and a 60 px bitmap give 18.
     */
    private float baseScale; // 基础缩放比例

    /**
     * The caller's bitmap, painted in place by setPixelColor.
     */
    private Bitmap sourceBitmap; //原始图片
    /**
     * Holds only the colors the user placed; drawn opaque on top past zoomThreshold, so uncolored
     * cells stay transparent and show the numbers beneath.
     */
    private Bitmap tintBitmap; //渲染图层
    /**
     * Marks cells of the selected type with translucent black so they stand out while zoomed in.
     */
    private Bitmap overlayBitmap; //选中类型高亮图层
    private List<DbPixelColorModel> colorModels; // 格子信息数据

    /**
     * Set by a long press while zoomed in; while true each move paints the cell under the finger
     * instead of scrolling, until a finger lifts.
     */
    private boolean isDragging;
    /**
     * Counted in onTouchEvent; two or more pointers turn moves into pinch zoom.
     */
    private int pointerCount = 0;
    /**
     * True makes taps erase instead of paint; set through selectColor.
     */
    private boolean colorMode; // 是否为擦除模式
    private int selectedColor; // 当前选择的颜色
    /**
     * Starts at -2 so a first selectColor call with any other type counts as a change.
     */
    private int selectedType = -2; // 当前选择的类型，默认未选择

    private Paint alphaPaint;
    private Paint borderPaint;
    private Paint fillPaint;
    private Paint percentPaint;
    private Paint progressPaint;

    /**
     * doneCount counts non-white cells holding their correct color and totalCount all non-white
     * cells; their ratio drives the progress bar.
     */
    private int doneCount; // 已完成数量
    private int totalCount; // 总数量
    private float progressWidth; // 进度条的宽度
    private int passColor; // 完成状态颜色
    private int normalColor; // 未完成颜色

    private RectF cellRect = new RectF();
    private Vibrator vibrator;


    private static final float zoomScale = 5f;// 计算显示编号阈值时的除数
    /**
     * Recomputed by setWorkData as one fifth of the way from scale 1 to maxScale; it is 5 only
     * until then.
     */
    private float zoomThreshold = zoomScale; // 放大的倍数达到此数值时显示格子编号
    /**
     * Reused cursor rectangle that walks across the visible cells while numbers are drawn.
     */
    private RectF highlightRect; // 当前绘制编号的格子

    /**
     * Set when an extra finger lands and after every applied pinch step, so each step zooms by the
     * ratio since the previous one.
     */
    float lastPinchDistance; // 二指捏合时最后距离

    /**
     * Scale after the previous applyZoom; comparing it with the new scale tells zooming in from
     * zooming out.
     */
    private float lastScale = minScale; //缩放上次大小
    /**
     * Target cell position in square coordinates at zoom 1, set by scrollToPixel and read by
     * animateToTarget.
     */
    private float targetX;
    private float targetY;
    /**
     * True from the first automatic zoom-in step until the pan's last frame; setOnDoubleClicMove
     * ignores calls while it is set.
     */
    boolean isAnimating;
    float maxScale = 10f;
    /**
     * Reported to the listener on each zoom: 255 at scale 1, falling to 0 at zoomThreshold, and 0
     * above it.
     */
    private int overlayAlpha = 255; // 回调给监听的透明度
    private OnSwitchGameListener listener;

    /**
     * applyZoom and onPixelTap call the listener without a null check, so it must be set before
     * the first zoom or tap.
     */
    public void setOnSwitchGameListener(OnSwitchGameListener listener) {
        this.listener = listener;
    }

    public EditPixelViews(Context context) {
        super(context);
        init();
    }

    public EditPixelViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Sizes the drawing square from the screen width rather than the measured view size, so
     * viewWidth is fixed before layout; also prepares every paint.
     */
    private void init() {
        viewWidth = ScreenUtils.getScreenWidth(getContext());
        // 视图高宽相同
        viewHeight = viewWidth;
        zoomMatrix = new ZoomMatrixHolder(0, 0, viewWidth, viewHeight);

        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        alphaPaint = new Paint();
        alphaPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(1);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);


        passColor = getContext().getResources().getColor(R.color.edit_progress_pass);
        normalColor = getContext().getResources().getColor(R.color.edit_progress_normal);
        progressWidth = getContext().getResources().getDimension(R.dimen.edit_progress_width);
        progressPaint = new Paint();
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressWidth);

        percentPaint = new Paint();
        percentPaint.setAntiAlias(true);
        percentPaint.setColor(Color.BLACK);
        percentPaint.setTextSize(getContext().getResources().getDimension(R.dimen.edit_progress_text));
        percentPaint.setStyle(Paint.Style.FILL);

        highlightRect = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        offsetY = h / 2 - viewHeight / 2;

        centerX = w / 2;
        centerY = h / 2f - offsetY;
    }

    /**
     * 设置作品数据
     *
     * @param workModel  数据
     * @param workBitmap 作品原始图层
     */
    public void setWorkData(DbWorkPixelModel workModel, final Bitmap workBitmap) {
        // For a 100 px wide bitmap maxScale = 100 / 10 * 1.3 = 13 and zoomThreshold = 1 + 12 / 5 =
        // 3.4.
        maxScale = workBitmap.getWidth() / 10f * 1.3f; //最大放大倍数
        zoomThreshold = 1f + (maxScale - 1f) / zoomScale;
        sourceBitmap = workBitmap;
        // Both layers match the source size, so a cell's left and top address the same pixel in
        // all three bitmaps.
        tintBitmap = Bitmap.createBitmap(
                sourceBitmap.getWidth(),
                sourceBitmap.getHeight(),
                Bitmap.Config.ARGB_4444
        );
        overlayBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        int width;
        //宽度大于100时缩小10倍
        if (workModel.getWidth() > 100) {
            // This rewrites the width stored in the caller's model, so the model keeps the reduced
            // value afterwards.
            workModel.setWidth(workModel.getWidth() / 10);
        }
        columnCount = workModel.getWidth();
        colorModels = workModel.getColorModels();
        width = sourceBitmap.getWidth();
        baseScale = ((float) viewWidth) / width;
        minScale = 1f;
        zoomMatrix.setMinScale(minScale, minScale);
        zoomMatrix.setMaxScale(maxScale, maxScale);
        cellSize = baseScale;
        // Must come after the layers, columnCount and colorModels are set, because it writes into
        // all three bitmaps.
        applyPixelColors();
        postInvalidate();
    }

    /**
     * 渲染页面
     */
    private void applyPixelColors() {
        for (int i = 0; i < colorModels.size(); i++) {
            DbPixelColorModel pixel = colorModels.get(i);
            if (!pixel.isWhite()) {
                totalCount++;
                //高亮图层标记类型为1的格子
                if (pixel.getType() == 1) {
                    overlayBitmap.setPixel(pixel.getLeft(), pixel.getTop(),
                            ColorUtils.withAlpha(pixel.getDefaultColor(), 100));
                }
                if (pixel.getIsTintAge()) {
                    if (pixel.isSameColor()) {
                        doneCount++;
                        setPixelColor(sourceBitmap,
                                pixel.getLeft(),
                                pixel.getTop(),
                                pixel.getClickColor());
                        setPixelColor(tintBitmap,
                                pixel.getLeft(),
                                pixel.getTop(),
                                pixel.getClickColor());
                    } else {
                        setPixelColor(sourceBitmap,
                                pixel.getLeft(),
                                pixel.getTop(),
                                ColorUtils.withAlpha(pixel.getClickColor(), tintAlpha));

                        setPixelColor(tintBitmap,
                                pixel.getLeft(),
                                pixel.getTop(),
                                ColorUtils.withAlpha(pixel.getClickColor(), tintAlpha));
                    }
                }
            }
        }
    }

    /**
     * Acts only when the type changes, so calling again with the same type but another color or
     * erase flag leaves all state as it was.
     */
    public void selectColor(int colorType, int newcolor, boolean eraseMode) {
        if (selectedType != colorType) {
            selectedType = colorType;
            selectedColor = newcolor;
            colorMode = eraseMode;
            refreshSelection();
        }
    }

    /**
     * 刷新选中的颜色
     * 先把所有选中的颜色去掉，再把选中的颜色设置
     */
    private void refreshSelection() {
        if (colorModels != null && colorModels.size() != 0) {
            for (int i = 0; i < colorModels.size(); i++) {
                DbPixelColorModel pixel = colorModels.get(i);
                //防止之前的选择未恢复透明度
                if (pixel.getType() == selectedType && !colorMode) {
                    setPixelColor(overlayBitmap, pixel.getLeft(), pixel.getTop(), ColorUtils.withAlpha(Color.BLACK, 100));
                } else {
                    setPixelColor(overlayBitmap, pixel.getLeft(), pixel.getTop(), Color.TRANSPARENT);
                }
            }
            if (zoomMatrix.getScaleX() >= zoomThreshold) {
                invalidate();
            }
        }
    }

    /**
     * 移动到选中类型中第一个未正确填充的格子位置
     */
    public void setOnDoubleClicMove(int type) {
        if (type > 0 && !isAnimating) {
            for (DbPixelColorModel colorModel : colorModels) {
                if (colorModel.getType() == selectedType) {
                    //如果未填充过，就要移动
                    if (!colorModel.getIsTintAge()) {
                        scrollToPixel(colorModel.getLeft(), colorModel.getTop());
                        return;
                    }
                    if (!colorModel.isSameColor()) {
                        scrollToPixel(colorModel.getLeft(), colorModel.getTop());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Total pan of the current animation and the part already applied; the evaluator turns them
     * into per-frame steps.
     */
    float animDx;
    float animDy;
    float lastAnimX;
    float lastAnimY;


    /**
     * Runs the zoom loops on the thread that created the view: message 10000 zooms in step by step
     * and 10002 zooms out, each step re-posting the same message 100 ms later until its limit is
     * reached.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //开始往中间移动
                case 10000:
                    // Zooming in finishes before the pan starts, because animateToTarget maps the
                    // target through the matrix at its final scale.
                    if (zoomMatrix.getScaleX() >= maxScale) {
                        isAnimating = true;
                        animateToTarget();
                        handler.removeMessages(10000);
                    } else {
                        isAnimating = true;
                        // Each step hands applyZoom the current scale plus 0.2; isAnimating is set
                        // from the first step so another double tap cannot start a second search.
                        float scale = zoomMatrix.getScaleX();
                        scale += 0.2f;
                        applyZoom(scale);
                        handler.sendEmptyMessageDelayed(10000, 100);
                    }
                    break;
                case 10002:
                    // Zooming out repeats applyZoom(0.7f) every 100 ms until the scale drops to 1
                    // or below.
                    if (zoomMatrix.getScaleX() <= 1) {
                        handler.removeMessages(10002);
                    } else {
                        applyZoom(0.7f);
                        handler.sendEmptyMessageDelayed(10002, 100);
                    }
                    break;
            }
        }
    };
    SimpleDateFormat timeFormat = new SimpleDateFormat("ss:SS");

    /**
     * Converts the cell's pixel coordinates to square coordinates at zoom 1 (cell 10, 4 with
     * baseScale 18 gives 180, 72) and starts the zoom-in loop, which then pans there.
     */
    private void scrollToPixel(int targetX, int targetY) {
        this.targetX = targetX * baseScale;
        this.targetY = targetY * baseScale;
        handler.sendEmptyMessageDelayed(10000, 0);
    }

    /**
     * Starts the zoom-out loop at once; release removes any pending step.
     */
    public void zoomOut() {
        handler.sendEmptyMessageDelayed(10002, 0);
    }

    /**
     * Pans over 500 ms so the target lands on the square's center. The evaluator ignores its start
     * and end values and returns the distance added since the previous frame, which moveImage
     * applies to the matrix; lastAnimX and lastAnimY are reset first so the steps start from zero.
     */
    final void animateToTarget() {
        float[] positions = mapToView(targetX, targetY);
        //因为手指拖动的图片位置保存在Matrix里，所以距离和位置需要单独计算
        animDx = viewWidth / 2 - positions[0];
        // A target mapped to (900, 300) in a 1080 px square gives animDx = 540 - 900 = -360 and
        // animDy = 540 - 300 = 240.
        animDy = viewHeight / 2 - positions[1];
        lastAnimX = 0f;
        lastAnimY = 0f;
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(new PointF(0f, 0f));
        valueAnimator.setDuration(500);
        valueAnimator.setEvaluator(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                return interpolatePoint(fraction, (PointF) startValue, (PointF) endValue);
            }

            public PointF interpolatePoint(float fraction, PointF start, PointF end) {
                PointF point = new PointF();
                // At fraction 0.5 with animDx -360 this is -180 minus what earlier frames already
                // returned.
                float curDx = animDx * fraction - lastAnimX;
                lastAnimX = animDx * fraction;
                float curDy = animDy * fraction - lastAnimY;
                lastAnimY = animDy * fraction;
                point.x = curDx;
                point.y = curDy;
                // isAnimating is cleared only when the evaluator receives a fraction of exactly
                // 1.0.
                if (fraction == 1.0f) {
                    isAnimating = false;
                }
                return point;
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // moveImage skips a step whose components both lie within 5 px, so small frame
                // steps are not applied.
                moveImage(pointF.x, pointF.y);
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colorModels != null && colorModels.size() > 0) {
            drawPixels(canvas);
        }
    }

    /**
     * 绘制图片，是核心function
     *
     * @param canvas
     */
    private void drawPixels(Canvas canvas) {
        // 只要放大就绘制文字
        if (zoomMatrix.getScaleX() > zoomThreshold) {
            // Grid and numbers use the inverse of the image alpha: at alpha 127 they are drawn at
            // 128.
            borderPaint.setAlpha(255 - alpha);
            fillPaint.setAlpha(255 - alpha); // 文字透明度和图片透明度相反
            //拿到相对于屏幕第一个位置
            float zeroPoint[] = mapToView(0, 0);
            // cellRect only carries the on-screen cell size: cellSize 18 at scale 4 gives 72 px
            // cells.
            cellRect.set(0, 0, cellSize * zoomMatrix.getScaleX(), cellSize * zoomMatrix.getScaleX());
            int start;
            // Finds the first visible cell. If the image top lies below the View's top (-offsetY
            // in square coordinates), row 0 is visible and only hidden columns are skipped;
            // otherwise hidden rows count too. With x0 = -150, y0 = -400, offsetY 210 and 72 px
            // cells, row 190 / 72 gives 2 and column 150 / 72 gives 2, so 2 * 60 + 2 = 122 for 60
            // columns.
            if (zeroPoint[1] > -offsetY) {
                start = (int) Math.floor(Math.abs(zeroPoint[0]) / cellRect.width());
            } else {
                start = (int) (Math.floor(Math.abs(zeroPoint[1] + offsetY) / cellRect.height()) * columnCount + Math.floor(Math.abs(zeroPoint[0]) / cellRect.width()));
            }
            //开始判断是否已经到了最后了
            if (start < colorModels.size()) {
                DbPixelColorModel pixel = colorModels.get(start);
                // The start cell's rectangle goes through the matrix and then gets offsetY added
                // to reach View coordinates; rectF keeps its left and right so every new row
                // restarts at the same column.
                RectF rectF = new RectF(
                        pixel.getLeft() * baseScale,
                        pixel.getTop() * baseScale,
                        pixel.getRight() * baseScale,
                        pixel.getBottom() * baseScale);
                mapRectToView(rectF);
                rectF.set(rectF.left,
                        rectF.top + offsetY,
                        rectF.right,
                        rectF.bottom + offsetY);

                highlightRect.set(rectF);
                // Text is half a cell high; the baseline formula below centers the digits
                // vertically, since the font's top metric is negative and its bottom positive.
                fillPaint.setTextSize(cellRect.width() / 2);
                Paint.FontMetricsInt fontMetricsInt = fillPaint.getFontMetricsInt();
                fillPaint.setTextAlign(Paint.Align.CENTER);
                int offset = 1;
                int index = start;
                // Walks right along the row until the next cell would start past the View's right
                // edge, then jumps one row down from the start column; it stops when the index
                // leaves the list or the row would start below the View.
                while (true) {
                    if (!pixel.isWhite()) {
                        int baseline = (int) ((highlightRect.bottom + highlightRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);
                        canvas.drawRect(highlightRect, borderPaint);
                        canvas.drawText(String.valueOf(pixel.getType()), highlightRect.centerX(), (float) baseline, fillPaint);
                    }
                    if ((highlightRect.left + cellRect.width()) < getWidth()) {
                        highlightRect.set(
                                highlightRect.left + cellRect.width(),
                                highlightRect.top,
                                highlightRect.right + cellRect.width(),
                                highlightRect.bottom);
                        index++;
                        if (index < colorModels.size()) {
                            pixel = colorModels.get(index);
                        } else {
                            break;
                        }
                    } else {
                        // 换行：从起始格子向下偏移offset行
                        int currentIndex = start + columnCount * offset;
                        offset++;
                        if (currentIndex < colorModels.size() && highlightRect.top < getHeight()) {
                            highlightRect.set(
                                    rectF.left,
                                    highlightRect.bottom,
                                    rectF.right,
                                    highlightRect.bottom + cellRect.height());
                            index = currentIndex;
                            pixel = colorModels.get(index);
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        // The bitmaps use square coordinates, so only they get the offsetY shift; numbers and
        // progress bar are already in View coordinates.
        canvas.save();
        canvas.translate(0, offsetY);
        drawBitmaps(canvas); //绘制图片
        canvas.restore();
        //绘制进度条
        drawProgress(canvas);
    }

    /**
     * Draws a full-width track in normalColor along the bottom, covers the done fraction in
     * passColor and prints the truncated percentage at the right: 30 of 120 cells done fills a
     * quarter of the width and reads 25%.
     */
    private void drawProgress(Canvas canvas) {
        progressPaint.setColor(normalColor);
        canvas.drawLine(0,
                getHeight() - (progressWidth / 2),
                getWidth(),
                getHeight() - (progressWidth / 2),
                progressPaint);
        progressPaint.setColor(passColor);
        float progressEnd = ((float) doneCount / (float) totalCount) * getWidth();
        if (progressEnd != 0)
            canvas.drawLine(0,
                    getHeight() - (progressWidth / 2),
                    progressEnd,
                    getHeight() - (progressWidth / 2),
                    progressPaint);
        String percentText = String.valueOf((int) (((float) doneCount / (float) totalCount) * 100)) + "%";
        int textWidth = (int) percentPaint.measureText(percentText, 0, percentText.length());
        canvas.drawText(percentText, getWidth() - textWidth - progressWidth, getHeight() - progressWidth * 2, percentPaint);
    }

    Matrix drawMatrix = new Matrix();
    private boolean touchHandled;

    /**
     * Rebuilds the bitmap transform each frame: put the bitmap's center on the square's center,
     * scale by zoom times baseScale about that center, then add the matrix's pan. At zoom 1 a 60
     * px bitmap with baseScale 18 spans 1080 px, the whole square.
     */
    private void drawBitmaps(Canvas canvas) {
        drawMatrix.reset();
        //移动到中间
        drawMatrix.postTranslate(centerX - sourceBitmap.getWidth() / 2f, centerY - sourceBitmap.getHeight() / 2f);
        //缩放
        drawMatrix.postScale(zoomMatrix.getScaleX() * baseScale, zoomMatrix.getScaleY() * baseScale, centerX, centerY);
        //拖动偏移
        drawMatrix.postTranslate(zoomMatrix.getTranslateX(), zoomMatrix.getTranslateY());
        alphaPaint.setAlpha(alpha);
        canvas.drawBitmap(sourceBitmap, drawMatrix, alphaPaint);
        // Overlay and tint appear only at or above zoomThreshold; the overlay fades in as the
        // source fades out, while the tint stays opaque.
        if (zoomMatrix.getScaleX() >= zoomThreshold) {
            alphaPaint.setAlpha(255 - alpha);
            //放大到一定程度显示编号
            canvas.drawBitmap(overlayBitmap, drawMatrix, alphaPaint);
            alphaPaint.setAlpha(255);
            canvas.drawBitmap(tintBitmap, drawMatrix, alphaPaint);
        }
    }

    /**
     * touch 事件
     *
     * @param event
     * @return 是否继续向下传递
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //多指控制
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Keeps its own pointer count and pinch state, then forwards every event to
            // gestureHelper, which raises the scroll, tap and long-press callbacks; returning true
            // on every path keeps the whole gesture stream coming to this view.
            case MotionEvent.ACTION_DOWN:
                pointerCount = 1;
                break;

            case MotionEvent.ACTION_MOVE:
                // In drag mode a move paints the cell under the finger and no pinch is applied;
                // onScroll checks isDragging as well.
                if (isDragging) {
                    onPixelTap(event);//移动过程中滑动查看颜色
                } else {
                    if (pointerCount >= 2) {
                        //二指捏合

                        float currentPinchDistance = spacing(event);
                        //捏合多出1像素才执行
                        if (currentPinchDistance > lastPinchDistance + 1) {
                            // Zoom is applied only when the distance changed by more than 1 px,
                            // and it is the ratio of new to last distance: 300 to 330 px gives
                            // 1.1.
                            applyZoom(currentPinchDistance / lastPinchDistance);
                            lastPinchDistance = currentPinchDistance;
                        }
                        if (currentPinchDistance < lastPinchDistance - 1) {
                            applyZoom(currentPinchDistance / lastPinchDistance);
                            lastPinchDistance = currentPinchDistance;
                        }

                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // Lifting the last finger ends drag mode and resets the count.
                isDragging = false;
                pointerCount = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                //多指抬起
                pointerCount--;
                //关闭移动
                isDragging = false;
                break;
            // The pinch base is measured as soon as another finger lands, so the first pinch move
            // has a distance to compare against.
            case MotionEvent.ACTION_POINTER_DOWN:
                //多指按下
                lastPinchDistance = spacing(event);
                pointerCount++;
                break;
        }
        gestureHelper.onTouchEvent(event);

        return true;
    }

    /**
     * Distance between the first two pointers, or 0 when fewer than two are down.
     */
    private float spacing(MotionEvent event) {
        float x = 0;
        float y = 0;
        if (event.getPointerCount() >= 2) {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
        }
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * 图片放大
     *
     * @param scale 比例
     */
    private void applyZoom(float scale) {
        // Every zoom path ends here. At or above zoomThreshold the source alpha falls linearly
        // from 255 at the threshold to 0 at maxScale: with maxScale 13 and threshold 3.4, scale
        // 8.2 gives (9.6 - 4.8) / 9.6 * 255 = 127. Below it the source is opaque and overlayAlpha
        // falls from 255 at scale 1 to 0 at the threshold: scale 2.2 gives 255 - 127 = 128.
        zoomMatrix.scale(scale, scale);
        //边界限制处理
        clampToBounds();
        if (zoomMatrix.getScaleX() >= zoomThreshold) {
            float blank = maxScale - zoomThreshold;
            //重置颜色显示透明度
            alpha = (int) ((blank - (zoomMatrix.getScaleX() - zoomThreshold)) / blank * maxAlpha);
            overlayAlpha = 0;
            // Comparing with lastScale picks the direction; LOWERALPER keeps alpha at 0 or above
            // and ADDALPER keeps it at maxAlpha or below.
            if (lastScale > zoomMatrix.getScaleX()) {
                //还原
                mode = ViewMode.ADDALPER;
            } else {
                //放大
                mode = ViewMode.LOWERALPER;
            }
            if (mode == ViewMode.LOWERALPER) {
                //放大
                if (alpha <= 0) {
                    alpha = 0;
                }
                invalidate();
            } else if (mode == ViewMode.ADDALPER) {
                //还原
                if (alpha >= maxAlpha) {
                    alpha = maxAlpha;
                }
                invalidate();
            }
        } else {
            //重置颜色显示透明度
            alpha = (maxAlpha);
            mode = ViewMode.SHOWCOLOR;
            //重置编码显示透明度，防止下次再缩放时直接显示了
            overlayAlpha = ((255 - (int) ((zoomMatrix.getScaleX() - 1F) / (zoomThreshold - 1F) * 255F)));
            if (overlayAlpha < 0) {
                overlayAlpha = 0;
            } else if (overlayAlpha > 255) {
                overlayAlpha = 255;
            }
            invalidate();
        }
        listener.onOverlayAlphaChanged(overlayAlpha);
        // Stored after the callback, so the next call compares against this step's result.
        lastScale = zoomMatrix.getScaleX();
    }

    /**
     * 是否是单指触屏事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean isSingleTouch(MotionEvent event) {
        return event.getPointerCount() == 1;
    }

    private int getViewScaledSlop() {
        return ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Fixed 5 px dead zone for moveImage, independent of screen density.
     */
    private int getViewTranslateSlop() {
        return 5;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    /**
     * Also called on each move in drag mode and after a long press. Maps the touch to a cell and
     * ignores white cells and indices outside the list. Painting the correct color makes the cell
     * opaque and counts it done; any other color stores it at tintAlpha and undoes a previous
     * correct count. Erasing a colored cell restores its default color at tintAlpha and clears its
     * tint pixel. The result is false on every path.
     */
    @Override
    public boolean onPixelTap(MotionEvent event) {
        if (colorModels != null && colorModels.size() > 0) {
            int pixelIndex = getPixelIndex(event);//拿去方块图层的位置
            if (pixelIndex < colorModels.size() && pixelIndex >= 0) {
                touchHandled = true;
                DbPixelColorModel pixel = colorModels.get(pixelIndex);
                if (!pixel.isWhite()) {
                    if (colorMode) {
                        pixel.setClickColor(selectedColor);
                        if (pixel.getIsTintAge()) {
                            //如果当前已上色，先取消
                            if (pixel.isSameColor()) {
                                doneCount--;
                                if (doneCount < 0) {
                                    doneCount = 0;
                                }
                                listener.onTypeProgressChanged(pixel.getType(), false);//取消渲染格子
                            }
                            pixel.setIsTintAge(false);
                            pixel.setSameColor(false);
                            setPixelColor(sourceBitmap, pixel.getLeft(), pixel.getTop(), ColorUtils.withAlpha(pixel.getDefaultColor(), tintAlpha));
                            setPixelColor(tintBitmap, pixel.getLeft(), pixel.getTop(), Color.TRANSPARENT);
                            listener.onPixelChanged(pixel, true);

                        } else {
                            return false;
                        }
                    } else {
                        // Repainting a cell with the color it already holds skips all updates and
                        // the listener, so dragging over one cell cannot count it twice.
                        if (pixel.getClickColor() == selectedColor) {
                            return false;
                        }
                        if (pixel.getColor() == selectedColor) {
                            listener.onTypeProgressChanged(pixel.getType(), true);
                            pixel.setSameColor(true);
                            doneCount++;
                            setPixelColor(sourceBitmap, pixel.getLeft(), pixel.getTop(), selectedColor);
                            setPixelColor(tintBitmap, pixel.getLeft(), pixel.getTop(), selectedColor);
                        } else {
                            //如果当前已上色，先取消
                            if (pixel.isSameColor()) {
                                doneCount--;
                                if (doneCount < 0) {
                                    doneCount = 0;
                                }
                                listener.onTypeProgressChanged(pixel.getType(), false);
                            }
                            pixel.setSameColor(false);
                            setPixelColor(sourceBitmap, pixel.getLeft(), pixel.getTop(), ColorUtils.withAlpha(selectedColor, tintAlpha));
                            setPixelColor(tintBitmap, pixel.getLeft(), pixel.getTop(), ColorUtils.withAlpha(selectedColor, tintAlpha));
                        }
                        pixel.setClickColor(selectedColor);
                        pixel.setIsTintAge(true);
                        listener.onPixelChanged(pixel, false);
                    }
                    invalidate();
                }
            }
        }
        return false;
    }

    /**
     * 滑动时移动图片
     *
     * @param e1        第一次按下的手指的MotionEvent对象
     * @param e2        当前按下的手指的MotionEvent对象
     * @param distanceX X轴的移动距离
     * @param distanceY Y轴的移动距离
     * @return 是否消耗了事件
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!isDragging && e2.getPointerCount() == 1) {
            moveImage(-distanceX, -distanceY);
        }
        return true;
    }

    /**
     * 视图移动
     *
     * @param x
     * @param y
     */
    final void moveImage(float x, float y) {
        // Pans by (x, y) in square coordinates; a step counts only if a component reaches 5 px
        // either way. On an axis where the image is no larger than the square the step is zeroed
        // and its flag cleared, so keepInBounds leaves that axis alone; both flags start true on
        // each call.
        canMoveVertical = true;
        canMoveHorizontal = true;
        //滑动距离超过可移动距离之后才会生效
        if ((x >= getViewTranslateSlop()
                || y >= getViewTranslateSlop()
                || x <= -getViewTranslateSlop()
                || y <= -getViewTranslateSlop())
        ) {
            //图片未超出视图的方向上不移动
            RectF rectF = getMatrixRectF();
            if (rectF != null) {
                if (rectF.width() <= viewWidth) {
                    canMoveHorizontal = false;
                    x = 0;
                }
                if (rectF.height() <= viewHeight) {
                    canMoveVertical = false;
                    y = 0;
                }
                zoomMatrix.translate(x, y);
                keepInBounds();
                invalidate();
            }
        }
    }

    /**
     * Acts only past zoomThreshold, where numbers show: vibrates for 50 ms unless turned off in
     * preferences, enters drag mode so later moves paint, and paints the pressed cell.
     */
    @Override
    public void onLongPress(MotionEvent event) {
        //放大后可做不同操作
        if (zoomMatrix.getScaleX() > zoomThreshold) {
            if (!AppPreferences.isCloseLongVibrate(getContext()))
                vibrator.vibrate(new long[]{0, 50}, -1);
            //开启移动
            isDragging = true;
            onPixelTap(event);
        }
    }

    /**
     * Velocity has no effect; the fling is reported as consumed.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!(Math.abs(velocityX) > 200) && Math.abs(velocityY) > 200) {
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    /**
     * Returns null once release has recycled the bitmap; otherwise hands the painted source bitmap
     * to LocalFileCache.
     */
    public String getPixelInfo(int x, int y) {
        return sourceBitmap != null && !sourceBitmap.isRecycled()
                ? LocalFileCache.getInstance().getPixelInfo(sourceBitmap, x, y) : null;
    }

    /**
     * 返回变换后matrix代表的矩形
     *
     * @return
     */
    public RectF getMatrixRectF() {
        // Maps the square (0, 0, viewWidth, viewHeight) through the zoom matrix, giving the
        // image's bounds in square coordinates; a negative left means the image is panned past the
        // left edge.
        if (zoomMatrix == null) {
            return null;
        }
        Matrix matrix = zoomMatrix.getMatrix();//得到矩阵
        RectF rectF = new RectF();
        // 初始宽高
        rectF.set(0, 0, viewWidth, viewHeight);
        //此处的右边距乘以变化的比例
        matrix.mapRect(rectF);
        return rectF;
    }

    /**
     * 将一个绘制坐标映射到View坐标
     */
    public float[] mapToView(float originX, float originY) {
        // Takes square coordinates at zoom 1 and returns square coordinates after zoom and pan;
        // View coordinates still need offsetY added, as drawPixels does.
        Matrix matrix = zoomMatrix.getMatrix();
        float[] values = {originX, originY};
        matrix.mapPoints(values);
        return values;
    }

    /**
     * 将以绘制坐标表示的一个矩形映射到View坐标系中
     */
    private RectF mapRectToView(RectF originRect) {
        // Changes the passed rectangle in place and returns that same object.
        if (zoomMatrix == null) {
            return null;
        }
        zoomMatrix.getMatrix().mapRect(originRect);
        return originRect;
    }

    /**
     * 获取逆矩阵
     */
    public Matrix getInvertMatrix() {
        Matrix matrix = new Matrix();
        zoomMatrix.getMatrix().invert(matrix);
        return matrix;
    }

    /**
     * 将一个View坐标映射到绘制坐标
     */
    public float[] mapToMatrix(float viewX, float viewY) {
        // getPixelIndex calls this after subtracting offsetY, turning a touch into square
        // coordinates at zoom 1.
        Matrix invertMatrix = getInvertMatrix();
        float[] values = {viewX, viewY};
        invertMatrix.mapPoints(values);
        return values;
    }

    /**
     * 边界检测
     */
    protected boolean clampToBounds() {
        // Run after every zoom to pull the image back over the square. Within one axis both checks
        // can fire; the second assignment wins, so the bottom or right edge is aligned. For
        // example rect.left = 20 after zooming out gives moveX = -20. Returns whether any
        // correction was needed.
        boolean isNeedClamp = false;
        float moveX = 0f;
        float moveY = 0f;
        RectF rectF = getMatrixRectF(); // 得到当前图片变换后的矩形
        if (rectF != null) {
            float viewRight = viewWidth;
            float viewBottom = viewHeight;

            if (rectF.top >= 0) {
                moveY = -rectF.top;
                isNeedClamp = true;
            }
            if (rectF.bottom <= viewBottom) {
                moveY = viewBottom - rectF.bottom;
                isNeedClamp = true;
            }
            if (rectF.left >= 0) {
                moveX = -rectF.left;
                isNeedClamp = true;
            }
            if (rectF.right <= viewRight) {
                moveX = viewRight - rectF.right;
                isNeedClamp = true;
            }
            zoomMatrix.translate(moveX, moveY);
        }

        return isNeedClamp;
    }

    /**
     * 移动后，矩阵回到可视范围的处理
     */
    private void keepInBounds() {
        // Unlike clampToBounds it corrects only axes moveImage left movable, uses strict
        // comparisons, and lets the left or top check win over the right or bottom one: a drag
        // leaving rect.top at 30 yields moveY = -30.
        float moveX = 0f;
        float moveY = 0f;
        RectF rectF = getMatrixRectF();
        if (rectF != null) {
            final float viewRight = viewWidth;
            final float viewBottom = viewHeight;
            if (rectF.left > 0 && canMoveHorizontal) { // X轴右侧超出屏幕
                moveX = -rectF.left;
            } else if (rectF.right < viewRight && canMoveHorizontal) { // X轴左侧超出屏幕
                moveX = viewRight - rectF.right;
            }
            if (rectF.top > 0 && canMoveVertical) { // Y轴下方超出屏幕
                moveY = -rectF.top;
            } else if (rectF.bottom < viewBottom && canMoveVertical) { // Y轴上方超出屏幕
                moveY = viewBottom - rectF.bottom;
            }
            zoomMatrix.translate(moveX, moveY);
        }
    }

    /**
     * 根据点击坐标获取在方块图层的位置
     *
     * @param event
     * @return
     */
    private int getPixelIndex(MotionEvent event) {
        //点击位置映射到绘制坐标
        float[] downAtMatrix = mapToMatrix(event.getX(), event.getY() - offsetY);
        // A touch outside the image gives an index that may be negative or past the end of the
        // list, which onPixelTap checks before use.
        float x = downAtMatrix[0];
        float y = downAtMatrix[1];
        // column holds the horizontal cell and row the vertical one. For example, cellSize 18 and
        // point (90, 36) give 2 * 60 + 5 = 125 with 60 columns.
        int column = (int) Math.floor(x / cellSize);
        int row = (int) Math.floor(y / cellSize);
        return row * columnCount + column;
    }

    /**
     * Writes one pixel, which is one cell; Bitmap.setPixel throws on an immutable bitmap, so the
     * bitmap given to setWorkData must be mutable.
     */
    private void setPixelColor(Bitmap bitmap, int left, int top, int color) {
        bitmap.setPixel(left, top, color);
    }

    /**
     * Removes pending zoom steps so the handler stops driving the view, then recycles and drops
     * the three bitmaps; getPixelInfo returns null afterwards.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (tintBitmap != null && !tintBitmap.isRecycled()) {
            tintBitmap.recycle();
            tintBitmap = null;
        }
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }
    }
}
