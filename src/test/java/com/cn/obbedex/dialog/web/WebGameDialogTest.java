/*
 * Checks the room's web pages against the local test backend. The owner of a certified room sets
 * an announcement with an '@' placeholder and sees a guest's entry greeted with the name filled
 * in. The owner then opens the gift shop in a web screen. A visitor opens the feed game as a
 * dialog whose WebView carries a JavaScript bridge named "android". The bridge is called by
 * reflection for the app token and for a top-up prompt, which leads to the top-up screen; the game
 * is then reopened and closed by its own control.
 */
package com.cn.obbedex.dialog.web;

import static com.cn.obbedex.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.activity.TopUpActivity3;
import com.cn.obbedex.activity.WebActivity2;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.data.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.net.URLEncoder;

/**
 * The room's feed-game and gift-shop buttons open their H5 pages on the backend's address, with
 * the app's JS bridge; the gift shop and the announcement greeting are the certified room owner's.
 */
@RunWith(RobolectricTestRunner.class)
public class WebGameDialogTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void roomPagesLoadFromBackendWithBridge() throws Exception {
        // 13800138888 owns a certified room (data.json): in it, they see the "购买礼物" button, and a
        // member's entry is greeted with the announcement, the member's name after its '@'.
        JSONObject room = RoomTestSupport.roomOf("13800138888", "Game%20Room");
        // The announcement is URL-encoded as a form value; its '@' is where the entering member's
        // name goes, as the expected greeting two lines below shows.
        TestSupport.post("voice-room/edit", "announcement=" + URLEncoder.encode("欢迎@来到认证房", "UTF-8"));
        // The owner enters through the live-room activity, not the audience one used for visitors.
        AudioRoomAudioLiveActivity own = RoomTestSupport.visit(RoomTestSupport.home("13800138888").get(), room, AudioRoomAudioLiveActivity.class);
        // Every expected H5 page URL starts with the test backend's base address built from its
        // port.
        String backend = "http://127.0.0.1:" + TestSupport.backend().port();
        RoomTestSupport.guestEnters(own, room, "欢迎@来访者来到认证房");
        View gifts = TestSupport.find(own, R.id.iv_limited_gifts);
        assertEquals(View.VISIBLE, gifts.getVisibility());
        TestSupport.tap(gifts);
        WebActivity2 shop = next(own, WebActivity2.class);
        // The shop's WebView is the first WebView found in its window; the shadow reports the last
        // URL it was asked to load.
        assertEquals(backend + "/h5/85/", shadowOf(TestSupport.find(shop.getWindow().getDecorView(), WebView.class, view -> true)).getLastLoadedUrl());

        AudioRoomAudienceActivity visit = RoomTestSupport.visit(RoomTestSupport.home("13700137051").get(), room);
        TestSupport.tap(TestSupport.find(visit, R.id.iv_feed_game));
        WebGameDialog game = null;
        // The game dialog is a child of a room fragment, so each fragment's child manager is
        // searched by the "WebGameDialog" tag.
        for (Fragment f : visit.getSupportFragmentManager().getFragments()) {
            if (f.getChildFragmentManager().findFragmentByTag("WebGameDialog") != null) {
                game = (WebGameDialog) f.getChildFragmentManager().findFragmentByTag("WebGameDialog");
            }
        }
        WebView page = TestSupport.find(game.getDialog().getWindow().getDecorView(), WebView.class, view -> true);
        assertEquals(backend + "/h5/86/", shadowOf(page).getLastLoadedUrl());
        // The qualifiers make the screen 640dp tall, so this checks that the game's window takes
        // the whole screen height.
        assertEquals(640, game.getDialog().getWindow().getDecorView().getHeight());
        // the page is measured to the window (the test's WebView is never laid out)
        assertTrue(page.getMeasuredWidth() > 0 && page.getMeasuredHeight() > 0);
        // Robolectric's shadow records interfaces added with addJavascriptInterface under the name
        // pages use, here "android".
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        Method token = bridge.getClass().getMethod("getAppToken");
        // getMethod finds only public methods; setAccessible still lets the reflective call
        // succeed if the bridge's class itself is not public.
        token.setAccessible(true);
        assertEquals(User.getAppToken(), token.invoke(bridge));
        // the game asks for coins (callChargeDialog): its prompt (WebShowDialog) is whole and opens the top-up screen
        Method charge = bridge.getClass().getMethod("callChargeDialog", String.class);
        charge.setAccessible(true);
        // The JSON holds what the game sends when it asks for coins: title, message, button label
        // and a path.
        charge.invoke(bridge, "{\"title\":\"金币不足\",\"message\":\"金币不足，是否前往充值？\",\"okTitle\":\"去充值\",\"path\":\"coin/recharge\"}");
        // Work the bridge posted to the main thread runs before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        TestSupport.assertWhole(prompt);
        TestSupport.touch(prompt.findViewById(R.id.tv_confirm));
        // Finishing the top-up screen returns the visitor to the room for the second opening of
        // the game.
        next(visit, TopUpActivity3.class).finish();
        // back in the room, the game opens again and closes by its 关闭 control, shown whole in its window
        TestSupport.tap(TestSupport.find(visit, R.id.iv_feed_game));
        // The latest dialog is the game just reopened, not the earlier prompt.
        Dialog shown = ShadowDialog.getLatestDialog();
        TextView close = shown.findViewById(R.id.view);
        assertEquals("关闭", close.getText().toString());
        TestSupport.touch(close);
        // Touching the control dismisses the dialog itself, not only its contents.
        assertFalse(shown.isShowing());
    }
}
