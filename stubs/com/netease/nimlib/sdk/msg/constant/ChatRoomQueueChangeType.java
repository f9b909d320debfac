/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.msg.constant;

public enum ChatRoomQueueChangeType {
    /** Not a queue operation (for example a member leaving). */
    undefined,
    /** An element was added or replaced. */
    OFFER,
    /** An element was taken out. */
    DROP,
    /** The elements a member put in with the transient flag were removed when the member left. */
    PARTCLEAR
}
