/*
 * Drives SearchActivity from the home screen against the test backend. search types an ID, starts
 * the search and waits for a shown result text; card opens the user card from the first row's
 * avatar, and inWindow checks that a view's full height is on screen. Accounts sign in in a fixed
 * order, because User.getAppUserId gives the last signed-in user, and each id is read right after
 * its sign-in.
 */
package com.cn.obbedex.acsc.main;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.activity.message.UserReportActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.data.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Search a user by ID from the home screen; a touch on the row of a user with no room says so,
 * such a user opens their card (name, ID and 举报 in its window, no room owner's controls), and a
 * room owner's card and row enter their room. The user card (AudioRoomUserClickDialog) also in a room:
 * its owner's card of a member offers the owner's controls.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static void search(SearchActivity search, String id, String shown) throws InterruptedException {
        ((EditText) search.findViewById(R.id.search_content)).setText(id);
        // Waits for the expected text inside the results list, as results come from the network; a
        // search that shows other text times out.
        search.findViewById(R.id.tv_search_start).performClick();
        waitFor(() -> TestSupport.shownText(search.findViewById(R.id.recycler_user), shown) != null);
    }

    /** Whether the whole view lies within its window. */
    private static boolean inWindow(View view) {
        Rect shown = new Rect();
        // Only the height is compared, so horizontal clipping passes; getGlobalVisibleRect is
        // false when no part of the view is visible.
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /** The window of the user card that a tap on the first result's avatar opens. */
    private static View card(SearchActivity search) {
        RecyclerView users = search.findViewById(R.id.recycler_user);
        // Row 0 must already be laid out, because findViewHolderForAdapterPosition gives null for
        // a row without a view.
        users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon).performClick();
        // Idling lets the dialog fragment's transaction commit, so its tag can be found.
        shadowOf(Looper.getMainLooper()).idle();
        // The card is found under the tag "SearchActivity", the tag the screen gives it.
        DialogFragment card = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag("SearchActivity");
        return card.requireDialog().getWindow().getDecorView();
    }

    @Test
    public void searchByIdShowsTheUserTheirCardAndTheirRoom() throws Exception {
        // This first account is only the user to search for; its id is read before the next
        // sign-in replaces the current user.
        TestSupport.signIn("13400134021");
        String id = User.getAppUserId();
        // Sent while this account is still signed in, because post sends the current token.
        TestSupport.post("user/edit", "name=%E6%89%BE%E5%88%B0%E7%9A%84%E4%BA%BA");
        // owner is read right after roomOf, so it is the user that call left signed in.
        SignedIn.roomOf("13400134024", "Found Room");
        String owner = User.getAppUserId();
        // The home screen belongs to a third account, so both searched users are other people.
        MainActivity main = RoomTestSupport.home("13400134022").get();
        // The search button may come in later than setup, so its presence is awaited.
        waitFor(() -> main.findViewById(R.id.search) != null);
        main.findViewById(R.id.search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        search(search, id, "找到的人");

        // a finger on the row's name reaches the row's room target (this user has no room)
        RecyclerView users = search.findViewById(R.id.recycler_user);
        // For a user with no room, a touch on the row answers with a toast instead of opening a
        // screen.
        TestSupport.touch(TestSupport.shownText(users, "找到的人"));
        assertEquals("该用户未创建过房间", ShadowToast.getTextOfLatestToast());
        View card = card(search);
        View track = card.findViewById(R.id.iv_track);
        // The wait for iv_track to become GONE lets the card finish loading this user before its
        // texts are checked.
        waitFor(() -> track.getVisibility() == View.GONE);
        // the card shows the user's name and ID in its window, no room owner's controls, and its 举报
        // opens the report
        waitFor(() -> TestSupport.shownText(card, "ID：" + id) != null);
        assertTrue(inWindow(TestSupport.shownText(card, "找到的人")));
        assertTrue(inWindow(TestSupport.shownText(card, "ID：" + id)));
        // No owner's control may be shown for a user opened from search, outside any room.
        for (String control : new String[]{"下麦", "禁麦", "禁言", "踢出房间"}) {
            assertNull(TestSupport.shownText(card, control));
        }
        assertTrue(inWindow(TestSupport.shownText(card, "举报")));
        TestSupport.touch(TestSupport.shownText(card, "举报"));
        assertEquals(UserReportActivity.class.getName(), SignedIn.nextScreen(search));

        // the owner's card enters their room, as their row does
        search(search, owner, "ID：" + owner);
        View ownerCard = card(search);
        waitFor(() -> TestSupport.shownText(ownerCard, "ID：" + owner) != null);
        // The enter button must be fully on screen, which touch also asserts before it taps.
        assertTrue(inWindow(ownerCard.findViewById(R.id.iv_into)));
        TestSupport.touch(ownerCard.findViewById(R.id.iv_into));
        assertEquals(AudioRoomAudienceActivity.class.getName(), SignedIn.nextScreen(search));
        // The row's rl container leads to the same audience screen as the card's enter button.
        users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl).performClick();
        assertEquals(AudioRoomAudienceActivity.class.getName(), SignedIn.nextScreen(search));
    }

    @Test
    public void searchForNoSuchIdShowsNoResults() throws Exception {
        MainActivity main = RoomTestSupport.home("13400134023").get();
        waitFor(() -> main.findViewById(R.id.search) != null);
        main.findViewById(R.id.search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.search_content)).setText(String.valueOf(Long.MAX_VALUE));
        search.findViewById(R.id.tv_search_start).performClick();
        waitFor(() -> TestSupport.shownText(search.findViewById(R.id.ll_nodata), "没有搜索结果") != null);
        // The empty state must come with an empty adapter, not just a hidden list.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_user)).getAdapter().getItemCount());
    }

    /** In their room, the owner taps a member's entry line; the member's card offers 禁言 and 踢出房间. */
    @Test
    public void ownerSeesMuteAndKickOnAMembersCard() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13400134291", "Card%20Room");
        // The owner visits their own room, which opens the live screen instead of the audience
        // one.
        AudioRoomAudioLiveActivity own = RoomTestSupport.visit(RoomTestSupport.home("13400134291").get(), room, AudioRoomAudioLiveActivity.class);
        // A second user enters, adding the entry line that becomes the chat list's last item.
        RoomTestSupport.guestEnters(own, room, "来访者 加入房间");
        RecyclerView chat = (RecyclerView) TestSupport.find(own, R.id.rcy_chat_message_list);
        // on the test's 470 dp display the room leaves its public screen no height: lay the list out
        chat.measure(0, 0);
        // Without this layout the list creates no row views, and findViewHolderForAdapterPosition
        // would give null.
        chat.layout(0, 0, 1000, 2000);
        View line = chat.findViewHolderForAdapterPosition(chat.getAdapter().getItemCount() - 1).itemView;
        // tap instead of touch, because after the manual layout the row need not lie inside the
        // window.
        TestSupport.tap(line);
        DialogFragment[] card = new DialogFragment[1];
        waitFor(() -> {
            // The fragment can exist before its dialog is created, so both are awaited.
            card[0] = (DialogFragment) own.getSupportFragmentManager().findFragmentByTag("点对话框");
            return card[0] != null && card[0].getDialog() != null;
        });
        View shown = card[0].requireDialog().getWindow().getDecorView();
        // The owner's controls appear only once the card has loaded the member, so their presence
        // is awaited.
        waitFor(() -> TestSupport.shownText(shown, "禁言") != null);
        assertTrue(inWindow(TestSupport.shownText(shown, "禁言")));
        assertTrue(inWindow(TestSupport.shownText(shown, "踢出房间")));
        // the member is on no seat
        assertNull(TestSupport.shownText(shown, "下麦"));
    }
}
