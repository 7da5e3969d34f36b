/*
 * Gives BaseHttpInterface the path /app/projectDetails and reply class ProductDetail; an abstract
 * class, so each use is a subclass.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.ProductDetail;

/**
 * Reads one product (productId).
 */
public abstract class ProjectDetailsHttpInterface extends BaseHttpInterface<ProductDetail> {
    public ProjectDetailsHttpInterface() {
        super("/app/projectDetails", ProductDetail.class);
    }
}
