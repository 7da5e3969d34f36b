package com.belvifen.kqjr.utils;

/**
 * Digit check.
 */
public class ContainDigit {

    /**
     * True when the text has at least one of 0-9.
     */
    public static boolean containDigit(String s) {
        return s != null && s.matches("(?s).*[0-9].*");
    }
}
