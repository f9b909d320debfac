/*
 * Robolectric tests cover the room managers screen of a voice room on the test backend. The first
 * test creates a room as the owner and has a second account enter it. Back as the owner, it walks
 * from room settings to the managers screen and then to the find screen. There it adds the member
 * as an administrator and removes them again, checking the count label each time. The second test
 * checks that a pull gesture on the members list reloads the online count. Every backend request
 * is made as whichever account signed in last, so the order of signIn calls matters.
 */
package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.audioroom.RoomSettingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The owner makes a member of the room an administrator from the room settings, then removes them. */
@RunWith(RobolectricTestRunner.class)
public class RoomManagerActivityTest {

    /** The add/cancel button of the first row, once the list has laid it out. */
    private static View firstRowButton(RecyclerView list) {
        // Measuring and laying out at 1000x2000 px makes the list create view holders; otherwise
        // the first row's holder would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add);
    }

    @Test
    public void ownerFindsMemberAndMakesThemAdmin() throws Exception {
        String ownerId = TestSupport.signIn("13700137231").getUserId();
        // The create response gives the room id and the neteaseRoomId that the settings screen is
        // started with.
        JSONObject room = new JSONObject(TestSupport.post("voice-room/create", "name=Admins")).getJSONObject("data");
        String roomId = room.getString("id");
        // The member signs in and enters the room so that the owner's search finds them; signing
        // in as the owner again makes later requests the owner's.
        String memberId = TestSupport.signIn("13700137232").getUserId();
        TestSupport.post("voice-room/enter", "roomId=" + roomId);
        TestSupport.signIn("13700137231");

        // A plain Activity serves as the launching context, so the started intent can be read from
        // its shadow.
        Activity liveRoom = Robolectric.buildActivity(Activity.class).setup().get();
        RoomSettingActivity.startRoomSettingActivity(liveRoom, roomId, true, ownerId, room.getInt("neteaseRoomId"));
        RoomSettingActivity settings = next(liveRoom, RoomSettingActivity.class);
        waitFor(() -> "Admins".contentEquals(((EditText) settings.findViewById(R.id.tv_room_name)).getText()));

        settings.findViewById(R.id.ll_manager).performClick();
        Intent[] started = new Intent[1];
        // The settings screen starts the managers screen itself, and the captured intent is used
        // to build that activity with the same extras.
        waitFor(() -> (started[0] = shadowOf(settings).getNextStartedActivity()) != null);
        ActivityController<RoomManagerActivity> controller = Robolectric.buildActivity(RoomManagerActivity.class, started[0]).setup();
        RoomManagerActivity managers = controller.get();
        TextView managerCount = managers.findViewById(R.id.tv_manager_size);
        // An empty room shows 0 of 10 administrators, together with the empty view.
        waitFor(() -> "管理员（0/10）".contentEquals(managerCount.getText()));
        assertEquals(View.VISIBLE, managers.findViewById(R.id.tv_manager_empty).getVisibility());

        managers.findViewById(R.id.iv_more).performClick();
        RoomManagerFindActivity find = next(managers, RoomManagerFindActivity.class);
        // Pausing and stopping the managers screen matches it being covered by the find screen;
        // restart().resume() later brings it back, and the count then shows the new administrator.
        controller.pause().stop();
        EditText search = find.findViewById(R.id.et_content);
        search.setText(memberId);
        // The search runs on the keyboard's search action, not on a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = find.findViewById(R.id.recycler_view);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        // The tv_add button of the only result adds the member.
        firstRowButton(found).performClick();
        // String.valueOf turns a missing toast into "null", so the comparison never throws before
        // the toast appears.
        waitFor(() -> "添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        find.findViewById(R.id.ivBack).performClick();
        waitFor(find::isFinishing);

        // Back on the managers screen, the list shows the new administrator.
        controller.restart().resume();
        RecyclerView list = managers.findViewById(R.id.recycler_manager);
        waitFor(() -> "管理员（1/10）".contentEquals(managerCount.getText()));
        View row = firstRowButton(list);
        // row is the button; its parent row holds the tv_id label with the member's ID.
        assertEquals("ID: " + memberId, ((TextView) ((View) row.getParent()).findViewById(R.id.tv_id)).getText().toString());

        // Cancelling takes the role away again.
        row.performClick();
        waitFor(() -> "管理员（0/10）".contentEquals(managerCount.getText()));
        assertEquals(View.VISIBLE, managers.findViewById(R.id.tv_manager_empty).getVisibility());
    }

    /** A finger drawn down the list from its top, as a user pulls it to refresh. */
    private static void pull(View list) {
        // Eleven events 20 ms apart: DOWN at i=0, MOVE for 1 to 9 and UP at i=10. They run down
        // the list's horizontal centre from 2 px below its top to 402 px below it. They are
        // dispatched from the root view so that the refresh layout around the list can take the
        // gesture.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, i * 20, action, x, at[1] + 2 + i * 40, 0));
        }
    }

    @Test
    public void pullRefreshesTheMembersList() throws Exception {
        TestSupport.signIn("13700137233");
        JSONObject room = new JSONObject(TestSupport.post("voice-room/create", "name=Pull")).getJSONObject("data");
        Activity liveRoom = Robolectric.buildActivity(Activity.class).setup().get();
        // The managers screen is started directly, without the room settings step;
        // room.getInt("userId") is the owner's id.
        RoomManagerActivity.actionStart(liveRoom, room.getString("id"), room.getString("neteaseRoomId"), room.getInt("userId"));
        RoomManagerActivity managers = next(liveRoom, RoomManagerActivity.class);
        TextView online = managers.findViewById(R.id.tv_user_size);
        // Nobody has entered the room yet, so the online count is 0.
        waitFor(() -> "房间在线0人".contentEquals(online.getText()));
        // the answer ends the list's loading 100 ms later (finishRefresh(100)); a pull begun before
        // that is cancelled by it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // No view may show the SmartRefreshLayout empty-content message.
        assertNull(TestSupport.textContaining(managers.getWindow().getDecorView(), "The content view in SmartRefreshLayout is empty"));

        // A member comes in; the list shows them after a pull.
        TestSupport.signIn("13700137234");
        TestSupport.post("voice-room/enter", "roomId=" + room.getString("id"));
        // The owner signs in again, so the pull's reload is requested as the owner.
        TestSupport.signIn("13700137233");
        pull(managers.findViewById(R.id.recycler_user));
        // The count rising to 1 shows that the pull triggered a reload that saw the new member.
        waitFor(() -> "房间在线1人".contentEquals(online.getText()));
    }
}
