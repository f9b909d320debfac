/*
 * Holds a fixed default of 10000 and one mutable static send time that is shared app-wide.
 */
package com.cn.obbedex.config;

public class ExpandConfig {
    public static final long EXPAND_SEND_DEFAULT_MILLIS_IN_FUTURE = 10000;//扩张按钮点击时长
    public static long EXPAND_SEND_TIME;
}
