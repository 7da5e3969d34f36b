package com.belvifen.kqjr.bean;

/**
 * Answer to an avatar upload: {"avatar":"<image path>"}.
 */
public class UserHeadImage {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
