/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class UserInfoHelper {

    /** The profile name of the account, or the account itself when no name is known. */
    public static String getUserDisplayName(String account) {
        UserInfoProvider provider = NimUIKit.getUserInfoProvider();
        UserInfo info = provider == null ? null : provider.getUserInfo(account);
        if (info != null && !TextUtils.isEmpty(info.getName())) {
            return info.getName();
        }
        return account;
    }

    /** Title of a chat screen: the other side's display name for a one-to-one chat. */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.P2P) {
            return getUserDisplayName(id);
        }
        // For a team session this stub returns the team id, where the UIKit gives the team's name.
        return id;
    }
}
