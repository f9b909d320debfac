/*
 * Both methods show the dialog and then adjust its window gravity. getWindow can return null, and
 * in that case the dialog is shown unchanged.
 */
package com.cn.obbedex.utils;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a dialog either docked to the bottom at full width (choosers) or centred (prompts).
 */
public class DialogUtil {

    public static void showDialogBottom(Dialog dialog) {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width with wrap-content height overrides the default dialog width, so the
            // bottom dialog spans the screen.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public static void showDialogCenter(Dialog dialog) {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }
}
