package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;

/**
 * Reports the push device token of the logged-in user (phone, deviceToken, clientType).
 */
public abstract class UpdateDeviceTokenHttpInterface extends BaseHttpInterface<NewBaseResultBody> {
    public UpdateDeviceTokenHttpInterface() {
        super("/app/updateDeviceToken", NewBaseResultBody.class);
    }
}
