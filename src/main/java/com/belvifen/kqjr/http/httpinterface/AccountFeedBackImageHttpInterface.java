package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;

/**
 * Sends the user's feedback text, with a picture as the file field key_file when one is set.
 */
public abstract class AccountFeedBackImageHttpInterface extends BaseHttpInterface<BaseResultBody> {
    public static final String key_userId = "userId";
    public static final String key_content = "content";
    public static final String key_file = "file";

    public AccountFeedBackImageHttpInterface() {
        super("/app/feedback", BaseResultBody.class);
    }
}
