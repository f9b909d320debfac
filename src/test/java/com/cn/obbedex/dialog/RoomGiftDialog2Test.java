package com.cn.obbedex.dialog;

import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.view.LevelTipDialog;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.adapter.MessageListAdapter;
import com.cn.obbedex.audioroom.config.AudioConfig;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.data.User;
import com.cn.obbedex.fragment.gift.MagicGiftFragment;
import com.cn.obbedex.fragment.gift.RoomGiftFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.WalletState;

/**
 * J17: in a room, a visitor without coins picks a gift for the owner and is refused with the
 * balance prompt (RoomGiftFragment shows no BalanceTipDialog: the request layer toasts the
 * backend's 30000 message); the free fireworks earned by a minute in the room are sent and shown;
 * once points from gifts received are exchanged into coins, a rose is sent and costs its price, and
 * the level it reaches is announced.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftDialog2Test {

    static RoomGiftDialog2 giftDialog(AudioRoomAudienceActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            Fragment dialog = f.getChildFragmentManager().findFragmentByTag("BaseAudioRoomFragment2");
            if (dialog instanceof RoomGiftDialog2) {
                return (RoomGiftDialog2) dialog;
            }
        }
        throw new AssertionError("gift dialog not shown");
    }

    public static void tapGift(View dialog, int position) {
        RecyclerView gifts = dialog.findViewById(R.id.giftGridView);
        gifts.measure(0, 0);
        gifts.layout(0, 0, 1000, 2000);
        gifts.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the gift dialog from the room's bottom bar and picks every seated user. */
    public static View openGifts(AudioRoomAudienceActivity room) throws InterruptedException {
        TestSupport.find(room, R.id.ic_bt5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = giftDialog(room).getView();
        RecyclerView gifts = dialog.findViewById(R.id.giftGridView);
        waitFor(() -> gifts.getAdapter().getItemCount() > 2);
        tap(dialog.findViewById(R.id.ll_recipient_area));
        tap(dialog.findViewById(R.id.tv_member_all));
        return dialog;
    }

    @Test
    public void giftNeedsCoinsWhileFreeFireworksAreSentToTheOwner() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13700137001", "Gift%20Room");
        ActivityController<MainActivity> home = RoomTestSupport.home("13700137002");
        AudioRoomAudienceActivity visit = RoomTestSupport.visit(home.get(), room);
        // a minute in the room earns one free fireworks
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        View dialog = openGifts(visit);
        // header, the fireworks, then the shop's first gift (玫瑰, 10 coins)
        tapGift(dialog, 2);
        tap(dialog.findViewById(R.id.confirm));
        waitFor(() -> "金币余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JSONObject balance = new JSONObject(TestSupport.post("account/balance", "currency=COIN&cashCurrency=CNY"));
        assertEquals(0, balance.getJSONObject("data").getInt("balance"));

        Thread.sleep(1100); // the send button ignores a second tap within a second (FastClick)
        tapGift(dialog, 1);
        tap(dialog.findViewById(R.id.confirm));
        // the public screen gets the gift row: receiver and gift, one of them
        MessageListAdapter chat = (MessageListAdapter) ((RecyclerView) TestSupport.find(visit, R.id.rcy_chat_message_list)).getAdapter();
        waitFor(() -> chat.getItemCount() > 0 && chat.getItem(chat.getItemCount() - 1).type == 2);
        SimpleMessage gift = chat.getItem(chat.getItemCount() - 1);
        assertEquals(room.getString("userName") + ",烟花", gift.content);
        assertEquals(1, gift.getGiftCount());
        assertEquals(0, AudioConfig.FREE_GIFTS_NUMBER_NOW);

        // gifts received earn points, which the app's own exchange turns into coins
        String me = User.getAppUserId();
        WalletState.coinsFromPoints(me, 200);
        assertEquals(200, WalletState.coins(me));

        Thread.sleep(1100);
        View again = openGifts(visit);
        tapGift(again, 2);
        tap(again.findViewById(R.id.confirm));
        waitFor(() -> chat.getItem(chat.getItemCount() - 1).content.endsWith(",玫瑰"));
        assertEquals(room.getString("userName") + ",玫瑰", chat.getItem(chat.getItemCount() - 1).content);
        assertEquals(190, WalletState.coins(me));
        // the rose's 10 coins raise the level from 0 to 1: the backend's room member update
        // (bizType 3) brings the level-up prompt over the room
        LevelTipDialog[] tip = new LevelTipDialog[1];
        waitFor(() -> (tip[0] = (LevelTipDialog) visit.getSupportFragmentManager().findFragmentByTag("shengji")) != null
                && tip[0].getDialog() != null);
        assertEquals("恭喜你升级到LV.1", ((TextView) tip[0].getDialog().findViewById(R.id.tv_level)).getText().toString());
    }

    /** The gift dialog's tab fragment of this type, once its view is there. */
    static <T extends Fragment> T tab(AudioRoomAudienceActivity room, Class<T> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : giftDialog(room).getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Taps 自定义 in the tab's quantity list, types the entry into the number dialog and taps 确定. */
    static RoomGiftNumberDialog customNumber(Fragment tab, String entry) throws InterruptedException {
        tap(tab.getView().findViewById(R.id.ll_customize));
        RoomGiftNumberDialog[] number = new RoomGiftNumberDialog[1];
        waitFor(() -> (number[0] = (RoomGiftNumberDialog) tab.getParentFragmentManager().findFragmentByTag(tab.getClass().getSimpleName())) != null
                && number[0].getDialog() != null && number[0].getDialog().isShowing());
        View shown = number[0].getDialog().getWindow().getDecorView();
        ((EditText) shown.findViewById(R.id.et_content)).setText(entry);
        tap(TestSupport.shownText(shown, "确定"));
        return number[0];
    }

    @Test
    public void customNumberSetsTheCountOnTheGiftAndMagicTabs() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13700137291", "Number%20Room");
        ActivityController<MainActivity> home = RoomTestSupport.home("13700137292");
        AudioRoomAudienceActivity visit = RoomTestSupport.visit(home.get(), room);
        openGifts(visit);
        RoomGiftFragment gifts = tab(visit, RoomGiftFragment.class);
        TextView count = gifts.getView().findViewById(R.id.tv_bottom_gift_number);
        String before = count.getText().toString();
        // an empty entry is refused: the dialog stays and the count is kept
        RoomGiftNumberDialog refused = customNumber(gifts, "");
        assertEquals("请输入礼物数量", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.getDialog().isShowing());
        assertEquals(before, count.getText().toString());
        tap(TestSupport.shownText(refused.getDialog().getWindow().getDecorView(), "取消"));

        customNumber(gifts, "7");
        assertEquals("7", count.getText().toString());

        MagicGiftFragment magic = tab(visit, MagicGiftFragment.class);
        customNumber(magic, "7");
        assertEquals("7", ((TextView) magic.getView().findViewById(R.id.tv_bottom_gift_number)).getText().toString());
    }
}
