/*
 * Checks, when the overlay settings page returns, whether the app may draw over other apps, and
 * shows a toast if it may not.
 */
package com.cn.obbedex.audioroom.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.cn.obbedex.utils.ToastUtils;

/**
 * Permission to draw over other apps, which the floating room bubble needs outside the app. The
 * room screens pass every activity result here; when the user comes back from the system's
 * overlay permission page (request code REQUEST_CODE_OVERLAY) with the permission still off, they
 * are told so.
 */
public class RomUtils {

    public static final int REQUEST_CODE_OVERLAY = 0x5a1;

    /**
     * Results of other requests are ignored.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_OVERLAY || activity == null) {
            return;
        }
        // Below API 23 (M) nothing is checked. resultCode and data are never read; only
        // canDrawOverlays decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            ToastUtils.show("悬浮窗权限未开启");
        }
    }
}
