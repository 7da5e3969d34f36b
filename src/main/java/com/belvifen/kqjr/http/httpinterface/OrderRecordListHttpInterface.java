package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.OrderRecord;

/**
 * Reads a page of the user's orders with the given statuses (userId, status = comma list, page).
 */
public abstract class OrderRecordListHttpInterface extends BaseHttpInterface<OrderRecord> {
    public OrderRecordListHttpInterface() {
        super("/app/orderRecordList", OrderRecord.class);
    }
}
