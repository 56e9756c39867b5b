package com.bralatia.game.cn.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bralatia.game.cn.utils.BitmapLoader;
import com.bralatia.game.pixel.cn.R;

public class ShowImageView extends View {
	private Paint loadingPaint, bitmapPaint;
	private Bitmap bitmap;
	private boolean useRoundRect;

	public ShowImageView(Context context) {
		super(context);
		initPaints();
	}

	public ShowImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	private void initPaints() {
		// The SRC_IN masking in onDraw relies on drawing into a software layer.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		// Pixel pictures are drawn scaled up: without filtering each pixel stays a sharp square.
		bitmapPaint.setFilterBitmap(false);
		loadingPaint = new Paint();
		loadingPaint.setStyle(Paint.Style.STROKE);
		loadingPaint.setColor(getContext().getResources().getColor(R.color.home_load_gb_color));

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap != null && !bitmap.isRecycled()) {
			Matrix matrix = new Matrix();
			// The round rect is drawn with no xfermode first, then SRC_IN keeps only the bitmap
			// pixels inside that shape.
			if (useRoundRect) {
				bitmapPaint.setXfermode(null);
				canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), 10f, 10f, bitmapPaint);
				bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			}else {
				canvas.drawColor(Color.WHITE);
			}
			// If drawing fails, the error is printed and the frame keeps only what was already
			// drawn.
			try {
				BitmapLoader.fitMatrix(matrix, bitmap, getWidth(), getHeight());
				canvas.drawBitmap(bitmap, matrix, bitmapPaint);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			canvas.drawColor(Color.WHITE);
			// Loading ring: the stroke is 1/8 of the width and the radius is 1/4. For example, a
			// 200px width gives a 25px stroke and a 50px radius.
			int strokeWidth = getWidth() / 8;
			loadingPaint.setStrokeWidth(strokeWidth);
			canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 4, loadingPaint);
		}
	}

	/**
	 * set default image to imageview
	 * @param bitmap
	 */
	public void setImageViewBitmapLoading(Bitmap bitmap) {
		this.bitmap=bitmap;
		
		invalidate();
	}

	/**
	 * set image to imageview
	 * @param bitmap
	 */
	public void setImageViewBitmapScale(Bitmap bitmap) {
		if (bitmap!=null) {
			// Bitmaps wider than 100px are reduced to 10%, so an 800px bitmap becomes 80px. The
			// source bitmap is not recycled here.
			if (bitmap.getWidth()>100) {
				Matrix scaleMatrix=new Matrix();
				scaleMatrix.setScale(0.1f, 0.1f);
				Bitmap scaleBitmap=Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, false);
				this.bitmap=scaleBitmap;
			}else {
				this.bitmap=bitmap;
			}
			
			
			invalidate();
		}
		
	}
	/**
	 * set image to imageview
	 * @param bitmap
	 */
	public void setImageViewBitmap(Bitmap bitmap) {
		this.bitmap=bitmap;
		invalidate();
	}
	public void setImageViewBitmapRound(Bitmap bitmap,boolean round) {
		this.useRoundRect=round;
		this.bitmap=bitmap;
		invalidate();
	}

	/**
	 * Back to the loading ring, square corners (the next preview starts clean). The bitmap may be
	 * Glide's, so it is only dropped, not recycled.
	 */
	public void reset() {
		useRoundRect = false;
		clearBitmap();
	}

	/**
	 * Drops the bitmap (not recycled: it may be Glide's); the loading ring shows.
	 */
	public void clearBitmap() {
		bitmap = null;
		invalidate();
	}

	/**
	 * Lets go of the bitmap when the screen closes.
	 */
	public void release() {
		clearBitmap();
	}

	/**
	 * recycle image memory
	 */
	public void recycleBitmap() {
		if (bitmap != null&&!bitmap.isRecycled()) {
			bitmap.recycle();
			// Cleared so that onDraw falls back to the loading ring.
			bitmap = null;
		}
	}
}
