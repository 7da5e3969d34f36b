/*
 * Draws a full background ring, then an arc for progress on top of it, both with the same stroked
 * paint. The progress value changes only through the ValueAnimator started in animation(), whose
 * update listener stores each value and invalidates. The colour setters change only the colours
 * that the next draw uses.
 */
package com.belvifen.kqjr.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a percentage (0..100) as an arc over a background ring.
 */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private int circle_color = 0xFFF07A56;
    private int circle_color_background = 0xFFEEEEEE;
    private int progress;
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3 dp stroke converted to pixels once; for example, 9 px at density 3. The inset in
        // onDraw depends on this value.
        strokeWidth = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    /** Animates the shown percentage from from to to over duration ms. */
    public void animation(int from, int to, int duration) {
        // Cancelling the running animator first keeps two animators from writing progress in turn.
        if (animator != null) {
            animator.cancel();
        }
        // ofInt makes the animated values Integers, which is why the update listener can cast them
        // directly.
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setCircle_color(int color) {
        circle_color = color;
        invalidate();
    }

    public void setCircle_color_background(int color) {
        circle_color_background = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by half the stroke keeps the whole stroke inside the padded bounds; a
        // centred stroke would otherwise be cut off at the edges.
        float half = strokeWidth / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setColor(circle_color_background);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(circle_color);
        // The arc starts at -90 degrees, the top of the ring, and sweeps clockwise. Progress is
        // clamped to 0..100 first, so 25 gives 90 degrees, and 150 draws the full ring just like
        // 100.
        canvas.drawArc(oval, -90, 360f * Math.max(0, Math.min(progress, 100)) / 100, false, paint);
    }
}
