package com.belvifen.kqjr.common;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops repeated taps: a click reaches onLimitClick only when at least
 * MIN_CLICK_DELAY_TIME ms have passed since the last click that got through this listener.
 */
public abstract class LimitOnClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onLimitClick(v);
        }
    }

    public abstract void onLimitClick(View v);
}
