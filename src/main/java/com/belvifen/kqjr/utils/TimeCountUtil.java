package com.belvifen.kqjr.utils;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the SMS code countdowns, one per tag. A countdown keeps running when its screen closes; a
 * screen opened again registers its new Count under the same tag and receives the remaining
 * ticks.
 */
public class TimeCountUtil {

    /**
     * The screen side of a countdown: its tag, each tick and the end.
     */
    public interface Count {
        void finish();

        void onTick(long millisUntilFinished);

        String getTag();
    }

    private static final Map<String, Count> controllers = new HashMap<>();
    private static final Map<String, CountDownTimer> timers = new HashMap<>();

    /**
     * Makes c the receiver of the countdown with c's tag, running or started later.
     */
    public static void registerController(Count c) {
        controllers.put(c.getTag(), c);
    }

    /**
     * Starts (or restarts) the countdown of c's tag; ticks every interval ms until millisInFuture
     * ms have passed, then finish.
     */
    public static void start(Count c, long millisInFuture, long interval) {
        final String tag = c.getTag();
        controllers.put(tag, c);
        CountDownTimer old = timers.get(tag);
        if (old != null) {
            old.cancel();
        }
        CountDownTimer timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                Count count = controllers.get(tag);
                if (count != null) {
                    count.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timers.remove(tag);
                Count count = controllers.get(tag);
                if (count != null) {
                    count.finish();
                }
            }
        };
        timers.put(tag, timer);
        timer.start();
    }
}
