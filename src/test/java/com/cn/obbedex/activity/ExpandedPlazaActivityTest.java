/*
 * Tests the 扩列广场 plaza. One user makes a room, gets coins and posts a free broadcast. A second
 * user opens the home screen and sees a paid headline from the first user appear live. From the
 * home preview's 查看全部 the viewer opens ExpandedPlazaActivity, tries to post a headline outside any
 * room and is refused. Finally the viewer touches the posted headline and lands in the poster's
 * room.
 */
package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.fragment2.dialog.HeadlinesDialogFragment;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.WalletState;

/**
 * The "扩列广场" plaza: read the broadcasts from the home preview, where another user's headline
 * shows as it is posted (the backend's IM broadcast); a headline needs a room; a touch on the headline enters the
 * poster's room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ExpandedPlazaActivityTest {

    @Test
    public void plazaShowsBroadcastsAndHeadlineNeedsARoom() throws Exception {
        // roomOf leaves the poster signed in, so the id and token read next are the poster's. The
        // %20 is why the room name checked at the end reads "Plaza Room".
        RoomTestSupport.roomOf("13400134041", "Plaza%20Room");
        String poster = User.getAppUserId();
        String posterToken = User.getAppToken();
        // The coins pay for the money=1000 headline posted later.
        WalletState.coinsFromPoints(poster, 1000);
        // Posted as the poster with noticeWay=2 and no money, before the viewer signs in.
        TestSupport.post("broadcast/issue", "content=%E4%B8%80%E8%B5%B7%E6%89%A9%E5%88%97&roomTag=tag&noticeWay=2&money=0");
        MainActivity main = RoomTestSupport.home("13400134042").get();
        View home = main.getWindow().getDecorView();
        // Waiting for 查看全部 makes sure the preview has loaded before the headline is posted. Its
        // later appearance therefore shows the live broadcast, not the first load.
        waitFor(() -> TestSupport.shownText(home, "查看全部") != null);
        // Sent with the poster's token while the viewer is the app's signed-in user, as a paid
        // noticeWay=1 headline.
        TestSupport.post("broadcast/issue", "content=%E4%BB%8A%E6%99%9A%E5%BC%80%E5%94%B1&roomTag=tag&noticeWay=1&money=1000", posterToken);
        waitFor(() -> TestSupport.shownText(home, "今晚开唱") != null);
        ((View) TestSupport.shownText(home, "查看全部").getParent()).performClick();
        ExpandedPlazaActivity plaza = next(main, ExpandedPlazaActivity.class);
        waitFor(() -> TestSupport.shownText(plaza.findViewById(R.id.recycler_view), "一起扩列") != null);
        // the input bar at the bottom can be touched
        TestSupport.touch(plaza.findViewById(R.id.ll_bottom));

        plaza.findViewById(R.id.iv_headlines_icon).performClick();
        // A one-element array lets the lambda keep the page it found.
        Fragment[] page = new Fragment[1];
        waitFor(() -> {
            // The dialog fragment is tagged with the activity's name. Its first child fragment
            // must be a HeadlinesDialogFragment whose view exists before the test reads widths.
            DialogFragment dialog = (DialogFragment) plaza.getSupportFragmentManager().findFragmentByTag("ExpandedPlazaActivity");
            return dialog != null && !dialog.getChildFragmentManager().getFragments().isEmpty()
                    && (page[0] = dialog.getChildFragmentManager().getFragments().get(0)) instanceof HeadlinesDialogFragment
                    && page[0].getView() != null;
        });
        // the dialog is as wide as its pages, wider than its 40dp explanation icon
        View dialog = page[0].requireParentFragment().requireView();
        assertEquals(dialog.getWidth(), page[0].requireView().getWidth());
        assertTrue(page[0].requireView().getWidth() > dialog.findViewById(R.id.iv_explanation).getWidth());
        ((EditText) page[0].requireView().findViewById(R.id.et_content)).setText("我的头条");
        page[0].requireView().findViewById(R.id.tv_release).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The viewer has entered no room, so release is refused with this toast.
        assertEquals("不在聊天室内", ShadowToast.getTextOfLatestToast());

        // a touch on the headline's text enters the poster's room
        ((DialogFragment) page[0].requireParentFragment()).dismiss();
        TestSupport.touch(TestSupport.shownText(plaza.getWindow().getDecorView(), "今晚开唱"));
        AudioRoomAudienceActivity room = next(plaza, AudioRoomAudienceActivity.class);
        TextView name = (TextView) TestSupport.find(room, R.id.tv_room_name);
        // The room name arrives asynchronously. contentEquals compares the CharSequence without
        // converting it to a String.
        waitFor(() -> "Plaza Room".contentEquals(name.getText()));
    }
}
