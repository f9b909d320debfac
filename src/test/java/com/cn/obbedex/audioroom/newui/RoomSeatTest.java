/*
 * Covers seat locking from both sides. The host opens the seat control dialog and locks, then
 * unlocks, an empty seat. After the owner writes a locked seat into the chat-room queue, a visitor
 * is refused that seat, takes seat 0 and leaves it through the tip dialog. Seat state is read from
 * QueueAdapter's data list, while taps go through the bound item views, and the main looper is
 * drained after each tap so the dialogs and toasts it posts are present.
 */
package com.cn.obbedex.audioroom.newui;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.adapter.QueueAdapter;
import com.cn.obbedex.audioroom.model.QueueInfo;
import com.cn.obbedex.data.User;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceImpl;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The host locks a seat and unlocks it; a visitor sees the lock, takes a free seat and leaves it. */
@RunWith(RobolectricTestRunner.class)
public class RoomSeatTest {

    /**
     * Reads the seat model from the adapter's data rather than from the view, so lock and member
     * state can be polled without a rebind.
     */
    private static QueueInfo seat(RecyclerView seats, int index) {
        return ((QueueAdapter) seats.getAdapter()).getDataList().get(index);
    }

    private static void tapSeat(RecyclerView seats, int index) {
        seats.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void hostLocksAnEmptySeat() throws Exception {
        ActivityController<MainActivity> home = RoomTestSupport.home("13600136031");
        // The room is created on the backend first; with the room in place, the home screen's
        // create button leads straight to the live activity.
        TestSupport.post("voice-room/create", "name=Seat%20Room&greeting=hi");
        TestSupport.find(home.get(), R.id.create_room).performClick();
        AudioRoomAudioLiveActivity live = TestSupport.next(home.get(), AudioRoomAudioLiveActivity.class);
        RecyclerView seats = RoomTestSupport.seats(live);

        tapSeat(seats, 1);
        DialogFragment control = (DialogFragment) live.getSupportFragmentManager().findFragmentByTag("micControl");
        // Locks seat 1 through the control dialog found by its tag micControl.
        control.getDialog().findViewById(R.id.lock_mic_bt).performClick();
        // Locking is confirmed once seat 1's model reports lock 1.
        waitFor(() -> seat(seats, 1).getLock() == 1);

        // Tapping the now locked seat shows a different dialog, taken as the latest one, which
        // holds the unlock control.
        tapSeat(seats, 1);
        TestSupport.assertWhole(ShadowDialog.getLatestDialog());
        TestSupport.touch(ShadowDialog.getLatestDialog().findViewById(R.id.tv_unlock));
        // Any lock value other than 1 counts as unlocked.
        waitFor(() -> seat(seats, 1).getLock() != 1);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void visitorSeesTheLockTakesASeatAndLeavesIt() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13600136032", "Seat%20Room%202");
        String owner = String.valueOf(room.getLong("userId"));
        String chatRoom = String.valueOf(room.getLong("neteaseRoomId"));
        // The owner joins the chat room, so the queue update can be written from that account.
        ChatRoomServiceImpl.getInstance().enter(new EnterChatRoomData(chatRoom), owner);
        // Writes queue_1, seat index 1, as locked with an empty member, in the form the visitor
        // later reads from the queue.
        ChatRoomServiceImpl.getInstance().updateQueueEx(chatRoom, "queue_1",
                "{\"roomId\":\"" + room.getLong("id") + "\",\"index\":\"1\",\"status\":\"0\",\"reason\":\"0\",\"mute\":\"0\",\"lock\":\"1\",\"member\":{}}",
                true, owner);

        ActivityController<MainActivity> home = RoomTestSupport.home("13600136033");
        AudioRoomAudienceActivity visit = RoomTestSupport.visit(home.get(), room);
        RecyclerView seats = RoomTestSupport.seats(visit);
        // The visitor's seat list picks up the lock from the queue before any tap.
        waitFor(() -> seat(seats, 1).getLock() == 1);
        tapSeat(seats, 1);
        // A locked seat is refused with this toast.
        assertEquals("此麦位已上锁", ShadowToast.getTextOfLatestToast());

        tapSeat(seats, 0);
        // Seat 0 counts as taken once its member account equals the signed-in user's id.
        waitFor(() -> seat(seats, 0).getQueueMember() != null && User.getAppUserId().equals(seat(seats, 0).getQueueMember().getAccount()));

        tapSeat(seats, 0);
        // Tapping one's own seat shows the tip dialog, whose OK button leaves the seat.
        DialogFragment tip = (DialogFragment) visit.getSupportFragmentManager().findFragmentByTag("tip");
        TestSupport.assertWhole(tip.getDialog());
        TestSupport.touch(tip.getDialog().findViewById(R.id.btn_ok));
        // Leaving may clear the member or only its account, so either counts as an empty seat.
        waitFor(() -> seat(seats, 0).getQueueMember() == null || seat(seats, 0).getQueueMember().getAccount() == null);
    }
}
