package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.InviteBean;

/**
 * Reads the users invited by a phone and the reward (mobile).
 */
public abstract class InviteRecordHttpInterface extends BaseHttpInterface<InviteBean> {
    public InviteRecordHttpInterface() {
        super("/app/inviteRecord", InviteBean.class);
    }
}
