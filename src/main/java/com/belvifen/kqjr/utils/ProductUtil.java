package com.belvifen.kqjr.utils;

import com.belvifen.kqjr.bean.valueobject.ProductVO;

import java.text.DecimalFormat;

/**
 * Display texts of product amounts and rates.
 */
public class ProductUtil {

    /**
     * An amount in fen as yuan with two decimals: 123450 gives "1234.50".
     */
    public static String displayAmount(double fen) {
        return new DecimalFormat("0.00").format(BigDecimalUtil.CalculationMoney(fen));
    }

    /**
     * A rate fraction as a percentage with two decimals: 0.085 gives "8.50%".
     */
    public static String displayRateTwo(double rate) {
        return new DecimalFormat("0.00").format(BigDecimalUtil.CalculationRate(rate)) + "%";
    }

    /**
     * The raised share of the target as a fraction to 4 decimals (2500 of 10000 gives 0.25); a
     * zero target gives 0. List items (ProductPage's ContentBean) are ProductVOs too.
     */
    public static double formatPercent(ProductVO productVO) {
        return BigDecimalUtil.div(productVO.getCollectedAmount(), productVO.getTargetAmount(), 4);
    }
}
