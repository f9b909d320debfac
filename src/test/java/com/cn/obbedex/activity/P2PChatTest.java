/*
 * Tests person-to-person chat through the NIM client. signIn logs the NIM client out before
 * signing a user in to the backend, nimLogin logs NIM in with the token the backend gives, and
 * messagesTab hosts MessageFragment2 in a bare activity. Each test switches users in that order
 * (signIn, then nimLogin) to send as one user and read as the other. The tests cover the unread
 * mark in recent contacts, the clear-all button, blacklisting with clearing the history, and the
 * top-up prompt when writing to an anchor without coins.
 */
package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.textContaining;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.activity.message.PrivateChatSettingsActivity;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.SendMissionDialog;
import com.cn.obbedex.fragment.MessageFragment2;
import com.cn.obbedex.nim.SessionHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A text between two users shows in the chat and, unread, in the other's recent contacts, both
 * under the sender's name, which the backend registered with the IM when it made the account.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PChatTest {

    /** Logs the NIM client in as the account, with the NIM token the backend gives (as MainActivity does). */
    public static void nimLogin(String account) throws Exception {
        // third/token answers for whoever is signed in to the backend, so signIn must run first as
        // the same account.
        String token = new JSONObject(TestSupport.post("third/token", "")).getJSONObject("data").getString("token");
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token));
    }

    /** Signs the user in on a device whose NIM client is logged out; returns the user's id. */
    public static String signIn(String phone) throws Exception {
        // Logging out first means no NIM session of the previous user carries over to the next
        // one.
        NIMClient.getService(AuthService.class).logout();
        return TestSupport.signIn(phone).getUserId();
    }

    /** The Messages tab of the main screen. */
    public static FragmentActivity messagesTab() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be searched right after this
        // returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment2()).commitNow();
        return main;
    }

    public static void send(Activity chat, String text) {
        // The predicate accepts any EditText, so this is the chat's first text field.
        TestSupport.find(chat.getWindow().getDecorView(), EditText.class, view -> true).setText(text);
        textContaining(chat.getWindow().getDecorView(), "发送").performClick();
    }

    @Test
    public void textShowsInChatAndUnreadInRecents() throws Exception {
        String a = signIn("13500135102");
        // Signed in second, b is the current user whose name is read next.
        String b = signIn("13500135101");
        String bName = User.getAppUserName();
        nimLogin(b);
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage(a, SessionTypeEnum.P2P, "你好，在吗"), false);
        // Signing in again returns the same id as before.
        assertEquals(a, signIn("13500135102"));
        nimLogin(a);

        FragmentActivity main = messagesTab();
        TextView row = textContaining(main.getWindow().getDecorView(), "你好，在吗");
        // The recent-contact row starts with the sender's name and, while the message is unread,
        // the count "(1)".
        assertTrue(row.getText().toString().startsWith(bName + " (1)"));
        row.performClick();
        P2PMsgActivity chat = TestSupport.next(main, P2PMsgActivity.class);
        assertEquals(bName, chat.getTitle().toString());
        assertNotNull(textContaining(chat.getWindow().getDecorView(), b + ": 你好，在吗"));
        // Opening the chat clears the unread count shown on the tab.
        assertFalse(textContaining(main.getWindow().getDecorView(), "你好，在吗").getText().toString().contains("(1)"));

        // A blank text adds no message. The count of 2 below is b's message plus the reply.
        send(chat, "   ");
        send(chat, "在的");
        waitFor(() -> textContaining(chat.getWindow().getDecorView(), a + ": 在的") != null);
        assertEquals(2, MsgServiceCount.of(b));

        signIn("13500135101");
        nimLogin(b);
        // The newest recent contact comes first, so index 0 is the chat with a, and its one unread
        // message is the reply.
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0);
        assertEquals(a, recent.getContactId());
        assertEquals("在的", recent.getContent());
        assertEquals(1, recent.getUnreadCount());
    }

    @Test
    public void clearMarksChatsReadAndKeepsThem() throws Exception {
        String a = signIn("13500135107");
        String b = signIn("13500135108");
        nimLogin(b);
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage(a, SessionTypeEnum.P2P, "晚上好"), false);
        signIn("13500135107");
        nimLogin(a);

        FragmentActivity main = messagesTab();
        assertTrue(textContaining(main.getWindow().getDecorView(), "晚上好").getText().toString().contains("(1)"));
        // iv_clear marks the chats read without deleting them, so the row stays and the session
        // still holds the one message.
        main.findViewById(R.id.iv_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView row = textContaining(main.getWindow().getDecorView(), "晚上好");
        assertNotNull(row);
        assertFalse(row.getText().toString().contains("(1)"));
        assertEquals(1, MsgServiceCount.of(b));
    }

    /** Messages in the logged-in account's session with the peer. */
    static final class MsgServiceCount {
        static int of(String peer) {
            // Queries MsgServiceImpl's instance directly to count the stored messages.
            return com.netease.nimlib.sdk.msg.MsgServiceImpl.getInstance().queryMessageListBySession(peer, SessionTypeEnum.P2P).size();
        }
    }

    @Test
    public void blackListedUserCannotWriteAndHistoryClears() throws Exception {
        String b = signIn("13500135103");
        String a = signIn("13500135104");
        nimLogin(a);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), P2PMsgActivity.class);
        open.putExtra("account", b);
        // The controller is kept so the chat can be paused and resumed around the settings screen,
        // as happens when returning from it.
        ActivityController<P2PMsgActivity> controller = Robolectric.buildActivity(P2PMsgActivity.class, open).setup();
        P2PMsgActivity chat = controller.get();
        send(chat, "你好");
        waitFor(() -> textContaining(chat.getWindow().getDecorView(), a + ": 你好") != null);

        chat.findViewById(R.id.iv_message_more_set).performClick();
        PrivateChatSettingsActivity settings = TestSupport.next(chat, PrivateChatSettingsActivity.class);
        settings.findViewById(R.id.iv_set_black).performClick();
        // The blacklist is updated asynchronously; waiting until b is on it comes before clearing
        // the history.
        waitFor(() -> NIMClient.getService(com.netease.nimlib.sdk.friend.FriendService.class).getBlackList().contains(b));
        settings.findViewById(R.id.ll_clear_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause();
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
        // On resume the chat reloads, and the cleared history no longer shows the sent text.
        controller.resume();
        assertEquals(null, textContaining(chat.getWindow().getDecorView(), a + ": 你好"));

        signIn("13500135103");
        nimLogin(b);
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(a, SessionTypeEnum.P2P, "还在吗"), false);
        signIn("13500135104");
        nimLogin(a);
        List<RecentContact> recents = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        // The blacklisted user's 还在吗 does not become a's newest recent contact; 你好 stays.
        assertEquals("你好", recents.get(0).getContent());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void writingToAnchorWithoutCoinsOffersTopUp() throws Exception {
        // certifiedAnchor makes the user a certified anchor. The writer signed in next has no
        // coins.
        String anchor = VideoCallPriceTest.certifiedAnchor("13500135105");
        signIn("13500135106");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), P2PMsgActivity.class).putExtra("account", anchor);
        P2PMsgActivity chat = Robolectric.buildActivity(P2PMsgActivity.class, open).setup().get();
        // Sending turns off once the screen learns the writer cannot pay.
        waitFor(() -> !NimUIKitImpl.isSendMessageEnabled());
        send(chat, "你好");
        // The blocked send shows SendMissionDialog, whose top-up button leads to WalletActivity.
        SendMissionDialog prompt = (SendMissionDialog) ShadowDialog.getLatestDialog();
        TestSupport.assertWhole(prompt);
        TestSupport.touch(prompt.findViewById(R.id.bt_top_up));
        TestSupport.next(chat, WalletActivity.class);
        SessionHelper.setSendmessage(true); // the switch is static; the other chats here write before their answer comes
    }
}
