package com.belvifen.kqjr.bean.valueobject;

/**
 * An order (an investment in a product). Amounts in fen, updateTime "yyyy-MM-dd HH:mm:ss",
 * statusText is the status as shown. It travels to the order detail page as intent JSON.
 */
public class OrderFormVO {
    private String id;
    private String serialNum;
    private long orderAmount;
    private long profit;
    private long totalAmount;
    private String bankName;
    private String updateTime;
    private String statusText;
    private ProductVO productVO;

    public String getId() {
        return id;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public long getOrderAmount() {
        return orderAmount;
    }

    public long getProfit() {
        return profit;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getStatusText() {
        return statusText;
    }

    public ProductVO getProductVO() {
        return productVO;
    }
}
