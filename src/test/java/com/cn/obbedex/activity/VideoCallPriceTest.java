/*
 * Exercises the video-call price screen in Robolectric against the backend that TestSupport.post
 * talks to. certifiedAnchor prepares an anchor account through backend calls alone. The first test
 * then opens the price screen from the Me tab, moves the seek bar, saves, and reads the stored
 * price back from the backend. The second test starts the screen directly for an account that
 * never applied, and checks that saving is refused and the screen stays open. Both tests wait
 * until the maximum label reads 100 before they touch the bar.
 */
package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** From the Me tab, a certified anchor sees the price of a video call and sets it within the range the backend gives. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallPriceTest {

    /** Becomes an anchor as the certification job ends: avatar, a photo and a video, then the application. */
    public static String certifiedAnchor(String phone) throws Exception {
        // The posts below carry no user id, so they act for the account signed in here. The
        // returned id is what a caller later passes as anchorUserId.
        String me = TestSupport.signIn(phone).getUserId();
        TestSupport.post("user/edit", "avatar=http://127.0.0.1/a.jpg");
        TestSupport.post("product/create", "type=2&url=http://127.0.0.1/p.jpg&anchorAuthFlag=1");
        TestSupport.post("product/create", "type=1&url=http://127.0.0.1/v.mp4&thumbnailUrl=http://127.0.0.1/v.jpg&duration=9&anchorAuthFlag=1");
        TestSupport.post("user/anchor/auth/new", "");
        return me;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anchorSavesNewPrice() throws Exception {
        String me = certifiedAnchor("13700000021");
        // Fixes the starting price through the backend, so the screen's first shown value is
        // known: 30.
        TestSupport.post("user/anchor/price/adjust", "price=30");
        // meTab signs in with the same phone and returns the main screen on its Me tab, where the
        // change-price row lives.
        MainActivity main = RoomTestSupport.meTab("13700000021");
        tap(main.findViewById(R.id.llChangePrice));
        VideoCallPriceActivity price = next(main, VideoCallPriceActivity.class);
        assertEquals("30", ((TextView) price.findViewById(R.id.range_price)).getText().toString());
        TextView max = price.findViewById(R.id.txt_max);
        // The maximum is not there at once, so the test polls for it. Moving the bar before the
        // range is loaded could give a different price.
        waitFor(() -> "100".equals(max.getText().toString()));

        SeekBar bar = price.findViewById(R.id.seekBar);
        // setProgress does not fire onStopTrackingTouch, so the test calls the registered listener
        // by hand. Progress 50 shows as 50, so at this range the bar maps progress to price one to
        // one.
        bar.setProgress(50);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("50", ((TextView) price.findViewById(R.id.range_price)).getText().toString());
        ViewGroup titleBar = price.findViewById(R.id.title_bar);
        int[] top = new int[2];
        titleBar.getLocationInWindow(top);
        // The class's fixed w360dp-h640dp qualifier makes this layout check possible: the title
        // bar must start at y 0 of the window.
        assertEquals(0, top[1]);
        assertEquals(44, titleBar.getHeight()); // px = dp at this screen's density
        // The title bar's last child is the save action. Saving closes the screen and shows the
        // change toast.
        TestSupport.touch(titleBar.getChildAt(titleBar.getChildCount() - 1));
        waitFor(price::isFinishing);
        assertEquals("修改价格!", ShadowToast.getTextOfLatestToast());

        // Reads the price back by anchor id, so the check covers what was stored and not only what
        // was shown.
        JSONObject answer = new JSONObject(TestSupport.post("user/anchor/price", "anchorUserId=" + me));
        assertEquals(50, answer.getJSONObject("data").getInt("price"));
    }

    @Test
    public void priceOfNoAnchorIsRefused() throws Exception {
        TestSupport.signIn("13700000022");
        // Built directly with a price extra, because this account is not an anchor and the test
        // skips the Me tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallPriceActivity.class).putExtra("price", "1");
        VideoCallPriceActivity price = Robolectric.buildActivity(VideoCallPriceActivity.class, intent).setup().get();
        TextView max = price.findViewById(R.id.txt_max);
        waitFor(() -> "100".equals(max.getText().toString()));
        SeekBar bar = price.findViewById(R.id.seekBar);
        bar.setProgress(30);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        ViewGroup titleBar = price.findViewById(R.id.title_bar);
        tap(titleBar.getChildAt(titleBar.getChildCount() - 1));
        // The refusal toast comes after a reply, so it is polled for. Meanwhile the screen must
        // not finish.
        waitFor(() -> "请先成为认证主播".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(price.isFinishing());
    }
}
