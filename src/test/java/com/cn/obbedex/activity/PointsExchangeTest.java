package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.activity.second.PasswordSetActivity;
import com.cn.obbedex.activity.second.RedeemPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.WalletState;

/** J37: points tab -> set and enter the secondary password -> exchange points into coins. */
@RunWith(RobolectricTestRunner.class)
public class PointsExchangeTest {

    private WalletActivity wallet;

    /** Opens the points tab of the wallet, sets the secondary password and enters the given one. */
    private IntegralExchangeActivity exchangeScreen(String id, String entered) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("name", "Integral");
        wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        TextView points = wallet.findViewById(R.id.coin_value);
        waitFor(() -> "300".contentEquals(points.getText()));
        wallet.findViewById(R.id.tv_integral_exchange).performClick();
        PasswordSetActivity set = next(wallet, PasswordSetActivity.class);
        ((EditText) set.findViewById(R.id.et_1)).setText("123456");
        ((EditText) set.findViewById(R.id.et_2)).setText("123456");
        set.findViewById(R.id.tv_confirm).performClick();
        RedeemPasswordActivity redeem = next(set, RedeemPasswordActivity.class);
        ((EditText) redeem.findViewById(R.id.et_1)).setText(entered);
        redeem.findViewById(R.id.tv_confirm).performClick();
        IntegralExchangeActivity exchange = next(redeem, IntegralExchangeActivity.class);
        TextView shown = exchange.findViewById(R.id.tv_integral);
        waitFor(() -> "300".contentEquals(shown.getText()));
        exchange.findViewById(R.id.ll_200).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the tap debouncer take the next tap
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定使用200积分兑换200金币吗？", ((TextView) confirm.findViewById(R.id.tip_content)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();
        return exchange;
    }

    @Test
    public void pointsMoveToCoins() throws Exception {
        String id = TestSupport.signIn("13700000011").getUserId();
        WalletState.earnPoints(id, 300);
        IntegralExchangeActivity exchange = exchangeScreen(id, "123456");
        TextView shown = exchange.findViewById(R.id.tv_integral);
        waitFor(() -> "100".contentEquals(shown.getText()));
        assertEquals(200, WalletState.coins(id));
        assertEquals(100, WalletState.points(id));
        wallet.findViewById(R.id.tv_integral_record).performClick();
        IncomeAndExpendDataActivity records = next(wallet, IncomeAndExpendDataActivity.class);
        RecyclerView rows = records.findViewById(R.id.my_super_recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        TextView newest = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.money);
        assertEquals("-200", newest.getText().toString());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        String id = TestSupport.signIn("13700000012").getUserId();
        WalletState.earnPoints(id, 300);
        exchangeScreen(id, "654321");
        waitFor(() -> ShadowToast.showedToast("兑换失败"));
        assertEquals(0, WalletState.coins(id));
        assertEquals(300, WalletState.points(id));
    }
}
