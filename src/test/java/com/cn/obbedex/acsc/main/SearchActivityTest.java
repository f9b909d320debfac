package com.cn.obbedex.acsc.main;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J10: search a user by ID from the home screen; a touch on the row goes to the user's room. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchByIdShowsTheUser() throws Exception {
        TestSupport.signIn("13400134021");
        String id = User.getAppUserId();
        TestSupport.post("user/edit", "name=%E6%89%BE%E5%88%B0%E7%9A%84%E4%BA%BA");
        MainActivity main = SignedIn.main("13400134022");
        waitFor(() -> main.findViewById(R.id.search) != null);
        main.findViewById(R.id.search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.search_content)).setText(id);
        search.findViewById(R.id.tv_search_start).performClick();
        waitFor(() -> TestSupport.shownText(search.findViewById(R.id.recycler_user), "找到的人") != null);

        // a finger on the row's name reaches the row's room target (this user has no room)
        int[] at = new int[2];
        TestSupport.shownText(search.findViewById(R.id.recycler_user), "找到的人").getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            search.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 2, at[1] + 2, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("该用户未创建过房间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchForNoSuchIdShowsNoResults() throws Exception {
        MainActivity main = SignedIn.main("13400134023");
        waitFor(() -> main.findViewById(R.id.search) != null);
        main.findViewById(R.id.search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.search_content)).setText(String.valueOf(Long.MAX_VALUE));
        search.findViewById(R.id.tv_search_start).performClick();
        waitFor(() -> TestSupport.shownText(search.findViewById(R.id.ll_nodata), "没有搜索结果") != null);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_user)).getAdapter().getItemCount());
    }
}
