package com.cn.obbedex.nim.push;

/**
 * 来电通知跳转时 Intent 中携带的参数名，与推送 payload 的字段名一致
 */
public class AVChatActivityExtras {

    // 是否来自来电通知栏（与 AVChatKit 的同名参数区分开）
    public static final String EXTRA_FROM_NOTIFICATION = "avchat_from_notification";

    // 房间名
    public static final String EXTRA_ROOMNAME = "roomName";

    // 主叫账号
    public static final String EXTRA_USERACCOUNT = "useraccount";

    // 主叫昵称
    public static final String EXTRA_CALLNAME = "callName";

    // 主叫头像
    public static final String EXTRA_CALLAVATER = "callAvater";

    // 通知时间
    public static final String EXTRA_NOTIFICATIONTIME = "notificationtime";
}
