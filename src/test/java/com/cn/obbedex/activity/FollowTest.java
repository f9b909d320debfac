/*
 * Tests following a user. The follower opens the other user's UserDetailActivity, follows them and
 * checks that 私聊 starts a chat. The follower then finds the other user in their 关注 list, enters a
 * room, and is found among the other user's 粉丝 with the live tag showing. lists opens
 * ConcernFansActivity on the tab named by its "name" extra.
 */
package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.shownText;
import static com.cn.obbedex.TestSupport.touch;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.audioroom.RoomTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Follow a user from the profile, find them among my follows and me among their fans,
 * marked while I am in a room. On a phone-sized screen, 关注 and 私聊 are touched after scrolling the profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FollowTest {

    private static ConcernFansActivity lists(String tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConcernFansActivity.class).putExtra("name", tab);
        return Robolectric.buildActivity(ConcernFansActivity.class, intent).setup().get();
    }

    @Test
    public void followedUserIsInFollowsAndIAmInTheirFans() throws Exception {
        // The last signIn decides who is current. The first two calls only read the followed
        // user's id and name, and the follower stays signed in afterwards.
        String other = TestSupport.signIn("13700000001").getUserId();
        String otherName = TestSupport.signIn("13700000001").getName();
        String me = TestSupport.signIn("13700000002").getName();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("uid", other);
        UserDetailActivity profile = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        TextView follow = profile.findViewById(R.id.bt_floww);
        waitFor(() -> shownText(profile.getWindow().getDecorView(), otherName) != null);
        waitFor(() -> follow.getBackground() != null); // the fan/followed answer has set the button
        // The button reads 关注 before the touch because this user does not yet follow the other.
        assertEquals("关注", follow.getText().toString());
        touch(follow);
        waitFor(() -> "取消关注".equals(follow.getText().toString()));
        touch(profile.findViewById(R.id.bt_sendmessage));
        // Only the started intent's class is compared; no chat screen is built.
        assertEquals(P2PMsgActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        ConcernFansActivity mine = lists("关注");
        waitFor(() -> shownText(mine.getWindow().getDecorView(), otherName) != null);

        // The follower makes a room and enters it, so the fans list can show them as in a room.
        JSONObject room = RoomTestSupport.roomOf("13700000002", "Fan%20Room");
        TestSupport.post("voice-room/enter", "roomId=" + room.getLong("id"));
        // Switching to the followed user, whose 粉丝 tab lists the follower.
        TestSupport.signIn("13700000001");
        ConcernFansActivity theirs = lists("粉丝");
        waitFor(() -> shownText(theirs.getWindow().getDecorView(), me) != null);
        // findViewById returns the first ll_live_tag in the list, the follower's row here.
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.ll_live_tag).getVisibility());
    }
}
