/*
 * Settings screen that refreshes the user's profile on every resume and uses it to label the
 * ID-password row and choose the second-password page. Two response channels meet here.
 * BaseHttpActivity's onSuccess(url, result, id) receives the user-detail GET and postHttp calls,
 * while the Callback methods receive requests sent through LoginDataManager, namely logout.
 * Tapping the log-out row tears down the chat services, rooms and floating view at once. On server
 * success it then clears stored data, resets the user, broadcasts a sticky reset event and returns
 * to LoginActivity.
 */
package com.cn.obbedex.acsc.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.acsc.login.manager.LoginDataManager;
import com.cn.obbedex.activity.AboutUsActivity;
import com.cn.obbedex.activity.FeedBackActivity;
import com.cn.obbedex.activity.login.IdLoginSetActivity;
import com.cn.obbedex.activity.login.IdLoginUpdateActivity;
import com.cn.obbedex.activity.second.PasswordSetActivity;
import com.cn.obbedex.activity.second.UpdateSecondPasswordActivity;
import com.cn.obbedex.audioroom.custom.FloatingView;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.LogOutDialog;
import com.cn.obbedex.nim.AVChatProfile;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.Callback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements Callback so the activity itself can be handed to LoginDataManager as the receiver of
 * its replies.
 */
public class SettingActivity extends BaseHttpActivity implements Callback {

    /**
     * Its text doubles as state: onViewClicked compares it with the id_password_update string to
     * choose between the update and set pages.
     */
    @BindView(R.id.tv_id_password_set)
    TextView tv_id_password_set;

    @BindView(R.id.version_tv)
    TextView versionTv;

    @BindView(R.id.cache_tv)
    TextView cacheTv;


    private LogOutDialog logOutDialog;

    private LoginDataManager loginDataManager;


    @Override
    protected int getLayoutById() {
        return R.layout.activity_person_setting;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on each resume so flags changed on the password pages opened from here show up
        // when the user comes back.
        getUserDetail();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        logOutDialog = new LogOutDialog(this);
        Random random = new Random();
        cacheTv.setText(random.nextInt(300) + "K");
        versionTv.setText("版本 (" + "2.1.5" + ")");
        loginDataManager = new LoginDataManager(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The confirm path posts logout through postHttp, whose reply reaches onSuccess(url,
        // result, id) rather than the Callback methods, and it opens LoginActivity without waiting
        // for the reply.
        logOutDialog.setOnCommitClickListener(new LogOutDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                postHttp("http://203.0.113.10:81/auth/logout", new HashMap<>());
                startActivity(LoginActivity.class);
            }
        });
    }

    @OnClick({R.id.checkforupdate_ll, R.id.blacklist_ll, R.id.clearcache_ll, R.id.feedback_ll, R.id.aboutus_ll, R.id.log_out, R.id.call_back, R.id.ll_id_password, R.id.ll_Level_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkforupdate_ll: //检测版本更新
                ToastUtils.show("已是最新的");
                break;
            case R.id.blacklist_ll://黑名单
                ToastUtils.show("什么都没发生!");
                break;
            case R.id.clearcache_ll: //清除缓存
                ToastUtils.show("清理成功!");
                cacheTv.setText("0k");
                break;
            case R.id.feedback_ll: //意见反馈
                startActivity(FeedBackActivity.class);
                break;
            case R.id.aboutus_ll: //关于我们
                startActivity(AboutUsActivity.class);
                break;
            case R.id.log_out:  //退出登录
                // The teardown below runs right away, whatever the logout request returns; the
                // loading dialog is dismissed by whichever Callback method receives the reply.
                loading.show();
                loginDataManager.loginOut(this);
                // 登出云信账号
                NIMClient.getService(AuthService.class).logout();
                // 注销语聊观察者
                AVChatProfile.sharedInstance().registerObserver(false);

                EventBus.getDefault().post(new MessageEvent(EventConstants.RELEASE_ROOM, 0));

                // Each room screen is closed only if ActivityController still tracks it.
                if (ActivityController.containsActivity(AudioRoomAudioLiveActivity.class)) {
                    ActivityController.closeActivity(AudioRoomAudioLiveActivity.class);
                }
                if (ActivityController.containsActivity(AudioRoomAudienceActivity.class)) {
                    ActivityController.closeActivity(AudioRoomAudienceActivity.class);
                }
                FloatingView.get().remove();

                break;
            case R.id.call_back:
                finish();
                break;
            case R.id.ll_id_password:  //id 操作
                // The label comes from setUserData; until the first user-detail reply it holds
                // whatever the layout set, and any text other than id_password_update opens the
                // set page.
                if (TextUtils.equals(tv_id_password_set.getText().toString(),
                        getString(R.string.id_password_update))) {
                    startActivity(new Intent(this, IdLoginUpdateActivity.class));
                } else {
                    startActivity(new Intent(this, IdLoginSetActivity.class));
                }
                break;
            case R.id.ll_Level_password: //二级密码操作
                checkSecondPassword();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String url, String result, int id) {
        // URL-matched: the user-detail result is parsed, cached in User for readers such as
        // checkSecondPassword, then applied to the labels.
        switch (url) {
            case "http://203.0.113.10:81/user/detail":
                BaseObjectBean<UserBean> baseBean = (BaseObjectBean<UserBean>) parseJsonToBean(result, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                User.putUserInfo(baseBean.getData());
                setUserData(baseBean.getData());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses the loading dialog so it is not left attached to a destroyed activity, for
        // example when leaving during logout.
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void onSuccess(HttpInfo info) throws IOException {
        String url = info.getUrl();
        switch (url) {
            case "http://203.0.113.10:81/auth/logout":
                // Stored preferences and the in-memory user are cleared before the sticky REFRESH
                // event with type 4 is posted. LoginActivity's subscriber receives it on
                // registration and runs its own reset and ActivityController.LogOut.
                SPUtils.clear();
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                User.reset();
                // 通知其他界面重置，结束掉与该用户相关的所有界面
                EventBus.getDefault().postSticky(new MessageEvent(4, EventConstants.REFRESH));
                startActivity(LoginActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpInfo info) throws IOException {
        // On failure only the spinner and a toast are handled; the local teardown done at click
        // time is not undone.
        String url = info.getUrl();
        switch (url) {
            case "http://203.0.113.10:81/auth/logout":
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                ToastUtils.show("登出失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaild(String url, String e, int id) {

    }

    /**
     * 赋值操作
     *
     * @param userBean
     */
    private void setUserData(UserBean userBean) {
        // Any idLoginFlag other than 1 is treated as no ID password set yet.
        if (userBean.getIdLoginFlag() == 1) {
            tv_id_password_set.setText(getString(R.string.id_password_update));
        } else {
            tv_id_password_set.setText(getString(R.string.id_password_set));
        }
    }

    //设置二级密码操作
    private void checkSecondPassword() {
        // Falls back to the set page when no user is cached yet, as before the first user-detail
        // reply.
        if (User.getUserBean() != null && User.getUserBean().getSecondPassFlag() == 1) {
            UpdateSecondPasswordActivity.actionStart(this, null);
        } else {
            PasswordSetActivity.actionStart(this, null);
        }
    }

    private void getUserDetail() {
        // Sends the current app user id as id; the request id 0 passed below comes back in the
        // response callbacks.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", User.getAppUserId());
        mGetRequest.requestGet("http://203.0.113.10:81/user/detail", map, this, 0);
    }

}
