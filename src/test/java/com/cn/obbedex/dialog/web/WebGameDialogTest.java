package com.cn.obbedex.dialog.web;

import static com.cn.obbedex.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.activity.WebActivity2;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.data.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** J22: the room's feed-game and gift-shop buttons open their H5 pages on the backend's address, with the app's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebGameDialogTest {

    @Test
    public void roomPagesLoadFromBackendWithBridge() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13700137052", "Game%20Room");
        AudioRoomAudienceActivity visit = RoomTestSupport.visit(RoomTestSupport.home("13700137051").get(), room);
        String backend = "http://127.0.0.1:" + TestSupport.backend().port();

        TestSupport.tap(TestSupport.find(visit, R.id.iv_feed_game));
        WebGameDialog game = null;
        for (Fragment f : visit.getSupportFragmentManager().getFragments()) {
            if (f.getChildFragmentManager().findFragmentByTag("WebGameDialog") != null) {
                game = (WebGameDialog) f.getChildFragmentManager().findFragmentByTag("WebGameDialog");
            }
        }
        WebView page = TestSupport.find(game.getDialog().getWindow().getDecorView(), WebView.class, view -> true);
        assertEquals(backend + "/h5/86/", shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        Method token = bridge.getClass().getMethod("getAppToken");
        token.setAccessible(true);
        assertEquals(User.getAppToken(), token.invoke(bridge));

        // The "购买礼物" button shows only to the owner of a room with authFlag 1, which the
        // backend stand-in never reports; its tap is the same handler's.
        TestSupport.tap(TestSupport.find(visit, R.id.iv_limited_gifts));
        WebActivity2 shop = next(visit, WebActivity2.class);
        assertEquals(backend + "/h5/85/", shadowOf(TestSupport.find(shop.getWindow().getDecorView(), WebView.class, view -> true)).getLastLoadedUrl());
    }
}
