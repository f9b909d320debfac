/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.msg.constant;

/** Kinds of the notification messages that a chat room sends to its members. */
public enum NotificationType {
    ChatRoomMemberIn,
    ChatRoomMemberExit,
    ChatRoomMemberKicked,
    ChatRoomMemberMuteAdd,
    ChatRoomMemberMuteRemove,
    ChatRoomMemberTempMuteAdd,
    ChatRoomMemberTempMuteRemove,
    ChatRoomMyRoomRoleUpdated,
    ChatRoomRoomMuted,
    ChatRoomRoomDeMuted,
    ChatRoomInfoUpdated,
    ChatRoomQueueChange,
    ChatRoomQueueBatchChange
}
