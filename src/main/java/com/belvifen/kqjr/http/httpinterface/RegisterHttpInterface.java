package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.RegisterBean;

/**
 * Registers a user (phone, password, vcode = SMS code, channelCode, clientType).
 */
public abstract class RegisterHttpInterface extends BaseHttpInterface<RegisterBean> {
    public RegisterHttpInterface() {
        super("/app/register", RegisterBean.class);
    }
}
