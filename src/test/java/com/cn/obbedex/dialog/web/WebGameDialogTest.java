package com.cn.obbedex.dialog.web;

import static com.cn.obbedex.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.cn.obbedex.TestSupport;
import com.cn.obbedex.activity.WebActivity2;
import com.cn.obbedex.data.User;
import com.cn.obbedex.service.AudioService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** J22: the room's feed game and gift shop open their H5 pages on the backend's address, with the app's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebGameDialogTest {

    @Test
    public void roomPagesLoadFromBackendWithBridge() throws Exception {
        TestSupport.signIn("13700137051");
        String backend = "http://127.0.0.1:" + TestSupport.backend().port();
        Robolectric.buildService(AudioService.class).create().bind();
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // BaseAudioRoomFragment2.showWebGameDialog
        WebGameDialog game = WebGameDialog.getInstance("http://203.0.113.1:86/", "投喂木木");
        game.show(room.getSupportFragmentManager(), "WebGameDialog");
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = TestSupport.find(game.getDialog().getWindow().getDecorView(), WebView.class, view -> true);
        assertEquals(backend + "/h5/86/", shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        Method token = bridge.getClass().getMethod("getAppToken");
        token.setAccessible(true);
        assertEquals(User.getAppToken(), token.invoke(bridge));

        // the room's "购买礼物" button
        WebActivity2.jumpWebActivity(room, "http://203.0.113.10:85/", "购买礼物");
        WebActivity2 shop = next(room, WebActivity2.class);
        assertEquals(backend + "/h5/85/", shadowOf(TestSupport.find(shop.getWindow().getDecorView(), WebView.class, view -> true)).getLastLoadedUrl());
    }
}
