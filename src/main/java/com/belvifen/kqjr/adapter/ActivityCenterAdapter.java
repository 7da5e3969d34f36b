package com.belvifen.kqjr.adapter;

import android.content.Context;

import com.belvifen.kqjr.bean.valueobject.ActiviesImageVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the activity centre: the activity's picture and title; a tap opens its page in
 * WebActivity, as the rows of the More tab do.
 */
public class ActivityCenterAdapter extends MoreFragmentAdapter {

    public ActivityCenterAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the rows; a null list shows none.
     */
    public void setList(List<ActiviesImageVO> list) {
        this.list_items = list != null ? list : new ArrayList<ActiviesImageVO>();
    }
}
