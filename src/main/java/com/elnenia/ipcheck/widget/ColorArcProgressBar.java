/*
 * Gauge view. setCurrentValues clamps the value to 0..100 and asks for a redraw. onDraw paints a
 * 270-degree grey track, then a value arc from the same start, then the rounded number in the
 * centre.
 */
package com.elnenia.ipcheck.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 仪表盘：灰色的背景弧，按当前值（满值 100）画出的彩色弧，中间是当前值
 */
public class ColorArcProgressBar extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float currentValue;

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(12 * density);
        valuePaint.setColor(Color.parseColor("#1E88E5"));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(40 * density);
    }

    public void setCurrentValues(float currentValue) {
        // Example: 130 becomes 100 and -5 becomes 0, so the value arc never sweeps past the track.
        this.currentValue = Math.max(0, Math.min(100, currentValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = arcPaint.getStrokeWidth();
        // The stroke width is taken off each side so the thick arc stays inside the view; a 720 by
        // 600 px view with a 24 px stroke gives a 552 px square at left 84, top 24.
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        arcPaint.setColor(Color.parseColor("#DDE3EA"));
        // Angles run clockwise from three o'clock, so 135 starts at the lower left and the
        // 270-degree sweep leaves a gap at the bottom; at value 50 the value arc covers 135
        // degrees.
        canvas.drawArc(left, top, left + size, top + size, 135, 270, false, arcPaint);
        arcPaint.setColor(valuePaint.getColor());
        canvas.drawArc(left, top, left + size, top + size, 135, 270 * currentValue / 100, false, arcPaint);
        // ascent is negative, so subtracting the mean of descent and ascent puts the middle of the
        // text on the vertical centre of the view.
        float baseline = getHeight() / 2f - (valuePaint.descent() + valuePaint.ascent()) / 2;
        canvas.drawText(String.valueOf(Math.round(currentValue)), getWidth() / 2f, baseline, valuePaint);
    }
}
