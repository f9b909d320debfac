/*
 * A singleton that stores the session unread count in one shared ReminderItem. Each update
 * notifies every registered callback synchronously on the caller's thread.
 */
package com.cn.obbedex.reminder;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话未读数管理，未读数变化时通知已注册的回调
 */
public class ReminderManager {

    private static ReminderManager instance;

    private final ReminderItem sessionUnread = new ReminderItem();

    private final List<UnreadNumChangedCallback> unreadNumChangedCallbacks = new ArrayList<>();

    public static synchronized ReminderManager getInstance() {
        if (instance == null) {
            instance = new ReminderManager();
        }
        return instance;
    }

    private ReminderManager() {
    }

    public void updateSessionUnreadNum(int unreadNum) {
        sessionUnread.setUnread(unreadNum);
        // Looping over a copy lets a callback register or unregister during the loop without
        // breaking it.
        for (UnreadNumChangedCallback callback : new ArrayList<>(unreadNumChangedCallbacks)) {
            // Every callback gets the same object, so holding onto it later shows the newest
            // count, not the one at the time of the call.
            callback.onUnreadNumChanged(sessionUnread);
        }
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback cb) {
        // A callback already in the list, compared with equals, is not added twice, so it is
        // notified only once.
        if (unreadNumChangedCallbacks.contains(cb)) {
            return;
        }
        unreadNumChangedCallbacks.add(cb);
    }

    public void unregisterUnreadNumChangedCallback(UnreadNumChangedCallback cb) {
        unreadNumChangedCallbacks.remove(cb);
    }

    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(ReminderItem item);
    }
}
