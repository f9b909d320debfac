/*
 * Drives the secondary password through its three routes under Robolectric: set it from the
 * settings, reset it with an SMS code, and change it from the settings. setInSettings signs in,
 * sets the password through PasswordSetActivity and hands back the live SettingActivity
 * controller, and each test builds on that state. After each UI flow the test calls
 * user/editSecondaryPassWord directly, passing as oldPassword the password the UI should have
 * stored. A code of 200 then shows the change reached the backend and did not only produce a
 * toast.
 */
package com.cn.obbedex.activity.second;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.smsCode;
import static com.cn.obbedex.TestSupport.type;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.activity.set.SettingActivity;
import com.cn.obbedex.data.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Set the secondary password in the settings, change it there, and reset it with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SecondPasswordTest {

    /** Opens the settings and sets the secondary password from there. */
    private static ActivityController<SettingActivity> setInSettings(String phone, String password) throws Exception {
        TestSupport.signIn(phone);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        // Waits until the user detail for this phone has loaded, so the row click below acts on
        // this user rather than on whoever was signed in before.
        waitFor(() -> phone.equals(User.getUserBean().getBindingPhone()));
        settings.findViewById(R.id.ll_Level_password).performClick();
        PasswordSetActivity set = next(settings, PasswordSetActivity.class);
        type(set, R.id.et_1, password);
        type(set, R.id.et_2, password);
        // The same password goes into both fields; the wait below passes only once the set screen
        // finishes, and the toast confirms the outcome.
        set.findViewById(R.id.tv_confirm).performClick();
        waitFor(set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The controller is returned rather than just the activity, so a caller can drive its
        // lifecycle; changeInSettings pauses and resumes it.
        return controller;
    }

    @Test
    public void setThenResetWithSmsCode() throws Exception {
        String phone = "13500135021";
        setInSettings(phone, "123456");

        // The points and union screens ask for it on RedeemPasswordActivity, which links to "forgot".
        RedeemPasswordActivity redeem = Robolectric.buildActivity(RedeemPasswordActivity.class,
                new Intent().putExtra("activity", "IntegralExchangeActivity")).setup().get();
        redeem.findViewById(R.id.tv_forgot_password).performClick();
        ForgotSecondPasswordActivity forgot = next(redeem, ForgotSecondPasswordActivity.class);
        type(forgot, R.id.et_phone, phone);
        // Signing in already left an SMS code for this phone; remembering it lets the wait below
        // notice the new code that the get-code tap sends.
        String signInCode = smsCode(phone);
        forgot.findViewById(R.id.tv_get_code).performClick();
        // Typing the old code would fail, so the test waits until the stored code differs from the
        // sign-in one.
        waitFor(() -> !smsCode(phone).equals(signInCode));
        type(forgot, R.id.et_code, smsCode(phone));
        type(forgot, R.id.et_new_password, "112233");
        type(forgot, R.id.et_new_password2, "112233");
        forgot.findViewById(R.id.tv_confirm).performClick();
        // A successful reset goes back to RedeemPasswordActivity, and its toast is checked right
        // after.
        next(forgot, RedeemPasswordActivity.class);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The backend accepts 112233 as the old password only if the SMS reset really replaced
        // 123456.
        JSONObject edit = new JSONObject(TestSupport.post("user/editSecondaryPassWord",
                "oldPassword=112233&password=445566&confirmPassword=445566"));
        assertEquals(200, edit.getInt("code"));
    }

    @Test
    public void changeInSettings() throws Exception {
        ActivityController<SettingActivity> controller = setInSettings("13500135022", "123456");
        SettingActivity settings = controller.get();
        // Pausing and resuming gives the screen the chance to reload the user; once secondPassFlag
        // reads 1, the same row opens UpdateSecondPasswordActivity instead of the set screen.
        controller.pause().resume();
        waitFor(() -> User.getUserBean().getSecondPassFlag() == 1);
        settings.findViewById(R.id.ll_Level_password).performClick();
        UpdateSecondPasswordActivity update = next(settings, UpdateSecondPasswordActivity.class);
        // The fields take the current password first, then the new one and its repeat.
        type(update, R.id.et_1, "123456");
        type(update, R.id.et_2, "654321");
        type(update, R.id.et_3, "654321");
        update.findViewById(R.id.tv_confirm).performClick();
        waitFor(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Here 654321 must be accepted as the old password, which holds only if the update screen
        // saved it.
        JSONObject edit = new JSONObject(TestSupport.post("user/editSecondaryPassWord",
                "oldPassword=654321&password=445566&confirmPassword=445566"));
        assertEquals(200, edit.getInt("code"));
    }
}
