/*
 * Robolectric tests drive the wallet's points tab against the test backend, whose balances
 * WalletState both seeds and reads back. Each test signs in a fresh account and credits it points.
 * It then opens WalletActivity on the points tab and waits until the shown balance matches before
 * clicking anything. Screen changes are followed with TestSupport.next. exchangeScreen is shared
 * by both exchange tests: it runs the secondary-password step with a chosen password and confirms
 * a 200-point package. The correct-password and wrong-password cases therefore differ only in the
 * password passed and in what they assert afterwards.
 */
package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.type;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.WalletState;

/**
 * Points tab -> set and enter the secondary password -> exchange points into coins; with the real
 * name verified, bind a bank card and withdraw the points.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsExchangeTest {

    /**
     * Set by openWallet and kept so that later steps can click the same wallet again after a child
     * screen has opened, e.g. to open the records or to start the withdrawal a second time.
     */
    private WalletActivity wallet;

    /** Opens the points tab of the wallet and waits for the balance. */
    private void openWallet(String points) throws Exception {
        // The "name" extra "Integral" opens the points tab; TopUpTest passes "Coin" for the coin
        // tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("name", "Integral");
        wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        TextView shown = wallet.findViewById(R.id.coin_value);
        // The balance arrives asynchronously, so the test waits on the shown text instead of
        // asserting at once; clicks made earlier would act on a screen not yet filled.
        waitFor(() -> points.contentEquals(shown.getText()));
    }

    /** Opens the points tab of the wallet, sets the secondary password and enters the given one. */
    private IntegralExchangeActivity exchangeScreen(String id, String entered) throws Exception {
        openWallet("300");
        wallet.findViewById(R.id.tv_integral_exchange).performClick();
        // The exchange screen is looked for among the activities started by whatever
        // secondPassword returns, so the password step always comes before the exchange screen
        // opens.
        IntegralExchangeActivity exchange = next(TestSupport.secondPassword(wallet, entered), IntegralExchangeActivity.class);
        TextView shown = exchange.findViewById(R.id.tv_integral);
        waitFor(() -> "300".contentEquals(shown.getText()));
        // With 300 points, choosing the 200 package leaves 100 after a success, which is the value
        // pointsMoveToCoins waits for.
        exchange.findViewById(R.id.ll_200).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the tap debouncer take the next tap
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The prompt must name both the points spent and the coins received, 200 and 200, so the
        // exchange rate shown is one to one.
        assertEquals("确定使用200积分兑换200金币吗？", ((TextView) confirm.findViewById(R.id.tip_content)).getText().toString());
        // Confirming sends the exchange request; its result comes later, so callers wait on the
        // screen or on a toast rather than asserting right away.
        confirm.findViewById(R.id.btn_ok).performClick();
        return exchange;
    }

    @Test
    public void pointsMoveToCoins() throws Exception {
        String id = TestSupport.signIn("13700000011").getUserId();
        WalletState.earnPoints(id, 300);
        // This password is accepted, whereas wrongPasswordIsRefused passes one that is refused.
        IntegralExchangeActivity exchange = exchangeScreen(id, "123456");
        TextView shown = exchange.findViewById(R.id.tv_integral);
        // 300 - 200 = 100 on screen; the backend then confirms that coins rose by 200 and points
        // fell by 200.
        waitFor(() -> "100".contentEquals(shown.getText()));
        assertEquals(200, WalletState.coins(id));
        assertEquals(100, WalletState.points(id));
        wallet.findViewById(R.id.tv_integral_record).performClick();
        // The records screen is started from the wallet kept in the field, not from the exchange
        // screen.
        IncomeAndExpendDataActivity records = next(wallet, IncomeAndExpendDataActivity.class);
        // the total stands on the header image behind it
        assertEquals(records.findViewById(R.id.ll_top), records.findViewById(R.id.btv_money).getParent());
        RecyclerView rows = records.findViewById(R.id.my_super_recycler);
        // Two rows are expected, and adapter position 0 is the newest one: the -200 of the
        // exchange.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        TextView newest = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.money);
        assertEquals("-200", newest.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pointsWithdrawToABankCard() throws Exception {
        String id = TestSupport.signIn("13700000013").getUserId();
        // Real-name verification comes first, because the card form is expected to fill the holder
        // name from it.
        TestSupport.verifyRealName("李四", "11010519491231002X");
        WalletState.earnPoints(id, 1500);
        openWallet("1500");
        // With no card bound, tapping the points value opens the card-binding screen; after
        // binding, the same tap leads to the password step and the withdrawal.
        wallet.findViewById(R.id.tv_integral).performClick();
        WithdrawActivity2 card = next(wallet, WithdrawActivity2.class);
        waitFor(() -> "李四".contentEquals(((TextView) card.findViewById(R.id.et_user_name)).getText()));
        type(card, R.id.et_card, "6222020200112233445");
        type(card, R.id.et_bank1, "工商银行");
        type(card, R.id.et_bank2, "北京分行");
        type(card, R.id.et_phone, "13700000013");
        tap(card.findViewById(R.id.bt_confirm));
        TestSupport.assertWhole(ShadowDialog.getLatestDialog());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The card screen finishes itself once the binding is confirmed.
        waitFor(card::isFinishing);

        Thread.sleep(1000); // FastClick takes one tap a second
        wallet.findViewById(R.id.tv_integral).performClick();
        WithdrawResultActivity withdraw = next(TestSupport.secondPassword(wallet, "123456"), WithdrawResultActivity.class);
        // Withdrawing 150 from 1500 points must leave 0 points, so each unit of the amount costs
        // 10 points.
        TestSupport.withdraw(withdraw, "150");
        next(withdraw, WithdrawStatusActivity.class);
        assertEquals(0, WalletState.points(id));
    }

    @Test
    public void emptyAmountAsksNothing() throws Exception {
        String id = TestSupport.signIn("13700000014").getUserId();
        WalletState.earnPoints(id, 300);
        openWallet("300");
        wallet.findViewById(R.id.tv_integral_exchange).performClick();
        IntegralExchangeActivity exchange = next(TestSupport.secondPassword(wallet, "123456"), IntegralExchangeActivity.class);
        TextView shown = exchange.findViewById(R.id.tv_integral);
        waitFor(() -> "300".contentEquals(shown.getText()));
        // The amount field is cleared, leaving nothing to exchange.
        type(exchange, R.id.et_integral, "");
        Dialog before = ShadowDialog.getLatestDialog();
        exchange.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same dialog object means the confirm click opened no new dialog; idling first runs
        // any posted work, so a late dialog would still be caught.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void recreatedWalletShowsOnePage() throws Exception {
        TestSupport.signIn("13700000015");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("name", "Integral");
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class, intent).setup();
        // recreate destroys and rebuilds the activity as a configuration change does, and the
        // fragment manager restores the pages saved by the first instance.
        WalletActivity again = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the pages restored into the frame are not left showing beneath the new ones
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fl_content && !f.isHidden()).count());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        String id = TestSupport.signIn("13700000012").getUserId();
        WalletState.earnPoints(id, 300);
        // The returned screen is not needed; the refusal shows only as a toast and in the
        // balances.
        exchangeScreen(id, "654321");
        waitFor(() -> ShadowToast.showedToast("兑换失败"));
        // Nothing moved: no coins were added and all 300 points were kept.
        assertEquals(0, WalletState.coins(id));
        assertEquals(300, WalletState.points(id));
    }
}
