package com.cn.obbedex.activity.login;

import static com.cn.obbedex.TestSupport.next;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * J6: with no WeChat app on the device and QQ sign-in not available, tapping either leaves the
 * user on the login screen; the code shows no message for either (QQ's error is only logged).
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @Test
    public void weChatAndQqUnavailableStayOnLogin() throws Exception {
        TestSupport.backend();
        // As on a device: starting an activity that no installed app has fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        LoginActivity login = next(Robolectric.buildActivity(StartActivity.class).setup().get(), LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> dialogs = login.getSupportFragmentManager().getFragments();
        ((DialogFragment) dialogs.get(dialogs.size() - 1)).requireView().findViewById(R.id.tv_confirm).performClick();

        login.findViewById(R.id.ll_wx).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click only then
        login.findViewById(R.id.iv_qq).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }
}
