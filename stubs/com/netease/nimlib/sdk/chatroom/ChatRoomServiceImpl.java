/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.chatroom;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomPartClearAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomRoomMemberInAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteAddAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteRemoveAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.MsgServiceImpl;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.util.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-process registry of chat rooms standing in for the NIM chat-room server. A room comes into
 * being when it is first entered; it keeps its members, its extension, its queue (a real map of
 * key to value) and its message history. A message or notification goes to the members that are
 * in the room; in this process that is the logged-in account, whose observers get it. A member's
 * own messages are not sent back to it; notifications are.
 *
 * The account-taking methods (enter, exit, send) are the server side of the calls and are public
 * so that other members can be simulated.
 */
public class ChatRoomServiceImpl implements ChatRoomService, ChatRoomServiceObserver {

    public static final int CODE_ROOM_NOT_FOUND = 404;
    public static final int CODE_NOT_LOGGED_IN = 1000;
    public static final int CODE_NOT_IN_ROOM = 13002;
    public static final int CODE_MUTED = 13004;

    private static final ChatRoomServiceImpl INSTANCE = new ChatRoomServiceImpl();

    private final ObserverList<List<ChatRoomMessage>> messageObservers = new ObserverList<>();
    private final ObserverList<ChatRoomStatusChangeData> statusObservers = new ObserverList<>();
    private final ObserverList<ChatRoomKickOutEvent> kickOutObservers = new ObserverList<>();

    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<String, Integer> enterErrors = new HashMap<>();

    private static final class Room {
        final String id;
        HashMap<String, Object> extension;
        boolean mute;
        final LinkedHashMap<String, String> queue = new LinkedHashMap<>();
        /** Keys put with the transient flag, with the account that put them. */
        final Map<String, String> transientOwners = new HashMap<>();
        final LinkedHashMap<String, ChatRoomMember> members = new LinkedHashMap<>();
        final List<ChatRoomMessage> history = new ArrayList<>();

        Room(String id) {
            this.id = id;
        }

        int onlineCount() {
            int count = 0;
            for (ChatRoomMember member : members.values()) {
                if (member.isOnline()) {
                    count++;
                }
            }
            return count;
        }

        ChatRoomInfo info() {
            return new ChatRoomInfo(id, extension, mute, onlineCount());
        }

        ChatRoomMember online(String account) {
            ChatRoomMember member = account == null ? null : members.get(account);
            return member != null && member.isOnline() ? member : null;
        }
    }

    public static ChatRoomServiceImpl getInstance() {
        return INSTANCE;
    }

    private static String me() {
        return NIMClient.getCurrentAccount();
    }

    // ------------------------------------------------------------------ enter and exit

    @Override
    public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        String roomId = data == null ? null : data.getRoomId();
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            return enterFailed(roomId, CODE_NOT_LOGGED_IN);
        }
        if (TextUtils.isEmpty(roomId)) {
            return enterFailed(roomId, CODE_ROOM_NOT_FOUND);
        }
        // The retry count is ignored and the enter succeeds at once, where the real SDK retries a
        // failed enter up to that many times.
        EnterChatRoomResultData result = enter(data, me());
        synchronized (this) {
            enterErrors.remove(roomId);
        }
        // Only LOGINED is reported; the real SDK also reports the connecting and logging-in steps
        // that come before it.
        statusObservers.notifyObservers(new ChatRoomStatusChangeData(StatusCode.LOGINED, roomId));
        return NimFuture.success(result);
    }

    private InvocationFuture<EnterChatRoomResultData> enterFailed(String roomId, int code) {
        if (roomId != null) {
            synchronized (this) {
                enterErrors.put(roomId, code);
            }
        }
        return NimFuture.failure(code);
    }

    /** Puts the account into the room (making the room if needed) and tells the members. */
    public EnterChatRoomResultData enter(EnterChatRoomData data, String account) {
        ChatRoomMember member;
        ChatRoomInfo info;
        synchronized (this) {
            Room room = rooms.get(data.getRoomId());
            if (room == null) {
                room = new Room(data.getRoomId());
                rooms.put(room.id, room);
            }
            member = room.members.get(account);
            if (member == null) {
                member = new ChatRoomMember();
                member.setRoomId(room.id);
                member.setAccount(account);
                room.members.put(account, member);
            }
            member.setNick(data.getNick());
            member.setAvatar(data.getAvatar());
            member.setExtension(data.getExtension());
            member.setOnline(true);
            member.setEnterTime(System.currentTimeMillis());
            info = room.info();
            member = member.copy();
        }
        broadcast(data.getRoomId(), account, new ChatRoomRoomMemberInAttachment(account, member.getNick(), member.getExtension()));
        return new EnterChatRoomResultData(data.getRoomId(), info, member);
    }

    @Override
    public void exitChatRoom(String roomId) {
        String account = me();
        if (account != null) {
            exit(roomId, account);
        }
    }

    /** Takes the account out of the room and tells the members that stay. */
    public void exit(String roomId, String account) {
        String nick;
        synchronized (this) {
            Room room = rooms.get(roomId);
            ChatRoomMember member = room == null ? null : room.online(account);
            if (member == null) {
                return;
            }
            member.setOnline(false);
            nick = member.getNick();
        }
        clearTransient(roomId, account, nick);
        broadcast(roomId, account, new ChatRoomQueueChangeAttachment(NotificationType.ChatRoomMemberExit, account, nick,
                Collections.singletonList(account), Collections.singletonList(nick), null,
                ChatRoomQueueChangeType.undefined, null, null));
    }

    /** Called on logout: the account leaves every room it is in. */
    public void leaveAllRooms(String account) {
        List<String> ids;
        synchronized (this) {
            ids = new ArrayList<>(rooms.keySet());
        }
        for (String id : ids) {
            exit(id, account);
        }
    }

    private void clearTransient(String roomId, String account, String nick) {
        Map<String, String> removed = new LinkedHashMap<>();
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (room == null) {
                return;
            }
            Iterator<Map.Entry<String, String>> it = room.transientOwners.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> owner = it.next();
                if (account.equals(owner.getValue())) {
                    removed.put(owner.getKey(), room.queue.remove(owner.getKey()));
                    it.remove();
                }
            }
        }
        if (!removed.isEmpty()) {
            broadcast(roomId, account, new ChatRoomPartClearAttachment(account, nick, removed));
        }
    }

    @Override
    public synchronized int getEnterErrorCode(String roomId) {
        Integer code = enterErrors.get(roomId);
        return code == null ? 0 : code;
    }

    // ------------------------------------------------------------------ room and members

    @Override
    public synchronized InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return NimFuture.failure(CODE_ROOM_NOT_FOUND);
        }
        return NimFuture.success(room.info());
    }

    @Override
    public synchronized InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return NimFuture.failure(CODE_ROOM_NOT_FOUND);
        }
        List<ChatRoomMember> list = new ArrayList<>();
        for (ChatRoomMember member : room.members.values()) {
            // The query type is ignored, unlike the real SDK, which picks members by it. Every
            // online member counts, and a positive time keeps only those who entered before it;
            // the list is then ordered newest enter first.
            if (member.isOnline() && (time <= 0 || member.getEnterTime() < time)) {
                list.add(member.copy());
            }
        }
        Collections.sort(list, new Comparator<ChatRoomMember>() {
            @Override
            public int compare(ChatRoomMember a, ChatRoomMember b) {
                return Long.compare(b.getEnterTime(), a.getEnterTime());
            }
        });
        if (limit > 0 && list.size() > limit) {
            list = new ArrayList<>(list.subList(0, limit));
        }
        return NimFuture.success(list);
    }

    @Override
    public synchronized InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return NimFuture.failure(CODE_ROOM_NOT_FOUND);
        }
        List<ChatRoomMember> list = new ArrayList<>();
        if (accounts != null) {
            for (String account : accounts) {
                ChatRoomMember member = room.members.get(account);
                if (member != null) {
                    list.add(member.copy());
                }
            }
        }
        return NimFuture.success(list);
    }

    @Override
    public InvocationFuture<Void> kickMember(String roomId, String account, Map<String, ?> notifyExtension) {
        String nick;
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (room == null) {
                return NimFuture.failure(CODE_ROOM_NOT_FOUND);
            }
            ChatRoomMember member = room.online(account);
            if (member == null) {
                return NimFuture.failure(CODE_NOT_IN_ROOM);
            }
            member.setOnline(false);
            nick = member.getNick();
        }
        // No role is checked here: any caller may kick any member, where the real server lets only
        // the creator or a manager do so. The kicked member is marked offline, not removed.
        String operator = me();
        if (account.equals(operator)) {
            kickOutObservers.notifyObservers(new ChatRoomKickOutEvent(roomId,
                    ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, copy(notifyExtension)));
        }
        clearTransient(roomId, account, nick);
        broadcast(roomId, operator, new ChatRoomNotificationAttachment(NotificationType.ChatRoomMemberKicked, operator,
                nickOf(roomId, operator), Collections.singletonList(account), Collections.singletonList(nick), notifyExtension));
        return NimFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> markChatRoomTempMute(boolean needNotify, long duration, MemberOption option) {
        // No role is checked, though the real server lets only the creator or a manager mute a
        // member.
        String account = option.getAccount();
        String nick;
        synchronized (this) {
            Room room = rooms.get(option.getRoomId());
            if (room == null) {
                return NimFuture.failure(CODE_ROOM_NOT_FOUND);
            }
            ChatRoomMember member = room.members.get(account);
            if (member == null) {
                return NimFuture.failure(CODE_NOT_IN_ROOM);
            }
            member.setTempMuteUntil(duration > 0 ? System.currentTimeMillis() + duration * 1000 : 0);
            nick = member.getNick();
        }
        if (needNotify) {
            String operator = me();
            String operatorNick = nickOf(option.getRoomId(), operator);
            List<String> targets = Collections.singletonList(account);
            List<String> nicks = Collections.singletonList(nick);
            broadcast(option.getRoomId(), operator, duration > 0
                    ? new ChatRoomTempMuteAddAttachment(operator, operatorNick, targets, nicks, duration)
                    : new ChatRoomTempMuteRemoveAttachment(operator, operatorNick, targets, nicks));
        }
        return NimFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> updateMyRoomRole(String roomId, ChatRoomMemberUpdate update, boolean needNotify, Map<String, Object> notifyExtension) {
        String account = me();
        String nick;
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (room == null) {
                return NimFuture.failure(CODE_ROOM_NOT_FOUND);
            }
            ChatRoomMember member = room.online(account);
            if (member == null) {
                return NimFuture.failure(CODE_NOT_IN_ROOM);
            }
            if (update.getNick() != null) {
                member.setNick(update.getNick());
            }
            if (update.getAvatar() != null) {
                member.setAvatar(update.getAvatar());
            }
            if (update.getExtension() != null) {
                member.setExtension(update.getExtension());
            }
            nick = member.getNick();
        }
        if (needNotify) {
            // The app reads this notification's attachment as a ChatRoomQueueChangeAttachment.
            broadcast(roomId, account, new ChatRoomQueueChangeAttachment(NotificationType.ChatRoomMyRoomRoleUpdated, account, nick,
                    Collections.singletonList(account), Collections.singletonList(nick), notifyExtension,
                    ChatRoomQueueChangeType.undefined, null, null));
        }
        return NimFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> updateRoomInfo(String roomId, ChatRoomUpdateInfo update, boolean needNotify, Map<String, Object> notifyExtension) {
        String account = me();
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (room == null) {
                return NimFuture.failure(CODE_ROOM_NOT_FOUND);
            }
            if (room.online(account) == null) {
                return NimFuture.failure(CODE_NOT_IN_ROOM);
            }
            // No role is checked, unlike the real server, which lets only the creator or a manager
            // change the room.
            if (update.getExtension() != null) {
                room.extension = new HashMap<>(update.getExtension());
            }
        }
        if (needNotify) {
            broadcast(roomId, account, new ChatRoomNotificationAttachment(NotificationType.ChatRoomInfoUpdated, account,
                    nickOf(roomId, account), null, null, notifyExtension));
        }
        return NimFuture.success(null);
    }

    // ------------------------------------------------------------------ messages

    @Override
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        int code = send(message, me());
        return code == 0 ? NimFuture.<Void>success(null) : NimFuture.<Void>failure(code);
    }

    /**
     * Sends a message into its room as the given account: it is kept in the room's history and
     * reaches the other members. Returns 0, or the code of the failure.
     */
    public int send(ChatRoomMessage message, String account) {
        String roomId = message.getSessionId();
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (room == null) {
                return CODE_ROOM_NOT_FOUND;
            }
            ChatRoomMember member = room.online(account);
            if (member == null) {
                return CODE_NOT_IN_ROOM;
            }
            if (member.isMuted() || member.isTempMuted()) {
                return CODE_MUTED;
            }
            message.setFromAccount(account);
            message.setTime(System.currentTimeMillis());
            message.setChatRoomMessageExtension(new ChatRoomMessageExtension(member.getNick(), member.getAvatar(), member.getExtension()));
            room.history.add(message);
        }
        deliver(message, false);
        return 0;
    }

    private void broadcast(final String roomId, final String operator, final ChatRoomNotificationAttachment attachment) {
        ChatRoomMessage message = new ChatRoomMessage(roomId, MsgTypeEnum.notification);
        message.setFromAccount(operator);
        message.setAttachment(attachment);
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (room != null) {
                room.history.add(message);
                // what the room knows of the member concerned, as for a message that member sent
                ChatRoomMember member = room.members.get(operator);
                if (member != null) {
                    message.setChatRoomMessageExtension(new ChatRoomMessageExtension(member.getNick(), member.getAvatar(), member.getExtension()));
                }
            }
        }
        deliver(message, true);
    }

    /**
     * Hands the message to the receive observers if the logged-in account is in the room. This
     * runs after the calls already queued on the main thread, so a call's own callback comes
     * first.
     */
    private void deliver(final ChatRoomMessage message, final boolean toSenderToo) {
        NimFuture.post(new Runnable() {
            @Override
            public void run() {
                String account = me();
                synchronized (ChatRoomServiceImpl.this) {
                    Room room = rooms.get(message.getSessionId());
                    if (room == null || room.online(account) == null) {
                        return;
                    }
                }
                if (!toSenderToo && account.equals(message.getFromAccount())) {
                    return;
                }
                List<ChatRoomMessage> list = new ArrayList<>();
                list.add(received(message));
                messageObservers.notifyObservers(list);
            }
        });
    }

    /** The copy a receiver gets: a custom attachment goes through the app's parser. */
    private static ChatRoomMessage received(ChatRoomMessage message) {
        MsgAttachment attachment = message.getAttachment();
        MsgAttachmentParser parser = MsgServiceImpl.getInstance().getCustomAttachmentParser();
        if (message.getMsgType() != MsgTypeEnum.custom || attachment == null || parser == null) {
            return message;
        }
        ChatRoomMessage copy = new ChatRoomMessage(message.getSessionId(), message.getMsgType());
        copy.setFromAccount(message.getFromAccount());
        copy.setTime(message.getTime());
        copy.setContent(message.getContent());
        copy.setRemoteExtension(message.getRemoteExtension());
        copy.setChatRoomMessageExtension(message.getChatRoomMessageExtension());
        copy.setAttachment(parser.parse(attachment.toJson(false)));
        return copy;
    }

    private synchronized String nickOf(String roomId, String account) {
        Room room = rooms.get(roomId);
        ChatRoomMember member = room == null || account == null ? null : room.members.get(account);
        return member == null ? null : member.getNick();
    }

    private static Map<String, Object> copy(Map<String, ?> map) {
        return map == null ? null : new HashMap<String, Object>(map);
    }

    // ------------------------------------------------------------------ queue

    @Override
    public synchronized InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return NimFuture.failure(CODE_ROOM_NOT_FOUND);
        }
        List<Entry<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : room.queue.entrySet()) {
            list.add(new Entry<>(entry.getKey(), entry.getValue()));
        }
        return NimFuture.success(list);
    }

    @Override
    public InvocationFuture<Void> updateQueue(String roomId, String key, String value) {
        return updateQueueEx(roomId, key, value, false);
    }

    @Override
    public InvocationFuture<Void> updateQueueEx(String roomId, String key, String value, boolean isTransient) {
        return updateQueueEx(roomId, key, value, isTransient, me());
    }

    /** Puts a queue element as the given account (a member in the room) and tells the members. */
    public InvocationFuture<Void> updateQueueEx(String roomId, String key, String value, boolean isTransient, String account) {
        String nick;
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (room == null) {
                return NimFuture.failure(CODE_ROOM_NOT_FOUND);
            }
            ChatRoomMember member = room.online(account);
            if (member == null) {
                return NimFuture.failure(CODE_NOT_IN_ROOM);
            }
            room.queue.put(key, value);
            if (isTransient) {
                room.transientOwners.put(key, account);
            } else {
                room.transientOwners.remove(key);
            }
            nick = member.getNick();
        }
        broadcast(roomId, account, new ChatRoomQueueChangeAttachment(NotificationType.ChatRoomQueueChange, account, nick,
                null, null, null, ChatRoomQueueChangeType.OFFER, key, value));
        return NimFuture.success(null);
    }

    // ------------------------------------------------------------------ observers

    @Override
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        messageObservers.register(observer, register);
    }

    @Override
    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        statusObservers.register(observer, register);
    }

    @Override
    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        kickOutObservers.register(observer, register);
    }
}
