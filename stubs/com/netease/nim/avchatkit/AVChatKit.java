/* Stand-in for the NetEase AVChatKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.avchatkit;

import android.content.Context;

import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nim.uikit.api.NimUIKit;

public class AVChatKit {

    private static AVChatOptions options;
    private static IUserInfoProvider userInfoProvider;

    public static void init(AVChatOptions avChatOptions) {
        options = avChatOptions;
    }

    /** The application context, as given to the UIKit. */
    public static Context getContext() {
        return NimUIKit.getContext();
    }

    public static void setUserInfoProvider(IUserInfoProvider provider) {
        userInfoProvider = provider;
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }
}
