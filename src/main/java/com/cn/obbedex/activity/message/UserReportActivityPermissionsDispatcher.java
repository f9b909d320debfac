/*
 * Gates UserReportActivity.addPhoto behind camera and storage permissions: it runs at once when
 * both are held, otherwise they are requested under code 11 and addPhoto runs only if all are
 * granted.
 */
package com.cn.obbedex.activity.message;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UserReportActivityPermissionsDispatcher {
  private static final int REQUEST_ADDPHOTO = 11;

  private static final String[] PERMISSION_ADDPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private UserReportActivityPermissionsDispatcher() {
  }

  static void addPhotoWithCheck(UserReportActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ADDPHOTO)) {
      target.addPhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ADDPHOTO, REQUEST_ADDPHOTO);
    }
  }

  static void onRequestPermissionsResult(UserReportActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ADDPHOTO:
      // Below target SDK 23, the actual permission state decides and the grant array is not read.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_ADDPHOTO)) {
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
