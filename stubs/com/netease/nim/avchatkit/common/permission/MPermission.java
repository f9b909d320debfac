/* Stand-in for the NetEase AVChatKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.avchatkit.common.permission;

import android.app.Activity;

import com.netease.nim.avchatkit.common.permission.annotation.OnMPermissionDenied;
import com.netease.nim.avchatkit.common.permission.annotation.OnMPermissionGranted;
import com.netease.nim.avchatkit.common.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nim.uikit.support.permission.BaseMPermission;

/** The call module's own MPermission, answering through its own annotations. */
public class MPermission extends BaseMPermission {

    private MPermission(Activity activity) {
        super(activity, OnMPermissionGranted.class, OnMPermissionDenied.class, OnMPermissionNeverAskAgain.class);
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        dispatchResult(activity, requestCode, permissions, grantResults,
                OnMPermissionGranted.class, OnMPermissionDenied.class, OnMPermissionNeverAskAgain.class);
    }
}
