/*
 * Converts dp to whole pixels, using either a Context's screen density or the system's.
 */
package com.cn.obbedex.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to px conversion, rounded to the nearest pixel. The overloads without a Context use the
 * system display metrics.
 */
public class DimensionUtil {

    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(int dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(int dpValue) {
        return dip2px(dpValue);
    }
}
