package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import backend.WalletState;

/**
 * J36: the wallet's coin tab shows the balance and the top-up banner; top up: choose a package and pay with Alipay; with no
 * Alipay on the device nothing is paid, the order waits and no coins are added.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @Test
    public void unpaidOrderAddsNoCoins() throws Exception {
        String id = TestSupport.signIn("13700000041").getUserId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("name", "Coin");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        TextView coins = wallet.findViewById(R.id.coin_value);
        waitFor(() -> "0".contentEquals(coins.getText()));
        ViewPager banner = (ViewPager) ((ViewGroup) wallet.findViewById(R.id.main_viewpager)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
        wallet.findViewById(R.id.ll_coin).performClick();
        TopUpActivity3 topUp = next(wallet, TopUpActivity3.class);
        RecyclerView packages = topUp.findViewById(R.id.recycler_view);
        waitFor(() -> packages.getAdapter().getItemCount() == 6);
        ((CheckBox) topUp.findViewById(R.id.radioButton)).setChecked(true);
        topUp.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付失败", shadowOf(answer).getMessage().toString());
        assertEquals(Collections.singletonList("WAIT_PAY"), WalletState.orderStatuses(id));
        assertEquals(0, WalletState.coins(id));
    }
}
