package com.belvifen.kqjr.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for amounts and rates. The server sends amounts in fen (1/100 yuan)
 * and rates as fractions (0.085 for 8.5%).
 */
public class BigDecimalUtil {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * Fen to yuan: 12345 gives 123.45 and 100 gives 1.0.
     */
    public static double CalculationMoney(double fen) {
        return BigDecimal.valueOf(fen).divide(HUNDRED).doubleValue();
    }

    /**
     * A fraction as a percentage, exactly: 0.085 gives 8.5, not 8.500000000000002.
     */
    public static double CalculationRate(double rate) {
        return BigDecimal.valueOf(rate).multiply(HUNDRED).doubleValue();
    }

    /**
     * a / b rounded half up to scale decimals. A zero divisor gives 0 (nothing raised of no
     * target).
     */
    public static double div(double a, double b, int scale) {
        if (b == 0) {
            return 0;
        }
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }
}
