package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.valueobject.OrderFormVO;

/**
 * One order of the user's assets: {"orderFormVO":{...}}.
 */
public class AssetsRecord {
    private OrderFormVO orderFormVO;

    public OrderFormVO getOrderFormVO() {
        return orderFormVO;
    }
}
