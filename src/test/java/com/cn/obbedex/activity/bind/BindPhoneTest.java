package com.cn.obbedex.activity.bind;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.smsCode;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.activity.set.SettingActivity;
import com.cn.obbedex.data.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Change the bound phone from the settings, with a code sent to the old and to the new phone. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @Test
    public void changePhoneWithBothCodes() throws Exception {
        String oldPhone = "13500135031";
        String newPhone = "13500135032";
        TestSupport.signIn(oldPhone);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> oldPhone.equals(User.getUserBean().getBindingPhone()));

        settings.findViewById(R.id.ll_bind_phone).performClick();
        BindPhoneStartActivity start = next(settings, BindPhoneStartActivity.class);
        start.findViewById(R.id.ll_confirm).performClick();
        BindPhoneNextOldActivity oldCode = next(start, BindPhoneNextOldActivity.class);
        ((EditText) oldCode.findViewById(R.id.et_content)).setText(smsCode(oldPhone));
        oldCode.findViewById(R.id.iv_confirm).performClick();

        BindPhoneStartNewActivity enterNew = next(oldCode, BindPhoneStartNewActivity.class);
        ((EditText) enterNew.findViewById(R.id.et_phone)).setText(newPhone);
        enterNew.findViewById(R.id.ll_confirm).performClick();
        BindPhoneNextNewActivity newCode = next(enterNew, BindPhoneNextNewActivity.class);
        ((EditText) newCode.findViewById(R.id.et_content)).setText(smsCode(newPhone));
        newCode.findViewById(R.id.iv_confirm).performClick();
        BindPhoneEndActivity end = next(newCode, BindPhoneEndActivity.class);

        JSONObject me = new JSONObject(TestSupport.post("user/detail", "")).getJSONObject("data");
        assertEquals(newPhone, me.getString("bindingPhone"));
        // back goes to the settings already open, closing the bind screens above them
        end.findViewById(R.id.iv_back).performClick();
        Intent back = shadowOf(end).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
