/*
 * Posts the channel report to /app/activeChannelid and parses the reply as NewBaseResultBody;
 * subclasses supply onResponse and onError.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;

/**
 * Reports the install's channel once (channelUuid).
 */
public abstract class ActiveChannelidHttpInterface extends BaseHttpInterface<NewBaseResultBody> {
    public ActiveChannelidHttpInterface() {
        super("/app/activeChannelid", NewBaseResultBody.class);
    }
}
