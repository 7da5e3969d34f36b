/*
 * Reserves dividerHeight pixels under each row through getItemOffsets, then paints a filled
 * rectangle into that gap in onDraw. The rectangle spans the parent's width inside its left and
 * right padding.
 */
package com.belvifen.kqjr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a grey line of the given height (px) below every row of a vertical list.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int dividerHeight;

    public SimpleDividerDecoration(Context context, int dividerHeight) {
        this.dividerHeight = dividerHeight;
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so with a height of 2 each row gets 2 px of empty space
        // below it and nothing above or beside it.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only children that are currently attached (the rows laid out on screen) get a divider;
        // recycled rows get theirs again when they are re-added.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
