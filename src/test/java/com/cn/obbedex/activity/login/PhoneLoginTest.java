package com.cn.obbedex.activity.login;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.smsCode;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.activity.StartActivity;
import com.cn.obbedex.data.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J2 and J4: accept the agreement, then sign in by phone with the SMS code the backend sent. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    private PhoneLoginNextActivity askCode(String phone) throws Exception {
        LoginActivity login = next(Robolectric.buildActivity(StartActivity.class).setup().get(), LoginActivity.class);
        login.findViewById(R.id.ll_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> dialogs = login.getSupportFragmentManager().getFragments();
        DialogFragment protocol = (DialogFragment) dialogs.get(dialogs.size() - 1);
        protocol.requireView().findViewById(R.id.tv_confirm).performClick();
        PhoneLoginActivity2 oneClick = next(login, PhoneLoginActivity2.class);
        oneClick.findViewById(R.id.ll_other).performClick();
        PhoneLoginNextActivity2 enterPhone = next(oneClick, PhoneLoginNextActivity2.class);
        ((EditText) enterPhone.findViewById(R.id.et_id)).setText(phone);
        enterPhone.findViewById(R.id.ll_phone).performClick();
        return next(enterPhone, PhoneLoginNextActivity.class);
    }

    @Test
    public void smsCodeSignsInAndTokenIsKept() throws Exception {
        PhoneLoginNextActivity enterCode = askCode("13800138000");
        ((EditText) enterCode.findViewById(R.id.et_content)).setText(smsCode("13800138000"));
        enterCode.findViewById(R.id.iv_confirm).performClick();
        LoginSubAccountActivity accounts = next(enterCode, LoginSubAccountActivity.class);
        accounts.findViewById(R.id.ll_confirm).performClick();
        waitFor(() -> shadowOf(accounts).getNextStartedActivity() != null);
        assertFalse(User.getAppToken().isEmpty());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        PhoneLoginNextActivity enterCode = askCode("13900139000");
        String wrong = smsCode("13900139000").equals("000000") ? "111111" : "000000";
        ((EditText) enterCode.findViewById(R.id.et_content)).setText(wrong);
        enterCode.findViewById(R.id.iv_confirm).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(enterCode).getNextStartedActivity());
    }
}
