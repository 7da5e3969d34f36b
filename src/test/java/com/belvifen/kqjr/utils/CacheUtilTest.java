/*
 * Checks that a CacheUtil value stored with a lifetime disappears once that time has passed, while
 * a value stored without one stays.
 */
package com.belvifen.kqjr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash image path is kept for a limited time; the guide version is kept for good.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheUtilTest {

    @Test
    public void valueIsGoneAfterItsTime() throws Exception {
        CacheUtil cache = CacheUtil.getInstance(RuntimeEnvironment.getApplication());
        // The 1100 ms wait below is enough to expire this entry, so a lifetime of 1 lasts no more
        // than 1100 ms.
        cache.put("SplashActivity", "/image/splash.png", 1);
        cache.put("tag_guide", "3");
        assertEquals("/image/splash.png", cache.getAsString("SplashActivity"));

        Thread.sleep(1100);
        assertNull(cache.getAsString("SplashActivity"));
        assertEquals("3", cache.getAsString("tag_guide"));
        // A key that was never stored also gives null.
        assertNull(cache.getAsString("never"));
    }
}
