/*
 * Turns stored values into display data by delegating to DateUtils and RegularUtil and by mapping
 * status codes to drawable resources.
 */
package com.cn.obbedex.utils;

import com.cn.obbedex.R;
import com.cn.obbedex.dialog.SetStatusDialog;

/**
 * Small text conversions for profile screens.
 */
public class StringUtils {

    //毫秒时间戳 -> yyyy-MM-dd，同 DateUtils.stampToDate
    public static String formatBirthday(String ms) {
        return DateUtils.stampToDate(ms);
    }

    //手机号校验，同 RegularUtil.isMobileNumber
    public static boolean isPhone(String phone) {
        return RegularUtil.isMobileNumber(phone);
    }

    /**
     * Status dot for a user status code: SetStatusDialog.ON_LINE (17) online,
     * SetStatusDialog.NO_DISTURB (18) do-not-disturb, anything else offline.
     */
    public static int parseOfflineStatus(String status) {
        // The code is compared as text, so "17" is online but " 17" or "017" falls through to
        // offline; calling equals on the constant makes a null status read as offline instead of
        // throwing.
        if (String.valueOf(SetStatusDialog.ON_LINE).equals(status)) {
            return R.drawable.user_status_online;
        } else if (String.valueOf(SetStatusDialog.NO_DISTURB).equals(status)) {
            return R.drawable.user_status_no_disturb;
        }
        return R.drawable.user_status_offline;
    }
}
