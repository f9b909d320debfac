/*
 * Tests SettingActivity's rows one at a time under Robolectric, against the backend that setUp
 * prepares before every test. Each test signs in its own phone and opens the screen through open,
 * which returns only after the screen's user has loaded. It then clicks a row and checks the
 * screen it starts, a toast, a shown value, or what the backend says afterwards. The feedback
 * check reads what the backend prints to System.out, so that stream is swapped only for the length
 * of that step.
 */
package com.cn.obbedex.activity.set;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.activity.AboutUsActivity;
import com.cn.obbedex.activity.FeedBackActivity;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.data.User;
import com.cn.obbedex.service.AudioService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The settings screen of the Me tab: about, feedback, cache, update, log out, leave. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        // MainActivity binds the audio service before the Me tab can open the settings.
        Robolectric.buildService(AudioService.class).create().get().onBind(new Intent());
    }

    private SettingActivity open(ActivityController<SettingActivity> controller) throws Exception {
        SettingActivity settings = controller.setup().get();
        // userBean is filled in after setup returns, so rows clicked before the wait would act
        // with no user loaded.
        waitFor(() -> settings.userBean != null);
        return settings;
    }

    @Test
    public void aboutFeedbackCacheAndUpdate() throws Exception {
        TestSupport.signIn("13500135001");
        SettingActivity settings = open(Robolectric.buildActivity(SettingActivity.class));

        settings.findViewById(R.id.aboutus_ll).performClick();
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        assertEquals("版本 (2.2.4)", ((TextView) about.findViewById(R.id.version_tv)).getText().toString());

        // The backend's feedback report appears only on standard output, so the stream is captured
        // here. The finally block puts the real stream back even when an assertion fails.
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(console, true));
        try {
            settings.findViewById(R.id.feedback_ll).performClick();
            FeedBackActivity feedback = next(settings, FeedBackActivity.class);
            ((EditText) feedback.findViewById(R.id.etTitle)).setText("房间列表加载太慢");
            feedback.findViewById(R.id.iv_send).performClick();
            assertEquals("感谢您的反馈意见", ShadowToast.getTextOfLatestToast());
            assertTrue(feedback.isFinishing());
            // The report arrives after the toast, so the test waits for it; the line must carry
            // the signed-in user's ID and type=2.
            waitFor(() -> console.toString().contains("backend: report from " + User.getAppUserId() + ": type=2"));
        } finally {
            System.setOut(out);
        }
        // The captured text must also hold the typed title, which shows the feedback screen sent
        // the field's content.
        assertTrue(console.toString().contains("content=房间列表加载太慢"));

        settings.findViewById(R.id.clearcache_ll).performClick();
        // The size label reads "0k" as soon as the click returns; idling the main looper then runs
        // any work the clear posted.
        assertEquals("0k", ((TextView) settings.findViewById(R.id.cache_tv)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        settings.findViewById(R.id.checkforupdate_ll).performClick();
        // isConfigVersion is true while the update check is in progress and turns false once it
        // has been answered.
        assertTrue(settings.isConfigVersion);
        waitFor(() -> !settings.isConfigVersion);
    }

    @Test
    public void logOutReturnsToLoginAndEndsTheToken() throws Exception {
        TestSupport.signIn("13500135002");
        String token = User.getAppToken();
        SettingActivity settings = open(Robolectric.buildActivity(SettingActivity.class));

        settings.findViewById(R.id.log_out).performClick();
        next(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        // Logging out leaves the stored token as the empty string.
        assertEquals("", User.getAppToken());

        // Putting the old token back and calling user/detail with it returns 401, which shows the
        // logout also ended the token on the backend.
        User.putAppToken(token);
        assertEquals(401, new JSONObject(TestSupport.post("user/detail", "")).getInt("code"));
    }

    @Test
    public void leaveIsAskedOnceAndRemembered() throws Exception {
        TestSupport.signIn("13500135003");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class);
        SettingActivity settings = open(controller);

        settings.findViewById(R.id.ll_leave).performClick();
        LeaveStartActivity start = next(settings, LeaveStartActivity.class);
        start.findViewById(R.id.tv_confirm).performClick();
        next(start, LeaveEndActivity.class);
        assertTrue(start.isFinishing());

        // The second tap skips LeaveStartActivity: once that screen has been confirmed, the row
        // goes straight to LeaveEndActivity.
        settings.findViewById(R.id.ll_leave).performClick();
        next(settings, LeaveEndActivity.class);
    }
}
