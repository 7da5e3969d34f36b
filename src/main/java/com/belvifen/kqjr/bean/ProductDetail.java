/*
 * Wraps the single ProductVO of a detail reply.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.valueobject.ProductVO;

/**
 * One product's details: {"productVO":{...}}.
 */
public class ProductDetail {
    private ProductVO productVO;

    public ProductVO getProductVO() {
        return productVO;
    }
}
