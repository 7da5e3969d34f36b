package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * One page of the user's orders: {"orderFormVOs":{"totalPages":1,"content":[OrderFormVO...]}}.
 */
public class OrderRecord {
    private OrderFormVOsBean orderFormVOs;

    public OrderFormVOsBean getOrderFormVOs() {
        return orderFormVOs;
    }

    public static class OrderFormVOsBean {
        private int totalPages;
        public List<ContentBean> content;

        public int getTotalPages() {
            return totalPages;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * An order of the list; equal when the ids match, so a page loaded again adds no duplicates.
         */
        public static class ContentBean extends OrderFormVO {
            @Override
            public boolean equals(Object o) {
                return o instanceof ContentBean && getId() != null && getId().equals(((ContentBean) o).getId());
            }

            @Override
            public int hashCode() {
                return getId() == null ? 0 : getId().hashCode();
            }
        }
    }
}
