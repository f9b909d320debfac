package com.cn.obbedex.activity.real;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.activity.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.WalletState;

/**
 * J43 (reached from the points withdrawal, J37): withdrawing asks for real-name verification first;
 * the Alipay verify service is not there, so the account stays unverified.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Test
    public void withdrawAsksForRealNameWhichAlipayCannotVerify() throws Exception {
        String id = TestSupport.signIn("13700000031").getUserId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("name", "Integral");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        wallet.findViewById(R.id.tv_integral).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment points = wallet.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        DialogFragment ask = (DialogFragment) points.getChildFragmentManager().getFragments().get(0);
        ask.requireView().findViewById(R.id.tv_confirm).performClick();
        RealNameActivity intro = next(wallet, RealNameActivity.class);
        intro.findViewById(R.id.ll_confirm).performClick();
        RealNameStartActivity start = next(intro, RealNameStartActivity.class);
        ((EditText) start.findViewById(R.id.et_name)).setText("张三");
        ((EditText) start.findViewById(R.id.et_id)).setText("11010519491231002X");
        start.findViewById(R.id.ll_confirm).performClick();
        waitFor(() -> start.certifyId != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(WalletState.realNameVerified(id));
        // Nothing but a passed Alipay certification may record a real name.
        assertTrue(TestSupport.post("authentication/insert", "userName=%E5%BC%A0%E4%B8%89&idNo=11010519491231002X").contains("\"code\":403"));
        assertFalse(WalletState.realNameVerified(id));
    }
}
