/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINING,
    LOGINED,
    /** Login refused: wrong account or token. */
    PWD_ERROR,
    /** Signed out by the server: the account logged in on another device. */
    KICKOUT;

    /** True for states from which the SDK will not log in again by itself. */
    public boolean wontAutoLoginForever() {
        return this == PWD_ERROR || this == KICKOUT;
    }
}
