/*
 * Checks that LimitOnClickListener passes on a click only when at least MIN_CLICK_DELAY_TIME has
 * passed since the last click it passed.
 */
package com.belvifen.kqjr.common;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LimitOnClickListenerTest {

    /**
     * JUnit makes a fresh instance for each test, so the count starts at 0.
     */
    private int clicks;

    @Test
    public void repeatedTapsWithinTheLimitAreDropped() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                clicks++;
            }
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks);
        // Under Robolectric, SystemClock.sleep advances the simulated clock. A gap one millisecond
        // short of the limit is still dropped.
        SystemClock.sleep(LimitOnClickListener.MIN_CLICK_DELAY_TIME - 1);
        view.performClick();
        assertEquals(1, clicks);
        // This brings the gap to exactly MIN_CLICK_DELAY_TIME, which is enough for the click to
        // count.
        SystemClock.sleep(1);
        view.performClick();
        assertEquals(2, clicks);
    }
}
