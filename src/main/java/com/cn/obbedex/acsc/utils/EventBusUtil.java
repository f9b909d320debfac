/*
 * Wraps the default EventBus so register and unregister can be called more than once from
 * lifecycle methods without failing.
 */
package com.cn.obbedex.acsc.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册工具，重复注册或未注册时的注销都会被忽略
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws when the same subscriber registers twice, so the isRegistered test is
        // needed before each register.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
