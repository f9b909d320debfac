/*
 * Each test builds a signed-in home screen through RoomTestSupport.home with its own phone number,
 * so accounts never collide between tests, then waits for MainActivity's asynchronous session
 * work. Tests that change the shared object from SignedIn.data() restore the old value in finally,
 * so later tests see the original value even when an assertion fails.
 */
package com.cn.obbedex.acsc.main;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.utils.democonfig.Preferences;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.NotifyDialog;
import com.cn.obbedex.dialog.SystemHintDialog;
import com.cn.obbedex.dialog.home.UpdateVersionDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The session set-up that MainActivity runs after sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainActivityTest {

    @Test
    public void signInLogsInToImAndAsksForNotifications() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are off, which gives the session start its reason to show NotifyDialog,
        // the dialog the last assertions expect.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = RoomTestSupport.home("13500135001").get();
        // The saved account and the user detail arrive from the network, so both are awaited
        // before checking the IM status.
        waitFor(() -> User.getAppUserId().equals(Preferences.getUserAccount(main)) && User.getUserBean() != null);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals(User.getAppUserId(), String.valueOf(User.getUserBean().getId()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NotifyDialog);
        TestSupport.assertWhole(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionInDataFileOffersUpdate() throws Exception {
        JsonObject version = SignedIn.data().getAsJsonObject("version");
        String current = version.get("name").getAsString();
        // A name taken as newer than the installed version makes the session start offer an
        // update.
        version.addProperty("name", "9.9.9");
        try {
            MainActivity main = RoomTestSupport.home("13500135002").get();
            // The update dialog is the fragment tagged "MainActivity"; any other fragment under
            // that tag makes the wait time out.
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MainActivity") instanceof UpdateVersionDialog);
            TestSupport.assertWhole(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MainActivity")).getDialog());
        } finally {
            // Restored even when the wait fails, because the same data object is read by other
            // tests.
            version.addProperty("name", current);
        }
    }

    @Test
    public void roomPlanRecommendsARoomThatCanBeEntered() throws Exception {
        // The room belongs to another account, so the home user later enters it as a visitor.
        long roomId = SignedIn.roomOf("13500135003", "推荐的房间");
        JsonObject plan = new JsonObject();
        plan.addProperty("roomId", roomId);
        plan.addProperty("roomName", "推荐的房间");
        plan.addProperty("planDescription", "快来一起聊天");
        JsonObject data = SignedIn.data();
        // before may be null when the data had no roomPlan; add then stores JsonNull under the key
        // instead of removing it.
        JsonElement before = data.get("roomPlan");
        data.add("roomPlan", plan);
        try {
            MainActivity main = RoomTestSupport.home("13500135004").get();
            DialogFragment[] dialog = new DialogFragment[1];
            // The recommendation dialog appears after network answers, so the tag lookup is polled
            // and the found fragment kept in the array.
            waitFor(() -> (dialog[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("RecommendAudioDialog")) != null);
            assertEquals("推荐的房间", ((TextView) dialog[0].requireView().findViewById(R.id.tv_room_name)).getText().toString());
            TestSupport.assertWhole(dialog[0].getDialog());
            // touch instead of performClick, so the confirm button must lie whole inside the 360
            // by 640 dp window.
            TestSupport.touch(dialog[0].requireView().findViewById(R.id.tv_confirm));
            assertEquals(AudioRoomAudienceActivity.class.getName(), SignedIn.nextScreen(main));
        } finally {
            data.add("roomPlan", before);
        }
    }

    @Test
    public void kickOutReturnsToLogin() throws Exception {
        MainActivity main = RoomTestSupport.home("13500135005").get();
        // Waits until the IM account is the signed-in user, so the kick-out hits a live IM
        // session.
        waitFor(() -> User.getAppUserId().equals(AuthServiceImpl.getInstance().getAccount()));
        AuthServiceImpl.getInstance().kickOut();
        // Waiting for LoginActivity also idles the looper long enough for the hint dialog to be
        // shown before the dialogs are searched.
        TestSupport.next(main, LoginActivity.class);
        // get() throws NoSuchElementException if no SystemHintDialog was shown, which fails the
        // test.
        TestSupport.assertWhole(ShadowDialog.getShownDialogs().stream().filter(SystemHintDialog.class::isInstance).findFirst().get());
    }
}
