package com.cn.obbedex.acsc.main;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J10: search a user by ID from the home screen; a touch on the row of a user with no room says so,
 * such a user opens their card, and a room owner's row enters their room.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static void search(SearchActivity search, String id, String shown) throws InterruptedException {
        ((EditText) search.findViewById(R.id.search_content)).setText(id);
        search.findViewById(R.id.tv_search_start).performClick();
        waitFor(() -> TestSupport.shownText(search.findViewById(R.id.recycler_user), shown) != null);
    }

    @Test
    public void searchByIdShowsTheUserTheirCardAndTheirRoom() throws Exception {
        TestSupport.signIn("13400134021");
        String id = User.getAppUserId();
        TestSupport.post("user/edit", "name=%E6%89%BE%E5%88%B0%E7%9A%84%E4%BA%BA");
        SignedIn.roomOf("13400134024", "Found Room");
        String owner = User.getAppUserId();
        MainActivity main = RoomTestSupport.home("13400134022").get();
        waitFor(() -> main.findViewById(R.id.search) != null);
        main.findViewById(R.id.search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        search(search, id, "找到的人");

        // a finger on the row's name reaches the row's room target (this user has no room)
        RecyclerView users = search.findViewById(R.id.recycler_user);
        int[] at = new int[2];
        TestSupport.shownText(users, "找到的人").getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            search.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 2, at[1] + 2, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("该用户未创建过房间", ShadowToast.getTextOfLatestToast());
        users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment card = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag("SearchActivity");
        View track = card.requireDialog().findViewById(R.id.iv_track);
        waitFor(() -> track.getVisibility() == View.GONE);
        card.dismiss();

        search(search, owner, "ID：" + owner);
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
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_user)).getAdapter().getItemCount());
    }
}
