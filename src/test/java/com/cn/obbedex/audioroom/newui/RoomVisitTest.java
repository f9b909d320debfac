/*
 * Follows a visitor through entering and leaving another user's room. The first test enters and
 * confirms on the member page that the backend counts the visitor in. It then leaves with the back
 * button, so the room stays open in the FloatingView bubble, and closes the room from the bubble.
 * The second test leaves through the exit dialog's keep choice, returns by tapping the bubble, and
 * then exits for good. Leaving is always confirmed on the member page, and the bubble's state is
 * read from the FloatingView singleton after home is paused and resumed.
 */
package com.cn.obbedex.audioroom.newui;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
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
import org.robolectric.annotation.Config;

/** A visitor opens another user's room from the home list, sees its seats, and leaves it. */
@RunWith(RobolectricTestRunner.class)
public class RoomVisitTest {

    /**
     * Returns the first ten in-room members of this room as raw text; callers look for the user's
     * id in it.
     */
    private static String members(JSONObject room) throws Exception {
        return TestSupport.post("voice-room/member/page", "inRoomFlag=1&page=0&size=10&roomId=" + room.getLong("id"));
    }

    /**
     * Clicks the close button and drains the main looper so the exit dialog is shown. It then
     * finds the dialog by tag exit in the child manager of one of the activity's fragments, and
     * fails if no fragment holds it.
     */
    private static Dialog exitDialog(AudioRoomAudienceActivity room) throws Exception {
        TestSupport.find(room, R.id.close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f.getChildFragmentManager().findFragmentByTag("exit") != null) {
                return ((DialogFragment) f.getChildFragmentManager().findFragmentByTag("exit")).getDialog();
            }
        }
        throw new AssertionError("no exit dialog");
    }

    @Test
    public void visitorEntersFromHomeListAndLeavesByTheBubble() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13600136011", "Visit Room");
        ActivityController<MainActivity> home = RoomTestSupport.home("13600136012");
        AudioRoomAudienceActivity visit = RoomTestSupport.visit(home.get(), room);
        assertEquals("Visit Room", ((TextView) visit.findViewById(R.id.tv_room_name)).getText().toString());
        // Polled because the backend reports joining after the screen opens; checked exceptions
        // are rethrown as AssertionError because the lambda cannot throw them.
        waitFor(() -> {
            try {
                return members(room).contains("\"id\":" + User.getAppUserId());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Back finishes the room screen without leaving the room.
        visit.findViewById(R.id.iv_room_back).performClick();
        assertTrue(visit.isFinishing());
        // The bubble is checked after home goes through pause and resume, the point at which home
        // returns to the front.
        home.pause().resume();
        assertTrue(FloatingView.get().getView().isAttachedToWindow());
        // The bubble's close icon leaves the room, and the member page must then reflect this.
        FloatingView.get().getView().findViewById(R.id.iv_close_room).performClick();
        waitFor(() -> {
            try {
                return !members(room).contains("\"id\":" + User.getAppUserId());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // After closing, FloatingView holds no view.
        assertFalse(FloatingView.get().getView() != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void visitorKeepsTheRoomThenLeavesByTheExitButton() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13600136013", "Exit Room");
        ActivityController<MainActivity> home = RoomTestSupport.home("13600136014");
        AudioRoomAudienceActivity visit = RoomTestSupport.visit(home.get(), room);
        long roomId = room.getLong("id");
        // Waits until RoomTestSupport reports the user in this room before opening the exit
        // dialog.
        waitFor(() -> RoomTestSupport.inRoom(roomId));

        Dialog dialog = exitDialog(visit);
        TestSupport.assertWhole(dialog);
        // The keep option finishes the screen but keeps the room, as the back button does in the
        // first test.
        TextView keep = dialog.findViewById(R.id.iv_keep);
        assertEquals("保留", keep.getText().toString());
        TestSupport.touch(keep);
        assertTrue(visit.isFinishing());
        home.pause().resume();
        View bubble = FloatingView.get().getView();
        // A down then an up at point (1, 1), both with zero times, form a tap on the bubble, which
        // reopens the room screen.
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        AudioRoomAudienceActivity back = TestSupport.next(home.get(), AudioRoomAudienceActivity.class);
        TextView name = (TextView) TestSupport.find(back, R.id.tv_room_name);
        waitFor(() -> "Exit Room".contentEquals(name.getText())); // the room's detail answer fills it
        RoomTestSupport.seats(back);

        // The reopened screen has its own exit dialog, and its exit option leaves the room.
        TextView exit = exitDialog(back).findViewById(R.id.iv_exit);
        assertEquals("退出", exit.getText().toString());
        TestSupport.touch(exit);
        waitFor(back::isFinishing);
        waitFor(() -> {
            try {
                return !members(room).contains("\"id\":" + User.getAppUserId());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Home is cycled again; with the room left, no bubble view remains.
        home.pause().resume();
        assertNull(FloatingView.get().getView());
    }
}
