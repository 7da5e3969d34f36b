package com.belvifen.kqjr.utils;

/**
 * Masks card numbers, ID numbers, phones and names for display.
 */
public class BankCardReplace {

    /**
     * Keeps the first keepStart and the last keepEnd characters and replaces each one between
     * with "*": ("13812345678", 3, 4) gives "138****5678". Text with nothing left between is
     * returned unchanged, and null gives "".
     */
    public static String getStarString(String content, int keepStart, int keepEnd) {
        if (content == null) {
            return "";
        }
        int stars = content.length() - keepStart - keepEnd;
        if (stars <= 0) {
            return content;
        }
        StringBuilder sb = new StringBuilder(content.substring(0, keepStart));
        for (int i = 0; i < stars; i++) {
            sb.append('*');
        }
        return sb.append(content.substring(content.length() - keepEnd)).toString();
    }
}
