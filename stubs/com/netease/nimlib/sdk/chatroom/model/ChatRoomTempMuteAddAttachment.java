/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class ChatRoomTempMuteAddAttachment extends ChatRoomNotificationAttachment {

    private final long muteDuration;

    public ChatRoomTempMuteAddAttachment(String operator, String operatorNick, List<String> targets,
                                         List<String> targetNicks, long muteDuration) {
        super(NotificationType.ChatRoomMemberTempMuteAdd, operator, operatorNick, targets, targetNicks, null);
        this.muteDuration = muteDuration;
    }

    /** Seconds of the mute. */
    public long getMuteDuration() {
        return muteDuration;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("duration", muteDuration);
    }
}
