/*
 * Sets up the status bar in one of two ways: a solid colored bar with content below it, or a clear
 * bar with content drawn underneath. Both clear the translucent flag and let the window paint the
 * bar itself, then add or remove the fullscreen layout flag. setLightMode only adds the dark-icon
 * flag, so it can be combined with either. The image variant also pushes a chosen view down by the
 * bar height.
 */
package com.cn.obbedex.utils.starbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling used by the base activities (transparent bar over the content) and the
 * search screen (colored bar with dark icons). Safe to call before setContentView.
 */
public class StatusBarUtil {

    //纯色状态栏，内容不延伸到状态栏下
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag would keep a system scrim and override setStatusBarColor, so it is
        // cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        // Removing LAYOUT_FULLSCREEN undoes setTransparent and lays content below the bar again;
        // the other bits, including light mode, stay as they were.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    //全透明状态栏，内容延伸到状态栏下
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // OR adds the layout flags while keeping any set earlier, such as light mode.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    //浅色状态栏背景配深色图标
    public static void setLightMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Dark icons only take effect from Android 6.0; the flag stays set until something clears
        // it.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Transparent status bar for screens whose top is an image. needOffsetView, when given, is
     * moved down by the status bar height so it does not sit under the bar.
     */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTransparent(activity);
        if (needOffsetView != null) {
            ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            // Only views whose layout params carry margins are moved; any other view stays where
            // it is.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                // The height is added to the current margin, so calling this twice on the same
                // view moves it down twice.
                mlp.topMargin += getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(mlp);
            }
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        // Same framework dimension lookup as in the other status bar helper; returns 0 when it is
        // not found.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
