/* Stand-in for the NetEase AVChatKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.avchatkit.config;

import android.content.Context;

import com.netease.nimlib.sdk.avchat.model.AVChatServerAddresses;

/** Addresses of a private media-server deployment; there is none, so it gives null. */
public class AVPrivatizationConfig {

    public static AVChatServerAddresses getServerAddresses(Context context) {
        return null;
    }
}
