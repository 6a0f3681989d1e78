/*
 * Formats money amounts as two-decimal strings.
 */
package com.quanolia.app.quanolia.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化
 */
public class MoneyUtils {

    /**
     * 保留两位小数（四舍五入），如 12.5 → "12.50"
     */
    public static String keepTwoDecimal(double money) {
        // String.valueOf keeps the short decimal form, so 2.675 rounds to 2.68 instead of
        // following its binary value down to 2.67.
        return new BigDecimal(String.valueOf(money)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
