/*
 * Gates startVideo on the RECORD_AUDIO permission. startVideoWithCheck calls it at once when the
 * permission is held and otherwise requests it with code 14. onRequestPermissionsResult, fed by
 * the activity, calls it when that request comes back with every result granted.
 */
package com.cn.obbedex.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SquareShowActivityPermissionsDispatcher {
  private static final int REQUEST_STARTVIDEO = 14;

  private static final String[] PERMISSION_STARTVIDEO = new String[]{"android.permission.RECORD_AUDIO"};

  private SquareShowActivityPermissionsDispatcher() {
  }

  static void startVideoWithCheck(@NonNull SquareShowActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTVIDEO)) {
      target.startVideo();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTVIDEO, REQUEST_STARTVIDEO);
    }
  }

  static void onRequestPermissionsResult(@NonNull SquareShowActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTVIDEO:
        // For targets below API 23, a result that still lacks the permission is dropped.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTVIDEO)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startVideo();
        }
        break;
      default:
        break;
    }
  }
}
