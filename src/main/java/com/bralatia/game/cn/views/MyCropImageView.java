/*
 * Lets the user pan and pinch-zoom a bitmap under a fixed square crop frame in the middle of the
 * view, then cuts the framed part out. The first global layout that finds a bitmap sets up the
 * image matrix: it centres the image, scales it to cover the view, and sets the frame edges and
 * the zoom limits. onTouch pans by the mean of the pointer positions and passes every event to the
 * scale detector for zooming. Both paths then shift the matrix back so the image covers the frame.
 * getCroppedBitmap maps the frame into bitmap pixels through the matrix's x scale. The matrix is
 * null until that first setup, so touches and cropping depend on it.
 */
package com.bralatia.game.cn.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * 可进行图像裁剪的ImageView，可通过缩放、拖动等方式进行裁剪.
 */
public class MyCropImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Set once a global layout finds a bitmap, so setup runs on the first layout that has one.
	 */
	private boolean initialized;// 是否完成view的初始化

	/**
	 * In onGlobalLayout, cropWidth and cropHeight are both set to the view width minus 200, so the
	 * frame is square; a 1080 px wide view gives 880.
	 */
	private int cropWidth;// 裁剪后的图片宽度
	private int cropHeight;

	/**
	 * The frame edges in view coordinates are used only by onDraw. The clamping and cropping code
	 * recomputes the edges from the view size and the crop size.
	 */
	private float cropLeft;// 裁剪框左边
	private float cropRight;
	private float cropTop;
	private float cropBottom;

	private Paint maskPaint; // 用于绘制裁剪框外部分的画笔
	private Paint linePaint; // 用于绘制裁剪框的角

	private Matrix matrix;

	private float maxScale = 5;// 最大缩放比例
	/**
	 * The smallest scale at which the bitmap still covers the frame on both axes.
	 */
	private float minScale;

	private ScaleGestureDetector scaleDetector;// 缩放手势监听器

	/**
	 * When the finger count changes, the reference centre resets, so adding or lifting a finger
	 * does not jump the image.
	 */
	private int lastPointerCount;// 上一次收到触摸事件时手指数量
	private boolean hasMoved;// 是否开始移动了
	private float lastX;// 上一次收到触摸事件时各个触摸点的中心点位置
	private float lastY;

	private float moveThreshold;// 移动距离阈值

	/**
	 * Recomputed on each drag. When false, the drag on that axis is zeroed and constrainMatrixAxes
	 * does not clamp that axis.
	 */
	private boolean canMoveX;// 在x方向上是否可以移动了
	private boolean canMoveY;

	private int cornerLength = 50;//四个边角的长度(边角为L型)

	public MyCropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		scaleDetector = new ScaleGestureDetector(getContext(), this);
		// The MATRIX scale type is what makes setImageMatrix take effect.
		super.setScaleType(ScaleType.MATRIX);

		initPaints();
	}

	public MyCropImageView(Context context) {
		this(context, null);
		super.setScaleType(ScaleType.MATRIX);

		initPaints();

	}

	private void initPaints() {
		setOnTouchListener(this);

		maskPaint = new Paint();
		maskPaint.setAntiAlias(true);
		maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		maskPaint.setColor(Color.parseColor("#90000000"));

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setAlpha(255);
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setColor(Color.BLACK);
		linePaint.setStrokeWidth(10);

		// 移动距离阈值设定为10
		moveThreshold = 10;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawRect(new RectF(0, 0, getWidth(), cropTop), maskPaint); // 上边多余

		canvas.drawRect(new RectF(0, cropTop, cropLeft, cropBottom), maskPaint); // 左边多余

		canvas.drawRect(new RectF(cropRight, cropTop, getWidth(), cropBottom), maskPaint); // 右边多余

		canvas.drawRect(new RectF(0, cropBottom, getWidth(), getHeight()), maskPaint); // 下面多余

		drawCorners(canvas);// 绘制边角L

	}

	/**
	 * 绘制四个角.
	 * 
	 * @param canvas
	 */
	private void drawCorners(Canvas canvas) {
		// 绘制左上角
		canvas.drawLine(cropLeft, cropTop, cropLeft + cornerLength, cropTop, linePaint);
		// Vertical strokes start 5 px beyond the horizontal line so that, with a 10 px stroke, the
		// L's outer corner is filled.
		canvas.drawLine(cropLeft, cropTop - 5, cropLeft, cropTop + cornerLength, linePaint);
		// 绘制右上角
		canvas.drawLine(cropRight - cornerLength, cropTop, cropRight, cropTop, linePaint);
		canvas.drawLine(cropRight, cropTop - 5, cropRight, cropTop + cornerLength, linePaint);
		// 绘制左下角
		canvas.drawLine(cropLeft, cropBottom, cropLeft + cornerLength, cropBottom, linePaint);
		canvas.drawLine(cropLeft, cropBottom + 5, cropLeft, cropBottom - cornerLength, linePaint);
		// 绘制右下角
		canvas.drawLine(cropRight - cornerLength, cropBottom, cropRight, cropBottom, linePaint);
		canvas.drawLine(cropRight, cropBottom + 5, cropRight, cropBottom - cornerLength, linePaint);
	}

	/**
	 * 进行监听.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Setup must wait for a layout pass, when the view size and drawable are known; the
		// listener is removed again on detach.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	/**
	 * 移除监听器.
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	/**
	 * 监听回调，对图片进行初始化设置，初始化矩阵，对图片进行缩放处理，使其填满整个View.
	 */
	@Override
	public void onGlobalLayout() {
		// Example: view 1080x1920 and bitmap 500x500 give a crop of 880, a centring shift of (290,
		// 710), a cover scale max(2.16, 3.84) = 3.84, minScale 1.76, maxScale 8.84, and a frame of
		// 100, 520, 980, 1400.
		if (!initialized) {
			cropWidth = getWidth() - 200;
			cropHeight = getWidth() - 200;

			// Requires a BitmapDrawable; the cast fails for any other drawable type.
			BitmapDrawable drawable = (BitmapDrawable) getDrawable();

			if (drawable == null) {
				return;
			}

			Bitmap bitmap = drawable.getBitmap();

			if (bitmap == null) {
				return;
			}
			// Set only once a bitmap exists, so layouts before the image arrives retry. Later size
			// changes do not redo the setup.
			initialized = true;

			float bitmapWidth = (float) bitmap.getWidth();
			float bitmapHeight = (float) bitmap.getHeight();

			matrix = new Matrix();
			// The image is translated to the centre first, so the following scale about the view
			// centre keeps it centred.
			float dx = getWidth() * 1.0f / 2 - bitmapWidth / 2;
			float dy = getHeight() * 1.0f / 2 - bitmapHeight / 2;
			// 平移图片到View正中心
			matrix.postTranslate(dx, dy);

			// 使图片填满整个View的缩放比例
			float scale = Math.max(getWidth() * 1.0f / bitmapWidth, getHeight() * 1.0f / bitmapHeight);
			// 更新最小缩放比例
			minScale = Math.max(cropWidth * 1.0f / bitmapWidth, cropHeight * 1.0f / bitmapHeight);
			// 更新最大缩放比例
			maxScale = scale + 5;
			// 缩放图片（以View中心为中点）
            matrix.postScale(scale, scale, getWidth()/ 2, getHeight() / 2);

			setImageMatrix(matrix);
			cropLeft = getWidth() / 2 - cropWidth / 2;
			cropTop = getHeight() / 2 - cropHeight / 2;
			cropRight = getWidth() / 2 + cropWidth / 2;

			cropBottom = getHeight() / 2 + cropWidth / 2;

		}

	}

	/**
	 * 进行图片裁剪，生成裁剪后的图片. 计算出裁剪后图片左上角坐标与其缩放比.
	 * 
	 * @return
	 */
	public Bitmap getCroppedBitmap() {
		// Example with the setup above: image left = 540 - 250 * 3.84 = -420, so x = 100 + 420 =
		// 520, dx = 520 / 3.84 ≈ 135, and the crop side is 880 / 3.84 ≈ 229 bitmap pixels.
		RectF rectF = getMatrixRectF(); // 获取图片实际的一些坐标信息

		// 获取到显示的bitmap
		Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();

		// 计算裁剪框左上角相对于显示的图片左上角的坐标
		float x = getWidth() / 2 - cropWidth / 2 - rectF.left;
		float y = getHeight() / 2 - cropHeight / 2 - rectF.top;

		// 换算到原始图片坐标系
		float dx = x / getScale();
		float dy = y / getScale();

		// 裁剪框在原始图片中的宽高
		float scaledWidth = cropWidth / getScale();
		float scaledHeight = cropHeight / getScale();

		// 裁剪
		return Bitmap.createBitmap(bitmap, (int) dx, (int) dy, (int) scaledWidth, (int) scaledHeight);
	}

	/**
	 * Reading only the x scale holds because the matrix gets only uniform scales and translations.
	 */
	private float getScale() {
		float[] values = new float[9];
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * 实现图片的缩放
	 */
	@Override
	public boolean onScale(ScaleGestureDetector detector) {

		float scale = getScale();// 目前的缩放比例
		float scaleFactor = detector.getScaleFactor();// 导致这次Scale事件的缩放因子

		
		// Zooming in is allowed below maxScale and zooming out above minScale. The factor is then
		// clamped so the scale lands exactly on the limit; for example, scale 1.8, factor 0.9 and
		// min 1.76 give a factor of 1.76 / 1.8 ≈ 0.978.
		if (scale < maxScale && scaleFactor > 1.0f || scale > minScale && scaleFactor < 1.0f) {//缩放范围限制
			
			if (scale * scaleFactor < minScale) {
				scaleFactor = minScale / scale;
			}
			
			if (scale * scaleFactor > maxScale) {
				scaleFactor = maxScale / scale;
			}
			matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
			// 缩放后进行移动约束
			constrainMatrix();
			setImageMatrix(matrix);
		}

		// Returning true makes the detector treat each event as handled, so the next factor is
		// relative to this event rather than accumulated.
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {

		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {

	}

	/**
	 * 监听触摸事件. 移动操作.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// 获取触摸点的数量
		int pointerCount = event.getPointerCount();
		float x = 0;
		float y = 0;

		// 计算不同触摸点的中心点
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}

		// Example: fingers at (100, 200) and (300, 400) give a centre of (200, 300).
		x /= pointerCount;
		y /= pointerCount;

		if (pointerCount != lastPointerCount) {
			hasMoved = false;
			lastX = x;
			lastY = y;
		}

		lastPointerCount = pointerCount;
		// The action is not masked, so only single-pointer MOVE, UP and CANCEL are matched;
		// pointer changes are caught by the count check above.
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float dx = x - lastX;
			float dy = y - lastY;

			// 未开始移动前还需要判断是否超过阈值
			if (!hasMoved) {
				// Once past the threshold, smaller moves also pan until the finger count changes.
				hasMoved = isMoveBeyondThreshold(dx, dy);
			}

			if (hasMoved) {
				RectF matrixRectF = getMatrixRectF();
				// 矩形的移动限制，图像放大后才可进行
				if (getDrawable() != null) {
					canMoveX = true;
					canMoveY = true;
					// 缩放后，x轴还在裁剪框内，即x轴拖动时不能移出裁剪框
					if (matrixRectF.width() < cropWidth) {
						canMoveX = false;
						dx = 0;
					}
					// 缩放后，y轴还在裁剪框内，即y轴拖动时不能移出裁剪框
					if (matrixRectF.height() < cropHeight) {
						canMoveY = false;
						dy = 0;
					}
					// 移动图片
					matrix.postTranslate(dx, dy);
					// 移动后的边界值处理
					constrainMatrixAxes();
					// 进行矩阵变换
					setImageMatrix(matrix);
				}
			}
			// The reference point moves on every move event, so the threshold applies to a single
			// event's delta, not to the distance since touch-down.
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// Resetting to 0 makes the next touch take a fresh reference point.
			lastPointerCount = 0;
			break;
		}

		// Every event also reaches the scale detector, so pan and pinch can act on the same event.
		scaleDetector.onTouchEvent(event);// 交给scaleDetector进行缩放处理
		return true;

	}

	/**
	 * 计算移动距离是否超出阈值
	 * 
	 * @param dx
	 * @param dy
	 * @return
	 */
	private boolean isMoveBeyondThreshold(float dx, float dy) {
		// Euclidean length of the step, compared with the 10 px threshold.
		return Math.sqrt((dx * dx + dy * dy)) >= moveThreshold;
	}

	/**
	 * 获取图片当前的状态.
	 * 
	 * @return
	 */
	private RectF getMatrixRectF() {
		RectF rectF = new RectF(); // 手势监听的图片实际大小

		// The drawable's bounds mapped through the matrix give the image's on-screen rectangle.
		rectF.set(0, 0, getDrawable().getMinimumWidth(), getDrawable().getMinimumHeight());// 将drawable的尺寸映射给rectF
		// 进行了实际的转换
		matrix.mapRect(rectF);
		return rectF;
	}

	/**
	 * 缩放后的边界约束.该方法与constrainMatrixAxes()差不多.
	 */
	private void constrainMatrix() {
		RectF matrixRectF = getMatrixRectF();

		Log.e("MyCropImageview", "===" + matrixRectF.top + "===" + (getHeight() / 2 - cropHeight / 2));

		float deltaX = 0;
		float deltaY = 0;

		// Example: an image left edge at 150 with the frame's left edge at 100 gives deltaX = -50.
		// If both horizontal edges are inside the frame, the right-edge check runs last and wins.
		if (matrixRectF.left > getWidth() / 2 - cropWidth / 2) {
			deltaX = getWidth() / 2 - cropWidth / 2 - matrixRectF.left;
		}

		if (matrixRectF.right < getWidth() / 2 + cropWidth / 2) {
			deltaX = getWidth() / 2 + cropWidth / 2 - matrixRectF.right;
		}

		if (matrixRectF.top > getHeight() / 2 - cropHeight / 2) {
			deltaY = getHeight() / 2 - cropHeight / 2 - matrixRectF.top;
		}

		if (matrixRectF.bottom < getHeight() / 2 + cropHeight / 2) {
			deltaY = getHeight() / 2 + cropHeight / 2 - matrixRectF.bottom;
		}

		matrix.postTranslate(deltaX, deltaY);
	}

	/**
	 * 移动后的边界约束.
	 */
	private void constrainMatrixAxes() {
		RectF matrixRectF = getMatrixRectF();

		float deltaX = 0;
		float deltaY = 0;

		// 缩放后，图片的左边在裁剪框左边框的右边，且x轴方向的移动是可行的，这时x的移动需要进行约束的
		if (matrixRectF.left > getWidth() / 2 - cropWidth / 2 && canMoveX) {
			deltaX = getWidth() / 2 - cropWidth / 2 - matrixRectF.left;
		}
		// 缩放后，图片的右边在裁剪框右边框的左边，且x轴方向的移动是可行的，这时x的移动需要进行约束
		if (matrixRectF.right < getWidth() / 2 + cropWidth / 2 && canMoveX) {
			deltaX = getWidth() / 2 + cropWidth / 2 - matrixRectF.right;
		}
		// 缩放后，图片的上边在裁剪框上边框的下边，且y轴方向的移动是可行的，这时y的移动需要进行约束
		if (matrixRectF.top > getHeight() / 2 - cropHeight / 2 && canMoveY) {
			deltaY = getHeight() / 2 - cropHeight / 2 - matrixRectF.top;
		}
		// 缩放后，图片的下边在裁剪框下边框的上边，且y轴方向的移动是可行的，这时y的移动需要进行约束
		if (matrixRectF.bottom < getHeight() / 2 + cropHeight / 2 && canMoveY) {
			deltaY = getHeight() / 2 + cropHeight / 2 - matrixRectF.bottom;
		}
		
		matrix.postTranslate(deltaX, deltaY);
	}

	/**
	 * Recycles the shown bitmap. The view then needs a new image before it draws again, because a
	 * recycled bitmap cannot be drawn.
	 */
	public void releaseBitmap() {
		BitmapDrawable drawable = (BitmapDrawable) getDrawable();
		if (drawable == null) {
			return;
		}

		Bitmap bitmap = drawable.getBitmap();

		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}

		bitmap.recycle();
	}
}
