package com.WanCe.duodianjinfu;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric runs this in place of Application: SoLoader's test mode stands in for the device's native loader,
 * then the app starts as it does on a device.
 */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
