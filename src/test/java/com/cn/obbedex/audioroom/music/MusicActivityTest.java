package com.cn.obbedex.audioroom.music;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.dialog.music.MusicListDialog;
import com.cn.obbedex.fragment.music.MusicHotFragment;
import com.cn.obbedex.fragment.music.MusicMeFragment;
import com.cn.obbedex.service.AudioService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J20: from the room's music bar, open the music list, add a popular song to "my music" and find it there. */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

    private static RecyclerView list(Fragment fragment) {
        return TestSupport.find(fragment.getView(), RecyclerView.class, view -> true);
    }

    private static <T extends Fragment> T child(MusicListDialog dialog, Class<T> type) {
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void popularSongAddedToMyMusic() throws Exception {
        TestSupport.signIn("13700137041");
        // MainActivity binds the service that the room and its music screens use.
        Robolectric.buildService(AudioService.class).create().bind();
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        MusicActivity.intoActivity(room);
        MusicActivity music = next(room, MusicActivity.class);

        music.findViewById(R.id.iv_music_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MusicListDialog dialog = (MusicListDialog) music.getSupportFragmentManager().findFragmentByTag("MusicListDialog");
        ViewPager pager = TestSupport.find(dialog.getView(), ViewPager.class, view -> true);
        pager.setCurrentItem(1);
        MusicHotFragment hot = child(dialog, MusicHotFragment.class);
        waitFor(() -> list(hot).getAdapter().getItemCount() == 3);
        RecyclerView hotList = list(hot);
        hotList.measure(0, 0);
        hotList.layout(0, 0, 1000, 2000);
        hotList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_music_collect).performClick();
        waitFor(() -> myMusicCount() == 1);

        pager.setCurrentItem(0);
        MusicMeFragment mine = child(dialog, MusicMeFragment.class);
        waitFor(() -> list(mine).getAdapter().getItemCount() == 1);
        RecyclerView mineList = list(mine);
        mineList.measure(0, 0);
        mineList.layout(0, 0, 1000, 2000);
        View row = mineList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("晴天", ((TextView) row.findViewById(R.id.tv_music_name)).getText().toString());
    }

    private static int myMusicCount() {
        try {
            return new JSONObject(TestSupport.post("music/myMusicList", "page=0&size=20")).getJSONObject("data").getInt("totalCount");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
