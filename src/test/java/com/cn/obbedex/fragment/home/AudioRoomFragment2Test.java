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

/** J8: the home list shows the rooms the backend holds, and a room card opens the room; a touch on the headline enters its poster's room. */
@RunWith(RobolectricTestRunner.class)
public class AudioRoomFragment2Test {

    @Test
    public void roomCardOpensTheRoom() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13400134001", "周末唱歌房");
        RoomTestSupport.visit(RoomTestSupport.home("13400134002").get(), room);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void headlineEntersThePostersRoom() throws Exception {
        RoomTestSupport.roomOf("13400134003", "Headline%20Room");
        WalletState.coinsFromPoints(User.getAppUserId(), 1000);
        TestSupport.post("broadcast/issue", "content=%E4%BB%8A%E6%99%9A%E5%BC%80%E5%94%B1&roomTag=tag&noticeWay=1&money=1000");
        MainActivity main = RoomTestSupport.home("13400134004").get();
        View home = main.getWindow().getDecorView();
        waitFor(() -> TestSupport.shownText(home, "今晚开唱") != null);
        TestSupport.touch(TestSupport.shownText(home, "今晚开唱"));
        AudioRoomAudienceActivity room = TestSupport.next(main, AudioRoomAudienceActivity.class);
        TextView name = (TextView) TestSupport.find(room, R.id.tv_room_name);
        waitFor(() -> "Headline Room".contentEquals(name.getText()));
    }
}
