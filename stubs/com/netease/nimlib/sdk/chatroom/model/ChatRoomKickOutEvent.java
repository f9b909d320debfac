/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Told to the member who was put out of a room. */
public class ChatRoomKickOutEvent implements Serializable {

    public enum ChatRoomKickOutReason {
        BE_BLACKLISTED,
        CHAT_ROOM_INVALID,
        ILLEGAL_STAT,
        KICK_OUT_BY_CONFLICT_LOGIN,
        KICK_OUT_BY_MANAGER
    }

    private final String roomId;
    private final ChatRoomKickOutReason reason;
    private final HashMap<String, Object> extension;

    public ChatRoomKickOutEvent(String roomId, ChatRoomKickOutReason reason, Map<String, Object> extension) {
        this.roomId = roomId;
        this.reason = reason;
        this.extension = extension == null ? null : new HashMap<>(extension);
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomKickOutReason getReason() {
        return reason;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
