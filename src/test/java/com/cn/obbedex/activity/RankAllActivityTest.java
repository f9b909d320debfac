package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.shownText;
import static com.cn.obbedex.TestSupport.waitFor;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11: the whole-site rankings, opened from the home screen, with the user's own line. */
@RunWith(RobolectricTestRunner.class)
public class RankAllActivityTest {

    @Test
    public void rankingsShowTheUsersOwnLine() throws Exception {
        MainActivity main = RoomTestSupport.home("13400134031").get();
        waitFor(() -> main.findViewById(R.id.iv_rank_all) != null);
        main.findViewById(R.id.iv_rank_all).performClick();
        RankAllActivity rank = next(main, RankAllActivity.class);
        String name = "用户" + User.getAppUserId();
        waitFor(() -> shownText(rank.getWindow().getDecorView(), "消费榜") != null
                && shownText(rank.getWindow().getDecorView(), name) != null);
    }
}
