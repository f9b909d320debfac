/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceImpl;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceImpl;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceImpl;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.mixpush.MixPushServiceImpl;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceImpl;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the SDK. Services are single instances handed out by interface; all of them work
 * inside this process (there is no server behind them). What the app's backend does through the IM
 * server's API, the backend stand-in (stubs/backend, in the same JVM) does through this in-process
 * state: it registers each account's name and avatar when it makes the account and when they change
 * (UserServiceImpl.register), and sends the broadcasts that the app only receives
 * (MsgServiceImpl.sendFromServer).
 */
public class NIMClient {

    private static Context context;
    private static NimStrings strings = new NimStrings();
    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        AuthServiceImpl auth = AuthServiceImpl.getInstance();
        services.put(AuthService.class, auth);
        services.put(AuthServiceObserver.class, auth);
        MsgServiceImpl msg = MsgServiceImpl.getInstance();
        services.put(MsgService.class, msg);
        services.put(MsgServiceObserve.class, msg);
        ChatRoomServiceImpl chatRoom = ChatRoomServiceImpl.getInstance();
        services.put(ChatRoomService.class, chatRoom);
        services.put(ChatRoomServiceObserver.class, chatRoom);
        services.put(FriendService.class, FriendServiceImpl.getInstance());
        services.put(UserService.class, UserServiceImpl.getInstance());
        services.put(MixPushService.class, MixPushServiceImpl.getInstance());
    }

    /** Keeps the context and, when a saved login is given, logs in with it at once. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.context = context == null ? null : context.getApplicationContext();
        if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
            AuthServiceImpl.getInstance().login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        synchronized (services) {
            return (T) services.get(clazz);
        }
    }

    public static StatusCode getStatus() {
        return AuthServiceImpl.getInstance().getStatus();
    }

    /** The account logged in now, or null. */
    public static String getCurrentAccount() {
        return AuthServiceImpl.getInstance().getAccount();
    }

    public static void updateStrings(NimStrings nimStrings) {
        if (nimStrings != null) {
            strings = nimStrings;
        }
    }
}
