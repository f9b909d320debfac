/* Stand-in for the NetEase AVChatKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.avchatkit.config;

import android.app.Activity;
import android.content.Context;

/** Settings of the call screens, given by the app. */
public abstract class AVChatOptions {

    /** Screen opened from a call notification. */
    public Class<? extends Activity> entranceActivity;

    /** Small icon of call notifications. */
    public int notificationIconRes;

    /** Called when the call module needs the user logged out. */
    public abstract void logout(Context context);
}
