/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.avchat.model;

/** A control command from the other side of a call. */
public class AVChatControlEvent {
}
