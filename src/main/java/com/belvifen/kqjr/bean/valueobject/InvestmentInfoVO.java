/*
 * Wraps one page of investment records for a product.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * The investments made in one product: {"investmentPageVO":{"content":[OrderRecordVO...]}}.
 */
public class InvestmentInfoVO {
    private InvestmentPageVOBean investmentPageVO;

    public InvestmentPageVOBean getInvestmentPageVO() {
        return investmentPageVO;
    }

    public static class InvestmentPageVOBean {
        /**
         * A public field with no getter, read directly by callers.
         */
        public List<OrderRecordVO> content;
    }
}
