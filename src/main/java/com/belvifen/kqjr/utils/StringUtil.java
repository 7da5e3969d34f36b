package com.belvifen.kqjr.utils;

/**
 * Small string helpers.
 */
public class StringUtil {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Keeps the date part of "yyyy-MM-dd HH:mm:ss": "2018-01-02 10:20:30" gives "2018-01-02".
     * Text without a time part is returned as it is, and null gives "".
     */
    public static String cutTimeOfDate(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        int space = dateTime.indexOf(' ');
        return space < 0 ? dateTime : dateTime.substring(0, space);
    }
}
