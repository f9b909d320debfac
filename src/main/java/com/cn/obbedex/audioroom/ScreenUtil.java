package com.cn.obbedex.audioroom;

import android.content.Context;

/**
 * Screen size conversions for the room screens.
 */
public class ScreenUtil {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
