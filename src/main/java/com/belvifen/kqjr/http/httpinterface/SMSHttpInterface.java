package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;

/**
 * Sends an SMS code to phone after checking the picture code imgVcode.
 */
public abstract class SMSHttpInterface extends BaseHttpInterface<NewBaseResultBody> {
    public SMSHttpInterface() {
        super("/app/sms", NewBaseResultBody.class);
    }
}
