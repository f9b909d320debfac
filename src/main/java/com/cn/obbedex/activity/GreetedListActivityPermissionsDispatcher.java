/*
 * Gates two actions of GreetedListActivity behind runtime permissions: a list-item click that
 * needs audio recording, and starting a talk that needs audio, camera and external storage writes.
 * Each WithCheck method runs the action at once if every permission is already held. Otherwise it
 * stores the call's arguments in a static pending request and asks the system, tagged with request
 * code 9 or 10. The activity must forward its permission result to onRequestPermissionsResult,
 * which replays the pending action only on a full grant and then clears it.
 */
package com.cn.obbedex.activity;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.cn.obbedex.bean.GreetadListBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class GreetedListActivityPermissionsDispatcher {
    private static final String[] PERMISSION_ONITEMCLICK = new String[]{"android.permission.RECORD_AUDIO"};
    private static final int REQUEST_ONITEMCLICK = 9;
    /**
     * One pending slot per action: a second request before the result arrives overwrites the
     * first, so only the latest call is replayed.
     */
    private static GrantableRequest PENDING_ONITEMCLICK;
    private static final String[] PERMISSION_STARTTALK = new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_STARTTALK = 10;
    private static GrantableRequest PENDING_STARTTALK;

    /**
     * Only static members are used, so the private constructor blocks instances.
     */
    private GreetedListActivityPermissionsDispatcher() {
    }

    /**
     * Runs onItemClick directly when RECORD_AUDIO is granted; otherwise defers it until the
     * permission dialog answers under request code 9.
     */
    static void onItemClickWithCheck(GreetedListActivity target, View view, int position, GreetadListBean greetadListBean) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONITEMCLICK)) {
            target.onItemClick(view, position, greetadListBean);
        } else {
            // The view, position and bean are captured here so the exact click can be replayed
            // after the grant.
            PENDING_ONITEMCLICK = new GreetedListActivityPermissionsDispatcher.OnItemClickPermissionRequest(target, view, position, greetadListBean);
            ActivityCompat.requestPermissions(target, PERMISSION_ONITEMCLICK, 9);
        }
    }

    /**
     * Same pattern as onItemClickWithCheck, but all three permissions must be held, and the
     * pending call is stored under request code 10.
     */
    static void startTalkWithCheck(GreetedListActivity target, String otherUid) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTTALK)) {
            target.startTalk(otherUid);
        } else {
            PENDING_STARTTALK = new GreetedListActivityPermissionsDispatcher.StartTalkPermissionRequest(target, otherUid);
            ActivityCompat.requestPermissions(target, PERMISSION_STARTTALK, 10);
        }
    }

    /**
     * Must be called from the activity's own permission callback; request codes other than 9 and
     * 10 are ignored.
     */
    static void onRequestPermissionsResult(GreetedListActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 9:
                // With a target SDK of 23 or more the result is always handled; below 23 it is
                // handled only if the permissions are actually held, and otherwise the pending
                // request is kept.
                if (PermissionUtils.getTargetSdkVersion(target) >= 23 || PermissionUtils.hasSelfPermissions(target, PERMISSION_ONITEMCLICK)) {
                    // The stored action runs only when the grant results pass verifyPermissions
                    // and a request is still pending.
                    if (PermissionUtils.verifyPermissions(grantResults) && PENDING_ONITEMCLICK != null) {
                        PENDING_ONITEMCLICK.grant();
                    }

                    // Cleared on both grant and denial, so a denied action is never replayed by a
                    // later result.
                    PENDING_ONITEMCLICK = null;
                }
                break;
            case 10:
                if (PermissionUtils.getTargetSdkVersion(target) >= 23 || PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTTALK)) {
                    if (PermissionUtils.verifyPermissions(grantResults) && PENDING_STARTTALK != null) {
                        PENDING_STARTTALK.grant();
                    }

                    PENDING_STARTTALK = null;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Deferred startTalk call, holding the other user's id until the permission result arrives.
     */
    private static final class StartTalkPermissionRequest implements GrantableRequest {
        private final WeakReference<GreetedListActivity> weakTarget;
        private final String mOtherUid;

        private StartTalkPermissionRequest(GreetedListActivity target, String mOtherUid) {
            // A weak reference keeps the static pending slot from keeping a destroyed activity
            // alive; grant and proceed then do nothing.
            this.weakTarget = new WeakReference(target);
            this.mOtherUid = mOtherUid;
        }

        /**
         * Re-asks with the same permissions and code 10, so the answer comes back through case 10
         * of onRequestPermissionsResult.
         */
        public void proceed() {
            GreetedListActivity target = (GreetedListActivity) this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, GreetedListActivityPermissionsDispatcher.PERMISSION_STARTTALK, 10);
            }

        }

        public void grant() {
            GreetedListActivity target = (GreetedListActivity) this.weakTarget.get();
            if (target != null) {
                target.startTalk(this.mOtherUid);
            }

        }

        public void cancel() {
        }
    }

    /**
     * Deferred onItemClick call; unlike the activity, the clicked view and bean are held strongly
     * until the slot is cleared.
     */
    private static final class OnItemClickPermissionRequest implements GrantableRequest {
        private final WeakReference<GreetedListActivity> weakTarget;
        private final View view;
        private final int position;
        private final GreetadListBean greetadListBean;

        private OnItemClickPermissionRequest(GreetedListActivity target, View view, int position, GreetadListBean greetadListBean) {
            this.weakTarget = new WeakReference(target);
            this.view = view;
            this.position = position;
            this.greetadListBean = greetadListBean;
        }

        /**
         * Re-asks under code 9 so the result reaches the item-click branch.
         */
        public void proceed() {
            GreetedListActivity target = (GreetedListActivity) this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, GreetedListActivityPermissionsDispatcher.PERMISSION_ONITEMCLICK, 9);
            }

        }

        public void grant() {
            GreetedListActivity target = (GreetedListActivity) this.weakTarget.get();
            if (target != null) {
                target.onItemClick(this.view, this.position, this.greetadListBean);
            }

        }

        public void cancel() {
        }
    }
}
