/*
 * Hands out small ready-made parameter maps for common requests, each a new mutable map the caller
 * may extend before sending. The paging helpers build on one another: the three-argument
 * getListParams starts from the two-argument one, and userListParams just returns that result. The
 * user-id helpers call User.getAppUserId() at call time, and apart from GreetdListParams every
 * value is stored as text.
 */
package com.cn.obbedex.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 常用请求参数
 */
public class ParamUtils {

    /**
     * 空参数表，由调用方继续填写
     */
    public static HashMap<String, String> getParams() {
        // A fresh map on each call, so keys added by one caller never appear in another's map.
        return new HashMap<>();
    }

    /**
     * 当前用户 id
     */
    public static HashMap<String, String> getParamsUid() {
        HashMap<String, String> params = new HashMap<>();
        // Read on every call rather than kept, so the next map reflects a changed value; a null
        // result is stored as a null userId.
        params.put("userId", User.getAppUserId());
        return params;
    }

    /**
     * user/detail：当前用户
     */
    public static Map<String, String> getParamsUserDetail() {
        // Delegates to the one-argument form, so both overloads build the same single id key.
        return getParamsUserDetail(User.getAppUserId());
    }

    /**
     * user/detail：指定用户
     */
    public static Map<String, String> getParamsUserDetail(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return params;
    }

    /**
     * user/detail：指定用户
     */
    public static HashMap<String, String> getParamsuserDetail(String id) {
        // Builds the same content as getParamsUserDetail(String) but returns the HashMap type; the
        // two names differ only in the case of one letter.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        return params;
    }

    /**
     * 分页参数
     */
    public static HashMap<String, String> getListParams(int page, int size) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        return params;
    }

    /**
     * 分页参数，带查询类型（空时不传）
     */
    public static HashMap<String, String> getListParams(int page, int size, String queryType) {
        HashMap<String, String> params = getListParams(page, size);
        // queryType is added only when it is non-null and non-empty. For example, (1, 20, "")
        // gives just page "1" and size "20", while (1, 20, "new") adds queryType too.
        if (queryType != null && queryType.length() > 0) {
            params.put("queryType", queryType);
        }
        return params;
    }

    /**
     * 用户列表（user/page）
     */
    public static Map<String, String> userListParams(int page, int size, String queryType) {
        // Returns exactly what getListParams(page, size, queryType) builds, typed as Map.
        return getListParams(page, size, queryType);
    }

    /**
     * 金币账户余额
     */
    public static HashMap<String, String> getParamsUserBalanceCoin() {
        HashMap<String, String> params = new HashMap<>();
        // Fixed currency codes; the integral helper below differs only in its currency value.
        params.put("currency", "COIN");
        params.put("cashCurrency", "CNY");
        return params;
    }

    /**
     * 积分账户余额
     */
    public static HashMap<String, String> getParamsUserBalanceIntegral() {
        HashMap<String, String> params = new HashMap<>();
        params.put("currency", "INTEGRAL");
        params.put("cashCurrency", "CNY");
        return params;
    }

    /**
     * config/channel：登录渠道
     */
    public static Map<String, String> getParamsAuth() {
        Map<String, String> params = new HashMap<>();
        // getParamsAuth, getParamsPay and getParamsWithdraw share the type key and differ only in
        // its fixed value.
        params.put("type", "AUTH");
        return params;
    }

    /**
     * config/channel：支付渠道
     */
    public static Map<String, String> getParamsPay() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "PAY");
        return params;
    }

    /**
     * config/channel：提现渠道；也是提现账户参数的基础
     */
    public static HashMap<String, String> getParamsWithdraw() {
        HashMap<String, String> params = new HashMap<>();
        // Returned as HashMap rather than Map, so callers can put the account fields into it
        // directly.
        params.put("type", "WITHDRAW");
        return params;
    }

    /**
     * 充值金币档位列表
     */
    public static Map<String, String> getCoinList(String cashCurrency, int payMethod, String currency) {
        Map<String, String> params = new HashMap<>();
        params.put("cashCurrency", cashCurrency);
        // payMethod arrives as an int and is stored as text, so 3 becomes "3".
        params.put("payMethod", String.valueOf(payMethod));
        params.put("currency", currency);
        return params;
    }

    /**
     * 创建充值订单
     */
    public static Map<String, String> creatRecharge(String cashCurrency, String coinItemId, String payMethod, String platform, String count) {
        // All five values are strings taken unchanged, so count is not checked to be a positive
        // number here.
        Map<String, String> params = new HashMap<>();
        params.put("cashCurrency", cashCurrency);
        params.put("coinItemId", coinItemId);
        params.put("payMethod", payMethod);
        params.put("platform", platform);
        params.put("count", count);
        return params;
    }

    /**
     * 取消充值订单
     */
    public static Map<String, String> cancelPay(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        return params;
    }

    /**
     * Paytm 支付结果校验
     */
    public static Map<String, String> verifyPaytm(String orderNo, String purchaseData) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("purchaseData", purchaseData);
        return params;
    }

    /**
     * 一键打招呼
     */
    public static Map<String, Object> GreetdListParams(ArrayList<String> userIds) {
        Map<String, Object> params = new HashMap<>();
        // The only Object-valued helper here. The list is stored by reference, so later edits to
        // it show in the map.
        params.put("userIds", userIds);
        return params;
    }
}
