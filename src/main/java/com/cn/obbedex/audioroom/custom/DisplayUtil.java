/*
 * Pixel measurements of the screen and status bar, plus a dp-to-pixel conversion that uses the
 * application's display metrics.
 */
package com.cn.obbedex.audioroom.custom;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.cn.obbedex.app.App;

public class DisplayUtil {

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // If the WindowManager is null, the empty DisplayMetrics is returned unchanged and the
        // width comes out as 0.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.heightPixels;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks the system status bar dimension up by name; when no such resource exists the id is
        // 0 and the result stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    public static int getRealHeight(Context mContext) {
        // Screen height minus status bar height, e.g. 1920 - 72 = 1848 pixels.
        return getScreenHeight(mContext) - getStatusBarHeight(mContext);
    }

    public static int dip2px(float dp) {
        // Uses the application's metrics rather than a passed context, and the int cast truncates:
        // at density 3.0, 10.5dp gives 31.5 and returns 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, App.getInstance().getResources().getDisplayMetrics());
    }
}
