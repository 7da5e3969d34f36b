package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;

/**
 * Real-name verification with a bank card (userId, realName, identification, province, city,
 * bankName, bankNumber, phone); on success the user counts as verified.
 */
public abstract class BindCardHttpInterface extends BaseHttpInterface<NewBaseResultBody> {
    public BindCardHttpInterface() {
        super("/app/bindCard", NewBaseResultBody.class);
    }
}
