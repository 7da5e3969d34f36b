package com.belvifen.kqjr.utils;

import android.content.Context;
import android.widget.Toast;

import com.WanCe.duodianjinfu.Application;
import com.belvifen.kqjr.bean.base.BaseResultBody;

/**
 * Tells whether a reply succeeded (code 1). A failed reply's msg, when it has one, is shown as a
 * toast; a missing reply is a failure without a toast.
 */
public class ResultCheckUtil {

    public static boolean check(Context context, BaseResultBody baseResult) {
        if (baseResult == null) {
            return false;
        }
        if (baseResult.getCode() == 1) {
            return true;
        }
        String msg = baseResult.getMsg();
        if (msg != null && !msg.isEmpty()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * As check(Context, BaseResultBody); showMessage false shows nothing on failure.
     */
    public static boolean check(BaseResultBody baseResult, boolean showMessage) {
        if (showMessage) {
            return check(Application.getInstance(), baseResult);
        }
        return baseResult != null && baseResult.getCode() == 1;
    }
}
