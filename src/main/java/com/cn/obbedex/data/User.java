/*
 * Keeps the signed-in user's profile, login token, level display, withdrawal details, search and
 * login history, and a few one-off flags in key-value storage. Most values go through SPUtils;
 * login-ID history and the start dialog flag use their own SharedPreferences files. The static
 * userBean holds the last profile passed to putUserInfo, but login state is read only from the
 * stored "app_user_id" value. isLogIn sends the user to LoginActivity when that ID is empty, and
 * reset clears the session after logout. Many keys take a caller-supplied prefix, which lets
 * different callers keep separate values under the same suffix.
 */
package com.cn.obbedex.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.acsc.utils.democonfig.Preferences;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.login.LoginIdHistoryBean;
import com.cn.obbedex.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class User {

    /**
     * In-memory profile, shared by all callers through getUserBean; it starts as an empty UserBean
     * and is replaced only by putUserInfo or reset, never reloaded from storage.
     */
    private static UserBean userBean = new UserBean();

    public static UserBean getUserBean() {
        return userBean;
    }

    /**
     * Reads the stored ID rather than userBean, so a saved session counts as logged in even when
     * userBean is still the empty default; an empty or missing "app_user_id" means logged out.
     */
    public static boolean checkUserBean() {
        return !TextUtils.isEmpty(User.getAppUserId());
    }

    /**
     * Returns true when logged in; otherwise it opens the login screen, closes the calling
     * Activity, and returns false, so callers should stop their own work on false.
     */
    public static boolean isLogIn(Activity context) {
        if (checkUserBean()) {
            return true;
        } else {
            //需要登录时，重定向到登录页面，并关闭当前的Activity
            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
            // The Intent is started from the Application context, not an Activity, so Android
            // requires FLAG_ACTIVITY_NEW_TASK here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().startActivity(intent);
            // Posted as sticky so a subscriber that registers after this call, such as one on the
            // login screen, still receives the refresh event.
            EventBus.getDefault().postSticky(new MessageEvent(4, EventConstants.REFRESH));
            // Called after startActivity so the caller's screen is closed only once the login
            // screen has been requested.
            context.finish();
            return false;
        }
    }

    /**
     * Replaces the in-memory profile and writes empty values to the session, profile and
     * withdrawal keys listed below. It does not touch the separate "login_id_history" file, so
     * login history remains after this call.
     */
    public static void reset() {
        userBean = new UserBean();
        SPUtils.put("app_user_id", "");
        SPUtils.put("app_token", "");
        SPUtils.put("app_user_name", "");
        SPUtils.put("app_user_avatar", "");
        // Writes the int 1 to match the default in getAppUserSex; an empty String here would break
        // that method's int cast.
        SPUtils.put("app_user_sex", 1);
        SPUtils.put("withdraw_type", "");
        SPUtils.put("withdraw_account", "");
        SPUtils.put("withdraw_firstname", "");
        SPUtils.put("withdraw_lastname", "");
        SPUtils.put("withdraw_id", "");
        SPUtils.put("withdraw_bank", "");
        SPUtils.put("withdraw_card", "");
        SPUtils.put("invite_code", "");
        SPUtils.put("third_token_app", "");

        // Also clears the account and token kept by Preferences, a store separate from SPUtils.
        Preferences.saveUserAccount("", App.getInstance());
        Preferences.saveUserToken("", App.getInstance());

    }

    /**
     * Saves the reference as userBean and copies its fields to storage one key at a time.
     * getLevelStyle() is dereferenced three times, so a bean without a level style throws there
     * after the earlier keys have already been written.
     */
    public static void putUserInfo(UserBean user) {
        userBean = user;
        SPUtils.put("app_user_id", userBean.getId());
        SPUtils.put("app_user_name", userBean.getName());
        SPUtils.put("app_user_avatar", userBean.getAvatar());
        SPUtils.put("app_user_sex", userBean.getSex());
        // Age is stored as a String, for example age 25 becomes "25", which is why getAppUserAge
        // reads it with String.valueOf and putAppUserAge takes a String.
        SPUtils.put("app_user_age", "" + userBean.getAge());
        SPUtils.put("invite_code", userBean.getInviteCode());
        SPUtils.put("anchorFlag", userBean.getAnchorFlag());

        SPUtils.put("app_user_level", userBean.getLevel());
        SPUtils.put("app_user_obtained_experience", userBean.getObtainedExperience());
        SPUtils.put("app_user_upgradeExperience", userBean.getUpgradeExperience());

        // Writes the same keys as putUserLevelColor, putUserLevelIcon and putUserLevelStyle, so
        // either path updates what the matching getters return.
        SPUtils.put("app_user_level_color", userBean.getLevelStyle().getColor());
        SPUtils.put("app_user_level_icon", userBean.getLevelStyle().getIcon());
        SPUtils.put("app_user_level_style", userBean.getLevelStyle().getStyle());
    }

    public static void putUpgradeText(String upgradeText) {
        SPUtils.put("app_user_upgrade_text", upgradeText);
    }

    public static String getUpgradeText() {
        return String.valueOf(SPUtils.get("app_user_upgrade_text", ""));
    }

    public static void putUserLevel(int level) {
        SPUtils.put("app_user_level", level);
    }

    public static int getUserLevel() {
        // The cast requires an int under "app_user_level"; with nothing stored it returns 0.
        return (int) SPUtils.get("app_user_level", 0);
    }

    public static void putUserLevelColor(String color) {
        SPUtils.put("app_user_level_color", color);
    }

    public static String getUserLevelColor() {
        // A color string is the fallback when no level color has been saved yet.
        return String.valueOf(SPUtils.get("app_user_level_color", "#C0D848"));
    }

    public static void putUserLevelIcon(String icon) {
        SPUtils.put("app_user_level_icon", icon);
    }

    public static String getUserLevelIcon() {
        return String.valueOf(SPUtils.get("app_user_level_icon", ""));
    }

    public static void putUserLevelStyle(String style) {
        SPUtils.put("app_user_level_style", style);
    }

    public static String getUserLevelStyle() {
        return String.valueOf(SPUtils.get("app_user_level_style", ""));
    }

    public static String getUser_uid() {
        return String.valueOf(SPUtils.get("vid", ""));
    }

    public static String getUser_id() {
        // Both branches read the same key, so the result is the stored string, or "" when nothing
        // is stored.
        if (TextUtils.isEmpty(String.valueOf(SPUtils.get("user_id", "")))) {
            return "";
        } else {
            return String.valueOf(SPUtils.get("user_id", ""));
        }
    }

    public static void putFirstLogin(String firstLogin) {
        // The key is the argument plus "_first_login": putFirstLogin("welcome") writes false to
        // "welcome_first_login".
        SPUtils.put(firstLogin + "_first_login", false);
    }

    public static boolean getFirstLogin(String welcome) {
        // Returns true until putFirstLogin has been called with the same prefix, and false after
        // that.
        return (boolean) SPUtils.get(welcome + "_first_login", true);
    }

    /**
     * checkUserBean and isLogin both rely on this value, so writing an empty ID here marks the
     * user as logged out.
     */
    public static String getAppUserId() {
        return String.valueOf(SPUtils.get("app_user_id", ""));
    }

    public static void putAppUserId(String id) {
        SPUtils.put("app_user_id", id);
    }

    public static String getAppToken() {
        // Returns "" after reset or before a token has been stored.
        return String.valueOf(SPUtils.get("app_token", ""));
    }

    public static void putAppToken(String token) {
        SPUtils.put("app_token", token);
    }

    public static String getInviteCode() {
        return String.valueOf(SPUtils.get("invite_code", ""));
    }

    public static void putInviteCode(String code) {
        SPUtils.put("invite_code", code);
    }

    public static void putAppUserName(String userName) {
        SPUtils.put("app_user_name", userName);
    }

    public static String getAppUserName() {
        return String.valueOf(SPUtils.get("app_user_name", ""));
    }

    public static void putAppUserAvatar(String url) {
        SPUtils.put("app_user_avatar", url);
    }

    public static String getAppUserAvatar() {
        return String.valueOf(SPUtils.get("app_user_avatar", ""));
    }

    public static void putAppAnchorFlag(int anchor) {
        SPUtils.put("anchorFlag", anchor);
    }

    public static int getAppAnchorFlag() {
        return (int) SPUtils.get("anchorFlag", 0);
    }

    public static void putAppUserSex(int sex) {
        SPUtils.put("app_user_sex", sex);
    }

    public static int getAppUserSex() {
        // When no value has been stored, the default is 1. The (int) cast fails if a String was
        // stored here, so reset() writes the int default 1 to this key.
        return (int) SPUtils.get("app_user_sex", 1);
    }

    public static void putAppUserAge(String url) {
        // Stores the value as given; putUserInfo writes the same key in String form.
        SPUtils.put("app_user_age", url);
    }

    public static String getAppUserAge() {
        return String.valueOf(SPUtils.get("app_user_age", ""));
    }

    /**
     * 根据传入的操作类型前缀，从缓存里边获取提现方式
     */
    public static String getWithdrawType(String fwithdrawType) {
        // The prefix is joined with no separator, so prefix "123" reads the key
        // "123withdraw_type".
        return String.valueOf(SPUtils.get(fwithdrawType + "withdraw_type", ""));
    }

    public static void putWithdrawType(String withdrawType, String type) {
        SPUtils.put(withdrawType + "withdraw_type", type);
    }

    /**
     * Each withdrawal getter and setter below builds its key the same way: prefix, then
     * "withdraw_", a channel segment, and a field name, for example "7withdraw_paypal_card".
     * Getters return "" when that key has never been written.
     */
    public static String getPaypalWithdrawAccount(String paypal) {
        return String.valueOf(SPUtils.get(paypal + "withdraw_paypal_account", ""));
    }

    public static void putPaypalWithdrawAccount(String paypal, String withdrawAccount) {
        SPUtils.put(paypal + "withdraw_paypal_account", withdrawAccount);
    }

    public static String getPaypalWithdrawFirstName(String paypal) {
        return String.valueOf(SPUtils.get(paypal + "withdraw_paypal_firstname", ""));
    }

    public static void putPaypalWithdrawFirstName(String paypal, String withdrawFirstName) {
        SPUtils.put(paypal + "withdraw_paypal_firstname", withdrawFirstName);
    }

    public static String getPaypalWithdrawLastName(String paypal) {
        return String.valueOf(SPUtils.get(paypal + "withdraw_paypal_lastname", ""));
    }

    public static void putPaypalWithdrawLastName(String paypal, String withdrawLastName) {
        SPUtils.put(paypal + "withdraw_paypal_lastname", withdrawLastName);
    }

    public static String getPaypalWithdrawId(String paypal) {
        return String.valueOf(SPUtils.get(paypal + "withdraw_paypal_id", ""));
    }

    public static void putPaypalWithdrawId(String paypal, String withdrawId) {
        SPUtils.put(paypal + "withdraw_paypal_id", withdrawId);
    }

    public static String getPaypalWithdrawBank(String paypal) {
        return String.valueOf(SPUtils.get(paypal + "withdraw_paypal_bank", ""));
    }

    public static void putPaypalWithdrawBank(String paypal, String withdrawBank) {
        SPUtils.put(paypal + "withdraw_paypal_bank", withdrawBank);
    }

    public static String getPaypalWithdrawCard(String paypal) {
        return String.valueOf(SPUtils.get(paypal + "withdraw_paypal_card", ""));
    }

    public static void putPaypalWithdrawCard(String paypal, String withdrawCard) {
        SPUtils.put(paypal + "withdraw_paypal_card", withdrawCard);
    }

    /**
     * Same scheme with the "paytm" channel segment; these keys are separate from the other
     * channels even for the same prefix.
     */
    public static String getPaytmWithdrawAccount(String paytm) {
        return String.valueOf(SPUtils.get(paytm + "withdraw_paytm_account", ""));
    }

    public static void putPaytmWithdrawAccount(String paytm, String withdrawAccount) {
        SPUtils.put(paytm + "withdraw_paytm_account", withdrawAccount);
    }

    public static String getPaytmWithdrawFirstName(String paytm) {
        return String.valueOf(SPUtils.get(paytm + "withdraw_paytm_firstname", ""));
    }

    public static void putPaytmWithdrawFirstName(String paytm, String withdrawFirstName) {
        SPUtils.put(paytm + "withdraw_paytm_firstname", withdrawFirstName);
    }

    public static String getPaytmWithdrawLastName(String paytm) {
        return String.valueOf(SPUtils.get(paytm + "withdraw_paytm_lastname", ""));
    }

    public static void putPaytmWithdrawLastName(String paytm, String withdrawLastName) {
        SPUtils.put(paytm + "withdraw_paytm_lastname", withdrawLastName);
    }

    public static String getPaytmWithdrawId(String paytm) {
        return String.valueOf(SPUtils.get(paytm + "withdraw_paytm_id", ""));
    }

    public static void putPaytmWithdrawId(String paytm, String withdrawId) {
        SPUtils.put(paytm + "withdraw_paytm_id", withdrawId);
    }

    public static String getPaytmWithdrawBank(String paytm) {
        return String.valueOf(SPUtils.get(paytm + "withdraw_paytm_bank", ""));
    }

    public static void putPaytmWithdrawBank(String paytm, String withdrawBank) {
        SPUtils.put(paytm + "withdraw_paytm_bank", withdrawBank);
    }

    public static String getPaytmWithdrawCard(String paytm) {
        return String.valueOf(SPUtils.get(paytm + "withdraw_paytm_card", ""));
    }

    public static void putPaytmWithdrawCard(String paytm, String withdrawCard) {
        SPUtils.put(paytm + "withdraw_paytm_card", withdrawCard);
    }

    /**
     * Same scheme with the "bank" channel segment; note the field keys such as
     * "withdraw_bank_bank" end in the field name.
     */
    public static String getBankWithdrawAccount(String bank) {
        return String.valueOf(SPUtils.get(bank + "withdraw_bank_account", ""));
    }

    public static void putBankWithdrawAccount(String bank, String withdrawAccount) {
        SPUtils.put(bank + "withdraw_bank_account", withdrawAccount);
    }

    public static String getBankWithdrawFirstName(String bank) {
        return String.valueOf(SPUtils.get(bank + "withdraw_bank_firstname", ""));
    }

    public static void putBankWithdrawFirstName(String bank, String withdrawFirstName) {
        SPUtils.put(bank + "withdraw_bank_firstname", withdrawFirstName);
    }

    public static String getBankWithdrawLastName(String bank) {
        return String.valueOf(SPUtils.get(bank + "withdraw_bank_lastname", ""));
    }

    public static void putBankWithdrawLastName(String bank, String withdrawLastName) {
        SPUtils.put(bank + "withdraw_bank_lastname", withdrawLastName);
    }

    public static String getBankWithdrawId(String bank) {
        return String.valueOf(SPUtils.get(bank + "withdraw_bank_id", ""));
    }

    public static void putBankWithdrawId(String bank, String withdrawId) {
        SPUtils.put(bank + "withdraw_bank_id", withdrawId);
    }

    public static String getBankWithdrawBank(String bank) {
        return String.valueOf(SPUtils.get(bank + "withdraw_bank_bank", ""));
    }

    public static void putBankWithdrawBank(String bank, String withdrawBank) {
        SPUtils.put(bank + "withdraw_bank_bank", withdrawBank);
    }

    public static String getBankWithdrawCard(String bank) {
        return String.valueOf(SPUtils.get(bank + "withdraw_bank_card", ""));
    }

    public static void putBankWithdrawCard(String bank, String withdrawCard) {
        SPUtils.put(bank + "withdraw_bank_card", withdrawCard);
    }

    public static String getLoginWithdraw(String bank) {
        // Returns the prefix itself once putLoginWithdraw(prefix) has run, or "" before then.
        return String.valueOf(SPUtils.get(bank + "login_withdraw", ""));
    }

    public static void putLoginWithdraw(String bank) {
        // Stores the prefix as its own value, so the stored entry only marks that this prefix has
        // been seen.
        SPUtils.put(bank + "login_withdraw", bank);
    }

    /**
     * Gives the same result as checkUserBean, using the same stored ID.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getAppUserId());
    }

    /**
     * 添加 history
     */
    public static void putSearchHistory(List<String> historyList, String history) {
        String historyJson = "";
        // A null list is stored as "", which getSearchHistory later reads back as an empty list.
        if (historyList != null) {
            Gson gson = new Gson();
            historyJson = gson.toJson(historyList);
        }
        // Each prefix keeps its own history, for example prefix "live" uses the key
        // "livesearch_history".
        SPUtils.put(history + "search_history", historyJson);
    }

    /**
     * 获得 history
     */
    public static List<String> getSearchHistory(String history) {
        // Starts from an empty list so the method returns a list, not null, even when parsing
        // fails.
        String historyJson = String.valueOf(SPUtils.get(history + "search_history", ""));
        List<String> historyList = new ArrayList<>();

        try {
            // Gson parses "" as JSON null, and getAsJsonArray then throws; the catch below turns
            // that into an empty result.
            JsonArray json = new JsonParser().parse(historyJson).getAsJsonArray();

            Gson gson = new Gson();

            for (JsonElement js : json) {

                // Each element is converted on its own; if one fails, the strings already added
                // are kept and the rest are skipped.
                String bean = gson.fromJson(js, String.class);
                historyList.add(bean);
            }
        } catch (Exception e) {
            // All parse errors are printed and not rethrown, so callers cannot tell a broken
            // stored value from an empty one.
            e.printStackTrace();

        }

        return historyList;

    }

    /**
     * 添加最近登录过的账号Id
     */
    public static void putLoginIdHistory(List<LoginIdHistoryBean> historyList) {
        // As with search history, a null list is saved as "", which reads back as an empty list.
        String historyJson = "";
        if (historyList != null) {
            Gson gson = new Gson();
            historyJson = gson.toJson(historyList);
        }
        // This history is kept in its own "login_id_history" file, not through SPUtils, so reset()
        // does not clear it.
        SharedPreferences.Editor editor = App.getInstance().getSharedPreferences("login_id_history", Context.MODE_PRIVATE).edit();
        editor.putString("login_id_history_content", historyJson);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate getLoginIdHistory sees the new list.
        editor.apply();
    }

    /**
     * 获取最近登录过的账号Id
     */
    public static List<LoginIdHistoryBean> getLoginIdHistory() {
        // Returns "" when nothing has been saved; that parses to JSON null and ends in the catch
        // with an empty list.
        String historyJson = App.getInstance().getSharedPreferences("login_id_history", Context.MODE_PRIVATE).getString("login_id_history_content", "");

        List<LoginIdHistoryBean> historyList = new ArrayList<>();

        try {
            JsonArray json = new JsonParser().parse(historyJson).getAsJsonArray();

            Gson gson = new Gson();

            for (JsonElement js : json) {

                // Gson fills each LoginIdHistoryBean from the JSON field names written by
                // putLoginIdHistory.
                LoginIdHistoryBean bean = gson.fromJson(js, LoginIdHistoryBean.class);
                historyList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return historyList;

    }

    public static void putSystemMessageNumber(int n, String welcome) {
        // Uses the same prefix + "login_withdraw" key as putLoginWithdraw, so for one prefix the
        // two methods write the same entry.
        SPUtils.put(welcome + "login_withdraw", n);
    }

    public static int getSystemMessageNumber(String bank) {
        // Returns 0 when nothing is stored; the cast requires an int under that key, which
        // putSystemMessageNumber writes.
        return (int) SPUtils.get(bank + "login_withdraw", 0);
    }

    public static void putStartMainDialog(Context context) {
        // Only ever writes "no", so the flag can move from unset to "no" but never back.
        SharedPreferences.Editor editor = context.getSharedPreferences("start_main", Context.MODE_PRIVATE).edit();
        editor.putString("start_main_first", "no");
        editor.apply();
    }

    public static String getStartMainDialog(Context context) {
        // Returns "" until putStartMainDialog has run, then "no"; this flag lives in its own
        // "start_main" file.
        return context.getSharedPreferences("start_main", Context.MODE_PRIVATE).getString("start_main_first", "");
    }


    public static void putLeaveAppData(int time,String userId) {
        // The key is the user ID followed by "leave_app", for example "42leave_app", so each user
        // keeps a separate value.
        SPUtils.put(userId + "leave_app", time);
    }

    public static int getLeaveAppData(String welcome) {
        // Returns 0 when nothing has been stored for this prefix; the cast requires the int
        // written by putLeaveAppData.
        return (int) SPUtils.get(welcome + "leave_app", 0);
    }

}
