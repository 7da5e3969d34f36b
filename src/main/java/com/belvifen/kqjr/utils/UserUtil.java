package com.belvifen.kqjr.utils;

import com.WanCe.duodianjinfu.Application;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.event.UserExitLoginEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The logged-in user, stored in Table_user. Without a stored user the getters return null.
 */
public class UserUtil {

    /**
     * The stored user, or null.
     */
    public static Table_user getLoginedUser() {
        return Table_user.load(Application.getInstance());
    }

    /**
     * true when a user with an access token is stored.
     */
    public static boolean isLogined() {
        Table_user user = getLoginedUser();
        return user != null && user.getAccess_token() != null && !user.getAccess_token().isEmpty();
    }

    public static String getLoginedUserId() {
        Table_user user = getLoginedUser();
        return user == null ? null : user.getUserId();
    }

    public static String getLoginedAssetsToken() {
        Table_user user = getLoginedUser();
        return user == null ? null : user.getAccess_token();
    }

    public static String getLoginedUserHeadUrl() {
        Table_user user = getLoginedUser();
        return user == null ? null : user.getHeadUrl();
    }

    /**
     * Stores user in place of the stored one.
     */
    public static void SaveAndUpdateUser(Table_user user) {
        Table_user.save(Application.getInstance(), user);
    }

    /**
     * Forgets the stored user and posts UserExitLoginEvent.
     */
    public static void exitLoginedUser() {
        Table_user.delete(Application.getInstance());
        EventBus.getDefault().post(new UserExitLoginEvent());
    }
}
