/*
 * Binds the path /app/setNickname to the plain BaseResultBody reply class in BaseHttpInterface, so
 * only the result fields come back; abstract, needs a subclass.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;

/**
 * Sets the user's nickname (userId, nickName).
 */
public abstract class SetAndChangeNicknameHttpinterface extends BaseHttpInterface<BaseResultBody> {
    public SetAndChangeNicknameHttpinterface() {
        super("/app/setNickname", BaseResultBody.class);
    }
}
