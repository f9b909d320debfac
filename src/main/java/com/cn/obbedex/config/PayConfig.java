/*
 * Holds the payment app ID and a fixed channel payment ID string.
 */
package com.cn.obbedex.config;

/**
 * Describe:支付配置
 **/
public class PayConfig {

    public static final String ALI_APP_ID = "YOUR_ALI_APP_ID";
    public static final String CHANNEL_PAYMENT_ID = "200000";
}
