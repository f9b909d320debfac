/*
 * Runs EditActivity.addPhoto only behind the camera and external storage permissions.
 * addPhotoWithCheck calls it at once when both are held, and otherwise asks the system. The
 * activity must pass its permission result on to onRequestPermissionsResult, which matches the
 * request code and adds the photo only on a grant.
 */
package com.cn.obbedex.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EditActivityPermissionsDispatcher {
  private static final int REQUEST_ADDPHOTO = 6;

  private static final String[] PERMISSION_ADDPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private EditActivityPermissionsDispatcher() {
  }

  static void addPhotoWithCheck(EditActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ADDPHOTO)) {
      target.addPhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ADDPHOTO, REQUEST_ADDPHOTO);
    }
  }

  static void onRequestPermissionsResult(EditActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ADDPHOTO:
      // When the target SDK is below 23, the permissions are checked again as actually held, and
      // the code returns early if they are not, without relying on the grant array.
      if ( PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_ADDPHOTO)) {
          return;
          }
        // addPhoto runs only if every entry in grantResults is granted; a partial grant does
        // nothing.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.addPhoto();
        }
        break;
      default:
        break;
    }
  }
}
