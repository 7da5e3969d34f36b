/*
 * Stand-in for com.cry.loopviews.LoopViewPager of the LoopView library (not served by any registry): a FrameLayout
 * that shows one view of its list at a time and loops through them, moved on by a horizontal swipe or, with
 * auto-change on, by a Handler every 4000 ms (no slide animation). The listener hears each page it moves to.
 */
package com.cry.loopviews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cry.loopviews.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class LoopViewPager extends FrameLayout {

    private static final long AUTO_CHANGE_MS = 4000;

    private List<View> viewList = new ArrayList<>();
    private int current;
    private boolean autoChange;
    private OnItemSelectedListener onItemSelectedListener;
    private float downX;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showPage(current + 1);
            handler.postDelayed(this, AUTO_CHANGE_MS);
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public List<View> getViewList() {
        return viewList;
    }

    /** Stops auto-change and shows the first page of the new list. */
    public void setViewList(List<View> list) {
        setAutoChange(false);
        removeAllViews();
        viewList = list == null ? new ArrayList<View>() : list;
        current = 0;
        if (!viewList.isEmpty()) {
            attach(viewList.get(0));
        }
    }

    /** Starts or stops moving to the next page every 4 s; ignored for lists of one view or none. */
    public void setAutoChange(boolean auto) {
        handler.removeCallbacks(next);
        autoChange = auto && viewList.size() > 1;
        if (autoChange) {
            handler.postDelayed(next, AUTO_CHANGE_MS);
        }
    }

    private void attach(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showPage(int index) {
        int n = viewList.size();
        if (n == 0) return;
        current = ((index % n) + n) % n;
        removeAllViews();
        View v = viewList.get(current);
        attach(v);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.selected(current, v);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return Math.abs(ev.getX() - downX) > 24 * getResources().getDisplayMetrics().density;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > 24 * getResources().getDisplayMetrics().density) {
                showPage(dx < 0 ? current + 1 : current - 1);
                setAutoChange(autoChange);
            }
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoChange(autoChange);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
