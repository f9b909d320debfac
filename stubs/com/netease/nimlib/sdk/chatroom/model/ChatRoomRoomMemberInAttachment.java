/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.Collections;
import java.util.Map;

/** A member entered the room; the member is both operator and target. */
public class ChatRoomRoomMemberInAttachment extends ChatRoomNotificationAttachment {

    public ChatRoomRoomMemberInAttachment(String account, String nick, Map<String, ?> extension) {
        super(NotificationType.ChatRoomMemberIn, account, nick,
                Collections.singletonList(account), Collections.singletonList(nick), extension);
    }
}
