package com.belvifen.kqjr.utils;

/**
 * Mainland mobile number check.
 */
public class PhoneIsRight {

    /**
     * True for 11 digits starting with 1 and a second digit 3 to 9, e.g. "13812345678".
     */
    public static boolean phoneIsRight(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
