/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Queue elements removed together, keyed by element key. */
public class ChatRoomPartClearAttachment extends ChatRoomNotificationAttachment {

    private final HashMap<String, String> contentMap;

    public ChatRoomPartClearAttachment(String operator, String operatorNick, Map<String, String> contentMap) {
        super(NotificationType.ChatRoomQueueBatchChange, operator, operatorNick, null, null, null);
        this.contentMap = new HashMap<>(contentMap);
    }

    public ChatRoomQueueChangeType getChatRoomQueueChangeType() {
        return ChatRoomQueueChangeType.PARTCLEAR;
    }

    public Map<String, String> getContentMap() {
        return contentMap;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("queueChange", ChatRoomQueueChangeType.PARTCLEAR.name());
        json.put("kvObject", new JSONObject(contentMap));
    }
}
