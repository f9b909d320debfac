/*
 * Runs AuthCertificationActivity.addPhoto only when camera and storage-write permissions are held.
 * addPhotoWithCheck calls it directly or asks the system for the permissions.
 * onRequestPermissionsResult calls it once the reply grants them.
 */
package com.cn.obbedex.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AuthCertificationActivityPermissionsDispatcher {
    /**
     * The activity must forward request code 2 here from its own onRequestPermissionsResult, and
     * any other code is ignored.
     */
    private static final int REQUEST_ADDPHOTO = 2;

    private static final String[] PERMISSION_ADDPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private AuthCertificationActivityPermissionsDispatcher() {
    }

    static void addPhotoWithCheck(AuthCertificationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ADDPHOTO)) {
            target.addPhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ADDPHOTO, REQUEST_ADDPHOTO);
        }
    }

    static void onRequestPermissionsResult(AuthCertificationActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ADDPHOTO:
                // For apps targeting below API 23 the grant array is not trusted, so the held
                // permissions are checked again. Otherwise addPhoto runs only if every
                // grantResults entry is granted, and a denial does nothing.
                if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_ADDPHOTO))) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.addPhoto();
                }
                break;
            default:
                break;
        }
    }
}
