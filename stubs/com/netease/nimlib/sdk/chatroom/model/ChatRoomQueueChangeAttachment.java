/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * A change of one queue element. A member leaving the room is told with this class as well
 * (type ChatRoomMemberExit, change type undefined).
 */
public class ChatRoomQueueChangeAttachment extends ChatRoomNotificationAttachment {

    private final ChatRoomQueueChangeType changeType;
    private final String key;
    private final String content;

    public ChatRoomQueueChangeAttachment(NotificationType type, String operator, String operatorNick,
                                         List<String> targets, List<String> targetNicks,
                                         Map<String, ?> extension, ChatRoomQueueChangeType changeType,
                                         String key, String content) {
        super(type, operator, operatorNick, targets, targetNicks, extension);
        this.changeType = changeType;
        this.key = key;
        this.content = content;
    }

    public ChatRoomQueueChangeType getChatRoomQueueChangeType() {
        return changeType;
    }

    public String getKey() {
        return key;
    }

    public String getContent() {
        return content;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("queueChange", changeType.name());
        json.put("key", key);
        json.put("content", content);
    }
}
