/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** Gives the profile shown for an account. */
public interface UserInfoProvider {
    UserInfo getUserInfo(String account);
}
