package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Home;

/**
 * Reads the home page's products and banners (no fields).
 */
public abstract class HomeHttpInterface extends BaseHttpInterface<Home> {
    public HomeHttpInterface() {
        super("/app/home", Home.class);
    }
}
