/*
 * Stand-in for com.liaoinstan.springview.widget.SpringView of the SpringView library (not served by any registry):
 * a FrameLayout around one content child with a refresh header and a load-more footer. A drag down while the
 * content is at its top starts a refresh, a drag up while it is at its bottom a load-more (no spring animation);
 * callFresh() (as in the library) starts a refresh; onFinishFreshAndLoad() hides header and footer again.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private OnFreshListener listener;
    private View header;
    private View footer;
    private float downY;

    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeader(View header) {
        if (this.header != null) removeView(this.header);
        this.header = header;
        addEdge(header, Gravity.TOP);
    }

    public void setFooter(View footer) {
        if (this.footer != null) removeView(this.footer);
        this.footer = footer;
        addEdge(footer, Gravity.BOTTOM);
    }

    private void addEdge(View v, int gravity) {
        if (v == null) return;
        v.setVisibility(GONE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Starts a refresh: shows the header and calls the listener's onRefresh. */
    public void callFresh() {
        if (header != null) header.setVisibility(VISIBLE);
        if (listener != null) listener.onRefresh();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) return v;
        }
        return null;
    }

    /** The drag distance (px) that starts a refresh or load-more. */
    private float threshold() {
        return 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) return false;
            View c = content();
            if (dy > 0 && (c == null || !c.canScrollVertically(-1))) return true;
            if (dy < 0 && (c == null || !c.canScrollVertically(1))) return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy >= threshold()) {
                callFresh();
            } else if (-dy >= threshold()) {
                if (footer != null) footer.setVisibility(VISIBLE);
                if (listener != null) listener.onLoadmore();
            }
        }
        return true;
    }

    /** Ends a refresh or load-more: hides header and footer. */
    public void onFinishFreshAndLoad() {
        if (header != null) header.setVisibility(GONE);
        if (footer != null) footer.setVisibility(GONE);
    }
}
