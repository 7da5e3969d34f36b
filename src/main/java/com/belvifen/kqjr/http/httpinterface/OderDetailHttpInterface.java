/*
 * Passes BaseHttpInterface the path /app/orderDetail with OrderDetail as reply class; callers must
 * subclass it, since it is abstract.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.OrderDetail;

/**
 * Reads one order (orderFormId, userId).
 */
public abstract class OderDetailHttpInterface extends BaseHttpInterface<OrderDetail> {
    public OderDetailHttpInterface() {
        super("/app/orderDetail", OrderDetail.class);
    }
}
