/*
 * Parses numbers from free text, returning 0 for anything unparsable so callers need no try block.
 */
package com.cn.obbedex.utils;

/**
 * Number parsing that never throws: text that is not a number reads as 0.
 */
public class SafetyUitl {

    public static int tryInt(String text) {
        try {
            // trim lets " 42 " give 42; null fails in trim and is caught, and "4.2" or a value
            // beyond int range also gives 0.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double trydouble(String text) {
        try {
            // e.g. " 3.5" gives 3.5; an empty string or null gives 0.
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
