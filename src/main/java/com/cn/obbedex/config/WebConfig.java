/*
 * Int codes and string keys for the WebView bridge. There are message codes for paying, WeChat
 * pay, closing and dialogs, plus the keys and path values used to open native screens such as user
 * details, a web page or coin recharge.
 */
package com.cn.obbedex.config;

/**
 * Describe:  WebView配置
 **/
public class WebConfig {

    /**
     * 调用计费点的Code
     */
    public static final int WEB_PAY_MONEY_KEY = 100;

    /**
     * 微信支付的Code
     */
    public static final int WEB_PAY_WX_KEY = 101;

    /**
     * 关闭界面KEY
     */
    public static final int WEB_CLOSE = 102;


    /**
     * 弹框
     */
    public static final int SHOW_DIALOG = 103;

    /**
     * 跳转界面KEY
     */
    public static final int INTO_ACTIVITY = 100001;

    /**
     * Key names for the fields of an open-screen request; the path value picks the destination
     * from the path constants below.
     */
    public static final String INTO_ACTIVITY_TITLE = "title";//	标题
    public static final String INTO_ACTIVITY_PATH = "path";//	跳转目的地
    public static final String INTO_ACTIVITY_MESSAGE = "message";//	消息
    public static final String INTO_ACTIVITY_OKTITLE = "okTitle";//	主按钮标题
    public static final String INTO_ACTIVITY_JSON = "json";//带有json的标题


    /**
     * 用户详情界面
     */
    public static final String INTO_ACTIVITY_USER_DETAILS = "user/details";//	跳转用户详情
    public static final String INTO_ACTIVITY_PARAMETER_USER_ID = "userId";//	用户id
    public static final String INTO_ACTIVITY_PARAMETER_URL = "url";//	url 网址

    /**
     * 跳转网页界面
     */
    public static final String INTO_ACTIVITY_WEB_ACTIVITY = "web/activity";

    /**
     * 充值界面
     */
    public static final String INTO_ACTIVITY_COIN_RECHARGE = "coin/recharge";
}
