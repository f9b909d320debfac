/*
 * Checks that a private text message received before entering a room shows up in the message
 * dialog opened from inside that room. A room is created for one account and a second account
 * signs in at home. A text message from the room's owner is fed into the IM service's incoming
 * path. Only then does the second account visit the room, tap the message icon and look for the
 * text in the dialog's window.
 */
package com.cn.obbedex.dialog;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.audioroom.fragment2.AudienceFragment2;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.data.User;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgServiceImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessageImpl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Inside a room, the message icon opens the private messages with what others sent. */
@RunWith(RobolectricTestRunner.class)
public class RoomMessageDialogTest {

    @Test
    public void messagesOpenInsideTheRoom() throws Exception {
        JSONObject room = RoomTestSupport.roomOf("13600136061", "Msg%20Room");
        // The owner's user id is read from the room JSON so the message appears to come from the
        // room's owner.
        String owner = String.valueOf(room.getLong("userId"));
        ActivityController<MainActivity> home = RoomTestSupport.home("13600136062");
        // The message is addressed to the account that home just signed in, the visitor.
        IMMessageImpl hello = (IMMessageImpl) MessageBuilder.createTextMessage(User.getAppUserId(), SessionTypeEnum.P2P, "房主来信");
        hello.setFromAccount(owner);
        // Delivered before the visit, so the dialog has to show messages the service already
        // holds, not only ones arriving while it is open.
        MsgServiceImpl.getInstance().receiveMessage(hello);

        AudioRoomAudienceActivity visit = RoomTestSupport.visit(home.get(), room);
        // The icon is tapped only once the room with this id has been entered.
        waitFor(() -> RoomTestSupport.inRoom(Long.parseLong(room.optString("id"))));
        TestSupport.find(visit, R.id.to_message).performClick();
        // Runs the tasks queued on the main looper so the dialog's show transaction is committed
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        AudienceFragment2 roomScreen = null;
        // The dialog is a child of the room screen fragment, so that fragment is found first; if
        // several match, the last one is kept.
        for (Fragment f : visit.getSupportFragmentManager().getFragments()) {
            if (f instanceof AudienceFragment2) {
                roomScreen = (AudienceFragment2) f;
            }
        }
        RoomMessageDialog messages = (RoomMessageDialog) roomScreen.getChildFragmentManager().findFragmentByTag("BaseAudioRoomFragment2");
        // The dialog fills in its text after it opens, so the text is polled for rather than
        // asserted once.
        waitFor(() -> TestSupport.textContaining(messages.getDialog().getWindow().getDecorView(), "房主来信") != null);
    }
}
