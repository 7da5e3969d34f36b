/*
 * Sends nothing but the path /app/provinces and reply class Provinces to BaseHttpInterface;
 * abstract, so instantiated only through subclasses.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.Provinces;

/**
 * Reads the provinces (no fields).
 */
public abstract class ProvincesHttpinterface extends BaseHttpInterface<Provinces> {
    public ProvincesHttpinterface() {
        super("/app/provinces", Provinces.class);
    }
}
