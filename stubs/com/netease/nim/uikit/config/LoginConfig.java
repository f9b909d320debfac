/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.config;

public class LoginConfig {
    /** Set after a login so that the recent-contact list reloads. */
    public static boolean LOGIN_MESSAGE_UPDATE = false;
}
