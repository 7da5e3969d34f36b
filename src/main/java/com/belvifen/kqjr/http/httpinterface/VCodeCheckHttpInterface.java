/*
 * Gives BaseHttpInterface the path /app/vcodeCheck with the plain BaseResultBody reply class;
 * abstract, so used via subclasses.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;

/**
 * Checks an SMS code (phone, vcode).
 */
public abstract class VCodeCheckHttpInterface extends BaseHttpInterface<BaseResultBody> {
    public VCodeCheckHttpInterface() {
        super("/app/vcodeCheck", BaseResultBody.class);
    }
}
