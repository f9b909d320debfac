/*
 * Checks that the online-users page of a visited room lists the visitor. One phone creates the
 * room and a second opens it from the home screen. Once the pager has its three pages and the
 * backend reports the visitor in the room, the pager moves to the third page. That page's list is
 * then searched until it shows the visitor's name.
 */
package com.cn.obbedex.audioroom.fragment2.audio;

import static com.cn.obbedex.TestSupport.waitFor;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.data.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Swiping the room to its online users shows who is in the room. */
@RunWith(RobolectricTestRunner.class)
public class UserListDialogFragmentTest {

    @Test
    public void onlineUsersPageListsTheVisitor() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13600136051", "Online%20Room");
        ActivityController<MainActivity> home = RoomTestSupport.home("13600136052");
        AudioRoomAudienceActivity visit = RoomTestSupport.visit(home.get(), room);
        ViewPager pager = visit.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        long roomId = room.getLong("id");
        // Waiting until the backend has the visitor in the room means the online list the page
        // loads can include them.
        waitFor(() -> RoomTestSupport.inRoom(roomId));

        pager.setCurrentItem(2);
        UserListDialogFragment users = null;
        // The page fragment is found among the activity's fragments, and the last match is kept.
        // If none matches, users stays null and the next line throws.
        for (androidx.fragment.app.Fragment f : visit.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserListDialogFragment) {
                users = (UserListDialogFragment) f;
            }
        }
        RecyclerView online = users.requireView().findViewById(R.id.recycler_view);
        // Waits until some row of the list shows the signed-in user's name.
        waitFor(() -> TestSupport.textContaining(online, User.getAppUserName()) != null);
    }
}
