/*
 * Builds popup windows and dims or restores the whole activity window behind them by changing its
 * alpha. The two helpers are separate, so a caller dims with a value below 1 when it shows a popup
 * and calls again with 1 when the popup closes.
 */
package com.cn.obbedex.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupWindowUtil {

    /**
     * Focusable popup around contentView that closes on a touch outside or on back.
     */
    public static PopupWindow makePopupWindow(View contentView, int width, int height) {
        // Passing true makes the popup focusable, so it receives key events and the back key
        // dismisses it instead of reaching the activity.
        PopupWindow popupWindow = new PopupWindow(contentView, width, height, true);
        // On older Android versions outside touches only dismiss a popup that has a background, so
        // a transparent one is set.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    //背景变暗 0..1，1 为恢复
    public static void setBackgroundAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Window alpha runs from 0 (invisible) to 1 (opaque), e.g. 0.5f shows the activity at half
        // strength.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
