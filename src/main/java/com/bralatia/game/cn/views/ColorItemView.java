package com.bralatia.game.cn.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * One palette item of the editor: a circle of the number's colour with the number on it, or a
 * tick once every cell of that number is coloured right.
 */
public class ColorItemView extends View {
    private int color;
    private int type;
    private boolean complete;
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path tickPath = new Path();

    public ColorItemView(Context context) {
        super(context);
    }

    public ColorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color, int type) {
        this.color = color;
        this.type = type;
        invalidate();
    }

    public void setComplete(int number, boolean complete) {
        this.type = number;
        this.complete = complete;
        invalidate();
    }

    public boolean isComplete() {
        return complete;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        fillPaint.setColor(color);
        canvas.drawCircle(cx, cy, radius, fillPaint);
        // dark marks on light colours, white on dark ones
        int mark = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 160
                ? Color.BLACK : Color.WHITE;
        textPaint.setColor(mark);
        if (complete) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(radius / 5);
            tickPath.reset();
            tickPath.moveTo(cx - radius / 2, cy);
            tickPath.lineTo(cx - radius / 8, cy + radius / 3);
            tickPath.lineTo(cx + radius / 2, cy - radius / 3);
            canvas.drawPath(tickPath, textPaint);
        } else {
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(radius);
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            canvas.drawText(String.valueOf(type), cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }
}
