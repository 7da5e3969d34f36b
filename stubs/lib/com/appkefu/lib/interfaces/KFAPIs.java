/*
 * Stand-in for com.appkefu.lib.interfaces.KFAPIs of the AppKeFu customer-service chat SDK (not served by any
 * registry): there is no chat service here, so startChat opens no connection; it records the request (workgroup
 * and title, readable through lastWorkgroup/lastTitle) and tells the user with a Toast that the chat is not
 * available.
 */
package com.appkefu.lib.interfaces;

import android.content.Context;
import android.widget.Toast;

public class KFAPIs {

    private static String lastWorkgroup;
    private static String lastTitle;

    public static void startChat(Context context, String workgroup, String title, String extraMessage,
                                 Boolean showCustomMenu, int defaultMessageCount, String agentAvatarUrl,
                                 String visitorAvatarUrl, Boolean robotByDefault, Boolean forceRating,
                                 KFCallBack callBack) {
        lastWorkgroup = workgroup;
        lastTitle = title;
        Toast.makeText(context, title + "：在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }

    public static String lastWorkgroup() {
        return lastWorkgroup;
    }

    public static String lastTitle() {
        return lastTitle;
    }
}
