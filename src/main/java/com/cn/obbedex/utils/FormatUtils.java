/*
 * Builds a DecimalFormat pattern from the requested number of decimals and formats a double with
 * it.
 */
package com.cn.obbedex.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Balance text with thousands separators.
 */
public class FormatUtils {

    /**
     * e.g. (1234567.891, 2) -> "1,234,567.89"; (1234567, 0) -> "1,234,567". Rounds half up.
     */
    public static String formatNumberWithMarkSplit(double number, int decimals) {
        StringBuilder pattern = new StringBuilder("#,##0");
        // Zero or negative decimals give the integer pattern "#,##0"; a value of 2 gives
        // "#,##0.00".
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString());
        // DecimalFormat rounds half-even by default; HALF_UP makes 2.5 with 0 decimals become "3"
        // rather than "2".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }
}
