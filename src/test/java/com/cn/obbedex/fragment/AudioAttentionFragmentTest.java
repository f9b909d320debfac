/*
 * Checks the follow tab on the home screen. Two accounts each create a room, then a third account
 * follows the first owner through the backend. The tab must list only the followed owner's room.
 */
package com.cn.obbedex.fragment;

import static com.cn.obbedex.TestSupport.waitFor;

import android.view.View;

import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.HomeFragment2;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.acsc.main.SignedIn;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "关注" tab lists the rooms of the users one follows. */
@RunWith(RobolectricTestRunner.class)
public class AudioAttentionFragmentTest {

    @Test
    public void followedUsersRoomIsListed() throws Exception {
        SignedIn.roomOf("13400134011", "关注的房间");
        // Read right after the first room is made, while its creator is the signed-in user, so it
        // holds that owner's id.
        String owner = User.getAppUserId();
        SignedIn.roomOf("13400134012", "没关注的房间");
        TestSupport.signIn("13400134013");
        // The follow is stored through the backend before the home screen opens, so the tab can
        // load it on its first fetch.
        TestSupport.post("fan/follow", "userId=" + owner);
        MainActivity main = RoomTestSupport.home("13400134013").get();
        View root = main.getWindow().getDecorView();
        waitFor(() -> TestSupport.shownText(root, "关注") != null);
        ((View) TestSupport.shownText(root, "关注").getParent()).performClick();
        AudioAttentionFragment attention = null;
        // The follow tab is a child of the home fragment, which is looked up by its class name
        // used as a tag.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().findFragmentByTag(HomeFragment2.class.getName())
                .getChildFragmentManager().getFragments()) {
            if (f instanceof AudioAttentionFragment) {
                attention = (AudioAttentionFragment) f;
            }
        }
        View list = attention.requireView();
        waitFor(() -> TestSupport.shownText(list, "关注的房间") != null);
        // Checked after the followed room has appeared, so the other room's absence means it was
        // left out, not that the list is still loading.
        waitFor(() -> TestSupport.shownText(list, "没关注的房间") == null);
    }
}
