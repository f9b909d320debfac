package com.cn.obbedex.activity.union;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.WalletState;

/**
 * J38: union room earnings: the bill, a search by date, exchanging the room's gifts into points, and
 * with the real name verified, withdrawing them to the bound bank card.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionEarningsTest {

    @Test
    public void billSearchAndExchangeIntoPoints() throws Exception {
        String id = TestSupport.signIn("13700000021").getUserId();
        WalletState.giftInRoomOf(id, 520, "小明");
        UnionRoomBillActivity bill = Robolectric.buildActivity(UnionRoomBillActivity.class).setup().get();
        TextView today = bill.findViewById(R.id.tv_today_earnings);
        waitFor(() -> "520".contentEquals(today.getText()));

        bill.findViewById(R.id.ll_union_room).performClick();
        UnionRoomBillFindActivity find = next(bill, UnionRoomBillFindActivity.class);
        find.findViewById(R.id.tv_start_date).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        dates.findViewById(R.id.commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find.findViewById(R.id.tv_find).performClick();
        TextView found = find.findViewById(R.id.tv_history_earnings);
        waitFor(() -> "520".contentEquals(found.getText()));

        bill.findViewById(R.id.ll_gift_list).performClick();
        UnionGiftListActivity gifts = next(TestSupport.secondPassword(bill, "123456"), UnionGiftListActivity.class);
        RecyclerView list = gifts.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        gifts.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(520, WalletState.points(id));
    }

    @Test
    public void withdrawRoomEarningsToTheBoundCard() throws Exception {
        String id = TestSupport.signIn("13700000022").getUserId();
        TestSupport.verifyRealName("王五", "11010519491231002X");
        TestSupport.post("account/withdraw-account/create", "payMethod=11&account=6222020200112233446"
                + "&headBankName=%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C&bankName=%E5%8C%97%E4%BA%AC%E5%88%86%E8%A1%8C&contact=13700000022");
        WalletState.giftInRoomOf(id, 1200, "小明");
        UnionRoomBillActivity bill = Robolectric.buildActivity(UnionRoomBillActivity.class).setup().get();
        bill.findViewById(R.id.ll_withdraw_cash).performClick();
        UnionWithdrawResultActivity withdraw = next(TestSupport.secondPassword(bill, "123456"), UnionWithdrawResultActivity.class);
        TestSupport.withdraw(withdraw, "120.00");
        waitFor(withdraw::isFinishing);
        assertTrue(TestSupport.post("voice-room/getRoomTrace", "").contains("\"withdrawAmount\":0,"));
    }
}
