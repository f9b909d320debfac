/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Only enableHistory is defined here, and IMMessageImpl has no config to carry it, so its value
 * changes nothing. The SDK's config also has flags such as roaming, self sync, push and unread
 * count.
 */
public class CustomMessageConfig implements Serializable {
    /** Whether the message is kept in the history. */
    public boolean enableHistory = true;
}
