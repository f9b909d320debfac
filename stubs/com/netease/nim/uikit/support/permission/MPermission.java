/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.support.permission;

import android.app.Activity;

import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;

public class MPermission extends BaseMPermission {

    private MPermission(Activity activity) {
        super(activity, OnMPermissionGranted.class, OnMPermissionDenied.class, OnMPermissionNeverAskAgain.class);
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    /** Passes the result of a request to the activity's annotated methods. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        dispatchResult(activity, requestCode, permissions, grantResults,
                OnMPermissionGranted.class, OnMPermissionDenied.class, OnMPermissionNeverAskAgain.class);
    }

    /** Logs which of the permissions are granted. */
    public static void printMPermissionResult(boolean preRequest, Activity activity, String[] permissions) {
        print(preRequest, activity, permissions);
    }
}
