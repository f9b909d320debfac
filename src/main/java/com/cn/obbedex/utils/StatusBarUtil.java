/*
 * Makes the window draw behind the status bar and paints that bar in a chosen color at a chosen
 * strength. The one-argument form gives a fully clear bar. Because content then starts at the very
 * top, a screen reads getStatusBarHeight to pad its own header.
 */
package com.cn.obbedex.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar for profile and video screens: the layout is drawn under the status bar,
 * which gets the given color; getStatusBarHeight tells the caller how far to push its title down.
 */
public class StatusBarUtil {

    //透明状态栏
    public static void immersive(Activity activity) {
        // Alpha 0 makes the bar fully clear whatever color is passed.
        immersive(activity, Color.TRANSPARENT, 0f);
    }

    /**
     * @param color status bar color
     * @param alpha 0..1, replaces the alpha of color
     */
    public static void immersive(Activity activity, int color, float alpha) {
        Window window = activity.getWindow();
        // While the translucent flag is set the system draws its own scrim and ignores
        // setStatusBarColor, so it is cleared and the window is told to draw the bar background
        // itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // alpha is clamped to 0..1 and scaled to 0..255, e.g. 0.5f gives round(127.5) = 128 and
        // 1.5f gives 255.
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        window.setStatusBarColor(Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
        View decorView = window.getDecorView();
        // OR keeps flags already set; LAYOUT_FULLSCREEN lays content under the bar and
        // LAYOUT_STABLE keeps the insets fixed when system bars come and go.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    //状态栏高度(px)，取不到时为 0
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own dimension by name; a resource id of 0 means it was not
        // found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
