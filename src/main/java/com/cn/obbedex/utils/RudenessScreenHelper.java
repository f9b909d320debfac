/*
 * Converts density-independent pixels to raw pixels with the platform's display metrics.
 */
package com.cn.obbedex.utils;

import android.content.Context;
import android.util.TypedValue;

public class RudenessScreenHelper {

    //dp -> px，不取整
    public static float dp2px(Context context, int dp) {
        // The result scales by display density and is not rounded, e.g. 10 dp at density 2.75
        // gives 27.5f.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
