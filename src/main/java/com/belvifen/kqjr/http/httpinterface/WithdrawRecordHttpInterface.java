/*
 * Joins the path /app/withdrawRecord with reply class WithdrawRecord in BaseHttpInterface; being
 * abstract, each caller must subclass it.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.WithdrawRecord;

/**
 * Reads the user's withdrawals (userId).
 */
public abstract class WithdrawRecordHttpInterface extends BaseHttpInterface<WithdrawRecord> {
    public WithdrawRecordHttpInterface() {
        super("/app/withdrawRecord", WithdrawRecord.class);
    }
}
