/*
 * Stand-in for com.cry.loopviews.listener.OnItemSelectedListener of the LoopView library (not served by any
 * registry): told the index and view of the page a LoopViewPager has moved to.
 */
package com.cry.loopviews.listener;

import android.view.View;

public interface OnItemSelectedListener {
    void selected(int item, View view);
}
