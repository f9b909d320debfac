package com.cn.obbedex.activity.union;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.activity.second.PasswordSetActivity;
import com.cn.obbedex.activity.second.RedeemPasswordActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.RoomGiftDialog2Test;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.WalletState;

/**
 * J38: union room earnings: a gift given in my room (J17) shows in the bill and in a search by date,
 * and is exchanged into points.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionEarningsTest {

    @Test
    public void billSearchAndExchangeIntoPoints() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13700000021", "Union%20Room");
        String id = String.valueOf(room.getLong("userId"));
        ActivityController<MainActivity> home = RoomTestSupport.home("13700000022");
        WalletState.coinsFromPoints(10);
        View giftDialog = RoomGiftDialog2Test.openGifts(RoomTestSupport.visit(home.get(), room));
        RoomGiftDialog2Test.tapGift(giftDialog, 2);
        tap(giftDialog.findViewById(R.id.confirm));
        waitFor(() -> WalletState.coins(User.getAppUserId()) == 0);

        TestSupport.signIn("13700000021");
        long points = WalletState.points(id);
        UnionRoomBillActivity bill = Robolectric.buildActivity(UnionRoomBillActivity.class).setup().get();
        TextView today = bill.findViewById(R.id.tv_today_earnings);
        waitFor(() -> "10".contentEquals(today.getText()));

        bill.findViewById(R.id.ll_union_room).performClick();
        UnionRoomBillFindActivity find = next(bill, UnionRoomBillFindActivity.class);
        find.findViewById(R.id.tv_start_date).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        dates.findViewById(R.id.commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find.findViewById(R.id.tv_find).performClick();
        TextView found = find.findViewById(R.id.tv_history_earnings);
        waitFor(() -> "10".contentEquals(found.getText()));

        bill.findViewById(R.id.ll_gift_list).performClick();
        PasswordSetActivity set = next(bill, PasswordSetActivity.class);
        ((EditText) set.findViewById(R.id.et_1)).setText("123456");
        ((EditText) set.findViewById(R.id.et_2)).setText("123456");
        set.findViewById(R.id.tv_confirm).performClick();
        RedeemPasswordActivity redeem = next(set, RedeemPasswordActivity.class);
        ((EditText) redeem.findViewById(R.id.et_1)).setText("123456");
        redeem.findViewById(R.id.tv_confirm).performClick();
        UnionGiftListActivity gifts = next(redeem, UnionGiftListActivity.class);
        RecyclerView list = gifts.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        gifts.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(points + 10, WalletState.points(id));
    }
}
