/*
 * Tests phone sign-in through three helpers that build on each other. openPhoneLogin gets past the
 * agreement dialog to the one-click screen, openPhoneEntry goes on to the number entry screen, and
 * askCode types a number and reaches the code screen. Codes are read with smsCode for the same
 * number. The one-click tests differ only in whether the emulated device reports a line number.
 * The others cover code sign-in, the choice between two accounts on one phone, and the refusal of
 * bad numbers and codes.
 */
package com.cn.obbedex.activity.login;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.smsCode;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.acsc.main.SignedIn;
import com.cn.obbedex.activity.StartActivity;
import com.cn.obbedex.bean.LocalBean;
import com.cn.obbedex.data.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Accept the agreement; one-click login signs in the device's number, and without one
 * it is unavailable, so sign in by phone with the SMS code the backend sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    private PhoneLoginActivity2 openPhoneLogin() throws Exception {
        LoginActivity login = next(Robolectric.buildActivity(StartActivity.class).setup().get(), LoginActivity.class);
        // On the login screen ll_phone chooses the phone route. On later screens the same id is
        // the one-click button or the send-code button.
        login.findViewById(R.id.ll_phone).performClick();
        // Idling lets the agreement dialog attach before the fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> dialogs = login.getSupportFragmentManager().getFragments();
        // The newest fragment is taken as the agreement dialog. Confirming it is what starts the
        // one-click screen.
        DialogFragment protocol = (DialogFragment) dialogs.get(dialogs.size() - 1);
        protocol.requireView().findViewById(R.id.tv_confirm).performClick();
        return next(login, PhoneLoginActivity2.class);
    }

    private PhoneLoginNextActivity2 openPhoneEntry() throws Exception {
        PhoneLoginActivity2 oneClick = openPhoneLogin();
        // ll_other leaves one-click for typing a number. It stays visible when one-click is
        // hidden.
        oneClick.findViewById(R.id.ll_other).performClick();
        return next(oneClick, PhoneLoginNextActivity2.class);
    }

    private PhoneLoginNextActivity askCode(String phone) throws Exception {
        PhoneLoginNextActivity2 enterPhone = openPhoneEntry();
        ((EditText) enterPhone.findViewById(R.id.et_id)).setText(phone);
        // With a well-formed number this sends the code and starts the code screen.
        // emptyOrMalformedPhoneIsRefused shows that bad input starts nothing.
        enterPhone.findViewById(R.id.ll_phone).performClick();
        return next(enterPhone, PhoneLoginNextActivity.class);
    }

    @Test
    public void smsCodeSignsInAndTokenIsKept() throws Exception {
        PhoneLoginNextActivity enterCode = askCode("13800138000");
        ((EditText) enterCode.findViewById(R.id.et_content)).setText(smsCode("13800138000"));
        enterCode.findViewById(R.id.iv_confirm).performClick();
        // The account-choice screen appears even for a number with one account. Its confirm signs
        // in with the chosen account.
        LoginSubAccountActivity accounts = next(enterCode, LoginSubAccountActivity.class);
        accounts.findViewById(R.id.ll_confirm).performClick();
        waitFor(() -> shadowOf(accounts).getNextStartedActivity() != null);
        // A non-empty app token shows the session was saved after the code sign-in.
        assertFalse(User.getAppToken().isEmpty());
    }

    @Test
    public void oneClickSignsInTheDevicesNumber() throws Exception {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // The shadow TelephonyManager now reports a line number, which the one-click row needs.
        // oneClickUnavailableLeavesOnlyTheSmsWay leaves it unset, and the row is GONE.
        shadowOf(telephony).setLine1Number("13800138111");
        PhoneLoginActivity2 oneClick = openPhoneLogin();
        assertEquals(View.VISIBLE, oneClick.findViewById(R.id.ll_phone).getVisibility());
        oneClick.findViewById(R.id.ll_phone).performClick();
        // One click signs in the device's number straight to the main screen, with no code step.
        assertEquals(MainActivity.class.getName(), SignedIn.nextScreen(oneClick));
        // The backend bound the device's number to the signed-in account.
        assertTrue(TestSupport.post("user/detail", "").contains("\"bindingPhone\":\"13800138111\""));
    }

    @Test
    public void oneClickUnavailableLeavesOnlyTheSmsWay() throws Exception {
        PhoneLoginActivity2 oneClick = openPhoneLogin();
        assertEquals(View.GONE, oneClick.findViewById(R.id.ll_phone).getVisibility());
        assertEquals(View.VISIBLE, oneClick.findViewById(R.id.ll_other).getVisibility());
    }

    @Test
    public void emptyOrMalformedPhoneIsRefused() throws Exception {
        PhoneLoginNextActivity2 enterPhone = openPhoneEntry();
        // A click with an empty field gives the enter-a-number toast and starts nothing.
        enterPhone.findViewById(R.id.ll_phone).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click only then
        ((EditText) enterPhone.findViewById(R.id.et_id)).setText("1380013800");
        // Ten digits, one fewer than the numbers used elsewhere, gets the wrong-format toast, not
        // the empty one.
        enterPhone.findViewById(R.id.ll_phone).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // Neither refused click started a screen.
        assertNull(shadowOf(enterPhone).getNextStartedActivity());
    }

    @Test
    public void phoneWithTwoAccountsSignsInTheChosenOne() throws Exception {
        // Two accounts are made. The second is signed in last, so the binding posts below act for
        // it.
        TestSupport.signIn("13600136000");
        LocalBean.DataBean second = TestSupport.signIn("13600136001");
        // The second account binds the first one's phone (the settings area's bind-phone screen).
        TestSupport.post("third/sendMsg", "phone=13600136000&type=2");
        TestSupport.post("user/bindingPhone", "phone=13600136000&code=" + smsCode("13600136000"));

        PhoneLoginNextActivity enterCode = askCode("13600136000");
        ((EditText) enterCode.findViewById(R.id.et_content)).setText(smsCode("13600136000"));
        enterCode.findViewById(R.id.iv_confirm).performClick();
        LoginSubAccountActivity accounts = next(enterCode, LoginSubAccountActivity.class);
        RecyclerView list = accounts.findViewById(R.id.recycler_view);
        // Both accounts on the phone are listed once the list has loaded.
        waitFor(() -> list.getChildCount() == 2);
        // Row 1 is taken as the second account. The name check that follows confirms the choice
        // reached the header.
        list.getChildAt(1).findViewById(R.id.ll).performClick();
        assertEquals(second.getName(), ((TextView) accounts.findViewById(R.id.tv_user_name)).getText().toString());
        accounts.findViewById(R.id.ll_confirm).performClick();
        waitFor(() -> shadowOf(accounts).getNextStartedActivity() != null);
        // Confirm signs in the chosen account, not the first one created.
        assertEquals(second.getUserId(), User.getAppUserId());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        PhoneLoginNextActivity enterCode = askCode("13900139000");
        // Picks a code that cannot be the real one: if the real code is 000000 it uses 111111,
        // otherwise 000000.
        String wrong = smsCode("13900139000").equals("000000") ? "111111" : "000000";
        ((EditText) enterCode.findViewById(R.id.et_content)).setText(wrong);
        enterCode.findViewById(R.id.iv_confirm).performClick();
        // The refusal toast appears only after the check replies, so the test waits for any toast
        // first.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(enterCode).getNextStartedActivity());
    }
}
