/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.List;

public class ChatRoomTempMuteRemoveAttachment extends ChatRoomNotificationAttachment {

    public ChatRoomTempMuteRemoveAttachment(String operator, String operatorNick, List<String> targets,
                                            List<String> targetNicks) {
        super(NotificationType.ChatRoomMemberTempMuteRemove, operator, operatorNick, targets, targetNicks, null);
    }
}
