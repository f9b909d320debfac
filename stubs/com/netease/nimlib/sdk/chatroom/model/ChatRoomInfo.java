/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ChatRoomInfo implements Serializable {

    private final String roomId;
    private final HashMap<String, Object> extension;
    private final boolean mute;
    private final int onlineUserCount;

    public ChatRoomInfo(String roomId, Map<String, Object> extension, boolean mute, int onlineUserCount) {
        this.roomId = roomId;
        this.extension = extension == null ? null : new HashMap<>(extension);
        this.mute = mute;
        this.onlineUserCount = onlineUserCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    /** Whether the whole room is muted. */
    public boolean isMute() {
        return mute;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }
}
