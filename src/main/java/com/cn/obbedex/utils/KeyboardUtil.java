/*
 * Shows the soft keyboard for an EditText and hides it for an activity's window, both through
 * InputMethodManager.
 */
package com.cn.obbedex.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

    public static void showInput(final Activity activity, final EditText et) {
        // Focus comes first so the input method has a focused view to attach to; SHOW_IMPLICIT is
        // a request the system may decline.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 显示键盘
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideInput(Activity context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // peekDecorView returns null while the window has no decor view yet, and then nothing
            // is hidden; any exception is only printed.
            View v = context.getWindow().peekDecorView();
            if (null != v) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
