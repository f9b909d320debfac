/*
 * Holds a shared, mutable unread-message counter starting at 0 and two download message codes.
 */
package com.cn.obbedex.config;

public class MainConfig {
    public static int UNREAD_MESSAGE_NUMBER = 0;

    public static final int MAIN_DOWN_LOAD_SCHEDULE = 19901;//下载进度
    public static final int MAIN_DOWN_LOAD_INSTALL = 19902;//安装apk
}
