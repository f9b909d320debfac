/*
 * Puts the dialog's startTalk behind three permissions: record audio, camera and external storage
 * write. startTalkWithCheck calls startTalk at once when all three are held and otherwise asks the
 * user. The dialog must forward its permission result to onRequestPermissionsResult for startTalk
 * to run after the user grants.
 */
package com.cn.obbedex.audioroom.dialog;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class AudioRoomUserClickDialogPermissionsDispatcher {
  /**
   * The request code that onRequestPermissionsResult matches on. Results with any other code are
   * ignored.
   */
  private static final int REQUEST_STARTTALK = 17;

  private static final String[] PERMISSION_STARTTALK =
      new String[] {"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private AudioRoomUserClickDialogPermissionsDispatcher() {
  }

  static void startTalkWithCheck(AudioRoomUserClickDialog target) {
    FragmentActivity activity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_STARTTALK)) {
      target.startTalk();
    } else {
      target.requestPermissions(PERMISSION_STARTTALK, REQUEST_STARTTALK);
    }
  }

  static void onRequestPermissionsResult(AudioRoomUserClickDialog target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTTALK:
      // For apps targeting below API 23, grantResults can report success for a permission the user
      // has revoked. So the real permission state is checked, and startTalk is skipped if any
      // permission is missing.
      if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTTALK)) {
        return;
      }
      // startTalk runs only when every requested permission was granted. On a denial nothing more
      // is called.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startTalk();
      }
        break;
      default:
        break;
    }
  }
}
