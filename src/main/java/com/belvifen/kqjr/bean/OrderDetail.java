package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.valueobject.OrderFormVO;

/**
 * The details of one order: {"orderFormVO":{...}}.
 */
public class OrderDetail {
    private OrderFormVO orderFormVO;

    public OrderFormVO getOrderFormVO() {
        return orderFormVO;
    }
}
