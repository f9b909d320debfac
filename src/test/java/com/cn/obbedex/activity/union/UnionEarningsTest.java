/*
 * Follows union room earnings across two users. RoomTestSupport creates a room for one phone, a
 * second phone visits it, and WalletState reads and sets the backend wallets directly. The first
 * test gives a gift through the room's gift dialog, then signs in as the owner and checks the
 * amount on the bill, in a date search, and after exchanging it into points. The second test sends
 * a gift batch straight through the gift API, verifies the owner's real name and adds a bank
 * withdraw account. It then withdraws 120.00 through the UI and checks the backend's room trace.
 */
package com.cn.obbedex.activity.union;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.RoomGiftDialog2Test;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.WalletState;

/**
 * Union room earnings: a gift given in my room shows in the bill and in a search by date,
 * and is exchanged into points; with the real name verified, the earnings are withdrawn to the bound
 * bank card.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionEarningsTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void billSearchAndExchangeIntoPoints() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13700000021", "Union%20Room");
        String id = String.valueOf(room.getLong("userId"));
        ActivityController<MainActivity> home = RoomTestSupport.home("13700000022");
        // The visitor gets exactly 10 coins, so the wait below for 0 coins passes only once the
        // gift at index 2 has been paid for in full.
        WalletState.coinsFromPoints(User.getAppUserId(), 10);
        View giftDialog = RoomGiftDialog2Test.openGifts(RoomTestSupport.visit(home.get(), room));
        RoomGiftDialog2Test.tapGift(giftDialog, 2);
        tap(giftDialog.findViewById(R.id.confirm));
        waitFor(() -> WalletState.coins(User.getAppUserId()) == 0);

        TestSupport.signIn("13700000021");
        // Points are read before the exchange so the last assertion can expect exactly this value
        // plus 10.
        long points = WalletState.points(id);
        UnionRoomBillActivity bill = Robolectric.buildActivity(UnionRoomBillActivity.class).setup().get();
        TextView today = bill.findViewById(R.id.tv_today_earnings);
        // Today's earnings must show the 10 the gift cost.
        waitFor(() -> "10".contentEquals(today.getText()));

        bill.findViewById(R.id.ll_union_room).performClick();
        UnionRoomBillFindActivity find = next(bill, UnionRoomBillFindActivity.class);
        // Committing the date picker without changing it, then idling the main looper to apply the
        // choice, gives a search range that must include today's gift, since the found earnings
        // are expected to read 10.
        find.findViewById(R.id.tv_start_date).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        dates.findViewById(R.id.commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find.findViewById(R.id.tv_find).performClick();
        TextView found = find.findViewById(R.id.tv_history_earnings);
        waitFor(() -> "10".contentEquals(found.getText()));

        bill.findViewById(R.id.ll_gift_list).performClick();
        // The gift list is reached through TestSupport.secondPassword with 123456, starting from
        // the bill screen.
        UnionGiftListActivity gifts = next(TestSupport.secondPassword(bill, "123456"), UnionGiftListActivity.class);
        RecyclerView list = gifts.findViewById(R.id.recycler_view);
        // Only the one gift given above may be listed.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        gifts.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping confirm opens a dialog; TestSupport.assertWhole checks it before its OK button
        // starts the exchange.
        TestSupport.assertWhole(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(points + 10, WalletState.points(id));
    }

    @Test
    public void withdrawRoomEarningsToTheBoundCard() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13700000022", "Union%20Room");
        String id = String.valueOf(room.getLong("userId"));
        String fan = TestSupport.signIn("13700000023").getUserId();
        // The fan gets 1200 coins to pay for a batch of 120 of gift 1, which is sent to the owner
        // through the API and not through the room screen.
        WalletState.coinsFromPoints(fan, 1200);
        TestSupport.post("gift/gift/batch", "giftId=1&count=120&scene=VOICE_ROOM&roomId=" + room.getLong("id") + "&receiverIds=" + id);
        TestSupport.signIn("13700000022");
        // The withdrawal below needs a verified real name and a bound card, so both are set up
        // through TestSupport before the bill screen opens.
        TestSupport.verifyRealName("王五", "11010519491231002X");
        TestSupport.post("account/withdraw-account/create", "payMethod=11&account=6222020200112233446"
                + "&headBankName=%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C&bankName=%E5%8C%97%E4%BA%AC%E5%88%86%E8%A1%8C&contact=13700000022");
        UnionRoomBillActivity bill = Robolectric.buildActivity(UnionRoomBillActivity.class).setup().get();
        bill.findViewById(R.id.ll_withdraw_cash).performClick();
        UnionWithdrawResultActivity withdraw = next(TestSupport.secondPassword(bill, "123456"), UnionWithdrawResultActivity.class);
        // Withdraws 120.00 through the UI. The finished screen, plus the trace's withdrawAmount
        // reading 0, together stand for a completed withdrawal.
        TestSupport.withdraw(withdraw, "120.00");
        waitFor(withdraw::isFinishing);
        assertTrue(TestSupport.post("voice-room/getRoomTrace", "").contains("\"withdrawAmount\":0,"));
    }
}
