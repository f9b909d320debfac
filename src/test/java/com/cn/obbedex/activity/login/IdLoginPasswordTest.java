/*
 * Sets and then changes the ID-login password through the settings screens, then proves the result
 * by posting auth/idLogin directly. The settings label shows the set text before any password
 * exists and the change text after. The test pauses and resumes the settings controller so the
 * label is read again. shown reads a TextView's text, and idLogin returns the reply's code field.
 */
package com.cn.obbedex.activity.login;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.type;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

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

/** Set the ID-login password in the settings, then change it; only the new one signs in. */
@RunWith(RobolectricTestRunner.class)
public class IdLoginPasswordTest {

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int idLogin(String password) throws Exception {
        // Signs in with the current app user id and the given password. The reply code is 200 for
        // the current password and 400 for the replaced one.
        return new JSONObject(TestSupport.post("auth/idLogin", "id=" + User.getAppUserId() + "&password=" + password)).getInt("code");
    }

    @Test
    public void setThenChangeIdPassword() throws Exception {
        TestSupport.signIn("13500135011");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        // Before any password exists, the row carries the set label. It is filled asynchronously,
        // hence the wait.
        waitFor(() -> shown(settings, R.id.tv_id_password_set).equals("设置ID密码"));

        settings.findViewById(R.id.ll_id_password).performClick();
        IdLoginSetActivity set = next(settings, IdLoginSetActivity.class);
        // The set screen shows the user's ID once it has loaded it. Typing starts only then.
        waitFor(() -> shown(set, R.id.tv_id).equals(User.getAppUserId()));
        type(set, R.id.et_password, "abc123");
        type(set, R.id.et_password_repeat, "abc123");
        set.findViewById(R.id.tv_confirm).performClick();
        waitFor(set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming settings makes it read the password state again, so the label can
        // switch to the change text.
        controller.pause().resume();
        waitFor(() -> shown(settings, R.id.tv_id_password_set).equals("修改ID密码"));
        settings.findViewById(R.id.ll_id_password).performClick();
        IdLoginUpdateActivity update = next(settings, IdLoginUpdateActivity.class);
        type(update, R.id.et_old_password, "abc123");
        type(update, R.id.et_password, "xyz789");
        // The repeat differs from the new password in its last character. Confirm is refused on
        // the spot, so the mismatch toast can be asserted without waiting.
        type(update, R.id.et_password_repeat, "xyz788");
        update.findViewById(R.id.tv_confirm).performClick();
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());

        // Runs pending main-looper work after the refused click. As in the phone-entry test, the
        // next click is only taken after that.
        shadowOf(Looper.getMainLooper()).idle();
        type(update, R.id.et_password_repeat, "xyz789");
        update.findViewById(R.id.tv_confirm).performClick();
        waitFor(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // After the change only the new password signs in: 200 for the new one, 400 for the old.
        assertEquals(200, idLogin("xyz789"));
        assertEquals(400, idLogin("abc123"));
    }
}
