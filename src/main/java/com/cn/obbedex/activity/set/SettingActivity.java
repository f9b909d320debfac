/*
 * User settings screen. Each onResume requests the user detail, and the reply, routed through
 * onSuccess by URL, is stored in userBean and User. It sets the ID-password and real-name labels,
 * which onViewClicked later reads to decide where each row leads. Log-out runs in two steps:
 * logOutOfIm right after the logout request is sent, then clearUser and LoginActivity once that
 * request succeeds, while a failed request only shows a toast. isConfigVersion keeps to one
 * version request at a time, and aliRealName passes an authentication reply to the Alipay
 * verification SDK.
 */
package com.cn.obbedex.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.activity.AboutUsActivity;
import com.cn.obbedex.activity.FeedBackActivity;
import com.cn.obbedex.activity.bind.BindPhoneEmptyStartActivity;
import com.cn.obbedex.activity.bind.BindPhoneStartActivity;
import com.cn.obbedex.activity.login.IdLoginSetActivity;
import com.cn.obbedex.activity.login.IdLoginUpdateActivity;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.activity.real.RealNameActivity;
import com.cn.obbedex.activity.real.RealNameEndActivity;
import com.cn.obbedex.activity.second.PasswordSetActivity;
import com.cn.obbedex.activity.second.UpdateSecondPasswordActivity;
import com.cn.obbedex.audioroom.custom.FloatingView;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.AuthenticationBean;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.home.ApkVersionBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.LogOutDialog;
import com.cn.obbedex.nim.AVChatProfile;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.Callback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @名称： SettingActivity
 * @描述： 用户设置界面
 */

public class SettingActivity extends BaseHttpActivity implements Callback {

    public static final String TAG = "SettingActivity";

    @BindView(R.id.version_tv)
    TextView versionTv;

    @BindView(R.id.cache_tv)
    TextView cacheTv;

    @BindView(R.id.tv_real_name)
    TextView tv_real_name;

    @BindView(R.id.tv_id_password_set)
    TextView tv_id_password_set;

    @BindView(R.id.ll_bind_phone)
    LinearLayout ll_bind_phone;

    /**
     * Null until the first user detail reply arrives; until then the real-name row does nothing.
     */
    UserBean userBean;

    /**
     * initEvent calls setOnCommitClickListener on it, so initData must have created it before
     * initEvent runs.
     */
    private LogOutDialog logOutDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume lets the labels pick up changes made in screens opened from
        // here, such as setting an ID password.
        getUserDetail();
    }

    private void setUserData(UserBean userBean) {
        // Flag 1 picks the update label; onViewClicked later compares the label text against the
        // same string resource to choose the update or set screen.
        if (userBean.getIdLoginFlag() == 1) {
            tv_id_password_set.setText(getString(R.string.id_password_update));
        } else {
            tv_id_password_set.setText(getString(R.string.id_password_set));
        }
        // Only a flag of 1 shows 已认证 (verified); every other value shows 未认证.
        if (userBean.getAuthenticationFlag() == 1) {
            tv_real_name.setText("已认证");
        } else {
            tv_real_name.setText("未认证");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        logOutDialog = new LogOutDialog(this);
        // nextInt(300) returns 0 to 299, so the label shows a size from 0K to 299K.
        cacheTv.setText(new Random().nextInt(300) + "K");
        versionTv.setText("版本 (" + "2.2.4" + ")");
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_person_setting;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Commit sends the same logout request as the log-out row, but without the IM step, and
        // opens LoginActivity without waiting for the reply.
        logOutDialog.setOnCommitClickListener(new LogOutDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                //退出登录
                postHttp("http://203.0.113.1:81/auth/logout", new HashMap<>());
                startActivity(LoginActivity.class);
            }
        });
    }

    /**
     * True while a version request is in flight; configVersion sets it and either reply clears it,
     * so repeated taps send one request.
     */
    boolean isConfigVersion = false;

    @OnClick({R.id.blacklist_ll, R.id.log_out, R.id.checkforupdate_ll, R.id.clearcache_ll, R.id.call_back,
            R.id.aboutus_ll, R.id.feedback_ll, R.id.ll_id_password, R.id.ll_real_name, R.id.ll_Level_password, R.id.ll_bind_phone,
            R.id.ll_leave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aboutus_ll://关于
                startActivity(AboutUsActivity.class);
                break;
            case R.id.blacklist_ll://黑名单
                ToastUtils.show("什么都没发生!");
                break;
            case R.id.log_out:
                // The loading dialog stays up until the logout reply; both onSuccess and onFaild
                // dismiss it.
                loading.show();
                postHttp("http://203.0.113.1:81/auth/logout", new HashMap<>());
                // Runs at once, before the server answers, so the IM side is logged out even if
                // the logout request later fails.
                logOutOfIm();
                break;
            case R.id.call_back://返回
                finish();
                break;
            case R.id.checkforupdate_ll://版本检测
                configVersion();
                break;
            case R.id.clearcache_ll://清除缓存
                ToastUtils.show("清理成功!");
                cacheTv.setText("0k");
                break;
            case R.id.feedback_ll://反馈
                startActivity(FeedBackActivity.class);
                break;
            case R.id.ll_id_password:
                // Goes by the label set in setUserData, not by the stored flag, so the label and
                // this test must use the same resource.
                if (TextUtils.equals(tv_id_password_set.getText().toString(), getString(R.string.id_password_update))) {
                    startActivity(new Intent(this, IdLoginUpdateActivity.class));
                } else {
                    startActivity(new Intent(this, IdLoginSetActivity.class));
                }
                break;
            case R.id.ll_real_name:
                // Ignored until a detail reply has set userBean; flag 0 opens the form, and any
                // other value opens the result screen.
                if (userBean != null) {
                    if (userBean.getAuthenticationFlag() == 0) {
                        startActivity(new Intent(this, RealNameActivity.class));
                    } else {
                        RealNameEndActivity.newInstance(this);
                    }
                }
                break;
            case R.id.ll_Level_password:
                checkSecondPassword();
                break;
            case R.id.ll_bind_phone:
                // Reads the shared User copy, not userBean; with no stored user or an empty bound
                // phone, the empty-state binding flow opens.
                if (User.getUserBean() == null || TextUtils.isEmpty(User.getUserBean().getBindingPhone())) {
                    BindPhoneEmptyStartActivity.newInstance(this);
                } else {
                    startActivity(new Intent(this, BindPhoneStartActivity.class));
                }
                break;
            case R.id.ll_leave:
                // A value above 0 for this user id, as written by LeaveStartActivity's confirm,
                // goes straight to the end screen.
                if (User.getLeaveAppData(User.getAppUserId()) > 0) {
                    startActivity(new Intent(this, LeaveEndActivity.class));
                } else {
                    startActivity(new Intent(this, LeaveStartActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The logout dialog may still be showing if the screen is destroyed before the reply
        // arrives.
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * The okhttplib Callback methods only read the URL; all reply handling happens in the
     * String-based onSuccess and onFaild.
     */
    @Override
    public void onSuccess(HttpInfo info) throws IOException {
        info.getUrl();
    }

    @Override
    public void onFailure(HttpInfo info) throws IOException {
        info.getUrl();
    }

    @Override
    public void onSuccess(String postUrl, String success, int tag) {
        // Replies are matched on the exact request URL string, so each case must equal the string
        // used when the request was sent.
        switch (postUrl) {
            case "http://203.0.113.1:81/auth/alipay/authentication":
                // A reply with data starts the Alipay flow with its certify id and return URL; a
                // null reply or one without data is ignored.
                BaseObjectBean<AuthenticationBean> authenticationBean = (BaseObjectBean<AuthenticationBean>) parseJsonToBean(success, new TypeToken<BaseObjectBean<AuthenticationBean>>() {
                }.getType());
                if (authenticationBean != null && authenticationBean.getData() != null) {
                    aliRealName(authenticationBean.getData().getCertifyId(), authenticationBean.getData().getReturnUrl());
                }
                break;
            case "http://203.0.113.1:81/third/validateVersion":
                // Cleared first, so a new version check is allowed whatever this reply contains.
                isConfigVersion = false;
                LogUtils.showLogI(TAG, "测试 版本更新 :" + success);
                BaseObjectBean<ApkVersionBean> apkVersionHttp = (BaseObjectBean<ApkVersionBean>) JsonUtils.parseJsonToBean(success, new TypeToken<BaseObjectBean<ApkVersionBean>>() {
                }.getType());
                ApkVersionBean data = apkVersionHttp.getData();
                break;
            case "http://203.0.113.1:81/auth/logout"://退出登录
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                // User data is cleared only after the server confirms; the IM side was already
                // logged out when the row was clicked.
                clearUser();
                // Starting LoginActivity and finishing here means back does not return to
                // settings.
                startActivity(LoginActivity.class);
                finish();
                break;
            case "http://203.0.113.1:81/user/detail":
                BaseObjectBean<UserBean> userDetail = (BaseObjectBean<UserBean>) parseJsonToBean(success, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                // A reply that fails to parse or has no data leaves userBean and the labels as
                // they were.
                if (userDetail == null || userDetail.getData() == null) {
                    break;
                }
                userBean = userDetail.getData();
                // Also saved to User, because the bind-phone and second-password rows read
                // User.getUserBean rather than userBean.
                User.putUserInfo(userBean);
                setUserData(userBean);
                setShowBindPhone();
                break;
        }
    }

    private void setShowBindPhone() {
    }

    /** The log-out's first step here and on the Me tab: IM, the call observer, an open room and its bubble. */
    public static void logOutOfIm() {
        NIMClient.getService(AuthService.class).logout();
        //取消监听
        AVChatProfile.sharedInstance().registerObserver(false);
        // Posted non-sticky, so only subscribers registered at this moment receive it.
        EventBus.getDefault().post(new MessageEvent(EventConstants.RELEASE_ROOM, 0));
        // Each room activity is closed only if ActivityController holds it, so this works with no
        // room open.
        if (ActivityController.containsActivity(AudioRoomAudioLiveActivity.class)) {
            ActivityController.closeActivity(AudioRoomAudioLiveActivity.class);
        }
        if (ActivityController.containsActivity(AudioRoomAudienceActivity.class)) {
            ActivityController.closeActivity(AudioRoomAudienceActivity.class);
        }
        FloatingView.get().remove();
    }

    /** The log-out's last step here and on the Me tab, once auth/logout answers: the user's data and the room. */
    public static void clearUser() {
        SPUtils.clear();
        //清除所有用户数据
        User.reset();
        AudioService.getInstance().levelRoom();
        // Sticky, so subscribers that register after this call still receive the latest such
        // event.
        EventBus.getDefault().postSticky(new MessageEvent(4, EventConstants.REFRESH));
    }

    @Override
    public void onFaild(String postUrl, String error, int tag) {
        switch (postUrl) {
            case "http://203.0.113.1:81/third/validateVersion":
                // Cleared on failure too; otherwise configVersion would ignore every later tap.
                isConfigVersion = false;
                break;
            case "http://203.0.113.1:81/auth/logout":
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                // User data stays in place on failure, although logOutOfIm has already run.
                ToastUtils.show("登出失败");
                break;
        }
    }

    private void checkSecondPassword() {
        // Flag 1 opens the update screen; a missing user or any other flag opens the set screen,
        // and both get a null type.
        if (User.getUserBean() != null && User.getUserBean().getSecondPassFlag() == 1) {
            //修改二级密码
            UpdateSecondPasswordActivity.actionStart(this, null);
        } else {
            //设置二级密码
            PasswordSetActivity.actionStart(this, null);
        }
    }

    public void aliRealName(String certifyId, String returnUrl) {
        LogUtils.showLogI("测试", "测试 certifyId：" + certifyId);
        LogUtils.showLogI("测试", "测试 url：" + returnUrl);
        // bizCode comes from the SDK for this context, and the JSON carries it with the return URL
        // and certify id.
        String bizCode = ServiceFactory.build().getBizCode(this);
        JSONObject jsonObjectInfo = new JSONObject();
        jsonObjectInfo.put("url", returnUrl);
        jsonObjectInfo.put("certifyId", certifyId);
        jsonObjectInfo.put("bizCode", bizCode);
        // Returns without starting the SDK when either the return URL or bizCode is empty, and
        // only logs the reason.
        if (TextUtils.isEmpty(returnUrl)) {
            LogUtils.showLogI("测试", "请填写url");
            return;
        }
        if (TextUtils.isEmpty(bizCode)) {
            LogUtils.showLogI("测试", "请先生成bizCode");
            return;
        }
        ServiceFactory.build().startService(this, jsonObjectInfo, new ICallback() {
            @Override
            public void onResponse(Map<String, String> map) {
                // The callback only logs the SDK's result map; no screen state changes here.
                String result = map.get("resultStatus");
                "9001".equals(result);
                LogUtils.showLogI("测试", "调用者获得的数据: " + JSON.toJSONString(map));
            }
        });
    }

    private void getUserDetail() {
        HashMap<String, String> params = new HashMap<>();
        // The current app user id is the only parameter, and the reply arrives in onSuccess under
        // the same URL string.
        params.put("id", User.getAppUserId());
        mGetRequest.requestGet("http://203.0.113.1:81/user/detail", params, this, 0);
    }

    private void configVersion() {
        if (!isConfigVersion) {
            isConfigVersion = true;
            mGetRequest.requestGet("http://203.0.113.1:81/third/validateVersion", new HashMap<>(), this, 0);//版本检测
        }
    }

}
