/*
 * Tests the owner's RoomSettingActivity on a 360 by 640 dp screen, against the backend. settingsOf
 * starts the screen from a plain activity with the room's ids and waits until the name has loaded.
 * Each sub-screen (rename, tag, theme, black list) is driven directly, and returnResult delivers
 * its result by hand, because activities built separately in Robolectric do not pass results to
 * each other. Saves are checked through the result intent, the backend's voice-room/detail, the
 * line the room's chat shows, or what a second user meets when entering.
 */
package com.cn.obbedex.audioroom;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.touch;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.activity.AudioRoomTagActivity;
import com.cn.obbedex.activity.SetNicknameActivity;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.adapter.MessageListAdapter;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.audioroom.utils.IntoAudioRoomUtil;
import com.cn.obbedex.dialog.audio.RoomPasswordDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The owner opens the room settings on a phone-sized screen, renames the room, picks a tag and a theme and saves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RoomSettingActivityTest {

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        ShadowActivity shadow = shadowOf(from);
        // Asserting RESULT_OK makes a cancelled sub-screen fail here, rather than quietly leaving
        // the settings unchanged.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The finished screen's own intent is passed as the request. Idling the main looper then
        // runs whatever the result handler posted, so the caller can read the updated fields
        // straight away.
        shadowOf(to).receiveResult(from.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The owner (signed in) opens the settings of their room; returns them once the room has loaded. */
    private static RoomSettingActivity settingsOf(JSONObject room) throws Exception {
        // Any activity can start the settings; a plain one avoids loading a room screen first.
        Activity liveRoom = Robolectric.buildActivity(Activity.class).setup().get();
        RoomSettingActivity.startRoomSettingActivity(liveRoom, room.getString("id"), true, room.getString("userId"), room.getInt("neteaseRoomId"));
        RoomSettingActivity settings = next(liveRoom, RoomSettingActivity.class);
        EditText name = settings.findViewById(R.id.tv_room_name);
        // The name field is filled only from the room's loaded detail, so a non-empty name means
        // the screen is ready.
        waitFor(() -> name.length() > 0);
        return settings;
    }

    @Test
    public void ownerRenamesRoomAndSetsTheme() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13700137021", "老房间");
        String roomId = room.getString("id");
        RoomSettingActivity settings = settingsOf(room);
        EditText name = settings.findViewById(R.id.tv_room_name);
        assertEquals("老房间", name.getText().toString());

        touch(settings.findViewById(R.id.ll_room_name));
        SetNicknameActivity rename = next(settings, SetNicknameActivity.class);
        EditText field = rename.findViewById(R.id.edit_nickname);
        field.setText("新的房间");
        // The DONE action submits the new name; the rename screen then finishes, and its result
        // carries the name back.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(rename::isFinishing);
        returnResult(rename, settings);
        assertEquals("新的房间", name.getText().toString());

        touch(settings.findViewById(R.id.ll_room_tag));
        AudioRoomTagActivity tags = next(settings, AudioRoomTagActivity.class);
        RecyclerView tagList = tags.findViewById(R.id.my_super_recycler);
        // The wait needs the holder at position 1 to be bound; the second tag is picked, and the
        // settings are expected to show it as 唱歌.
        waitFor(() -> tagList.findViewHolderForAdapterPosition(1) != null);
        touch(tagList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tag_ll));
        returnResult(tags, settings);
        assertEquals("唱歌", ((TextView) settings.findViewById(R.id.tv_room_tag)).getText().toString());

        touch(settings.findViewById(R.id.ll_theme));
        RoomThemeActivity themes = next(settings, RoomThemeActivity.class);
        RecyclerView grid = themes.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // RecyclerView creates view holders only during layout. Without measuring the grid and
        // laying it out at 1000 by 2000 px, findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        // The second of the two themes is selected, then confirm returns it, and it is expected to
        // show as 海滩.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl).performClick();
        themes.findViewById(R.id.bt_confirm).performClick();
        returnResult(themes, settings);
        assertEquals("海滩", ((TextView) settings.findViewById(R.id.tv_theme)).getText().toString());

        touch(settings.findViewById(R.id.bt_save));
        waitFor(settings::isFinishing);
        // The result intent carries the saved name and tag; the theme is checked only on the
        // backend, as wallPaperName.
        assertEquals("新的房间", shadowOf(settings).getResultIntent().getStringExtra("name"));
        assertEquals("唱歌", shadowOf(settings).getResultIntent().getStringExtra("tag"));
        JSONObject saved = new JSONObject(TestSupport.post("voice-room/detail", "id=" + roomId)).getJSONObject("data");
        assertEquals("新的房间", saved.getString("name"));
        assertEquals("海滩", saved.getString("wallPaperName"));
    }

    /** The owner opens the settings from the room, finds the all-mute switch as saved, turns it over and saves. */
    private static void switchMuteAll(Activity live, boolean on, String line) throws Exception {
        live.findViewById(R.id.iv_room_set_up).performClick();
        RoomSettingActivity settings = next(live, RoomSettingActivity.class);
        EditText name = settings.findViewById(R.id.tv_room_name);
        waitFor(() -> name.length() > 0);
        Switch mute = settings.findViewById(R.id.mute);
        // The switch must show the saved state, off before muting and on before lifting, which
        // checks that the previous save was reloaded when the screen opened.
        assertEquals(!on, mute.isChecked());
        mute.performClick();
        settings.findViewById(R.id.bt_save).performClick();
        waitFor(settings::isFinishing);
        MessageListAdapter messages = (MessageListAdapter) ((RecyclerView) TestSupport.find(live, R.id.rcy_chat_message_list)).getAdapter();
        // Saving must add a line to the room's chat, and the wait passes once the last message
        // equals the expected line.
        waitFor(() -> messages.getItemCount() > 0 && line.equals(messages.getItem(messages.getItemCount() - 1).content));
    }

    @Test
    public void ownerMutesEverybodyAndLiftsIt() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13700137022", "禁言房间");
        AudioRoomAudioLiveActivity live = RoomTestSupport.visit(RoomTestSupport.home("13700137022").get(), room, AudioRoomAudioLiveActivity.class);
        // The order matters: the second call expects the switch to show the mute that the first
        // call saved.
        switchMuteAll(live, true, "禁止所有人聊天");
        switchMuteAll(live, false, "取消禁止所有人聊天");
    }

    /** The owner turns the password on and saves; a visitor is asked for it in a dialog wide enough for its hint, and enters with it. */
    @Test
    public void ownerLocksTheRoomAndAVisitorEntersWithThePassword() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13700137023", "密码房间");
        RoomSettingActivity settings = settingsOf(room);
        // The password field is filled in only after tapping the lock icon.
        touch(settings.findViewById(R.id.iv_room_password));
        TestSupport.type(settings, R.id.et_room_password, "2468");
        touch(settings.findViewById(R.id.bt_save));
        waitFor(settings::isFinishing);

        MainActivity home = RoomTestSupport.home("13700137024").get();
        // The visitor enters through IntoAudioRoomUtil with the room id and owner id, not through
        // the home list card.
        IntoAudioRoomUtil.intoAudioRoom(home, room.getLong("id"), room.getLong("userId"));
        AudioRoomAudienceActivity visit = next(home, AudioRoomAudienceActivity.class);
        // The entry prompt is the RoomPasswordDialog added under the tag "BaseAudioRoomActivity2";
        // the test waits until that fragment exists.
        waitFor(() -> visit.getSupportFragmentManager().findFragmentByTag("BaseAudioRoomActivity2") instanceof RoomPasswordDialog);
        Dialog dialog = ((RoomPasswordDialog) visit.getSupportFragmentManager().findFragmentByTag("BaseAudioRoomActivity2")).requireDialog();
        EditText password = dialog.findViewById(R.id.et_content);
        // The field must be at least 200 dp wide in pixels, for example 400 px at density 2.
        assertTrue("the password field is " + password.getWidth() + " px wide",
                password.getWidth() >= 200 * visit.getResources().getDisplayMetrics().density);
        password.setText("2468");
        touch(dialog.findViewById(R.id.tv_confirm));
        // Once the seats show, the room detail has loaded, which the test takes as proof that the
        // password let the visitor in.
        RoomTestSupport.seats(visit);
    }

    /** The owner lifts a block while another admin has lifted the other one; the reloaded black list is empty. */
    @Test
    public void blackListEmptiedOnReloadShowsNoRows() throws Exception {
        // Both users are signed in only to get their IDs; roomOf then signs in the owner, so every
        // later post runs as the owner.
        String first = TestSupport.signIn("13700137025").getUserId();
        String second = TestSupport.signIn("13700137026").getUserId();
        JSONObject room = RoomTestSupport.roomOf("13700137027", "黑名单房间");
        String block = "roomId=" + room.getString("id") + "&setType=";
        TestSupport.post("voice-room/member/set", block + "3&userId=" + first);
        TestSupport.post("voice-room/member/set", block + "3&userId=" + second);
        RoomSettingActivity settings = settingsOf(room);
        touch(settings.findViewById(R.id.ll_black));
        BannedUserlistActivity black = next(settings, BannedUserlistActivity.class);
        RecyclerView list = black.findViewById(R.id.rcy_banned_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // This post for the second user is sent only after both rows have shown, so the screen
        // still lists a user whom the backend has changed.
        TestSupport.post("voice-room/member/set", block + "4&userId=" + second);
        // The third child of the first row is tapped; the reload that follows must find the list
        // empty and show the no-data view, not the stale second row.
        tap(((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(2));
        waitFor(() -> black.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
