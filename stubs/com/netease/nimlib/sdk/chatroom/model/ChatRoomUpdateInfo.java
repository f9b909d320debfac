/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** New values for a room; a null field is left as it was. */
public class ChatRoomUpdateInfo implements Serializable {

    /**
     * Only the extension is held here. The SDK's update info can also set the room's name,
     * announcement and broadcast URL.
     */
    private HashMap<String, Object> extension;

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension == null ? null : new HashMap<>(extension);
    }
}
