package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * One page of the product list: {"investmentPageVO":{"totalPages":2,"content":[ContentBean...]}}.
 */
public class ProductPage {
    private InvestmentPageVOBean investmentPageVO;

    public InvestmentPageVOBean getInvestmentPageVO() {
        return investmentPageVO;
    }

    public static class InvestmentPageVOBean {
        private int totalPages;
        private List<ContentBean> content;

        public int getTotalPages() {
            return totalPages;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * A listed product: the ProductVO fields (its JSON is read back as a ProductVO by the detail
         * page) plus whether it is pushed to the home page and its simple status (1 raising, 0
         * earning, -1 repaid). Equal when the ids match, so a page loaded again adds no duplicates.
         */
        public static class ContentBean extends ProductVO {
            private int pushAppHome;
            private ProductEasyStatusBean productEasyStatus;

            public int getStatus() {
                return status;
            }

            public int getPushAppHome() {
                return pushAppHome;
            }

            public ProductEasyStatusBean getProductEasyStatus() {
                return productEasyStatus;
            }

            @Override
            public boolean equals(Object o) {
                return o instanceof ContentBean && ((ContentBean) o).getId() == getId();
            }

            @Override
            public int hashCode() {
                return (int) (getId() ^ (getId() >>> 32));
            }

            public static class ProductEasyStatusBean {
                private int value;

                public int getValue() {
                    return value;
                }
            }
        }
    }
}
