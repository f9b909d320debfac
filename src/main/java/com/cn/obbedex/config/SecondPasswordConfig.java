/*
 * String keys and values for opening the second password screen. One extra key names that screen
 * and another names the target. Four values name the target activities: small-change exchange,
 * union gift details, mini program withdrawal and union withdrawal.
 */
package com.cn.obbedex.config;

public class SecondPasswordConfig {
    /**
     * 跳转界面KEY
     */
    public static final String SECOND_PASSWORD_KEY = "second_password";

    public static final String SECOND_PASSWORD_INTO_ACTIVITY_KEY = "activity";
    /**
     * 零钱兑换音符
     */
    public static final String SECOND_PASSWORD_INTO_INTEGRALEXCHANGEACTIVITY = "IntegralExchangeActivity";
    /**
     * 公会礼物明细
     */
    public static final String SECOND_PASSWORD_INTO_UNIONGIFTLISTACTIVITY = "UnionGiftListActivity";
    /**
     * 小程序提现
     */
    public static final String SECOND_PASSWORD_INTO_WITHDRAWRESULTACTIVITY = "WithdrawResultActivity";
    /**
     * 公会提现
     */
    public static final String SECOND_PASSWORD_INTO_UNIONWITHDRAWRESULTACTIVITY = "UnionWithdrawResultActivity";
}
