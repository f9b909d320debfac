/*
 * Tests sending gifts in a room through RoomGiftDialog2, against the backend and the WalletState
 * ledger. Static helpers open the dialog from the bottom bar, find it and its tab fragments by tag
 * and type, lay out grids so holders are bound, and drive the custom-quantity and second-password
 * dialogs; other test classes reuse giftDialog, tapGift and tab. Results are read from toasts for
 * refusals, from the public screen's MessageListAdapter for sent gifts, and from backend answers
 * for balances, points and gift walls. Repeated sends wait just over a second between taps.
 */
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
import com.cn.obbedex.activity.second.PasswordSetActivity;
import com.cn.obbedex.acsc.view.LevelTipDialog;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.adapter.MessageListAdapter;
import com.cn.obbedex.audioroom.config.AudioConfig;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.data.User;
import com.cn.obbedex.fragment.gift.InventoryFragment;
import com.cn.obbedex.fragment.gift.MagicGiftFragment;
import com.cn.obbedex.fragment.gift.RoomGiftFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.WalletState;

/**
 * In a room, a visitor without coins picks a gift for the owner and is refused with the
 * balance prompt (RoomGiftFragment shows no BalanceTipDialog: the request layer toasts the
 * backend's 30000 message); the free fireworks earned by a minute in the room are sent and shown;
 * once points from gifts received are exchanged into coins, a rose is sent and costs its price, and
 * the level it reaches is announced. The backpack's gifts go without coins, the limited one with the
 * second password.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftDialog2Test {

    /**
     * Searches each of the room's fragments for a child tagged BaseAudioRoomFragment2 and returns
     * it only if it is a RoomGiftDialog2; the test fails if none is shown.
     */
    static RoomGiftDialog2 giftDialog(AudioRoomAudienceActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            Fragment dialog = f.getChildFragmentManager().findFragmentByTag("BaseAudioRoomFragment2");
            if (dialog instanceof RoomGiftDialog2) {
                return (RoomGiftDialog2) dialog;
            }
        }
        throw new AssertionError("gift dialog not shown");
    }

    /**
     * Lays the gift grid out at 1000 by 2000 so the holder at this position is bound, then clicks
     * it; position 0 is the header.
     */
    public static void tapGift(View dialog, int position) {
        RecyclerView gifts = dialog.findViewById(R.id.giftGridView);
        gifts.measure(0, 0);
        gifts.layout(0, 0, 1000, 2000);
        gifts.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the gift dialog from the room's bottom bar and picks every seated user. */
    public static View openGifts(AudioRoomAudienceActivity room) throws InterruptedException {
        TestSupport.find(room, R.id.ic_bt5).performClick();
        // Drains pending main-thread work so the dialog is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = giftDialog(room).getView();
        RecyclerView gifts = dialog.findViewById(R.id.giftGridView);
        // More than two rows ensures that positions 1 and 2 exist for tapGift.
        waitFor(() -> gifts.getAdapter().getItemCount() > 2);
        // Opens the recipient area and picks all members, so a gift has recipients before it is
        // sent.
        tap(dialog.findViewById(R.id.ll_recipient_area));
        tap(dialog.findViewById(R.id.tv_member_all));
        return dialog;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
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
        // String.valueOf turns a missing toast into "null", so the comparison never throws while
        // polling.
        waitFor(() -> "金币余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JSONObject balance = new JSONObject(TestSupport.post("account/balance", "currency=COIN&cashCurrency=CNY"));
        // The refused send left the coin balance at 0.
        assertEquals(0, balance.getJSONObject("data").getInt("balance"));

        Thread.sleep(1100); // the send button ignores a second tap within a second (FastClick)
        // Position 1 is the free fireworks, which is sent without coins.
        tapGift(dialog, 1);
        tap(dialog.findViewById(R.id.confirm));
        // the public screen gets the gift row: receiver and gift, one of them
        MessageListAdapter chat = (MessageListAdapter) ((RecyclerView) TestSupport.find(visit, R.id.rcy_chat_message_list)).getAdapter();
        // Waits until the newest row on the public screen is a gift row, type 2.
        waitFor(() -> chat.getItemCount() > 0 && chat.getItem(chat.getItemCount() - 1).type == 2);
        SimpleMessage gift = chat.getItem(chat.getItemCount() - 1);
        // The row's content is the receiver's name, a comma and the gift's name.
        assertEquals(room.getString("userName") + ",烟花", gift.content);
        assertEquals(1, gift.getGiftCount());
        // Sending the one earned fireworks brings the free count from 1 to 0.
        assertEquals(0, AudioConfig.FREE_GIFTS_NUMBER_NOW);

        // gifts received earn points, which the app's own exchange turns into coins
        String me = User.getAppUserId();
        // Credits the visitor with 200 coins converted from points, enough to pay for the rose.
        WalletState.coinsFromPoints(me, 200);
        assertEquals(200, WalletState.coins(me));

        Thread.sleep(1100);
        View again = openGifts(visit);
        tapGift(again, 2);
        tap(again.findViewById(R.id.confirm));
        // Waits until the newest row is a rose before its full text is checked.
        waitFor(() -> chat.getItem(chat.getItemCount() - 1).content.endsWith(",玫瑰"));
        assertEquals(room.getString("userName") + ",玫瑰", chat.getItem(chat.getItemCount() - 1).content);
        // 200 coins less the rose's 10 leaves 190.
        assertEquals(190, WalletState.coins(me));
        // the rose's 10 coins raise the level from 0 to 1: the backend's room member update
        // (bizType 3) brings the level-up prompt over the room
        LevelTipDialog[] tip = new LevelTipDialog[1];
        // The one-element array lets the lambda keep the found dialog; the wait ends only once the
        // fragment tagged shengji also has its dialog created.
        waitFor(() -> (tip[0] = (LevelTipDialog) visit.getSupportFragmentManager().findFragmentByTag("shengji")) != null
                && tip[0].getDialog() != null);
        assertEquals("恭喜你升级到LV.1", ((TextView) tip[0].getDialog().findViewById(R.id.tv_level)).getText().toString());
        TestSupport.assertWhole(tip[0].getDialog());
    }

    /**
     * A member opens 包裹 and sees the backpack that data.json seeds; two roses go to the
     * seated owner (the count falls by two, the owner's gift wall and points rise, the row shows on
     * the public screen); the sports car (sourceType 3) goes once the second password is set and
     * entered, a wrong one refused; more lollipops than are left are refused.
     */
    @Test
    public void backpackGiftsGoToTheSeatedOwnerTheLimitedOneWithTheSecondPassword() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13700137003", "Backpack%20Room");
        String owner = room.getString("userId");
        // Keeps the controller so the room can be paused and resumed after the password screen.
        ActivityController<AudioRoomAudienceActivity> controller = RoomTestSupport.visitController(RoomTestSupport.home("13700137004").get(), room, AudioRoomAudienceActivity.class);
        AudioRoomAudienceActivity visit = controller.get();
        InventoryFragment pack = openBackpack(visit);
        // The three seeded items sit at grid positions 1 to 3, after the header at 0.
        assertEquals("[玫瑰×10, 棒棒糖×3, 跑车×1]", items(pack));

        // Chooses the roses at position 1 and sets a count of 2 through the custom-number dialog.
        choose(pack, 1);
        customNumber(pack, "2");
        tap(pack.getView().findViewById(R.id.confirm));
        MessageListAdapter chat = (MessageListAdapter) ((RecyclerView) TestSupport.find(visit, R.id.rcy_chat_message_list)).getAdapter();
        waitFor(() -> chat.getItemCount() > 0 && chat.getItem(chat.getItemCount() - 1).type == 2);
        assertEquals(room.getString("userName") + ",玫瑰", chat.getItem(chat.getItemCount() - 1).content);
        assertEquals(2, chat.getItem(chat.getItemCount() - 1).getGiftCount());
        // Two roses add 20 points to the owner, 10 for each rose.
        assertEquals(20, WalletState.points(owner));
        assertEquals("[玫瑰×2]", wall(owner));

        // the sports car, one as the count starts, asks for the second password, which this member has not set yet
        Thread.sleep(1100); // the send button ignores a second tap within a second (FastClick)
        pack = openBackpack(visit);
        // Ten roses less the two sent leave eight.
        assertEquals("[玫瑰×8, 棒棒糖×3, 跑车×1]", items(pack));
        // Position 3 is the sports car; with no second password set, sending opens
        // PasswordSetActivity.
        choose(pack, 3);
        tap(pack.getView().findViewById(R.id.confirm));
        PasswordSetActivity set = TestSupport.next(visit, PasswordSetActivity.class);
        // The same six digits go into both fields, as the password and its confirmation.
        TestSupport.type(set, R.id.et_1, "123456");
        TestSupport.type(set, R.id.et_2, "123456");
        tap(set.findViewById(R.id.tv_confirm));
        waitFor(set::isFinishing);
        // Pause and resume bring the room back after the password screen, and the wait then holds
        // until the user's second-password flag reads 1.
        controller.pause().resume(); // back in the room, which reads the user again
        waitFor(() -> User.getUserBean().getSecondPassFlag() == 1);
        Thread.sleep(1100);
        // A wrong password is refused with a toast, and the correct one then sends the car.
        givePassword(pack, "654321");
        waitFor(() -> "二级密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Thread.sleep(1100);
        givePassword(pack, "123456");
        waitFor(() -> "赠送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("[玫瑰×2, 跑车×1]", wall(owner));
        // The car adds 1314 points to the owner's earlier 20.
        assertEquals(20 + 1314, WalletState.points(owner));

        Thread.sleep(1100);
        pack = openBackpack(visit);
        // The sports car, sent once, leaves the list.
        assertEquals("[玫瑰×8, 棒棒糖×3]", items(pack));
        choose(pack, 2);
        // Lollipops at position 2 with the preset quantity of 10 exceed the 3 left, so the send is
        // refused with a toast.
        tap(pack.getView().findViewById(R.id.ll_10));
        tap(pack.getView().findViewById(R.id.confirm));
        waitFor(() -> "背包中该礼物数量不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Opens the gift dialog from the room's bottom bar, then its 包裹 tab; once it lists the backpack, picks every seated user. */
    private static InventoryFragment openBackpack(AudioRoomAudienceActivity room) throws InterruptedException {
        TestSupport.find(room, R.id.ic_bt5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the 包裹 tab label by its shown text and taps it.
        tap(TestSupport.shownText(giftDialog(room).getView(), "包裹"));
        // tab waits until the backpack fragment has its view.
        InventoryFragment pack = tab(room, InventoryFragment.class);
        RecyclerView list = pack.getView().findViewById(R.id.giftGridView_magic);
        // More than one row means the items follow the header.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // Picks all members as recipients, as openGifts does for the gift tab.
        tap(pack.getView().findViewById(R.id.ll_recipient_area));
        tap(pack.getView().findViewById(R.id.tv_member_all_magic));
        return pack;
    }

    /** The backpack's items as shown: name and count. */
    private static String items(InventoryFragment pack) {
        RecyclerView list = pack.getView().findViewById(R.id.giftGridView_magic);
        // Lays the grid out so every row's holder is bound before it is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> items = new ArrayList<>();
        // Starts at 1 to skip the header. Each entry is the name followed by the number text; for
        // example 玫瑰 and ×10 give 玫瑰×10.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            items.add(((TextView) row.findViewById(R.id.name)).getText() + "" + ((TextView) row.findViewById(R.id.tv_number)).getText());
        }
        // List.toString joins the entries as [a, b, c], the form the tests compare with.
        return items.toString();
    }

    /** Picks the backpack item at this position (after the header). */
    private static void choose(InventoryFragment pack, int position) {
        // Called for its layout pass, so the holder at this position is bound before the tap.
        items(pack);
        RecyclerView list = pack.getView().findViewById(R.id.giftGridView_magic);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps send on the chosen item and enters the second password in the dialog that asks for it. */
    private static void givePassword(InventoryFragment pack, String password) {
        tap(pack.getView().findViewById(R.id.confirm));
        // After the send tap, the second-password dialog is found in the pack's child manager
        // under InventoryFragment.TAG.
        InventoryPasswordDialog dialog = (InventoryPasswordDialog) pack.getChildFragmentManager().findFragmentByTag(InventoryFragment.TAG);
        EditText input = dialog.requireView().findViewById(R.id.et_password);
        // Checks that the hint fits before the password is typed.
        assertWholeHint(input);
        input.setText(password);
        TestSupport.touch(dialog.requireView().findViewById(R.id.tv_confirm));
    }

    /** The input is shown wide enough for its whole hint. */
    private static void assertWholeHint(EditText input) {
        // Width of the hint text in pixels, measured with the input's own paint.
        float hint = input.getPaint().measureText(input.getHint().toString());
        // The input must be shown, and its width less the left and right padding must hold the
        // hint; for example, a width of 300 with 24 padding on each side leaves 252 px, enough for
        // a 240 px hint.
        assertTrue(input.getHint() + " cut to " + input.getWidth() + " px", input.isShown()
                && input.getWidth() - input.getTotalPaddingLeft() - input.getTotalPaddingRight() >= hint);
    }

    /** The user's gift wall (user/getPresentsWall): each gift with how many. */
    private static String wall(String userId) throws Exception {
        // Reads data.rows from the gift wall; each row becomes giftName, ×, then num, for example
        // 玫瑰×2.
        JSONArray rows = new JSONObject(TestSupport.post("user/getPresentsWall", "userId=" + userId)).getJSONObject("data").getJSONArray("rows");
        List<String> gifts = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            gifts.add(rows.getJSONObject(i).getString("giftName") + "×" + rows.getJSONObject(i).getInt("num"));
        }
        return gifts.toString();
    }

    /** The gift dialog's tab fragment of this type, once its view is there. */
    static <T extends Fragment> T tab(AudioRoomAudienceActivity room, Class<T> type) throws InterruptedException {
        // A one-element array is used because the lambda cannot assign a local. The loop keeps the
        // last matching fragment that has a view, and waitFor retries until one does.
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
        // ll_customize opens the number dialog, which the tab's parent manager shows under the
        // tab's simple class name.
        tap(tab.getView().findViewById(R.id.ll_customize));
        RoomGiftNumberDialog[] number = new RoomGiftNumberDialog[1];
        // Waits until the dialog exists and is showing, since it opens after the tap.
        waitFor(() -> (number[0] = (RoomGiftNumberDialog) tab.getParentFragmentManager().findFragmentByTag(tab.getClass().getSimpleName())) != null
                && number[0].getDialog() != null && number[0].getDialog().isShowing());
        // Looks inside the dialog window's decor view, where the input and the buttons are.
        View shown = number[0].getDialog().getWindow().getDecorView();
        EditText input = shown.findViewById(R.id.et_content);
        assertWholeHint(input);
        input.setText(entry);
        // Confirms with the button whose shown text is 确定; the dialog is returned so callers can
        // check whether it stayed open.
        TestSupport.touch(TestSupport.shownText(shown, "确定"));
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
        // The count before any entry, used to show that a refused entry leaves it unchanged.
        String before = count.getText().toString();
        // an empty entry is refused: the dialog stays and the count is kept
        RoomGiftNumberDialog refused = customNumber(gifts, "");
        assertEquals("请输入礼物数量", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.getDialog().isShowing());
        assertEquals(before, count.getText().toString());
        // Cancels the still-open dialog before the next entry.
        TestSupport.touch(TestSupport.shownText(refused.getDialog().getWindow().getDecorView(), "取消"));

        // A valid entry of 7 replaces the shown count.
        customNumber(gifts, "7");
        assertEquals("7", count.getText().toString());

        // The magic tab has its own quantity list and count field, and they are set the same way.
        MagicGiftFragment magic = tab(visit, MagicGiftFragment.class);
        customNumber(magic, "7");
        assertEquals("7", ((TextView) magic.getView().findViewById(R.id.tv_bottom_gift_number)).getText().toString());
    }
}
