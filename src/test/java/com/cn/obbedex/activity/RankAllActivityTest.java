/*
 * A single Robolectric test has one account send a gift to another, then opens the site-wide
 * rankings from the home screen. The giver signs in last, so the home screen, User.getAppUserId
 * and the user's own line all belong to the giver. The test then finds the giver's row in the
 * AllContributionFragment list and touches it. It passes once the user-card dialog shows the
 * giver's ID.
 */
package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.shownText;
import static com.cn.obbedex.TestSupport.waitFor;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.dialog.AudioRoomUserClickDialog;
import com.cn.obbedex.data.User;
import com.cn.obbedex.fragment.rank.AllContributionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.WalletState;

/**
 * The whole-site rankings, opened from the home screen, with the user's own line; a touch on a
 * ranked row opens that user's card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RankAllActivityTest {

    @Test
    public void rankingsShowTheUsersOwnLine() throws Exception {
        String receiver = TestSupport.signIn("13400134032").getUserId();
        String giver = TestSupport.signIn("13400134031").getUserId();
        // The giver gets coins by converting 52 points; the gift request that follows spends them
        // on the receiver, which gives the giver a ranked contribution.
        WalletState.coinsFromPoints(giver, 52);
        TestSupport.post("gift/gift/batch", "giftId=2&count=1&receiverIds=" + receiver);
        MainActivity main = RoomTestSupport.home("13400134031").get();
        waitFor(() -> main.findViewById(R.id.iv_rank_all) != null);
        main.findViewById(R.id.iv_rank_all).performClick();
        RankAllActivity rank = next(main, RankAllActivity.class);
        // The expected display name is the prefix followed by the giver's app user id, and the
        // same text marks the giver's row in the list.
        String name = "用户" + User.getAppUserId();
        waitFor(() -> shownText(rank.getWindow().getDecorView(), "消费榜") != null
                && shownText(rank.getWindow().getDecorView(), name) != null);

        // the giver's row in the contribution list opens the giver's card
        Fragment page = rank.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AllContributionFragment).findFirst().get();
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> shownText(list, name) != null);
        // The touch goes to the row's ll child, found through the view holder that contains the
        // name's text view.
        TestSupport.touch(list.findContainingViewHolder(shownText(list, name)).itemView.findViewById(R.id.ll));
        // A one-slot array lets the lambda hand the found dialog out, since locals captured by a
        // lambda must be effectively final.
        DialogFragment[] card = new DialogFragment[1];
        // The card is a child fragment of the contribution page, and getDialog stays null until
        // the dialog fragment has built its dialog, so the test waits for both.
        waitFor(() -> page.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> (card[0] = (DialogFragment) f) instanceof AudioRoomUserClickDialog && card[0].getDialog() != null));
        // The ID label uses a full-width colon, exactly as the card shows it.
        waitFor(() -> shownText(card[0].requireDialog().getWindow().getDecorView(), "ID：" + giver) != null);
    }
}
