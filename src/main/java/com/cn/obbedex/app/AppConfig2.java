package com.cn.obbedex.app;

/**
 * 渠道信息，由 StartActivity 通过 OpenInstall 获取后写入
 */
public class AppConfig2 {

    // 安装渠道
    public static String APP_CHANNEL = "";

    // 是否已经获取过渠道
    public static boolean APP_CHANNEL_IS_OBTAINED = false;
}
