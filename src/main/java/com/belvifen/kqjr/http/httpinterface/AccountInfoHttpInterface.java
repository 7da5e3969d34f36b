package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;

/**
 * Reads the user's account and property (userId).
 */
public abstract class AccountInfoHttpInterface extends BaseHttpInterface<UserVOAndpPropetryVO> {
    public AccountInfoHttpInterface() {
        super("/app/accountInfo", UserVOAndpPropetryVO.class);
    }
}
