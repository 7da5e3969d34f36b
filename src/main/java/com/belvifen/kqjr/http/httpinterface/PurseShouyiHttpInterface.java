/*
 * Joins the path /app/purseShouyi to the reply class PurseShouyi in BaseHttpInterface; it is
 * abstract and needs a subclass.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.PurseShouyi;

/**
 * Reads the user's wallet (userId).
 */
public abstract class PurseShouyiHttpInterface extends BaseHttpInterface<PurseShouyi> {
    public PurseShouyiHttpInterface() {
        super("/app/purseShouyi", PurseShouyi.class);
    }
}
