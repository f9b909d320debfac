/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Content of a non-text message; custom ones are written by the app. */
public interface MsgAttachment extends Serializable {
    /** @param send true when the text is made for sending */
    String toJson(boolean send);
}
