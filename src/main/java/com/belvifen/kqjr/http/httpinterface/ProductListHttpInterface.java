package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.ProductPage;

/**
 * Reads a page of products; an empty filter field means no filter (type, status, minDays, maxDays, minRates, maxRates, page, size).
 */
public abstract class ProductListHttpInterface extends BaseHttpInterface<ProductPage> {
    public ProductListHttpInterface() {
        super("/app/productList", ProductPage.class);
    }
}
