/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.msg.constant;

/**
 * Only these four of the SDK's message types exist here. Image, audio, video, location, file and
 * the others have no constant in this stub.
 */
public enum MsgTypeEnum {
    undef(-1),
    text(0),
    notification(5),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
