/*
 * Follows the withdrawal path from the wallet opened on its points page. Tapping the points entry
 * shows a dialog that asks for verification, and its confirm leads through the intro and start
 * screens. After the name and ID number are sent, the start screen sets waitForResult. A pause and
 * resume of its controller then stands for coming back from the face check, which leads to the end
 * screen. The test checks the shown name, WalletState's record and the stored user's
 * authentication flag.
 */
package com.cn.obbedex.activity.real;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.type;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.activity.WalletActivity;
import com.cn.obbedex.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.WalletState;

/**
 * Reached from the points withdrawal: withdrawing asks for real-name verification first;
 * the user passes Alipay's face check and comes back to the app, which records the real name.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Test
    public void withdrawAsksForRealNameWhichAlipayVerifies() throws Exception {
        String id = TestSupport.signIn("13700000031").getUserId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("name", "Integral");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        wallet.findViewById(R.id.tv_integral).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The verification dialog belongs to the points page in fl_content, not to the activity,
        // so it is looked up among that fragment's children.
        Fragment points = wallet.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The first child fragment is taken as the verification dialog.
        DialogFragment ask = (DialogFragment) points.getChildFragmentManager().getFragments().get(0);
        ask.requireView().findViewById(R.id.tv_confirm).performClick();
        RealNameActivity intro = next(wallet, RealNameActivity.class);
        intro.findViewById(R.id.ll_confirm).performClick();
        // The controller is kept so the start screen can be paused and resumed as if the app had
        // left for the face check.
        ActivityController<RealNameStartActivity> controller = TestSupport.nextController(intro, RealNameStartActivity.class);
        RealNameStartActivity start = controller.get();
        type(start, R.id.et_name, "张三");
        type(start, R.id.et_id, "11010519491231002X");
        start.findViewById(R.id.ll_confirm).performClick();
        // The start screen sets waitForResult after the details are sent. The return from the face
        // check is imitated only after that.
        waitFor(() -> start.waitForResult);
        controller.pause().resume(); // the user is back from Alipay's face check

        RealNameEndActivity end = next(start, RealNameEndActivity.class);
        TextView name = end.findViewById(R.id.tv_name);
        waitFor(() -> "姓名：张三".contentEquals(name.getText()));
        // The backend recorded the verification for this user id.
        assertTrue(WalletState.realNameVerified(id));
        // The locally stored user now has authentication flag 1, so the app side updated too.
        assertEquals(1, User.getUserBean().getAuthenticationFlag());
    }
}
