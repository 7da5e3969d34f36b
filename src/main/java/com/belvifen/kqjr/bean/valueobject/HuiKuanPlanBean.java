/*
 * Holds the parsed repayment plan: a list of orders, each with its payment amount, profit and
 * product.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * The repayment plan: {"orderFormVOs":[{"paymentAmount","profit","productVO":{...}}...]}, fen.
 */
public class HuiKuanPlanBean {
    private List<OrderFormVOsBean> orderFormVOs;

    public List<OrderFormVOsBean> getOrderFormVOs() {
        return orderFormVOs;
    }

    /**
     * One plan entry. Amounts are held as int here, while OrderFormVO uses long.
     */
    public static class OrderFormVOsBean {
        private int paymentAmount;
        private int profit;
        private ProductVO productVO;

        public int getPaymentAmount() {
            return paymentAmount;
        }

        public int getProfit() {
            return profit;
        }

        public ProductVO getProductVO() {
            return productVO;
        }
    }
}
