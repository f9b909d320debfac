/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.friend.FriendServiceImpl;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageImpl;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Message store of this process, one per account: the history of each session and the
 * recent-contact list that follows it. A one-to-one message is delivered to the other account's
 * store in this process as unread, unless that account has put the sender on its black list
 * (then the send fails with {@link #CODE_IN_BLACK_LIST}). Custom notifications reach only the
 * logged-in account's observers, so those to other accounts are dropped; so do those that the app's
 * backend sends through the IM server's API (the backend stand-in, in this JVM, calls sendFromServer).
 */
public class MsgServiceImpl implements MsgService, MsgServiceObserve {

    /** Code of a call that needs a login made while logged out. */
    public static final int CODE_NOT_LOGGED_IN = 1000;
    /** Code of a one-to-one message that the other account has blocked. */
    public static final int CODE_IN_BLACK_LIST = 7101;

    private static final MsgServiceImpl INSTANCE = new MsgServiceImpl();

    private final ObserverList<CustomNotification> notificationObservers = new ObserverList<>();
    private final ObserverList<List<RecentContact>> recentObservers = new ObserverList<>();
    private final Map<String, Store> stores = new HashMap<>();
    private MsgAttachmentParser attachmentParser;

    private static final class Store {
        final Map<String, List<IMMessage>> history = new HashMap<>();
        final LinkedHashMap<String, RecentContactImpl> recents = new LinkedHashMap<>();
    }

    public static MsgServiceImpl getInstance() {
        return INSTANCE;
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    private Store store() {
        return store(NIMClient.getCurrentAccount());
    }

    private Store store(String account) {
        String owner = account == null ? "" : account;
        Store store = stores.get(owner);
        if (store == null) {
            store = new Store();
            stores.put(owner, store);
        }
        return store;
    }

    private static boolean loggedIn() {
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    public synchronized MsgAttachmentParser getCustomAttachmentParser() {
        return attachmentParser;
    }

    /**
     * The resend flag is ignored here: a resent message is appended to the history again under the
     * same uuid and counted unread again for the other account. In the SDK, the flag marks a retry
     * of a message whose send failed.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (!loggedIn()) {
            return NimFuture.failure(CODE_NOT_LOGGED_IN);
        }
        String me = NIMClient.getCurrentAccount();
        if (message instanceof IMMessageImpl) {
            ((IMMessageImpl) message).setFromAccount(me);
            ((IMMessageImpl) message).setTime(System.currentTimeMillis());
        }
        store(me, message, message.getSessionId(), false);
        String to = message.getSessionId();
        if (message.getSessionType() == SessionTypeEnum.P2P && to != null && !to.equals(me)) {
            if (FriendServiceImpl.getInstance().blocks(to, me)) {
                return NimFuture.failure(CODE_IN_BLACK_LIST);
            }
            store(to, message, me, true);
        }
        return NimFuture.success(null);
    }

    /**
     * Takes a message from another account into the logged-in account's store, as if it had
     * arrived; a custom attachment goes through the registered parser.
     */
    public void receiveMessage(IMMessageImpl message) {
        MsgAttachmentParser parser = getCustomAttachmentParser();
        if (message.getAttachment() != null && parser != null) {
            message.setAttachment(parser.parse(message.getAttachment().toJson(false)));
        }
        String session = message.getSessionType() == SessionTypeEnum.P2P ? message.getFromAccount() : message.getSessionId();
        store(NIMClient.getCurrentAccount(), message, session, true);
    }

    /** Puts the message into the owner's store; the recent-contact observers hear of the logged-in account's only. */
    private void store(String owner, IMMessage message, String session, boolean unread) {
        List<RecentContact> recents;
        synchronized (this) {
            Store store = store(owner);
            String key = key(session, message.getSessionType());
            List<IMMessage> list = store.history.get(key);
            if (list == null) {
                list = new ArrayList<>();
                store.history.put(key, list);
            }
            list.add(message);
            RecentContactImpl recent = store.recents.remove(key);
            if (recent == null) {
                recent = new RecentContactImpl(session, message.getSessionType());
            }
            recent.update(message, unread);
            store.recents.put(key, recent);
            recents = recentsOf(store);
        }
        if (owner != null && owner.equals(NIMClient.getCurrentAccount())) {
            recentObservers.notifyObservers(recents);
        }
    }

    /** Marks the session's messages read (as the chat screen does while it is open). */
    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        List<RecentContact> recents;
        synchronized (this) {
            Store store = store();
            RecentContactImpl recent = store.recents.get(key(account, sessionType));
            if (recent == null || recent.getUnreadCount() == 0) {
                return;
            }
            recent.clearUnread();
            recents = recentsOf(store);
        }
        recentObservers.notifyObservers(recents);
    }

    /** Messages of one session, oldest first. */
    public synchronized List<IMMessage> queryMessageListBySession(String sessionId, SessionTypeEnum type) {
        List<IMMessage> list = store().history.get(key(sessionId, type));
        return list == null ? new ArrayList<IMMessage>() : new ArrayList<>(list);
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        if (!loggedIn()) {
            return NimFuture.failure(CODE_NOT_LOGGED_IN);
        }
        String me = NIMClient.getCurrentAccount();
        if (notification.getSessionType() == SessionTypeEnum.P2P && me.equals(notification.getSessionId())) {
            receiveCustomNotification(notification);
        }
        return NimFuture.success(null);
    }

    /**
     * What the IM server sends for the app's backend: a notification to the account of the session,
     * or to every account when the session is null.
     */
    public void sendFromServer(CustomNotification notification) {
        String me = NIMClient.getCurrentAccount();
        if (me != null && (notification.getSessionId() == null || me.equals(notification.getSessionId()))) {
            receiveCustomNotification(notification);
        }
    }

    /** Hands a notification that arrived for the logged-in account to the observers. */
    public void receiveCustomNotification(CustomNotification notification) {
        notificationObservers.notifyObservers(notification);
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        if (uuids == null) {
            return found;
        }
        for (List<IMMessage> list : store().history.values()) {
            for (IMMessage message : list) {
                if (uuids.contains(message.getUuid())) {
                    found.add(message);
                }
            }
        }
        return found;
    }

    @Override
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        return recentsOf(store());
    }

    private static List<RecentContact> recentsOf(Store store) {
        List<RecentContact> list = new ArrayList<RecentContact>(store.recents.values());
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return list;
    }

    @Override
    public synchronized void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        store().history.remove(key(account, sessionType));
    }

    /** Marks every session's messages read; the messages themselves stay. */
    @Override
    public void clearAllUnreadCount() {
        List<RecentContact> recents;
        synchronized (this) {
            Store store = store();
            for (RecentContactImpl recent : store.recents.values()) {
                recent.clearUnread();
            }
            recents = recentsOf(store);
        }
        recentObservers.notifyObservers(recents);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        notificationObservers.register(observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentObservers.register(observer, register);
    }
}
