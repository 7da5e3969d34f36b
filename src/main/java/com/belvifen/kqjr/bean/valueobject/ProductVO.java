/*
 * Holds one product's fields as parsed from JSON, each exposed through a getter. status and
 * productShowVO are also public fields. ProductPage.ContentBean extends this class and reads
 * status directly, and uses id for equality.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * A product. Amounts are in fen, rates are fractions (0.085 = 8.5%), deadline is in days, dates are
 * "yyyy-MM-dd HH:mm:ss". status: 0 raising, -1 repaid (see the detail page). type 1 is a newcomer
 * product. It travels between screens as intent JSON.
 */
public class ProductVO {
    /**
     * The product id; ProductPage.ContentBean compares and hashes on it.
     */
    private long id;
    private int type;
    private String name;
    private int deadline;
    private double rate;
    private double platformAddRate;
    private long remainAmount;
    private long minQuota;
    private long targetAmount;
    private long collectedAmount;
    /**
     * Public because the subclass ProductPage.ContentBean returns it from getStatus.
     */
    public int status;
    private int interestTimeType;
    private int interestModeType;
    private String shelveDate;
    private String unshelveDate;
    private String payBackDate;
    /**
     * Public like status, so it can also be read without the getter.
     */
    public ProductShowVOBean productShowVO;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getDeadline() {
        return deadline;
    }

    public double getRate() {
        return rate;
    }

    public double getPlatformAddRate() {
        return platformAddRate;
    }

    public long getRemainAmount() {
        return remainAmount;
    }

    public long getMinQuota() {
        return minQuota;
    }

    public long getTargetAmount() {
        return targetAmount;
    }

    public long getCollectedAmount() {
        return collectedAmount;
    }

    public int getInterestTimeType() {
        return interestTimeType;
    }

    public int getInterestModeType() {
        return interestModeType;
    }

    public String getShelveDate() {
        return shelveDate;
    }

    public String getUnshelveDate() {
        return unshelveDate;
    }

    public String getPayBackDate() {
        return payBackDate;
    }

    public ProductShowVOBean getProductShowVO() {
        return productShowVO;
    }

    /**
     * The nested product-show object; only its productId is read.
     */
    public static class ProductShowVOBean {
        private long productId;

        public long getProductId() {
            return productId;
        }
    }
}
