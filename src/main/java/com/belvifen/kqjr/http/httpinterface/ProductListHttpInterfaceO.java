package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.ProductVOa;

/**
 * Reads a page of products; an empty filter field means no filter (type, status, minDays, maxDays, minRates, maxRates, page, size).
 */
public abstract class ProductListHttpInterfaceO extends BaseHttpInterface<ProductVOa> {
    public ProductListHttpInterfaceO() {
        super("/app/productList", ProductVOa.class);
    }
}
