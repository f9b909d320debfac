/*
 * Runs EditAuthActivity.addPhoto only behind the camera and external storage permissions.
 * addPhotoWithCheck calls it at once if both are held, or requests them with this class's own
 * request code. The activity must pass its result on to onRequestPermissionsResult, which calls
 * addPhoto only after a grant.
 */
package com.cn.obbedex.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EditAuthActivityPermissionsDispatcher {
  private static final int REQUEST_ADDPHOTO = 7;

  private static final String[] PERMISSION_ADDPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private EditAuthActivityPermissionsDispatcher() {
  }

  static void addPhotoWithCheck(EditAuthActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ADDPHOTO)) {
      target.addPhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ADDPHOTO, REQUEST_ADDPHOTO);
    }
  }

  static void onRequestPermissionsResult(EditAuthActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ADDPHOTO:
      // This is the inverse of an early return: below target SDK 23 the permissions must actually
      // be held before the grant array is checked, and then every entry must be granted.
      if ( PermissionUtils.getTargetSdkVersion(target) >= 23 || PermissionUtils.hasSelfPermissions(target, PERMISSION_ADDPHOTO)) {
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.addPhoto();
        }
      }
        break;
      default:
        break;
    }
  }
}
