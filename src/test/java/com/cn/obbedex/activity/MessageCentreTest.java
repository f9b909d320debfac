package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** From the Messages tab, the call records (all and missed, or that there are none) and the system notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Test
    public void callRecordsAndNotices() throws Exception {
        String a = P2PChatTest.signIn("13500135301");
        P2PChatTest.signIn("13500135302");
        TestSupport.post("user/edit", "name=" + java.net.URLEncoder.encode("小北", "UTF-8"));
        TestSupport.post("message/room/create", "userId=" + a);
        P2PChatTest.signIn("13500135301");
        P2PChatTest.nimLogin(a);

        FragmentActivity main = P2PChatTest.messagesTab();
        main.findViewById(R.id.my_fans).performClick();
        CallLogActivity calls = TestSupport.next(main, CallLogActivity.class);
        waitFor(() -> TestSupport.textContaining(calls.getWindow().getDecorView(), "小北") != null);
        TestSupport.textContaining(calls.getWindow().getDecorView(), "未接来电").performClick();
        waitFor(() -> {
            Fragment missed = calls.getSupportFragmentManager().findFragmentByTag("1");
            View row = missed == null || missed.getView() == null ? null : TestSupport.textContaining(missed.getView(), "小北");
            return row != null && ((TextView) ((View) row.getParent()).findViewById(R.id.call_during)).getText().toString().equals("未接来电");
        });

        main.findViewById(R.id.notices_ll).performClick();
        SystemActivity notices = TestSupport.next(main, SystemActivity.class);
        waitFor(() -> TestSupport.textContaining(notices.getWindow().getDecorView(), "欢迎来到这个音频互动的世界") != null);
    }

    /** With no calls, each tab of the call records says so, also after the user switches back. */
    @Test
    public void emptyCallRecordsSaySoOnEachTab() throws Exception {
        TestSupport.signIn("13500135307");
        CallLogActivity calls = Robolectric.buildActivity(CallLogActivity.class).setup().get();
        waitFor(() -> TestSupport.textContaining(calls.getWindow().getDecorView(), "暂无数据") != null);
        TestSupport.textContaining(calls.getWindow().getDecorView(), "未接来电").performClick();
        waitFor(() -> saysNone(calls, "1"));
        TestSupport.textContaining(calls.getWindow().getDecorView(), "所有通话").performClick();
        waitFor(() -> saysNone(calls, "0"));
    }

    private static boolean saysNone(CallLogActivity calls, String tab) {
        Fragment list = calls.getSupportFragmentManager().findFragmentByTag(tab);
        return list != null && list.getView() != null && TestSupport.textContaining(list.getView(), "暂无数据") != null;
    }

    @Test
    public void greetingOpensChatWithGreeter() throws Exception {
        String a = P2PChatTest.signIn("13500135303");
        String b = P2PChatTest.signIn("13500135304");
        TestSupport.post("message/greet", "userIds=" + a);
        P2PChatTest.signIn("13500135303");
        P2PChatTest.nimLogin(a);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The Messages tab shows this entry to anchors only; no one is certified in the stand-in.
        GreetedListActivity greetings = Robolectric.buildActivity(GreetedListActivity.class).setup().get();
        waitFor(() -> TestSupport.textContaining(greetings.getWindow().getDecorView(), "你好，很高兴认识你") != null);
        RecyclerView list = TestSupport.find(greetings.findViewById(R.id.super_recycler_view), RecyclerView.class, view -> true);
        list.getChildAt(0).performClick();
        P2PMsgActivity chat = TestSupport.next(greetings, P2PMsgActivity.class);
        assertEquals(b, chat.getIntent().getStringExtra("account"));
    }

    @Test
    public void greetingOpensChatOnceAllowedAtThePrompt() throws Exception {
        String a = P2PChatTest.signIn("13500135305");
        String b = P2PChatTest.signIn("13500135306");
        TestSupport.post("message/greet", "userIds=" + a);
        P2PChatTest.signIn("13500135305");
        P2PChatTest.nimLogin(a);

        GreetedListActivity greetings = Robolectric.buildActivity(GreetedListActivity.class).setup().get();
        waitFor(() -> TestSupport.textContaining(greetings.getWindow().getDecorView(), "你好，很高兴认识你") != null);
        RecyclerView list = TestSupport.find(greetings.findViewById(R.id.super_recycler_view), RecyclerView.class, view -> true);
        list.getChildAt(0).performClick();
        // The user allows everything the system's prompt asks for.
        ShadowActivity.PermissionsRequest asked = shadowOf(greetings).getLastRequestedPermission();
        assertNull(shadowOf(greetings).getNextStartedActivity().getComponent()); // the prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        greetings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        P2PMsgActivity chat = TestSupport.next(greetings, P2PMsgActivity.class);
        assertEquals(b, chat.getIntent().getStringExtra("account"));
    }
}
