package com.belvifen.kqjr.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvifen.kqjr.bean.valueobject.SystemSetting;

import java.util.List;

/**
 * Keeps the server's system parameters (code to value, see OnLineStringKey) in
 * SharedPreferences, so they are there on later launches before the next update.
 */
public class OnLineStringUtil {

    private static final String PREFERENCES = "online_string";

    /**
     * Stores each parameter's value under its code; codes not in the list keep their old value.
     */
    public static void save(Context context, List<SystemSetting.SysParamVOsBean> sysParamVOs) {
        if (sysParamVOs == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        for (SystemSetting.SysParamVOsBean bean : sysParamVOs) {
            if (bean.getCode() != null) {
                editor.putString(bean.getCode(), bean.getValue());
            }
        }
        editor.apply();
    }

    /**
     * The stored value of the parameter, or "" when it was never received.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }
}
