/*
 * Guards two AnchorDetailActivity actions behind runtime permissions. startTalk needs audio,
 * camera and storage access, while startVideo needs only audio. Each WithCheck method runs its
 * action at once when everything is held; otherwise it requests the set under its own request
 * code. The activity must forward its permission callback to onRequestPermissionsResult, which
 * uses that code to pick the action to resume.
 */
package com.cn.obbedex.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AnchorDetailActivityPermissionsDispatcher {

  /**
   * Codes 0 and 1 must stay distinct, because the callback uses them alone to decide whether to
   * resume startTalk or startVideo.
   */
  private static final int REQUEST_STARTTALK = 0;

  private static final int REQUEST_STARTVIDEO = 1;

  /**
   * All three permissions are requested together, and the callback resumes startTalk only if every
   * one is granted; denying, say, storage alone blocks the call.
   */
  private static final String[] PERMISSION_STARTTALK = new String[] {"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_STARTVIDEO = new String[] {"android.permission.RECORD_AUDIO"};

  private AnchorDetailActivityPermissionsDispatcher() {
  }

  static void startTalkWithCheck(AnchorDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTTALK)) {
      target.startTalk();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTTALK, REQUEST_STARTTALK);
    }
  }

  static void startVideoWithCheck(AnchorDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTVIDEO)) {
      target.startVideo();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTVIDEO, REQUEST_STARTVIDEO);
    }
  }

  static void onRequestPermissionsResult(AnchorDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTTALK:
        // Below target SDK 23 the grant array is not consulted; the permission set is checked
        // directly and the method returns without action if any is missing.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTTALK)) {
          return;
        }
        // An empty result array, as from a cancelled dialog, fails verifyPermissions, so nothing
        // runs and there is no separate denial path.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startTalk();
        }
        break;
      case REQUEST_STARTVIDEO:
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
