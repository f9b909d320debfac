/*
 * Drives a visitor's room screen against the chat-room service: the owner enters the chat room
 * with level data, then the visitor opens the room and sends a text through the input bar. The
 * visitor then receives the owner's text and a custom gift message. Each step waits on the
 * public-screen RecyclerView, so every result is read from the same adapter the user sees. A
 * whitespace-only send is checked by comparing the row count before and after the main looper
 * drains.
 */
package com.cn.obbedex.audioroom.fragment2.message;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.attachment.AudioGiftAttachmentNew;
import com.cn.obbedex.audioroom.bean.UserData;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.data.User;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceImpl;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/** A text sent in the room appears on its public screen, and so do another member's text and gift. */
@RunWith(RobolectricTestRunner.class)
public class PublicScreenTest {

    @Test
    public void textsAppearOnThePublicScreenAndEmptyTextIsNotSent() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13600136041", "Chat%20Room");
        String owner = String.valueOf(room.getLong("userId"));
        String chatRoom = String.valueOf(room.getLong("neteaseRoomId"));
        EnterChatRoomData ownerEnters = new EnterChatRoomData(chatRoom);
        ownerEnters.setNick("owner");
        // what the owner's app puts in its entry (UserData.putUserData): level and its colour
        Map<String, Object> ownerData = new HashMap<>();
        ownerData.put(UserData.USER_LEVEL, "0");
        ownerData.put(UserData.USER_LEVEL_COLOR, "#999999");
        // The entry extension carries level 0 and its colour under the keys UserData defines, as
        // an app's own entry would.
        ownerEnters.setExtension(ownerData);
        ChatRoomServiceImpl.getInstance().enter(ownerEnters, owner);

        ActivityController<MainActivity> home = RoomTestSupport.home("13600136042");
        AudioRoomAudienceActivity visit = RoomTestSupport.visit(home.get(), room);
        RecyclerView screen = (RecyclerView) TestSupport.find(visit, R.id.rcy_chat_message_list);
        // Waits until the adapter exists and holds a row, because textContaining below searches
        // this list and the screen must be bound first.
        waitFor(() -> screen.getAdapter() != null && screen.getAdapter().getItemCount() > 0);

        // The input button opens the edit field, and the confirm control sends its text, the same
        // path a user takes.
        visit.findViewById(R.id.iv_input).performClick();
        EditText input = visit.findViewById(R.id.edt_input_text);
        input.setText("大家好呀");
        visit.findViewById(R.id.ll_send_confirm).performClick();
        waitFor(() -> TestSupport.textContaining(screen, "大家好呀") != null);

        // Sent from the owner's account, so the visitor's screen receives it as another member's
        // message.
        ChatRoomServiceImpl.getInstance().send(ChatRoomMessageBuilder.createChatRoomTextMessage(chatRoom, "欢迎来玩"), owner);
        waitFor(() -> TestSupport.textContaining(screen, "欢迎来玩") != null);

        // Row count before the blank send; the blank text must add nothing, so the count has to
        // stay the same.
        int shown = screen.getAdapter().getItemCount();
        visit.findViewById(R.id.iv_input).performClick();
        input.setText("   ");
        visit.findViewById(R.id.ll_send_confirm).performClick();
        // Drains pending main-thread work, so any row a blank send would post is already added
        // before the count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, screen.getAdapter().getItemCount());

        // The owner's app sends a gift as P2PNotificationHelper.sendGiftNotification builds it.
        AudioGiftAttachmentNew gift = new AudioGiftAttachmentNew();
        gift.setRoomId(chatRoom);
        gift.setGiftId("1");
        gift.setGiftName("玫瑰");
        gift.setGiftIcon("https://gift.example/rose.png");
        gift.setCount(3);
        gift.setSenderId(owner);
        gift.setSenderName("owner");
        // The receiver is the signed-in visitor, so the row's receiver field must then show that
        // user's name.
        gift.setReceiverIds(new String[]{User.getAppUserId()});
        gift.setReceiverNames(new String[]{User.getAppUserName()});
        ChatRoomServiceImpl.getInstance().send(ChatRoomMessageBuilder.createChatRoomCustomMessage(chatRoom, gift), owner);
        // The gift row shows its count as the text "×3 " with a trailing space; the parent of that
        // text view is the row that holds tv_receiver.
        waitFor(() -> TestSupport.shownText(screen, "×3 ") != null);
        View row = (View) TestSupport.shownText(screen, "×3 ").getParent();
        assertEquals(User.getAppUserName(), ((TextView) row.findViewById(R.id.tv_receiver)).getText().toString());
    }
}
