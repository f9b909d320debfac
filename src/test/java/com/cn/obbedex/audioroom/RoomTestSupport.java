/*
 * Shared steps for room tests. Every method runs as whichever phone TestSupport.signIn used last,
 * and roomOf and home change that user themselves. roomOf creates a room for one phone. home signs
 * in another phone and brings MainActivity up until IM is logged in and the user's detail matches
 * the signed-in ID. visitController finds the room's card in the home list, taps it and waits for
 * the seats, and visit and the other helpers build on it. meTab, guestEnters and inRoom wait for
 * what the home screen, the chat or the backend show.
 */
package com.cn.obbedex.audioroom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.adapter.MessageListAdapter;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.data.User;
import com.cn.obbedex.service.AudioService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceImpl;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** Room tests: another phone's room, and the home screen of the signed-in user. */
public class RoomTestSupport {

    /** Signs in with the phone and creates its room; returns the room as the backend answers it. */
    public static JSONObject roomOf(String phone, String name) throws Exception {
        TestSupport.signIn(phone);
        // The name goes into the form body without encoding, so callers pass spaces already
        // encoded, as in "Union%20Room".
        return new JSONObject(TestSupport.post("voice-room/create", "name=" + name + "&greeting=hi")).getJSONObject("data");
    }

    /**
     * Signs in and opens the home screen as the sign-in screens do, with the audio service bound, as
     * the device does when MainActivity binds it; returns once the user's detail is loaded and IM is
     * logged in.
     */
    public static ActivityController<MainActivity> home(String phone) throws Exception {
        TestSupport.signIn(phone);
        // AudioService keeps a static instance. Binding only when none exists means a test that
        // calls home twice does not create a second service.
        if (AudioService.getInstance() == null) {
            Robolectric.buildService(AudioService.class).create().get().onBind(new Intent());
        }
        Activity signInScreen = Robolectric.buildActivity(Activity.class).setup().get();
        // MainActivity.start is called from a plain activity. The intent it started is then taken
        // back and used to build MainActivity, so whatever extras start puts on it are kept.
        MainActivity.start(signInScreen);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(signInScreen).getNextStartedActivity()).setup();
        // Both IM status and a user bean whose ID matches the signed-in ID must hold, so a bean
        // left from an earlier user does not count as loaded.
        TestSupport.waitFor(() -> com.netease.nimlib.sdk.NIMClient.getStatus() == com.netease.nimlib.sdk.StatusCode.LOGINED
                && User.getUserBean() != null && User.getAppUserId().equals(String.valueOf(User.getUserBean().getId())));
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue.
        // Later calls then see only screens started after home returns.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // screens the home screen opened on its own (permissions, notices)
        }
        return main;
    }

    /** The home screen with its "我的" tab open, once the tab shows the signed-in user's ID. */
    public static MainActivity meTab(String phone) throws Exception {
        return meTab(home(phone).get());
    }

    /**
     * The same tab opened on a home screen that is already there. The home screen's own IM sign-in
     * may answer after the tap and turn back to the first tab (MainActivity's login callback): the
     * user taps "我的" again while the tab does not show their ID.
     */
    public static MainActivity meTab(MainActivity main) throws Exception {
        View root = main.getWindow().getDecorView();
        TestSupport.waitFor(() -> TestSupport.shownText(root, "我的") != null);
        // Each try that does not yet find the ID text taps the tab's parent view again and returns
        // false, so a late IM callback that switches tabs is undone.
        TestSupport.waitFor(() -> {
            if (TestSupport.shownText(root, "ID: " + User.getAppUserId()) != null) {
                return true;
            }
            ((View) TestSupport.shownText(root, "我的").getParent()).performClick();
            return false;
        });
        return main;
    }

    /**
     * A member "来访者" enters the room's chat room from another device (through the IM stand-in);
     * waits until the room screen's public screen ends with the line that greets them.
     */
    public static void guestEnters(Activity screen, JSONObject room, String line) throws Exception {
        EnterChatRoomData guest = new EnterChatRoomData(room.getString("neteaseRoomId"));
        guest.setNick("来访者");
        // The greeting in the chat is built from this extension's name, so the expected line can
        // mention 来访者.
        guest.setExtension(Collections.<String, Object>singletonMap("name", "来访者"));
        ChatRoomServiceImpl.getInstance().enter(guest, "100999");
        MessageListAdapter messages = (MessageListAdapter) ((RecyclerView) TestSupport.find(screen, R.id.rcy_chat_message_list)).getAdapter();
        // Waits until the last message's content equals the line exactly; an empty list never
        // matches.
        TestSupport.waitFor(() -> messages.getItemCount() > 0 && line.equals(messages.getItem(messages.getItemCount() - 1).content));
    }

    /**
     * The visitor taps the room's card in the home list (fragment/home/AudioRoomFragment2) and
     * waits for the room's eight seats.
     */
    public static AudioRoomAudienceActivity visit(Activity home, JSONObject room) throws Exception {
        return visit(home, room, AudioRoomAudienceActivity.class);
    }

    /** The same tap, for the screen the card opens: the owner's own card opens AudioRoomAudioLiveActivity. */
    public static <T extends Activity> T visit(Activity home, JSONObject room, Class<T> screen) throws Exception {
        return visitController(home, room, screen).get();
    }

    /** As visit, keeping the room screen's controller, for the user to leave the room for another screen and come back. */
    public static <T extends Activity> ActivityController<T> visitController(Activity home, JSONObject room, Class<T> screen) throws Exception {
        View root = home.getWindow().getDecorView();
        RecyclerView list = home.findViewById(R.id.my_super_recycler);
        String name = room.getString("name");
        TestSupport.waitFor(() -> {
            // Each try scrolls to the last row, because the room card may appear only after the
            // newest rows have been brought into view.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return TestSupport.shownText(root, name) != null;
        });
        View card = TestSupport.shownText(root, name);
        // The matched view is the name text; climbing its parents up to the view with id card
        // reaches the clickable item. This assumes the text sits inside such a card.
        while (card.getId() != R.id.card) {
            card = (View) card.getParent();
        }
        card.performClick();
        ActivityController<T> visit = TestSupport.nextController(home, screen);
        // Returns only once the opened room screen shows its eight seats.
        seats(visit.get());
        return visit;
    }

    /** The room screen's seats, once they show: the room's detail has come. */
    public static RecyclerView seats(Activity room) throws Exception {
        RecyclerView seats = (RecyclerView) TestSupport.find(room, R.id.rcy_queue_list);
        // Eight seats means the room's detail has arrived and filled the queue list.
        TestSupport.waitFor(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 8);
        return seats;
    }

    /** Whether the backend has the signed-in user in the room (voice-room/member/detail). */
    public static boolean inRoom(long roomId) {
        try {
            // Returns true only while the member detail contains "inRoomFlag":1. Any failure of
            // the request is rethrown as an AssertionError, so the test fails instead of the wait
            // going on.
            return TestSupport.post("voice-room/member/detail", "roomId=" + roomId + "&userId=" + User.getAppUserId())
                    .contains("\"inRoomFlag\":1");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
