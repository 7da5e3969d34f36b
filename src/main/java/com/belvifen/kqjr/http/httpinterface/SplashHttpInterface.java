package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Splash;

/**
 * Reads the splash picture (no fields).
 */
public abstract class SplashHttpInterface extends BaseHttpInterface<Splash> {
    public SplashHttpInterface() {
        super("/app/splash", Splash.class);
    }
}
