/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.auth;

/** Another device logged in with the same account. */
public interface OnlineClient {
    int getClientType();

    String getCustomTag();
}
