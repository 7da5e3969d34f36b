package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.Messages;

/**
 * Reads a page of notices (page).
 */
public abstract class MessageHttpInterface extends BaseHttpInterface<Messages> {
    public MessageHttpInterface() {
        super("/app/messages", Messages.class);
    }
}
