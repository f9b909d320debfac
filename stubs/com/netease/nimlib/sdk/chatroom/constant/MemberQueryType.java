/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.chatroom.constant;

/**
 * Only ONLINE_NORMAL is defined in this stub, unlike the NIM SDK, whose enum has more query types.
 */
public enum MemberQueryType {
    /** Members that are in the room now. */
    ONLINE_NORMAL
}
