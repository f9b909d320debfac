/*
 * A mutable unread count; ReminderManager reuses one instance and passes it to every callback.
 */
package com.cn.obbedex.reminder;

/**
 * 未读数提醒项
 */
public class ReminderItem {

    private int unread;

    public int unread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
