package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.More;

/**
 * Reads the more page's data (userId).
 */
public abstract class MorePageHttpInterface extends BaseHttpInterface<More> {
    public MorePageHttpInterface() {
        super("/app/morePage", More.class);
    }
}
