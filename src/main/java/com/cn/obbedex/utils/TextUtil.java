/*
 * Formats phone numbers and money amounts for display.
 */
package com.cn.obbedex.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Display text for phone numbers and amounts.
 */
public class TextUtil {

    /**
     * 138****1234: the middle four digits of an 11-digit number are masked. Shorter input is
     * returned unchanged; null gives an empty buffer.
     */
    public static StringBuffer getHidePhone(String phone) {
        StringBuffer sb = new StringBuffer(phone == null ? "" : phone);
        if (sb.length() >= 11) {
            // replace(3, 7) covers indexes 3 to 6, so "13812341234" becomes "138****1234"; input
            // longer than 11 characters is masked at the same place.
            sb.replace(3, 7, "****");
        }
        return sb;
    }

    /**
     * Amount with thousands separators and at most two decimals, e.g. "12345.5" -> "12,345.5".
     * Empty or non-numeric input gives "0".
     */
    public static String numberFormat(String number) {
        try {
            // The text goes through BigDecimal so no double rounding creeps in; DecimalFormat then
            // rounds half-even, e.g. "2.345" gives "2.34", and null fails in trim and returns "0".
            return new DecimalFormat("#,##0.##").format(new BigDecimal(number.trim()));
        } catch (Exception e) {
            return "0";
        }
    }
}
