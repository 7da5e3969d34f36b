package com.belvifen.kqjr.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator: a centred row of points, one per page, with the selected page's point drawn
 * solid and the others faded.
 */
public class LinePointView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int count;
    private int selected;
    private float spacing;

    public LinePointView(Context context) {
        this(context, null);
    }

    public LinePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        spacing = 8 * density;
    }

    /** The gap between two points, in dp. */
    public void setPadding(int padding) {
        spacing = padding * density;
        invalidate();
    }

    /** Shows count points, the first one selected. */
    public void build(int count) {
        this.count = count;
        this.selected = 0;
        invalidate();
    }

    /** Marks the point of page position as the selected one. */
    public void setSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (radius() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float r = radius();
        float total = count * 2 * r + (count - 1) * spacing;
        float x = (getWidth() - total) / 2 + r;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, r, paint);
            x += 2 * r + spacing;
        }
    }

    private float radius() {
        return 3 * density;
    }
}
