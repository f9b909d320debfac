/*
 * Calls SendVideoActivity.pictureSelected only when camera and external storage write permissions
 * are held. Otherwise it requests them with code 13 and makes the call from the permission result
 * if every permission was granted.
 */
package com.cn.obbedex.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SendVideoActivityPermissionsDispatcher {
  private static final int REQUEST_PICTURESELECTED = 13;

  private static final String[] PERMISSION_PICTURESELECTED = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private SendVideoActivityPermissionsDispatcher() {
  }

  static void pictureSelectedWithCheck(SendVideoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICTURESELECTED)) {
      target.pictureSelected();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_PICTURESELECTED, REQUEST_PICTURESELECTED);
    }
  }

  static void onRequestPermissionsResult(SendVideoActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PICTURESELECTED:
      // With a target SDK below 23 the grant array is not relied on, so if the permissions are
      // still not held the call is skipped.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_PICTURESELECTED)) {
        return;
      }
      // verifyPermissions requires every entry to be granted, so one denial means no thumbnail is
      // made.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.pictureSelected();
      }
      break;
      default:
      break;
    }
  }
}
