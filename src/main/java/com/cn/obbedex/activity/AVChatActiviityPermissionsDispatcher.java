/*
 * Runs AVChatActiviity.startVideo only once RECORD_AUDIO is held. startVideoWithCheck calls it at
 * once if the permission is already granted; otherwise it asks the system using request code 5.
 * The activity must forward its permission callback to onRequestPermissionsResult, which calls
 * startVideo only if the grant succeeded. Other request codes are ignored.
 */
package com.cn.obbedex.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AVChatActiviityPermissionsDispatcher {

  private static final int REQUEST_STARTVIDEO = 5;

  private static final String[] PERMISSION_STARTVIDEO = new String[] {"android.permission.RECORD_AUDIO"};

  private AVChatActiviityPermissionsDispatcher() {
  }

  static void startVideoWithCheck(AVChatActiviity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTVIDEO)) {
      target.startVideo();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTVIDEO, REQUEST_STARTVIDEO);
    }
  }

  static void onRequestPermissionsResult(AVChatActiviity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTVIDEO:
        // For apps targeting below API 23, the permission is checked directly instead of through
        // grantResults, and the method returns without action if it is missing.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTVIDEO)) {
          return;
        }
        // verifyPermissions needs every entry granted; an empty array, as from a cancelled
        // request, counts as failure, so nothing runs and no denial callback exists.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startVideo();
        }
        break;
      default:
        break;
    }
  }
}
