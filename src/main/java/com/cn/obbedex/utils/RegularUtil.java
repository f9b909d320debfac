/*
 * Validates form text against fixed regular expressions. Each public check passes one pattern to
 * the shared matcher, which turns null into false before any regex runs.
 */
package com.cn.obbedex.utils;

import java.util.regex.Pattern;

/**
 * Input checks for login, binding and real-name forms. A null input never matches.
 */
public class RegularUtil {

    //大陆手机号：1 开头共 11 位，第二位 3-9
    private static final String MOBILE = "^1[3-9]\\d{9}$";
    //姓名：只含汉字，允许少数民族姓名中的间隔号
    private static final String CHINESE = "^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$";
    //身份证：18 位（末位可为 X）或旧的 15 位
    private static final String ID_CARD = "^(\\d{17}[\\dXx]|\\d{15})$";
    /**
     * Digits only, with no sign, space or decimal point, so "-1" and "1.5" fail and "007" passes.
     */
    private static final String NUMBER = "^[0-9]+$";
    private static final String LETTER = "^[A-Za-z]+$";

    /**
     * e.g. "13812345678" passes, while "12812345678" fails on its second digit and a 12-digit
     * number fails on length.
     */
    public static boolean isMobileNumber(String text) {
        return matches(MOBILE, text);
    }

    public static boolean isChineseCharacter(String text) {
        return matches(CHINESE, text);
    }

    public static boolean isIDCard(String text) {
        return matches(ID_CARD, text);
    }

    public static boolean isNumber(String text) {
        return matches(NUMBER, text);
    }

    //只含英文字母
    public static boolean isString(String text) {
        return matches(LETTER, text);
    }

    private static boolean matches(String regex, String text) {
        // Pattern.matches compiles the pattern on every call and must match the whole text, so a
        // valid value with trailing spaces fails.
        return text != null && Pattern.matches(regex, text);
    }
}
