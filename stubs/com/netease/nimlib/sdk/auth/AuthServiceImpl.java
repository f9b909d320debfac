/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceImpl;

import java.util.List;

/**
 * Login state of this process. A login with a non-empty account and token succeeds; anything else
 * is refused with {@link #CODE_WRONG_ACCOUNT_OR_TOKEN}. Status changes go to the online-status
 * observers.
 */
public class AuthServiceImpl implements AuthService, AuthServiceObserver {

    public static final int CODE_WRONG_ACCOUNT_OR_TOKEN = 302;

    private static final AuthServiceImpl INSTANCE = new AuthServiceImpl();

    private final ObserverList<StatusCode> statusObservers = new ObserverList<>();
    private final ObserverList<List<OnlineClient>> otherClientObservers = new ObserverList<>();

    private String account;
    private StatusCode status = StatusCode.UNLOGIN;

    public static AuthServiceImpl getInstance() {
        return INSTANCE;
    }

    public synchronized StatusCode getStatus() {
        return status;
    }

    public synchronized String getAccount() {
        return account;
    }

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        NimFuture<LoginInfo> future = new NimFuture<>();
        // Any non-empty account and token logs in here with no server check, unlike the real SDK,
        // which has the NIM server verify the token.
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            synchronized (this) {
                if (account == null) {
                    setStatus(StatusCode.PWD_ERROR);
                }
            }
            future.fail(CODE_WRONG_ACCOUNT_OR_TOKEN);
            return future;
        }
        String previous = getAccount();
        if (previous != null && !previous.equals(info.getAccount())) {
            logout();
        }
        synchronized (this) {
            account = info.getAccount();
            // Both states are set at once on the calling thread, whereas the real SDK reaches
            // LOGINED only after a round trip to the server.
            setStatus(StatusCode.LOGINING);
            setStatus(StatusCode.LOGINED);
        }
        future.succeed(info);
        return future;
    }

    @Override
    public void logout() {
        signOut(StatusCode.UNLOGIN);
    }

    /**
     * What the IM server does when the account logs in on another device: this client is signed
     * out and told so through the online-status observers.
     */
    public void kickOut() {
        signOut(StatusCode.KICKOUT);
    }

    /** The account leaves its chat rooms and the observers are told the new status. */
    private void signOut(StatusCode code) {
        String leaving;
        synchronized (this) {
            leaving = account;
            account = null;
        }
        if (leaving != null) {
            ChatRoomServiceImpl.getInstance().leaveAllRooms(leaving);
        }
        synchronized (this) {
            setStatus(code);
        }
    }

    private void setStatus(StatusCode code) {
        if (status == code) {
            return;
        }
        status = code;
        statusObservers.notifyObservers(code);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        statusObservers.register(observer, register);
    }

    /** No other device exists in this process, so these observers are only kept. */
    @Override
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        otherClientObservers.register(observer, register);
    }
}
