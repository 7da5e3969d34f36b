package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.UserHeadImage;

/**
 * Uploads the user's avatar as the file field uploadfile (userId).
 */
public abstract class UserUploadHeadImage extends BaseHttpInterface<UserHeadImage> {
    public UserUploadHeadImage() {
        super("/app/uploadHeadImage", UserHeadImage.class);
    }
}
