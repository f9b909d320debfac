/*
 * Before each test, openLogin builds the start screen, keeps the controller of the login screen it
 * starts, and accepts the agreement, so a test can pause and resume that login screen. weChatLogin
 * imitates the round trip to WeChat. It taps the WeChat button, pauses login, and sends a SendAuth
 * response through the SDK's MMessageActV2 as if from the WeChat package. It then opens
 * WXEntryActivity with the intent that send started, and resumes login. The WeChat test does this
 * twice with one code, first as a new user and then as that user returning. The QQ test needs no
 * such step.
 */
package com.cn.obbedex.activity.login;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.nextController;
import static com.cn.obbedex.TestSupport.smsCode;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.acsc.main.SignedIn;
import com.cn.obbedex.activity.StartActivity;
import com.cn.obbedex.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * A new WeChat user is led through bind phone and choose sex to the main screen, and goes
 * straight there the next time; a new QQ user skips binding a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /**
     * Kept so weChatLogin can pause and resume the login screen around the trip to WeChat.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    /** The login screen as the app starts on a new device, with the agreement accepted. */
    @Before
    public void openLogin() throws Exception {
        TestSupport.backend();
        // No WeChat app is installed to open; its answer is delivered as that app would send it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        controller = nextController(Robolectric.buildActivity(StartActivity.class).setup().get(), LoginActivity.class);
        login = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> dialogs = login.getSupportFragmentManager().getFragments();
        tap(((DialogFragment) dialogs.get(dialogs.size() - 1)).requireView().findViewById(R.id.tv_confirm));
    }

    /** The user authorises in WeChat, whose answer comes to WXEntryActivity, then returns to the login screen. */
    private void weChatLogin(String code) {
        tap(login.findViewById(R.id.ll_wx));
        // Paused as the app would be while WeChat is in front.
        controller.pause();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // Marks the response with the login state that WXEntryActivity checks for.
        resp.state = WXEntryActivity.WX_STATE_LOGIN;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        // Addresses the message to this app's package, so the intent it starts reaches
        // WXEntryActivity here.
        args.targetPkgName = app.getPackageName();
        args.content = "sendresp";
        // The wrapper reports WeChat's package name, so the message looks as if it came from
        // WeChat.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // Sending only starts an intent. The test builds WXEntryActivity from that intent so the
        // response is handled.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Resuming login is when it acts on the WeChat result and starts the next screen.
        controller.resume();
    }

    @Test
    public void newWeChatUserBindsPhoneAndChoosesSex() throws Exception {
        // An unknown code makes a new user, so the flow goes to binding a phone.
        weChatLogin("wx-code-of-user-1");
        LoginBindPhoneActivity bind = next(login, LoginBindPhoneActivity.class);
        type(bind, R.id.et_phone, "13800138222");
        tap(bind.findViewById(R.id.ll_confirm));
        LoginBindPhoneNextActivity code = next(bind, LoginBindPhoneNextActivity.class);
        type(code, R.id.et_content, smsCode("13800138222"));
        tap(code.findViewById(R.id.iv_confirm));
        LoginSexActivity sex = next(code, LoginSexActivity.class);
        // Choosing ll_girl is what user/detail later shows as "sex":2.
        tap(sex.findViewById(R.id.ll_girl));
        tap(sex.findViewById(R.id.ll_confirm));
        assertEquals(MainActivity.class.getName(), SignedIn.nextScreen(sex));
        String detail = TestSupport.post("user/detail", "");
        assertTrue(detail, detail.contains("\"sex\":2") && detail.contains("\"bindingPhone\":\"13800138222\""));

        // The same code again means a known user. It goes straight to the main screen, and the
        // login screen finishes.
        weChatLogin("wx-code-of-user-1");
        assertEquals(MainActivity.class.getName(), SignedIn.nextScreen(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void newQqUserSkipsBindingPhone() throws Exception {
        // QQ also starts the bind-phone screen, and tv_leapfrog skips it.
        tap(login.findViewById(R.id.iv_qq));
        LoginBindPhoneActivity bind = next(login, LoginBindPhoneActivity.class);
        tap(bind.findViewById(R.id.tv_leapfrog));
        LoginSexActivity sex = next(bind, LoginSexActivity.class);
        // Confirmed without choosing, so the stored sex is the default, which the detail shows as
        // 1.
        tap(sex.findViewById(R.id.ll_confirm));
        assertEquals(MainActivity.class.getName(), SignedIn.nextScreen(sex));
        assertTrue(TestSupport.post("user/detail", "").contains("\"sex\":1"));
    }
}
