/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO
}
