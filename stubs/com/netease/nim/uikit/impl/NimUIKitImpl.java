/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * State of the UIKit. Profiles come from the SDK's UserService. Online state is off: no
 * online-state content provider is set, so enableOnlineState() is false.
 */
public class NimUIKitImpl {

    private static Context context;
    private static boolean initComplete;
    private static UserInfoProvider userInfoProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static boolean sendMessageEnabled = true;
    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();
    private static final ContactChangedObservable contactChangedObservable = new ContactChangedObservable();
    private static final OnlineStateChangeObservable onlineStateChangeObservable = new OnlineStateChangeObservable();

    public static synchronized void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
        if (userInfoProvider == null) {
            userInfoProvider = new UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(String account) {
                    return NIMClient.getService(UserService.class).getUserInfo(account);
                }
            };
        }
        initComplete = true;
    }

    /** Whether the chat screen may send; when not, it asks its host to show the top-up prompt. */
    public static synchronized void setSendMessageEnabled(boolean enabled) {
        sendMessageEnabled = enabled;
    }

    public static synchronized boolean isSendMessageEnabled() {
        return sendMessageEnabled;
    }

    public static synchronized boolean isInitComplete() {
        return initComplete;
    }

    public static synchronized Context getContext() {
        return context;
    }

    public static synchronized UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable;
    }

    public static synchronized boolean enableOnlineState() {
        return onlineStateContentProvider != null;
    }

    public static synchronized OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return onlineStateChangeObservable;
    }
}
