package com.cn.obbedex.audioroom.newui;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.custom.FloatingView;
import com.cn.obbedex.data.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J13: a visitor opens another user's room from the home list, sees its seats, and leaves it. */
@RunWith(RobolectricTestRunner.class)
public class RoomVisitTest {

    private static String members(JSONObject room) throws Exception {
        return TestSupport.post("voice-room/member/page", "inRoomFlag=1&page=0&size=10&roomId=" + room.getLong("id"));
    }

    @Test
    public void visitorEntersFromHomeListAndLeavesByTheBubble() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13600136011", "Visit Room");
        ActivityController<MainActivity> home = RoomTestSupport.home("13600136012");
        AudioRoomAudienceActivity visit = RoomTestSupport.visit(home.get(), room);
        assertEquals("Visit Room", ((TextView) visit.findViewById(R.id.tv_room_name)).getText().toString());
        waitFor(() -> {
            try {
                return members(room).contains("\"id\":" + User.getAppUserId());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        visit.findViewById(R.id.iv_room_back).performClick();
        assertTrue(visit.isFinishing());
        home.pause().resume();
        assertTrue(FloatingView.get().getView().isAttachedToWindow());
        FloatingView.get().getView().findViewById(R.id.iv_close_room).performClick();
        waitFor(() -> {
            try {
                return !members(room).contains("\"id\":" + User.getAppUserId());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertFalse(FloatingView.get().getView() != null);
    }

    @Test
    public void visitorLeavesByTheExitButton() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13600136013", "Exit Room");
        ActivityController<MainActivity> home = RoomTestSupport.home("13600136014");
        AudioRoomAudienceActivity visit = RoomTestSupport.visit(home.get(), room);
        long roomId = room.getLong("id");
        waitFor(() -> RoomTestSupport.inRoom(roomId));

        TestSupport.find(visit, R.id.close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment exit = null;
        for (Fragment f : visit.getSupportFragmentManager().getFragments()) {
            if (f.getChildFragmentManager().findFragmentByTag("exit") != null) {
                exit = (DialogFragment) f.getChildFragmentManager().findFragmentByTag("exit");
            }
        }
        exit.getDialog().findViewById(R.id.iv_exit).performClick();
        waitFor(visit::isFinishing);
        waitFor(() -> {
            try {
                return !members(room).contains("\"id\":" + User.getAppUserId());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        home.pause().resume();
        assertNull(FloatingView.get().getView());
    }
}
