package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;

/**
 * Sets a new password (phone, password, vcode = SMS code).
 */
public abstract class EditPassWordInterface extends BaseHttpInterface<BaseResultBody> {
    public EditPassWordInterface() {
        super("/app/editPassWord", BaseResultBody.class);
    }
}
