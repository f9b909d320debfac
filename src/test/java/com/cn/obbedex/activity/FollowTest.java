package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J25 and J29: follow a user from the profile, find them among my follows and me among their fans. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    /**
     * ButterKnife's click listeners turn themselves off until a posted runnable runs; a test that
     * ends before the looper runs it would leave clicks off for the next test.
     */
    @Before
    public void clicksOn() throws Exception {
        clickable();
    }

    static void clickable() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A tap, then the main looper runs as it would before the user's next tap. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static ConcernFansActivity lists(String tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConcernFansActivity.class).putExtra("name", tab);
        return Robolectric.buildActivity(ConcernFansActivity.class, intent).setup().get();
    }

    @Test
    public void followedUserIsInFollowsAndIAmInTheirFans() throws Exception {
        String other = TestSupport.signIn("13700000001").getUserId();
        String otherName = TestSupport.signIn("13700000001").getName();
        String me = TestSupport.signIn("13700000002").getName();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("uid", other);
        UserDetailActivity profile = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        TextView follow = profile.findViewById(R.id.bt_floww);
        waitFor(() -> shows(profile, otherName));
        assertEquals("关注", follow.getText().toString());
        tap(follow);
        waitFor(() -> "取消关注".equals(follow.getText().toString()));

        ConcernFansActivity mine = lists("关注");
        waitFor(() -> shows(mine, otherName));

        TestSupport.signIn("13700000001");
        ConcernFansActivity theirs = lists("粉丝");
        waitFor(() -> shows(theirs, me));
    }
}
