/*
 * Keeps one lazily created SessionCustomization that is shared by every one-to-one chat opened
 * through startP2PSession. init only forces that instance to exist early, and the send-permission
 * switch is passed straight to NimUIKitImpl as a global setting.
 */
package com.cn.obbedex.nim;

import android.content.Context;

import com.cn.obbedex.activity.P2PMsgActivity;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.impl.NimUIKitImpl;

/**
 * 单聊会话入口
 */
public class SessionHelper {

    private static SessionCustomization p2pCustomization;

    // 语音消息是否已解锁可点击播放
    private static boolean onClickAudio = true;

    public static void init() {
        getP2pCustomization();
    }

    public static void startP2PSession(Context context, String account) {
        P2PMsgActivity.start(context, account, getP2pCustomization(), null);
    }

    public static SessionCustomization getP2pCustomization() {
        if (p2pCustomization == null) {
            // Any change made to this object applies to every chat opened after it.
            p2pCustomization = new SessionCustomization();
        }
        return p2pCustomization;
    }

    // 是否允许给对方发消息（由 P2PMsgActivity 根据 im-switch 接口结果设置）；不允许时聊天页弹出充值提示
    public static void setSendmessage(boolean sendmessage) {
        NimUIKitImpl.setSendMessageEnabled(sendmessage);
    }

    public static void setOnClickAudio(boolean onClickAudio) {
        SessionHelper.onClickAudio = onClickAudio;
    }
}
