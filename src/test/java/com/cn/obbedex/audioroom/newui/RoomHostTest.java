/*
 * Tests the host's side of a room against the backend. The home screen's create button leads to
 * the creation form, and confirming it opens the live activity for a room the backend then reports
 * as the user's own. The member page is polled until the host appears, a guest's entry is checked,
 * and closing through the confirm dialog removes the host again. A second test picks a tag on the
 * form and reads it back from the own-room detail.
 */
package com.cn.obbedex.audioroom.newui;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.audioroom.CreateAudioRoomActivity2;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.data.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/** The user creates a room from the home screen, hosts it, sees a member enter, and closes it. */
@RunWith(RobolectricTestRunner.class)
public class RoomHostTest {

    /**
     * Reads the signed-in user's room from voice-room/detail/own; optJSONObject yields null when
     * the answer has no data.
     */
    private static JSONObject own() throws Exception {
        return new JSONObject(TestSupport.post("voice-room/detail/own", "")).optJSONObject("data");
    }

    /**
     * Fetches only the first ten in-room members, so the checks below see at most ten entries and
     * find the user by the text "id": followed by the id.
     */
    private static String members(long roomId) throws Exception {
        return TestSupport.post("voice-room/member/page", "inRoomFlag=1&page=0&size=10&roomId=" + roomId);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void createHostAndCloseMyRoom() throws Exception {
        ActivityController<MainActivity> home = RoomTestSupport.home("13600136021");
        TestSupport.find(home.get(), R.id.create_room).performClick();
        CreateAudioRoomActivity2 create = TestSupport.next(home.get(), CreateAudioRoomActivity2.class);
        ((EditText) create.findViewById(R.id.et_room_name)).setText("My Host Room");
        ((EditText) create.findViewById(R.id.et_introduction)).setText("welcome");
        create.findViewById(R.id.bt_confirm).performClick();

        AudioRoomAudioLiveActivity live = TestSupport.next(create, AudioRoomAudioLiveActivity.class);
        JSONObject room = own();
        assertTrue(room.getString("name").equals("My Host Room"));
        RoomTestSupport.seats(live);
        // Entering is reported by the backend after the screen opens, so the member page is
        // polled. Exceptions inside the lambda become AssertionError because the lambda cannot
        // throw checked ones.
        waitFor(() -> {
            try {
                return members(room.getLong("id")).contains("\"id\":" + User.getAppUserId());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Passes the line the room is expected to show when a guest enters.
        RoomTestSupport.guestEnters(live, room, "来访者 加入房间");

        live.findViewById(R.id.iv_room_close).performClick();
        // Runs the posted work that shows the close dialog, so it can then be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment close = (DialogFragment) live.getSupportFragmentManager().findFragmentByTag("BaseAudioRoomActivity2");
        TestSupport.assertWhole(close.getDialog());
        TestSupport.touch(close.requireView().findViewById(R.id.tv_confirm));
        waitFor(live::isFinishing);
        // Leaving is checked on the backend: after the activity finishes, the host must drop off
        // the member page.
        waitFor(() -> {
            try {
                return !members(room.getLong("id")).contains("\"id\":" + User.getAppUserId());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The tag the user picks on the create form is the new room's tag. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void createdRoomKeepsThePickedTag() throws Exception {
        ActivityController<MainActivity> home = RoomTestSupport.home("13600136022");
        TestSupport.find(home.get(), R.id.create_room).performClick();
        CreateAudioRoomActivity2 create = TestSupport.next(home.get(), CreateAudioRoomActivity2.class);
        RecyclerView tags = create.findViewById(R.id.recycler_view);
        // Four tags come from the backend; the list is then laid out by hand so the holder at
        // position 1 is bound.
        waitFor(() -> tags.getAdapter().getItemCount() == 4);
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 2000);
        TestSupport.tap(tags.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_tag));
        ((EditText) create.findViewById(R.id.et_room_name)).setText("Song Room");
        ((EditText) create.findViewById(R.id.et_introduction)).setText("welcome");
        create.findViewById(R.id.bt_confirm).performClick();
        TestSupport.next(create, AudioRoomAudioLiveActivity.class);
        // The tag at position 1 is stored as the room's only tag.
        assertEquals("[\"唱歌\"]", own().getJSONArray("tags").toString());
    }
}
