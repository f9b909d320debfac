/*
 * Drives the home screen under Robolectric: one test opens a room from its card, and the other two
 * have a room owner issue a paid broadcast that the viewer then touches, either as a headline or
 * as a row. After either touch, the room screen must show the poster's room name.
 * homeAfterABroadcast builds the shared starting state for those two tests, and
 * entersThePostersRoom holds their shared check.
 */
package com.cn.obbedex.fragment.home;

import static com.cn.obbedex.TestSupport.waitFor;

import android.view.View;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;

import backend.WalletState;

/** The home list shows the rooms the backend holds, and a room card opens the room; a touch on the headline enters its poster's room. */
@RunWith(RobolectricTestRunner.class)
public class AudioRoomFragment2Test {

    @Test
    public void roomCardOpensTheRoom() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13400134001", "周末唱歌房");
        RoomTestSupport.visit(RoomTestSupport.home("13400134002").get(), room);
    }

    /**
     * The qualifiers run this test on a 360 by 640 dp screen configuration.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void headlineEntersThePostersRoom() throws Exception {
        MainActivity main = homeAfterABroadcast("13400134003", "13400134004", "1");
        TestSupport.touch(TestSupport.shownText(main.getWindow().getDecorView(), "今晚开唱"));
        entersThePostersRoom(main);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void broadcastRowEntersThePostersRoom() throws Exception {
        MainActivity main = homeAfterABroadcast("13400134005", "13400134006", "2");
        View rows = main.findViewById(R.id.fl_expand);
        // Within fl_expand, takes the view with id ll that shows the headline, rather than any
        // other row.
        TestSupport.touch(TestSupport.find(rows, View.class, row -> row.getId() == R.id.ll && TestSupport.shownText(row, "今晚开唱") != null));
        entersThePostersRoom(main);
    }

    /** The viewer's home once the poster, who owns a room, has posted 今晚开唱 as a headline (noticeWay 1) or a row (2). */
    private static MainActivity homeAfterABroadcast(String poster, String viewer, String noticeWay) throws Exception {
        RoomTestSupport.roomOf(poster, "Headline%20Room");
        // Credits 1000 to User.getAppUserId(), the same amount that the broadcast below sends as
        // money.
        WalletState.coinsFromPoints(User.getAppUserId(), 1000);
        TestSupport.post("broadcast/issue", "content=%E4%BB%8A%E6%99%9A%E5%BC%80%E5%94%B1&roomTag=tag&noticeWay=" + noticeWay + "&money=1000");
        MainActivity main = RoomTestSupport.home(viewer).get();
        // Polls until the headline text is on screen, so callers can touch it as soon as this
        // returns.
        waitFor(() -> TestSupport.shownText(main.getWindow().getDecorView(), "今晚开唱") != null);
        return main;
    }

    private static void entersThePostersRoom(MainActivity main) throws Exception {
        AudioRoomAudienceActivity room = TestSupport.next(main, AudioRoomAudienceActivity.class);
        TextView name = (TextView) TestSupport.find(room, R.id.tv_room_name);
        // contentEquals compares the CharSequence that getText returns. The %20 in the title at 53
        // must appear here as a space.
        waitFor(() -> "Headline Room".contentEquals(name.getText()));
    }
}
