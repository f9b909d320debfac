/*
 * Covers ID-and-password sign-in. openIdLogin goes from the start screen to the login screen,
 * accepts the agreement dialog and reaches ID login. signIn fills in ID and password, confirms,
 * and checks that the main screen was started and that the signed-in ID is the one typed. Accounts
 * come from TestSupport.signIn, and passwords are set through the backend or through the
 * forgotten-password screens. One test checks the remembered-ID list; the other replaces a
 * password by SMS code and ends back on ID login.
 */
package com.cn.obbedex.activity.login;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.smsCode;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.activity.StartActivity;
import com.cn.obbedex.bean.LocalBean;
import com.cn.obbedex.data.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Sign in by ID and password, pick a remembered ID, and set a new password when forgotten. */
@RunWith(RobolectricTestRunner.class)
public class IdLoginTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any sign-in or screen.
        TestSupport.backend();
    }

    private IdLoginActivity openIdLogin() throws Exception {
        // The start screen starts LoginActivity, which next() picks up.
        LoginActivity login = next(Robolectric.buildActivity(StartActivity.class).setup().get(), LoginActivity.class);
        login.findViewById(R.id.iv_phone).performClick();
        // Idling lets the agreement dialog be attached before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The newest fragment is the agreement dialog. Its confirm accepts the agreement and opens
        // ID login.
        List<Fragment> dialogs = login.getSupportFragmentManager().getFragments();
        ((DialogFragment) dialogs.get(dialogs.size() - 1)).requireView().findViewById(R.id.tv_confirm).performClick();
        return next(login, IdLoginActivity.class);
    }

    private void signIn(IdLoginActivity screen, String id, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.et_id)).setText(id);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.iv_confirm).performClick();
        // A one-element array lets the lambda keep what it polled, since a lambda captures only
        // effectively final locals. getNextStartedActivity removes the intent it returns, so the
        // first non-null result must be kept.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        // The stored app user id must equal the typed ID, which shows the session switched to that
        // account.
        assertEquals(id, User.getAppUserId());
    }

    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void idAndPasswordSignInAndTheIdIsRemembered() throws Exception {
        LocalBean.DataBean me = TestSupport.signIn("13500135000");
        // The password is set through the backend so that this test is only about the ID sign-in
        // and its history.
        TestSupport.post("user/setLoginPassword", "userId=" + me.getUserId() + "&password=pw1357&confirmPassword=pw1357");
        signIn(openIdLogin(), me.getUserId(), "pw1357");

        // A fresh ID login screen, built directly, shows the history left by the sign-in above.
        IdLoginActivity again = Robolectric.buildActivity(IdLoginActivity.class).setup().get();
        again.findViewById(R.id.iv_change).performClick();
        RecyclerView history = again.findViewById(R.id.recycler_view);
        // The history list fills asynchronously. One sign-in leaves exactly one row.
        waitFor(() -> history.getChildCount() == 1);
        history.getChildAt(0).findViewById(R.id.ll).performClick();
        assertEquals(me.getUserId(), text(again, R.id.et_id));
        // Choosing the remembered row fills both the ID and the password.
        assertEquals("pw1357", text(again, R.id.et_password));
    }

    @Test
    public void forgottenPasswordIsReplacedBySmsCode() throws Exception {
        LocalBean.DataBean me = TestSupport.signIn("13500135001");
        IdLoginActivity idLogin = openIdLogin();
        idLogin.findViewById(R.id.tv_forgot_password).performClick();

        IdForgotPasswordActivity forgot = next(idLogin, IdForgotPasswordActivity.class);
        ((EditText) forgot.findViewById(R.id.et_id)).setText(me.getUserId());
        ((EditText) forgot.findViewById(R.id.et_phone)).setText("13500135001");
        forgot.findViewById(R.id.iv_confirm).performClick();

        IdForgotPasswordNextActivity enterCode = next(forgot, IdForgotPasswordNextActivity.class);
        ((EditText) enterCode.findViewById(R.id.et_content)).setText(smsCode("13500135001"));
        enterCode.findViewById(R.id.iv_confirm).performClick();

        IdForgotPasswordEndActivity newPassword = next(enterCode, IdForgotPasswordEndActivity.class);
        ((EditText) newPassword.findViewById(R.id.et_password)).setText("new2468");
        ((EditText) newPassword.findViewById(R.id.et_password_repeat)).setText("new2468");
        newPassword.findViewById(R.id.iv_confirm).performClick();

        // The end screen returns to ID login, where only the new password is used to sign in.
        signIn(next(newPassword, IdLoginActivity.class), me.getUserId(), "new2468");
    }
}
