/*
 * Picks a push target by comparing Build.MANUFACTURER against three exact, case-sensitive
 * manufacturer strings, falling back to JPUSH when none matches, and caches the answer for the
 * rest of the process.
 */
package com.cn.obbedex.utils.push;

import android.os.Build;
import android.text.TextUtils;

/**
 * 利用Build.MANUFACTURER识别手机品牌
 */
public class RomUtil {
    /**
     * Holds the result of the first rom() call; it stays null until then and is never cleared
     * afterwards.
     */
    private static Target mTarget;

    private static boolean isEMUI() {
        return TextUtils.equals(Build.MANUFACTURER, "HUAWEI");
    }

    private static boolean isMIUI() {
        return TextUtils.equals(Build.MANUFACTURER, "Xiaomi");
    }

    private static boolean isFlyme() {
        return TextUtils.equals(Build.MANUFACTURER, "Meizu");
    }

    public static Target rom() {
        if (mTarget != null) {
            return mTarget;
        }
        if (isEMUI()) {
            mTarget = Target.EMUI;
            return  mTarget ;
        }
        if (isMIUI()) {
            mTarget = Target.MIUI;
            return  mTarget ;
        }
        if (isFlyme()){
            mTarget = Target.FLYME;
            return  mTarget ;
        }
        mTarget = Target.JPUSH;
        return  mTarget ;
    }
}
