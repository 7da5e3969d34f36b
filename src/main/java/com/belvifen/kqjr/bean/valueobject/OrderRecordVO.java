package com.belvifen.kqjr.bean.valueobject;

/**
 * One investment in a product as others see it: amount in fen, the investor's masked phone and
 * the payment time ("yyyy-MM-dd HH:mm:ss").
 */
public class OrderRecordVO {
    private long orderAmount;
    private String blurPhone;
    private String paymentTime;

    public long getOrderAmount() {
        return orderAmount;
    }

    public String getBlurPhone() {
        return blurPhone;
    }

    public String getPaymentTime() {
        return paymentTime;
    }
}
