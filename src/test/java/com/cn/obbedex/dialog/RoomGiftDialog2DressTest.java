/*
 * Opens a room's gift dialog as a visitor and exercises two tabs. In the backpack tab, the send
 * button with nothing chosen only toasts a request to choose. The dress tab lists one avatar
 * frame; choosing it and pressing the button puts it on, which the backend's prize info shows as
 * flag 1 and the refreshed user bean names. Pressing again takes the frame off, back to flag 0,
 * while the button's label switches between 使用 and 取下.
 */
package com.cn.obbedex.dialog;

import static com.cn.obbedex.TestSupport.shownText;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.data.User;
import com.cn.obbedex.fragment.gift.AvatarFrameFragment;
import com.cn.obbedex.fragment.gift.InventoryFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The gift dialog's other tabs in a room: in the 包裹 (backpack), 赠送 with no item picked
 * asks for one; in 装扮 the visitor puts on the avatar frame every
 * user holds (lottery/setSpecialEffects), the frame list reads it back as in use, and takes it off.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftDialog2DressTest {

    /**
     * Returns the view of the dialog's first child fragment of this type; the page must already be
     * created, or the test fails naming the type.
     */
    private static View tab(RoomGiftDialog2 dialog, Class<? extends Fragment> type) {
        for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void backpackAsksForAnItemAndAvatarFrameOnAndOff() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13700137011", "Frame%20Room");
        ActivityController<MainActivity> home = RoomTestSupport.home("13700137012");
        AudioRoomAudienceActivity visit = RoomTestSupport.visit(home.get(), room);
        TestSupport.find(visit, R.id.ic_bt5).performClick();
        // Drains the main looper so the dialog opened by the gift button exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RoomGiftDialog2 gifts = RoomGiftDialog2Test.giftDialog(visit);

        tap(shownText(gifts.getView(), "包裹"));
        View backpack = tab(gifts, InventoryFragment.class);
        RecyclerView items = backpack.findViewById(R.id.giftGridView_magic);
        waitFor(() -> items.getAdapter().getItemCount() > 1); // the header, then the seeded items
        tap(backpack.findViewById(R.id.confirm));
        assertEquals("请选择物品!", ShadowToast.getTextOfLatestToast());

        tap(shownText(gifts.getView(), "装扮"));
        View dress = tab(gifts, AvatarFrameFragment.class);
        RecyclerView frames = dress.findViewById(R.id.recycler_view);
        // The dress tab lists exactly one frame, which is then laid out so row 0's holder is
        // bound.
        waitFor(() -> frames.getAdapter().getItemCount() == 1);
        frames.measure(0, 0);
        frames.layout(0, 0, 1000, 1000);
        tap(frames.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_frame));
        TextView button = dress.findViewById(R.id.tv_confirm);
        assertEquals("使用", button.getText().toString());

        // Keeps the current bean object; the wait below compares references, so it ends only when
        // a new bean replaces this one.
        UserBean before = User.getUserBean();
        tap(button);
        waitFor(() -> "取下".contentEquals(button.getText()));
        // Prize info of type 1 carries flag 1 once the frame is worn; the whole answer serves as
        // the failure message.
        String mine = TestSupport.post("lottery/getUserPrizeInfo", "userId=" + User.getAppUserId() + "&type=1");
        assertTrue(mine, mine.contains("\"flag\":1"));
        // the button takes the next tap once user/detail is back
        waitFor(() -> User.getUserBean() != before);
        // The new bean reports the worn frame by its name.
        assertEquals("萌新头像框", User.getUserBean().getUserPrizeInfoEntity().getItemName());

        tap(button);
        // A second press takes the frame off and restores the 使用 label, and the prize flag returns
        // to 0.
        waitFor(() -> "使用".contentEquals(button.getText()));
        mine = TestSupport.post("lottery/getUserPrizeInfo", "userId=" + User.getAppUserId() + "&type=1");
        assertTrue(mine, mine.contains("\"flag\":0"));
    }
}
