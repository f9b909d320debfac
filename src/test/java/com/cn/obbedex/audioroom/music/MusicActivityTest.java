/*
 * Walks the music flow from a room: the room's music button starts MusicActivity, whose list
 * dialog collects popular songs into the user's own list, which plays them and steps forward and
 * back. After the activity finishes, its result is delivered to the room by hand. The room's music
 * bar is then checked for the same song, its next button and its volume dialog, whose seek bar
 * writes the shared MusicUtil.MUSIC_VOLUME. The helpers find child fragments and lay lists out so
 * view holders exist, and the backend's own count confirms that collecting was stored.
 */
package com.cn.obbedex.audioroom.music;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.touch;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.audioroom.utils.MusicUtil;
import com.cn.obbedex.dialog.music.MusicListDialog;
import com.cn.obbedex.dialog.music.MusicVolumeDialog;
import com.cn.obbedex.fragment.music.MusicHotFragment;
import com.cn.obbedex.fragment.music.MusicMeFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the room's music button, add popular songs to "my music" and play one, skip to the next
 * and back on a phone-sized screen; back in the room the music bar plays the next song and its volume
 * dialog sets the volume. The owner plays music from their own room's button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MusicActivityTest {

    /**
     * Returns the fragment's first RecyclerView after a manual measure and a 1000 by 2000 layout;
     * without this layout pass no holders are bound, and findViewHolderForAdapterPosition returns
     * null.
     */
    private static RecyclerView list(Fragment fragment) {
        RecyclerView list = TestSupport.find(fragment.getView(), RecyclerView.class, view -> true);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Scans the dialog's child fragments, where the pager's pages live, and returns the first one
     * of the given type; an absent page fails the test with its class name.
     */
    private static <T extends Fragment> T child(MusicListDialog dialog, Class<T> type) {
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void popularSongsAddedPlayedAndSkippedFromTheMusicBar() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13700137042", "Music%20Room");
        AudioRoomAudienceActivity visit = RoomTestSupport.visit(RoomTestSupport.home("13700137041").get(), room);
        tap(TestSupport.find(visit, R.id.ic_bt4));
        MusicActivity music = next(visit, MusicActivity.class);

        MusicMeFragment mine = collectSongs(music, 2);
        // Counts from the backend's list, so it confirms both collects were stored and not only
        // shown.
        assertEquals(2, myMusicCount());
        String first = title(list(mine).findViewHolderForAdapterPosition(0).itemView);
        String second = title(list(mine).findViewHolderForAdapterPosition(1).itemView);
        // The own list shows the two collected songs at positions 0 and 1 in this order, and later
        // steps compare the playing name with these two titles.
        assertEquals("[晴天, 夜空中最亮的星]", java.util.Arrays.toString(new String[]{first, second}));
        // Tapping the row's ll area starts the first song, so tv_music_name then reads its title.
        tap(list(mine).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll));
        TextView playing = music.findViewById(R.id.tv_music_name);
        touch(music.findViewById(R.id.iv_next));
        // Next moves from the first song to the second, then iv_last moves back, which checks both
        // directions on a two-song list.
        waitFor(() -> second.contentEquals(playing.getText()));
        touch(music.findViewById(R.id.iv_last));
        waitFor(() -> first.contentEquals(playing.getText()));

        // back in the room, which MusicActivity was started for
        touch(music.findViewById(R.id.iv_zoom_out));
        assertTrue(music.isFinishing());
        // receiveResult runs the room's result handling for the intent that started MusicActivity,
        // as returning from it would; the canceled code carries no data.
        shadowOf(visit).receiveResult(music.getIntent(), Activity.RESULT_CANCELED, null);
        TextView name = visit.findViewById(R.id.iv_music_name);
        assertEquals(View.VISIBLE, visit.findViewById(R.id.fl_music).getVisibility());
        // The collapsed bar shows only the avatar, and tapping it opens the expanded controls that
        // hold the name and the buttons.
        tap(visit.findViewById(R.id.rl_music_avatar));
        assertEquals(View.VISIBLE, visit.findViewById(R.id.ll_music_expand).getVisibility());
        assertEquals(first, name.getText().toString());
        tap(visit.findViewById(R.id.iv_music_next_audio));
        assertEquals(second, name.getText().toString());
        // The room bar and MusicUtil share the selected song, so the next button updates both.
        assertEquals(second, MusicUtil.getSelectedMusicBean().getRoomMusicEntity().getTitle());

        tap(visit.findViewById(R.id.iv_music_volume_audio));
        // The volume dialog lives in some fragment's child manager, so each top fragment is
        // searched by its tag; if none holds it, volume stays null and the width check fails.
        MusicVolumeDialog volume = null;
        for (Fragment f : visit.getSupportFragmentManager().getFragments()) {
            if (f.getChildFragmentManager().findFragmentByTag("MusicVolumeDialog") != null) {
                volume = (MusicVolumeDialog) f.getChildFragmentManager().findFragmentByTag("MusicVolumeDialog");
            }
        }
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, volume.requireDialog().getWindow().getAttributes().width);
        SeekBar bar = volume.requireView().findViewById(R.id.seekBar);
        // The bar opens at 50, the starting volume.
        assertEquals(50, bar.getProgress());
        bar.setProgress(80);
        // setProgress from code reports fromUser as false, so the listener is called directly with
        // true, as a drag would call it; 80 on the bar becomes 0.8 in MUSIC_VOLUME.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 80, true);
        assertEquals(0.8f, MusicUtil.MUSIC_VOLUME, 0.001f);
    }

    /** In their own room, the owner's music button opens MusicActivity, and the song played there shows in the room's music bar. */
    @Test
    public void ownerPlaysASongFromTheMusicButtonOfTheirRoom() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13700137043", "Owner%20Music");
        // The same phone number signs in for both the room and the home screen, so the user is the
        // room's owner and the owner's live activity opens.
        AudioRoomAudioLiveActivity own = RoomTestSupport.visit(RoomTestSupport.home("13700137043").get(), room, AudioRoomAudioLiveActivity.class);
        tap(TestSupport.find(own, R.id.ic_bt4));
        MusicActivity music = next(own, MusicActivity.class);
        // One collected song is enough here; it is played from row 0 of the own list.
        tap(list(collectSongs(music, 1)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll));

        touch(music.findViewById(R.id.iv_zoom_out));
        // The result is delivered as in the first test, after which the bar shows the song picked
        // in MusicActivity.
        shadowOf(own).receiveResult(music.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, own.findViewById(R.id.fl_music).getVisibility());
        assertEquals("晴天", ((TextView) own.findViewById(R.id.iv_music_name)).getText().toString());
    }

    /** In MusicActivity's list dialog, collects the first popular songs; returns "my music" once it lists them. */
    private static MusicMeFragment collectSongs(MusicActivity music, int count) throws InterruptedException {
        // The list icon shows MusicListDialog under that tag; in its pager, index 1 is the popular
        // list and index 0 is the own list.
        tap(music.findViewById(R.id.iv_music_list));
        MusicListDialog dialog = (MusicListDialog) music.getSupportFragmentManager().findFragmentByTag("MusicListDialog");
        ViewPager pager = TestSupport.find(dialog.getView(), ViewPager.class, view -> true);
        pager.setCurrentItem(1);
        MusicHotFragment hot = child(dialog, MusicHotFragment.class);
        // The popular list holds three songs; waiting for all three ensures positions up to count
        // minus one exist before collecting.
        waitFor(() -> list(hot).getAdapter().getItemCount() == 3);
        for (int i = 0; i < count; i++) {
            collect(hot, i);
        }
        pager.setCurrentItem(0);
        MusicMeFragment mine = child(dialog, MusicMeFragment.class);
        // Waits until the own list shows exactly count songs, so collecting more or fewer than
        // count fails here.
        waitFor(() -> list(mine).getAdapter().getItemCount() == count);
        return mine;
    }

    /** Taps a popular song's collect icon and waits until the row shows it collected. */
    private static void collect(MusicHotFragment hot, int position) throws InterruptedException {
        // Clicks the collect icon in the row at this position, after the helper lays the list out
        // again.
        list(hot).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_music_collect).performClick();
        // Done once the icon's drawable was created from R.mipmap.music_collect. The row is looked
        // up again on each poll because its holder may be rebound.
        waitFor(() -> shadowOf(((ImageView) list(hot).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.iv_music_collect)).getDrawable()).getCreatedFromResId() == R.mipmap.music_collect);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_music_name)).getText().toString();
    }

    /**
     * Asks the backend for page 0 with size 20 and reads data.totalCount; checked exceptions
     * become RuntimeException so the call can sit inside assertEquals.
     */
    private static int myMusicCount() {
        try {
            return new JSONObject(TestSupport.post("music/myMusicList", "page=0&size=20")).getJSONObject("data").getInt("totalCount");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
