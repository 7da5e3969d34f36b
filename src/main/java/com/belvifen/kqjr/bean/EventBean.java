package com.belvifen.kqjr.bean;

/**
 * EventBus message carrying a product id (posted from the product detail page).
 */
public class EventBean {
    private String productId;

    public EventBean(String productId) {
        this.productId = productId;
    }
}
