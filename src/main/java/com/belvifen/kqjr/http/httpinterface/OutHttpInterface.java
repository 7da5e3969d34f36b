package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;

/**
 * Moves an amount (fen) out of the user's wallet (userId, amount).
 */
public abstract class OutHttpInterface extends BaseHttpInterface<NewBaseResultBody> {
    public OutHttpInterface() {
        super("/app/out", NewBaseResultBody.class);
    }
}
