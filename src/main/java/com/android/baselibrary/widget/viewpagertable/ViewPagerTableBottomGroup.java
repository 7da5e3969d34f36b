package com.android.baselibrary.widget.viewpagertable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * Bottom tab bar: a horizontal LinearLayout whose children are the tabs, in page order. The
 * checked tab is shown through View.setSelected (which reaches the tab's own children) and, for
 * Checkable tabs, setChecked; the first tab starts checked. Tapping a tab checks it.
 */
public class ViewPagerTableBottomGroup extends LinearLayout {

    public interface OnViewPagerTableGroupChangeListener {
        void onGroupChange(int index);
    }

    private OnViewPagerTableGroupChangeListener listener;
    private int checkedIndex = -1;

    public ViewPagerTableBottomGroup(Context context) {
        super(context);
    }

    public ViewPagerTableBottomGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChildChecked(index);
                }
            });
        }
        setChildChecked(0);
    }

    public void setOnViewPagerTableGroupChangeListener(OnViewPagerTableGroupChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Marks tab index checked and the others unchecked. When the checked tab changes, the listener
     * hears of it through onGroupChange(index).
     */
    public void setChildChecked(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(i == index);
            }
        }
        if (index != checkedIndex) {
            checkedIndex = index;
            if (listener != null) {
                listener.onGroupChange(index);
            }
        }
    }
}
