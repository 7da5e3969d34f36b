package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.InvestmentInfoVO;

/**
 * Reads the investments made in a product (productId).
 */
public abstract class RecordListHttpInterface extends BaseHttpInterface<InvestmentInfoVO> {
    public RecordListHttpInterface() {
        super("/app/recordList", InvestmentInfoVO.class);
    }
}
