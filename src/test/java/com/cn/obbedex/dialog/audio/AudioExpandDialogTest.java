/*
 * Drives the broadcast dialog in a room against the test backend. A free post succeeds and appears
 * in the broadcast list. A headline post from an account without coins is refused with a toast and
 * is never listed. A visitor's post leads another user into the room it came from. The dialog can
 * also be reached from the broadcast page's input icon in an untagged room. Each test first resets
 * the posting cooldown, opens the dialog under the same tag the room screen uses, and reaches its
 * pages through the dialog's child fragment manager.
 */
package com.cn.obbedex.dialog.audio;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.fragment2.dialog.ExpandDialogFragment;
import com.cn.obbedex.audioroom.fragment2.dialog.HeadlinesDialogFragment;
import com.cn.obbedex.audioroom.fragment2.message.ExpandFragment;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.config.ExpandConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * In a room, post a free "扩列" broadcast (it shows in the broadcast list); a headline needs coins. A tap on
 * a post opens the room it was posted from.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioExpandDialogTest {

    /** The 10 s that must pass between two posts are counted in a static field, which a new start of the app clears. */
    @Before
    public void newStart() {
        // Zero stands for no earlier post, so the first post in each test is not held back by a
        // post from a previous test.
        ExpandConfig.EXPAND_SEND_TIME = 0;
    }

    /**
     * Returns the first child fragment of the given type; the dialog's pages are child fragments,
     * so this is how a test gets at a page's views.
     */
    private static <T extends Fragment> T child(AudioExpandDialog dialog, Class<T> type) {
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails with the missing type's name instead of leaving a null view to fail later.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** As BaseAudioRoomFragment2.showAudioExpandDialog: the room's tag and the current headline price. */
    private static AudioExpandDialog open(FragmentActivity room) {
        AudioExpandDialog dialog = AudioExpandDialog.newInstance("https://tag.example/chat.png", 0);
        // This tag is the one the third test searches for after the room screen opens the dialog
        // itself.
        dialog.show(room.getSupportFragmentManager(), "BaseAudioRoomFragment2audioExpandDialog");
        // show() only schedules the transaction; idling the main looper makes the dialog and its
        // pages exist before the test reaches into them.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void freeBroadcastIsPostedAndListedWhileHeadlineNeedsCoins() throws Exception {
        TestSupport.signIn("13700137031");
        // The first test hosts the dialog in a bare activity rather than in a room.
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AudioExpandDialog dialog = open(room);
        View expand = child(dialog, ExpandDialogFragment.class).getView();
        // the dialog is as wide as its pages, wider than its 40dp explanation icon
        assertEquals(dialog.requireView().getWidth(), expand.getWidth());
        assertTrue(expand.getWidth() > dialog.requireView().findViewById(R.id.iv_explanation).getWidth());
        ((EditText) expand.findViewById(R.id.et_content)).setText("来聊天呀");
        expand.findViewById(R.id.tv_release).performClick();
        // The toast comes after the backend answers, so it is polled; String.valueOf turns a
        // missing toast into "null", which simply fails the comparison until one appears.
        waitFor(() -> "发布成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Posting closed the dialog; the user opens it again for a headline.
        View headline = child(open(room), HeadlinesDialogFragment.class).getView();
        ((EditText) headline.findViewById(R.id.et_content)).setText("上头条");
        headline.findViewById(R.id.tv_release).performClick();
        // The fresh account has no coins, so the headline post is refused with this toast.
        waitFor(() -> "金币余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // A separate list fragment is added to the same activity to read what the backend now
        // lists.
        ExpandFragment list = new ExpandFragment();
        room.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        waitFor(() -> TestSupport.find(list.getView(), TextView.class, view -> "来聊天呀".contentEquals(view.getText())) != null);
        // Checked only after the free post has appeared, so the list has loaded and the refused
        // headline's absence is meaningful.
        assertEquals(false, TestSupport.find(list.getView(), TextView.class, view -> "上头条".contentEquals(view.getText())) != null);
    }

    /** A visitor with no room of their own posts from inside another's room; another user's tap on the post opens that room. */
    @Test
    public void visitorsPostOpensTheRoomItWasPostedFrom() throws Exception {
        // The room belongs to one account and a second account visits it, so the poster has no
        // room of their own.
        JSONObject posted = RoomTestSupport.roomOf("13700137032", "Post%20Room");
        AudioRoomAudienceActivity visit = RoomTestSupport.visit(RoomTestSupport.home("13700137033").get(), posted);
        View expand = child(open(visit), ExpandDialogFragment.class).getView();
        ((EditText) expand.findViewById(R.id.et_content)).setText("来这个房间玩");
        expand.findViewById(R.id.tv_release).performClick();
        waitFor(() -> "发布成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // A third account opens the list from its home screen, outside any room.
        MainActivity other = RoomTestSupport.home("13700137034").get();
        ExpandFragment list = new ExpandFragment();
        other.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // A one-element array lets the lambda hand the found view back out, since a lambda can
        // only capture effectively final locals.
        TextView[] post = new TextView[1];
        waitFor(() -> (post[0] = TestSupport.find(list.getView(), TextView.class, view -> "来这个房间玩".contentEquals(view.getText()))) != null);
        ((View) post[0].getParent()).findViewById(R.id.ll).performClick();
        AudioRoomAudienceActivity opened = TestSupport.next(other, AudioRoomAudienceActivity.class);
        TextView name = (TextView) TestSupport.find(opened, R.id.tv_room_name);
        // The room was created with the URL-encoded name "Post%20Room"; seeing "Post Room" in the
        // opened screen shows it is the room the post came from.
        waitFor(() -> "Post Room".contentEquals(name.getText()));
    }

    /** In a room created without a tag, the visitor turns to the broadcast page and taps its input icon. */
    @Test
    public void inputIconOnTheBroadcastPageOpensTheDialogInARoomWithoutTags() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13700137035", "Untagged%20Room");
        AudioRoomAudienceActivity visit = RoomTestSupport.visit(RoomTestSupport.home("13700137036").get(), room);
        ((ViewPager) visit.findViewById(R.id.vp_msg_expand)).setCurrentItem(1);
        TestSupport.find(visit, R.id.iv_input).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        // The dialog is shown from whichever room fragment owns the icon, so every top-level
        // fragment's child manager is searched for the tag.
        for (Fragment f : visit.getSupportFragmentManager().getFragments()) {
            shown |= f.getChildFragmentManager().findFragmentByTag("BaseAudioRoomFragment2audioExpandDialog") instanceof AudioExpandDialog;
        }
        assertTrue(shown);
    }
}
