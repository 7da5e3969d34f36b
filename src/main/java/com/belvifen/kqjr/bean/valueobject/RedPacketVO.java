package com.belvifen.kqjr.bean.valueobject;

/**
 * A red packet: amount in fen, or for type 20 (interest coupon) a rate as a fraction; dayLimit is
 * its validity in days, timeLimitMin/Max its validity period ("yyyy-MM-dd HH:mm:ss"). The optional
 * rule limits the order amount (fen) and the product term (days).
 */
public class RedPacketVO {
    private String serialNum;
    private String name;
    private int type;
    private long amount;
    private double rate;
    private int dayLimit;
    private String timeLimitMin;
    private String timeLimitMax;
    private RedPacketRuleVOBean redPacketRuleVO;

    public String getSerialNum() {
        return serialNum;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public long getAmount() {
        return amount;
    }

    public double getRate() {
        return rate;
    }

    public int getDayLimit() {
        return dayLimit;
    }

    public String getTimeLimitMin() {
        return timeLimitMin;
    }

    public String getTimeLimitMax() {
        return timeLimitMax;
    }

    public RedPacketRuleVOBean getRedPacketRuleVO() {
        return redPacketRuleVO;
    }

    public static class RedPacketRuleVOBean {
        private int orderFormAmountMin;
        private int productDeadlineMin;
        private int productDeadlineMax;

        public int getOrderFormAmountMin() {
            return orderFormAmountMin;
        }

        public int getProductDeadlineMin() {
            return productDeadlineMin;
        }

        public int getProductDeadlineMax() {
            return productDeadlineMax;
        }
    }
}
