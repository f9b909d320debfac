package com.cn.obbedex.acsc.personal;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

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

/** J34: the Me tab's level and the level page follow from the gifts the user sent. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Test
    public void levelAndExperienceFollowGiftsSent() throws Exception {
        String receiver = TestSupport.signIn("13700000042").getUserId();
        String me = TestSupport.signIn("13700000041").getUserId();
        // coins from points exchanged, then five lollipops (52 coins each): 260 coins given
        WalletState.coinsFromPoints(me, 260);
        TestSupport.post("gift/gift/batch", "giftId=2&count=5&receiverIds=" + receiver);

        MainActivity main = RoomTestSupport.meTab("13700000041");
        TextView tabLevel = (TextView) TestSupport.find(main, R.id.tv_level);
        waitFor(() -> "2".equals(tabLevel.getText().toString()));
        main.findViewById(R.id.ll_level).performClick();
        LevelActivity2 level = TestSupport.next(main, LevelActivity2.class);
        TextView surplus = level.findViewById(R.id.tv_consume_surplus);
        // level 2 begins at 100 and level 3 at 300 (data.json "levelSteps")
        waitFor(() -> "距离升级还需要消耗40点经验".equals(surplus.getText().toString()));
        assertEquals("2", ((TextView) level.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("消费值：260", ((TextView) level.findViewById(R.id.tv_consume_number)).getText().toString());
        assertEquals("总排名：1", ((TextView) level.findViewById(R.id.tv_consume_rank)).getText().toString());
    }
}
