/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Profiles known in this process: those that the app's backend registers through the IM server's
 * API (the backend stand-in, in this JVM, calls register) and those the accounts set through
 * updateUserInfo.
 */
public class UserServiceImpl implements UserService {

    public static final int CODE_NOT_LOGGED_IN = 1000;

    private static final UserServiceImpl INSTANCE = new UserServiceImpl();

    private final Map<String, Profile> profiles = new HashMap<>();

    private static final class Profile implements UserInfo {
        private final String account;
        private String name;
        private String avatar;

        Profile(String account) {
            this.account = account;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }
    }

    public static UserServiceImpl getInstance() {
        return INSTANCE;
    }

    /** What the IM server's account API does for the app's backend: the account's name and avatar. */
    public synchronized void register(String account, String name, String avatar) {
        Profile profile = profiles.computeIfAbsent(account, Profile::new);
        profile.name = name;
        profile.avatar = avatar;
    }

    @Override
    public synchronized InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String account = NIMClient.getCurrentAccount();
        if (NIMClient.getStatus() != StatusCode.LOGINED || account == null) {
            return NimFuture.failure(CODE_NOT_LOGGED_IN);
        }
        Profile profile = profiles.computeIfAbsent(account, Profile::new);
        // Only Name and AVATAR are read here. Any other field in the map is dropped and the call
        // still succeeds, unlike the SDK, which also saves fields such as the signature, gender
        // and extension.
        if (fields != null) {
            if (fields.containsKey(UserInfoFieldEnum.Name)) {
                Object name = fields.get(UserInfoFieldEnum.Name);
                profile.name = name == null ? null : String.valueOf(name);
            }
            if (fields.containsKey(UserInfoFieldEnum.AVATAR)) {
                Object avatar = fields.get(UserInfoFieldEnum.AVATAR);
                profile.avatar = avatar == null ? null : String.valueOf(avatar);
            }
        }
        return NimFuture.success(null);
    }

    @Override
    public synchronized UserInfo getUserInfo(String account) {
        return account == null ? null : profiles.get(account);
    }
}
