/*
 * Hands BaseHttpInterface the path /app/huiKuanPlan and the reply class HuiKuanPlanBean; being
 * abstract, it is used through a subclass.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.HuiKuanPlanBean;

/**
 * Reads the user's repayment plan (userId).
 */
public abstract class HuiKuanPlanHttpInterface extends BaseHttpInterface<HuiKuanPlanBean> {
    public HuiKuanPlanHttpInterface() {
        super("/app/huiKuanPlan", HuiKuanPlanBean.class);
    }
}
