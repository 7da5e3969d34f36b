package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.Banner;

/**
 * Reads the pictures of the more page (no fields).
 */
public abstract class BannerHttpInterface extends BaseHttpInterface<Banner> {
    public BannerHttpInterface() {
        super("/app/banner", Banner.class);
    }
}
