/*
 * Requests the activity list and hands its entries to the list-callback base, which turns a
 * missing reply or a missing list into an empty list.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.ActivityCenter;
import com.belvifen.kqjr.bean.valueobject.ActiviesImageVO;
import com.belvifen.kqjr.http.HttpListResultInterfaceCallBack;

import java.util.List;

/**
 * Reads the activity list (no fields).
 */
public class ActivityCenterHttpInterface extends HttpListResultInterfaceCallBack<ActivityCenter, ActiviesImageVO> {
    public ActivityCenterHttpInterface() {
        super("/app/activityCenter", ActivityCenter.class);
    }

    @Override
    public List<ActiviesImageVO> getList(ActivityCenter result) {
        // A null here becomes an empty list in the base class.
        return result.getActiviesImageVOs();
    }
}
