package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Login;

/**
 * Checks a login (phone, password, vcode = picture code, deviceToken, clientType); the answer is in the code: 1 ok, 9001 not registered, 400 wrong credentials, -1 msg.
 */
public abstract class AccountLoginHttpInterface extends BaseHttpInterface<Login> {
    public AccountLoginHttpInterface() {
        super("/app/accountLogin", Login.class);
    }
}
