/*
 * Checks that a user's level follows from the coins they spent on gifts. The sender gets 260 coins
 * and sends five gifts to a second user. The test then checks the level number on the Me tab and
 * opens the level page from it. There it checks the experience still needed, the amount spent and
 * the rank. On both screens the level's icon and number must lie inside their coloured box.
 */
package com.cn.obbedex.acsc.personal;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.activity.LevelActivity2;
import com.cn.obbedex.audioroom.RoomTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.WalletState;

/** The Me tab's level and the level page follow from the gifts the user sent. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Test
    public void levelAndExperienceFollowGiftsSent() throws Exception {
        String receiver = TestSupport.signIn("13700000042").getUserId();
        // The sender signs in after the receiver, and the sender's Me tab is the one opened below.
        String me = TestSupport.signIn("13700000041").getUserId();
        // coins from points exchanged, then five lollipops (52 coins each): 260 coins given
        WalletState.coinsFromPoints(me, 260);
        TestSupport.post("gift/gift/batch", "giftId=2&count=5&receiverIds=" + receiver);

        MainActivity main = RoomTestSupport.meTab("13700000041");
        TextView tabLevel = (TextView) TestSupport.find(main, R.id.tv_level);
        // 260 lies between level 2's start at 100 and level 3's start at 300, so the tab shows
        // level 2.
        waitFor(() -> "2".equals(tabLevel.getText().toString()));
        // the level's colour stands behind its icon and number
        assertInside(main.findViewById(R.id.tag_img), main.findViewById(R.id.tag_box));
        assertInside(tabLevel, main.findViewById(R.id.tag_box));
        main.findViewById(R.id.ll_level).performClick();
        LevelActivity2 level = TestSupport.next(main, LevelActivity2.class);
        TextView surplus = level.findViewById(R.id.tv_consume_surplus);
        // level 2 begins at 100 and level 3 at 300 (data.json "levelSteps")
        waitFor(() -> "距离升级还需要消耗40点经验".equals(surplus.getText().toString()));
        assertEquals("2", ((TextView) level.findViewById(R.id.tv_level)).getText().toString());
        assertInside(level.findViewById(R.id.iv_level), level.findViewById(R.id.ll_level));
        assertInside(level.findViewById(R.id.tv_level), level.findViewById(R.id.ll_level));
        assertEquals("消费值：260", ((TextView) level.findViewById(R.id.tv_consume_number)).getText().toString());
        assertEquals("总排名：1", ((TextView) level.findViewById(R.id.tv_consume_rank)).getText().toString());
    }

    /** The view is shown, with a size, within the box whose background is coloured. */
    private static void assertInside(View view, View box) {
        // getLocationInWindow writes into the array, so the view's rectangle is built before the
        // same array is reused for the box.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect shown = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        box.getLocationInWindow(at);
        // A hidden view, or one with zero width or height, fails; the empty check makes sure a
        // zero-size view at a point inside the box does not pass.
        assertTrue(view + " outside " + box, view.isShown() && !shown.isEmpty()
                && new Rect(at[0], at[1], at[0] + box.getWidth(), at[1] + box.getHeight()).contains(shown));
    }
}
