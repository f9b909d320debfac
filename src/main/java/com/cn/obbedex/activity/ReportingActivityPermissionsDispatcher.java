/*
 * Guards ReportingActivity.addPhoto behind CAMERA and WRITE_EXTERNAL_STORAGE. addPhotoWithCheck
 * calls it at once when both are held; otherwise it requests them under code 12.
 * onRequestPermissionsResult calls addPhoto when that request returns with every permission
 * granted.
 */
package com.cn.obbedex.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ReportingActivityPermissionsDispatcher {

  private static final int REQUEST_ADDPHOTO = 12;

  private static final String[] PERMISSION_ADDPHOTO = new String[]{"android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE"};

  private ReportingActivityPermissionsDispatcher() {
  }

  static void addPhotoWithCheck(ReportingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ADDPHOTO)) {
      target.addPhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ADDPHOTO, REQUEST_ADDPHOTO);
    }
  }

  static void onRequestPermissionsResult(ReportingActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ADDPHOTO:
      // For apps targeting below SDK 23, a permission still missing ends the flow here, before
      // grantResults is checked.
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
