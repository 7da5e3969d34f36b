/*
 * Plain JUnit checks of the static helpers, with no Android runtime.
 */
package com.belvifen.kqjr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The display and input rules the screens rest on: fen to yuan, rate fractions to percentages,
 * masking, ID/phone/name checks and image addresses.
 */
public class UtilRulesTest {

    @Test
    public void moneyInFenShowsAsYuan() {
        // 12345 fen divided by 100 is 123.45 yuan. displayAmount keeps two decimals, so 123450 fen
        // shows as 1234.50.
        assertEquals("123.45", String.valueOf(BigDecimalUtil.CalculationMoney(12345)));
        assertEquals("1234.50", ProductUtil.displayAmount(123450));
    }

    @Test
    public void rateFractionShowsAsExactPercentage() {
        // 0.085 times 100 gives exactly 8.5; displayRateTwo formats it with two decimals and a
        // percent sign.
        assertEquals("8.5", String.valueOf(BigDecimalUtil.CalculationRate(0.085)));
        assertEquals("8.50%", ProductUtil.displayRateTwo(0.085));
        // The list progress: 2500 of 10000 shows as 25.0.
        assertEquals("25.0", String.valueOf(BigDecimalUtil.mul(BigDecimalUtil.div(2500, 10000, 4), 100)));
    }

    @Test
    public void zeroTargetGivesZeroProgress() {
        // Dividing by a zero target gives 0.0 instead of throwing.
        assertEquals(0.0, BigDecimalUtil.div(100, 0, 4), 0);
    }

    @Test
    public void maskingKeepsBothEnds() {
        // Keeping 3 leading and 4 trailing characters of the 11-digit number replaces the middle 4
        // with stars.
        assertEquals("138****5678", BankCardReplace.getStarString("13812345678", 3, 4));
        // Nothing left between the kept ends: unchanged (two-character names are masked by the screen).
        assertEquals("AB", BankCardReplace.getStarString("AB", 1, 1));
        // A null input gives an empty string.
        assertEquals("", BankCardReplace.getStarString(null, 4, 4));
    }

    @Test
    public void idNeedsItsCheckCharacter() {
        // An 18-character number with a valid check character passes, lowercase x included. A
        // wrong final character or a 17-character number fails.
        assertTrue(IDIsRight.iD("11010519491231002x"));
        assertFalse(IDIsRight.iD("110105194912310021"));
        assertFalse(IDIsRight.iD("11010519491231002"));
    }

    @Test
    public void phoneAndNameChecks() {
        assertTrue(PhoneIsRight.phoneIsRight("13812345678"));
        // A number whose second digit is 2 is rejected.
        assertFalse(PhoneIsRight.phoneIsRight("12812345678"));
        assertTrue(ContainDigit.containDigit("张3"));
        assertTrue(ContainLetter.ContainLetter("张a"));
        // A name made only of Chinese characters contains neither a digit nor a letter.
        assertFalse(ContainDigit.containDigit("张三") || ContainLetter.ContainLetter("张三"));
    }

    @Test
    public void imageAddressesKeepAbsoluteUrls() {
        // An absolute address is returned as it is, double slash included. A path starting with /
        // gets the API host put in front.
        String captcha = "http://api.example//image/code/phone?phone=13812345678";
        assertEquals(captcha, ImageUrlLinkUtil.addWithUrl(captcha));
        assertEquals("http://api-app.lender.example/image/a.png", ImageUrlLinkUtil.addWithUrl("/image/a.png"));
    }
}
