package com.belvifen.kqjr.utils;

import android.widget.TextView;

/**
 * Puts server texts into views.
 */
public class InfoSetHelper {

    /**
     * Sets the text, showing null as empty.
     */
    public static void setText(TextView tv, String text) {
        tv.setText(text == null ? "" : text);
    }
}
