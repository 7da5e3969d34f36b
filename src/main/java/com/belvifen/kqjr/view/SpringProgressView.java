/*
 * Draws a full-width background bar, then draws a second bar over it whose width is currentCount /
 * maxCount of the inner width. Both setters only store the value and invalidate, so the next
 * onDraw picks up the change.
 */
package com.belvifen.kqjr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal rounded progress bar showing currentCount out of maxCount. A count that is not a
 * number (e.g. from a zero target) shows as empty, and counts outside 0..maxCount are clamped.
 */
public class SpringProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float maxCount = 100;
    private float currentCount;

    public SpringProgressView(Context context) {
        this(context, null);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the inner height as the corner radius turns both ends of each bar into semicircles.
        float radius = height / 2;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(0xFFEEEEEE);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // A maxCount of zero or less gives a fraction of 0, so no division is made; for example,
        // 30 out of 120 gives 0.25.
        float fraction = maxCount > 0 ? currentCount / maxCount : 0;
        // A NaN currentCount makes the fraction NaN, which would fail every comparison, so it is
        // tested explicitly and drawn like zero.
        if (Float.isNaN(fraction) || fraction <= 0) {
            return;
        }
        // The same rect is reused and only its right edge moves; with an inner width of 200 and a
        // fraction of 0.25, the bar ends 50 px right of the left padding, and fractions above 1
        // stop at the full width.
        rect.right = getPaddingLeft() + width * Math.min(fraction, 1f);
        paint.setColor(0xFFF07A56);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
