/*
 * Exercises the Me tab on the main screen against the test backend. It clicks each entry and
 * checks which screen starts. It shows that the online-status switch appears only for a certified
 * anchor. It records and saves an anchor's greeting and reply clips by holding the record buttons
 * for set times. It logs out with a room left open as a floating bubble, and checks that IM, the
 * bubble and the audio service's foreground notification all end.
 */
package com.cn.obbedex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.audioroom.CreateAudioRoomActivity2;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.acsc.main.SignedIn;
import com.cn.obbedex.activity.AnchorDetailActivity;
import com.cn.obbedex.activity.BecomeAuthActivity;
import com.cn.obbedex.activity.ConcernFansActivity;
import com.cn.obbedex.activity.EditActivity;
import com.cn.obbedex.activity.LevelActivity2;
import com.cn.obbedex.activity.ProfitSharingActivity;
import com.cn.obbedex.activity.SendVideoActivity;
import com.cn.obbedex.activity.VideoCallPriceActivity;
import com.cn.obbedex.activity.VideoCallPriceTest;
import com.cn.obbedex.activity.VoiceMsgSettingsActivity;
import com.cn.obbedex.activity.WalletActivity;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.activity.set.SettingActivity;
import com.cn.obbedex.activity.union.UnionRoomBillActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.custom.FloatingView;
import com.cn.obbedex.dialog.VoiceMinTimeDialog;
import com.cn.obbedex.service.AudioService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The "我的" tab shows the user's data, and its entries open the screens they name. */
@RunWith(RobolectricTestRunner.class)
public class PersonFragmentTest {

    @Test
    public void meTabShowsUserAndOpensItsScreens() throws Exception {
        MainActivity main = RoomTestSupport.meTab("13400134051");
        View root = main.getWindow().getDecorView();
        // Each pair maps a view on the tab to the activity its click must start; several views
        // share a target: two wallet entries, two settings entries and three follow or fans
        // entries.
        Object[][] entries = {
                {R.id.icon, AnchorDetailActivity.class}, {R.id.normal_img, EditActivity.class},
                {R.id.llChangePrice, VideoCallPriceActivity.class}, {R.id.anchor_integral_ll, WalletActivity.class},
                {R.id.my_wallet_coin, WalletActivity.class}, {R.id.setting, SettingActivity.class},
                {R.id.system_setting, SettingActivity.class}, {R.id.panel_follow, ConcernFansActivity.class},
                {R.id.panel_fans, ConcernFansActivity.class}, {R.id.person_fans, ConcernFansActivity.class},
                {R.id.participation_in_profit, ProfitSharingActivity.class}, {R.id.release_video, SendVideoActivity.class},
                {R.id.become_anchor, BecomeAuthActivity.class}, {R.id.llVoiceSetting, VoiceMsgSettingsActivity.class},
                {R.id.ll_union_room, UnionRoomBillActivity.class}, {R.id.ll_level, LevelActivity2.class},
                {R.id.ll_room, CreateAudioRoomActivity2.class},
        };
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            // nextScreen is compared with the class's name, so each click must start exactly the
            // listed activity.
            assertEquals(((Class<?>) entry[1]).getName(), SignedIn.nextScreen(main));
        }
    }

    /** The online-status switch is an anchor's: an ordinary user's Me tab has none, an anchor's has it. */
    @Test
    public void onlyAnAnchorHasTheStatusSwitch() throws Exception {
        // A fresh account has no anchor certification, so the switch is not shown on its tab.
        assertFalse(RoomTestSupport.meTab("13400134291").findViewById(R.id.ivChangeStatus).isShown());
        VideoCallPriceTest.certifiedAnchor("13400134292");
        assertTrue(RoomTestSupport.meTab("13400134292").findViewById(R.id.ivChangeStatus).isShown());
    }

    /** An anchor records a greeting and a longer reply and saves them; each is kept with its own clip. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void greetingAndReplyAreSavedWithTheirOwnClips() throws Exception {
        VideoCallPriceTest.certifiedAnchor("13400134293");
        MainActivity main = RoomTestSupport.meTab("13400134293");
        TestSupport.tap(main.findViewById(R.id.llVoiceSetting));
        VoiceMsgSettingsActivity voice = TestSupport.next(main, VoiceMsgSettingsActivity.class);
        // Granted before the first take, so the record buttons are able to record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first recorder's rerecord control is hidden until that recorder holds a clip.
        View rerecord = voice.findViewById(R.id.audioRecord).findViewById(R.id.tv_rerecording);
        assertFalse(rerecord.isShown());
        // the record button is held down for 3 s (under the 5 s minimum: its notice), 5 s (greeting)
        // and 6 s (reply): a recording's length is the time it was held
        for (int[] take : new int[][]{{R.id.audioRecord, 3000}, {R.id.audioRecord, 5000}, {R.id.audioRecord2, 6000}}) {
            View record = voice.findViewById(take[0]).findViewById(R.id.bt_voice);
            // The events carry zero times and coordinates; the sleep between them supplies the
            // real elapsed time a take's length is measured by.
            record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            // The three takes sleep 3000 + 5000 + 6000 ms, so this test runs for at least 14
            // seconds.
            Thread.sleep(take[1]);
            record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        // The 3 s take is refused and the 5 s take fills the first recorder, which reveals its
        // rerecord control.
        assertTrue(rerecord.isShown());
        // The notice raised by the 3 s take is still the latest dialog, so neither later take
        // opened another.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VoiceMinTimeDialog);
        TestSupport.assertWhole(ShadowDialog.getLatestDialog());
        TestSupport.tap(voice.findViewById(R.id.bt_save));
        JSONObject[] audio = new JSONObject[1];
        // Saving uploads in the background, so the anchor's audio is fetched until both GREET and
        // REPLY exist; the array carries the last fetch out of the lambda.
        TestSupport.waitFor(() -> (audio[0] = audio()).has("GREET") && audio[0].has("REPLY"));
        for (String clip : new String[]{"GREET", "REPLY"}) {
            // Reads the activity's private GREETaudiourl and REPLYaudiourl fields by reflection to
            // get the local file each clip was recorded to.
            String recorded = new File((String) ReflectionHelpers.getField(voice, clip + "audiourl")).getName();
            // Each saved URL must end in '-' plus its own clip's file name, so the greeting and
            // reply cannot point to the same or each other's file.
            assertTrue(audio[0].getJSONObject(clip).getString("url").endsWith("-" + recorded));
        }
    }

    /**
     * Posts an empty body and returns the "data" object; any exception is wrapped in a
     * RuntimeException so this can be called inside the waitFor lambda.
     */
    private static JSONObject audio() {
        try {
            return new JSONObject(TestSupport.post("product/anchor/audio", "")).getJSONObject("data");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** With a room left open as a bubble, the Me tab's log-out ends IM and releases the room, as the settings' does. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void logOutEndsImAndReleasesTheRoom() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13400134052", "Log%20Out%20Room");
        ActivityController<MainActivity> home = RoomTestSupport.home("13400134053");
        // Backing out of the room leaves it running, shown as a floating bubble.
        RoomTestSupport.visit(home.get(), room).findViewById(R.id.iv_room_back).performClick();
        // Pausing and resuming brings the home screen back to the front, where the bubble is
        // attached.
        home.pause().resume();
        assertNotNull(FloatingView.get().getView());
        MainActivity main = RoomTestSupport.meTab(home.get());

        TestSupport.tap(main.findViewById(R.id.log_out));
        TestSupport.assertWhole(ShadowDialog.getLatestDialog());
        // The determine button confirms the log-out dialog.
        TestSupport.touch(ShadowDialog.getLatestDialog().findViewById(R.id.determine));
        assertEquals(LoginActivity.class.getName(), SignedIn.nextScreen(main));
        // UNLOGIN shows the IM session has ended.
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        assertNull(FloatingView.get().getView());
        // the audio service has left the room: its foreground notification of the room is gone
        TestSupport.waitFor(() -> shadowOf(AudioService.getInstance()).isForegroundStopped());
    }
}
