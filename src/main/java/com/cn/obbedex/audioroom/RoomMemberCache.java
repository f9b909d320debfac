package com.cn.obbedex.audioroom;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.Collections;
import java.util.List;

/**
 * Looks up chat-room members (mute state, role) from the NIM chat-room service for the room
 * screens. Every call asks the service, so the mute state is never stale.
 */
public class RoomMemberCache {

    private static final RoomMemberCache INSTANCE = new RoomMemberCache();

    private RoomMemberCache() {
    }

    public static RoomMemberCache getInstance() {
        return INSTANCE;
    }

    /**
     * One member of the room; the callback gets a list with that member, or an empty list.
     */
    public void fetchMember(String roomId, String account, RequestCallback<List<ChatRoomMember>> callback) {
        NIMClient.getService(ChatRoomService.class)
                .fetchRoomMembersByIds(roomId, Collections.singletonList(account))
                .setCallback(callback);
    }

    /**
     * Online members of the room, newest first.
     *
     * @param time  start point of the query in ms; 0 starts from now
     * @param limit at most this many members
     */
    public void fetchMembers(String roomId, long time, int limit, RequestCallback<List<ChatRoomMember>> callback) {
        NIMClient.getService(ChatRoomService.class)
                .fetchRoomMembers(roomId, MemberQueryType.ONLINE_NORMAL, time, limit)
                .setCallback(callback);
    }

    /**
     * Told when members of the room are muted or unmuted. Members are not kept here (every lookup
     * asks the service, which already holds the new mute state), so there is nothing to update.
     */
    public void muteChange(String roomId, List<String> accounts, boolean mute) {
    }
}
