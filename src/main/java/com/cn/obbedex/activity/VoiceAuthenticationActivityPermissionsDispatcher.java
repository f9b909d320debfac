/*
 * Checks the audio and storage permissions before a recording starts, and starts it either at once
 * or after the user grants them. When all three are already held, startAudioWithCheck calls
 * startAudio directly. Otherwise it saves a pending request holding the activity and the recorder
 * index, then asks the system under code 15. The activity forwards the result to
 * onRequestPermissionsResult, which runs the pending request only if every permission was granted.
 * The pending slot is a single static field, so a second request made before the answer replaces
 * the first.
 */
package com.cn.obbedex.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class VoiceAuthenticationActivityPermissionsDispatcher {
  private static final int REQUEST_STARTAUDIO = 15;

  private static final String[] PERMISSION_STARTAUDIO = new String[] {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Holds at most one waiting request; it is cleared after every result for REQUEST_STARTAUDIO,
   * granted or not.
   */
  private static GrantableRequest PENDING_STARTAUDIO;

  private VoiceAuthenticationActivityPermissionsDispatcher() {
  }

  static void startAudioWithCheck(VoiceAuthenticationActivity target, int vocie) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTAUDIO)) {
      target.startAudio(vocie);
    } else {
      PENDING_STARTAUDIO = new StartAudioPermissionRequest(target,  vocie);
      ActivityCompat.requestPermissions(target, PERMISSION_STARTAUDIO, REQUEST_STARTAUDIO);
    }
  }

  static void onRequestPermissionsResult(VoiceAuthenticationActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTAUDIO:
        // With a target SDK below 23 and the permissions still missing, it returns here without
        // running or clearing the pending request.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTAUDIO)) {
          return;
        }
        // Runs the pending recording only when every entry in grantResults is granted; a partial
        // grant drops it.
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
     * A weak reference, so the pending request does not keep a destroyed activity alive; grant and
     * proceed do nothing once it has been collected.
     */
    private final WeakReference<VoiceAuthenticationActivity> weakTarget;

    /**
     * Recorder index passed on to startAudio: 0 for the greeting recorder, any other value for the
     * reply recorder.
     */
    private final int type;

    private StartAudioPermissionRequest(VoiceAuthenticationActivity target, int  vico) {
      this.weakTarget = new WeakReference<>(target);
      this.type=vico;
    }

    @Override
    public void grant() {
      VoiceAuthenticationActivity target = weakTarget.get();
      if (target == null) return;
      target.startAudio(type);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void proceed() {
      VoiceAuthenticationActivity target = weakTarget.get();
      if (target == null) return;
      // Asks again under the same request code, so the answer comes back through the same case
      // above.
      ActivityCompat.requestPermissions(target, PERMISSION_STARTAUDIO, REQUEST_STARTAUDIO);
    }
  }
}
