/*
 * Runs the activity's startTalk or startVideo only once RECORD_AUDIO is held. Each ...WithCheck
 * method runs its action right away when the permission is already granted, and otherwise asks the
 * system for it under its own request code. The activity must pass its onRequestPermissionsResult
 * call here, where the request code picks which action to resume.
 */
package com.cn.obbedex.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AuthDetailActivityPermissionsDispatcher {
    /**
     * Codes 3 and 4 only need to differ so the result callback knows which action asked; both
     * arrays request the same single permission.
     */
    private static final int REQUEST_STARTTALK = 3;

    private static final int REQUEST_STARTVIDEO = 4;

    private static final String[] PERMISSION_STARTTALK = new String[] {"android.permission.RECORD_AUDIO"};

    private static final String[] PERMISSION_STARTVIDEO = new String[] {"android.permission.RECORD_AUDIO"};

    private AuthDetailActivityPermissionsDispatcher() {
    }

    static void startTalkWithCheck(AuthDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTTALK)) {
            target.startTalk();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTTALK, REQUEST_STARTTALK);
        }
    }

    static void startVideoWithCheck(AuthDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTVIDEO)) {
            target.startVideo();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTVIDEO, REQUEST_STARTVIDEO);
        }
    }

    static void onRequestPermissionsResult(AuthDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case REQUEST_STARTTALK:
            // For an app whose target SDK is below 23, the permission is also checked directly,
            // and the action is abandoned when it is not held, whatever grantResults say.
            if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTTALK))) {
                return;
            }
            // The action runs only when verifyPermissions accepts grantResults; a denial does
            // nothing further.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.startTalk();
            }
            break;
        case REQUEST_STARTVIDEO:
            if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTVIDEO))) {
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.startVideo();
            }
            break;
        // Results for any other request code are ignored.
        default:
            break;
        }
    }
}
