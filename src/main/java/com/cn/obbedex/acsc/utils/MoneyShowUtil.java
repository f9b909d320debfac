/*
 * Formats a decimal money string for display by cutting it to at most two decimals and dropping
 * trailing zeros, working only on the text.
 */
package com.cn.obbedex.acsc.utils;

import android.text.TextUtils;

public class MoneyShowUtil {

    /**
     * 保留两位小数，并处理特殊显示 如4.50---->4.5
     */
    public static String moneyNum(String money) {
        String[] moneyArr = money.split("\\.");

        if (moneyArr.length > 1) {
            if (moneyArr[1].length() == 1) {
                if ("0".equals(moneyArr[1])) {
                    return moneyArr[0];
                } else {
                    return money;
                }
            } else if (moneyArr[1].length() > 1) {
                // Extra digits are cut, not rounded: "4.567" becomes "4.56", "4.50" becomes "4.5"
                // and "4.00" becomes "4".
                moneyArr[1] = moneyArr[1].substring(0, 2);
                money = moneyArr[0] + "." + moneyArr[1];

                if (moneyArr[1].endsWith("00")) {//保留两位 .00处理显示
                    return moneyArr[0];
                } else if (moneyArr[1].endsWith("0")) {
                    money = money.substring(0, money.length() - 1);
                }
                return money;
            } else {
                return money;
            }
        } else {
            // An empty string splits into one empty part and is shown as "0".
            return TextUtils.isEmpty(money) ? "0" : money;
        }
    }

}
