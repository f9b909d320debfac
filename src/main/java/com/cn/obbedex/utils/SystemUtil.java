/*
 * Checks whether text has the shape of an email address.
 */
package com.cn.obbedex.utils;

import java.util.regex.Pattern;

public class SystemUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
