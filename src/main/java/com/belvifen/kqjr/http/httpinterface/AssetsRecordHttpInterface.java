package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.AssetsRecord;

/**
 * Reads one order of the user's assets (orderFormId, userId).
 */
public abstract class AssetsRecordHttpInterface extends BaseHttpInterface<AssetsRecord> {
    public AssetsRecordHttpInterface() {
        super("/app/assetsRecord", AssetsRecord.class);
    }
}
