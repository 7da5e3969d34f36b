package com.belvifen.kqjr.utils;

/**
 * Latin letter check.
 */
public class ContainLetter {

    /**
     * True when the text has at least one of a-z or A-Z.
     */
    public static boolean ContainLetter(String s) {
        return s != null && s.matches("(?s).*[a-zA-Z].*");
    }
}
