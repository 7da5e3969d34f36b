/*
 * Hands BaseHttpInterface the path /app/tradeRecord and reply class TradeRecord; as an abstract
 * class it is only usable through a subclass.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.TradeRecord;

/**
 * Reads the user's trade records (userId).
 */
public abstract class TradeRecordHttpInterface extends BaseHttpInterface<TradeRecord> {
    public TradeRecordHttpInterface() {
        super("/app/tradeRecord", TradeRecord.class);
    }
}
