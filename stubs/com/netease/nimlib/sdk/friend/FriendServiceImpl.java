/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The black list of each account, kept in this process. */
public class FriendServiceImpl implements FriendService {

    public static final int CODE_NOT_LOGGED_IN = 1000;

    private static final FriendServiceImpl INSTANCE = new FriendServiceImpl();

    private final Map<String, Set<String>> blackLists = new HashMap<>();

    public static FriendServiceImpl getInstance() {
        return INSTANCE;
    }

    private Set<String> blackList() {
        String account = NIMClient.getCurrentAccount();
        String owner = account == null ? "" : account;
        Set<String> list = blackLists.get(owner);
        if (list == null) {
            list = new LinkedHashSet<>();
            blackLists.put(owner, list);
        }
        return list;
    }

    @Override
    public synchronized InvocationFuture<Void> addToBlackList(String account) {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            return NimFuture.failure(CODE_NOT_LOGGED_IN);
        }
        blackList().add(account);
        return NimFuture.success(null);
    }

    @Override
    public synchronized InvocationFuture<Void> removeFromBlackList(String account) {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            return NimFuture.failure(CODE_NOT_LOGGED_IN);
        }
        blackList().remove(account);
        return NimFuture.success(null);
    }

    /** Whether owner has put account on its black list. */
    public synchronized boolean blocks(String owner, String account) {
        Set<String> list = blackLists.get(owner == null ? "" : owner);
        return list != null && list.contains(account);
    }

    @Override
    public synchronized List<String> getBlackList() {
        return new ArrayList<>(blackList());
    }
}
