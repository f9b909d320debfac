/*
 * Gates the start of a recording behind the record-audio and external-storage permissions.
 * startAudioWithCheck either calls startAudio at once, or parks the view type in a static pending
 * request and asks the system. onRequestPermissionsResult, forwarded from the activity, grants
 * that pending request when every permission was given and then clears it. Only one pending
 * request exists at a time, so a second check made before the answer replaces the first.
 */
package com.cn.obbedex.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class VoiceMsgSettingsActivityPermissionsDispatcher {
  /**
   * Marks this dispatcher's permission result; other request codes are ignored.
   */
  private static final int REQUEST_STARTAUDIO = 16;

  private static final String[] PERMISSION_STARTAUDIO = new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_STARTAUDIO;

  private VoiceMsgSettingsActivityPermissionsDispatcher() {
  }

  static void startAudioWithCheck(VoiceMsgSettingsActivity target, int type) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTAUDIO)) {
      target.startAudio(type);
    } else {
      PENDING_STARTAUDIO = new StartAudioPermissionRequest(target, type);
      ActivityCompat.requestPermissions(target, PERMISSION_STARTAUDIO, REQUEST_STARTAUDIO);
    }
  }

  static void onRequestPermissionsResult(VoiceMsgSettingsActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTAUDIO:
        // Apps targeting below API 23 get permissions at install time. If they are still missing,
        // the result is ignored and the pending request is left in place.
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTAUDIO))) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_STARTAUDIO != null) {
            PENDING_STARTAUDIO.grant();
          }
        }
        PENDING_STARTAUDIO = null;
        break;
      default:
        break;
    }
  }

  private static final class StartAudioPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so a pending request does not keep a destroyed activity alive; grant and proceed
     * do nothing once it has been collected.
     */
    private final WeakReference<VoiceMsgSettingsActivity> weakTarget;

    private final int type;

    private StartAudioPermissionRequest(VoiceMsgSettingsActivity target, int type) {
      this.weakTarget = new WeakReference<VoiceMsgSettingsActivity>(target);
      this.type = type;
    }

    @Override
    public void proceed() {
      VoiceMsgSettingsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTAUDIO, REQUEST_STARTAUDIO);
    }

    @Override
    public void grant() {
      VoiceMsgSettingsActivity target = weakTarget.get();
      if (target == null) return;
      target.startAudio(type);
    }

    @Override
    public void cancel() {
    }
  }
}
