/*
 * Holds login app IDs and runs the steps after a successful login. The name, avatar, user ID and
 * token are saved through User, a refresh event is posted, the web screen is closed and the
 * profile is pushed to the NetEase IM user service. updateMyUserInfo pushes the stored profile
 * again and refreshes the room role when an audio room is active. A static map of weak references
 * tracks login-flow activities so that clearLoginMap can finish them together.
 */
package com.cn.obbedex.config;

import android.app.Activity;

import com.cn.obbedex.activity.WebActivity;
import com.cn.obbedex.audioroom.utils.NeteaseUtil;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.LocalBean;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.User;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.LogUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:登录配置
 **/
public class LoginConfig {
    public static final String WX_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final int QQ_AVATAR_KEY = 10;
    public static final String WX_PREPAY_ID = "YOUR_WX_PARTNER_ID";

    /**
     * Keyed by each activity's local class name, so only one instance per class is tracked, and
     * weak references let finished activities be collected. The map is static and shared by all
     * callers with no locking.
     */
    private static HashMap<String,WeakReference<Activity>> loginMap = new HashMap<>();
    /**
     * 登录成功保存到本地数据
     * @param data  接口数据
     * @return  数据
     */
    public static LocalBean.DataBean loginSuccessData(String data) {
        // Parses the whole response as LocalBean and unwraps its data; if the data part is null,
        // the overload below throws a NullPointerException on its first getter.
        LocalBean.DataBean loginData = BaseHttpActivity.parseJsonToBean(data, LocalBean.class).getData();
        return loginSuccessData(loginData);
    }
    public static LocalBean.DataBean loginSuccessData(LocalBean.DataBean loginData){
        User.putAppUserName(loginData.getName());//用户昵称
        User.putAppUserAvatar(loginData.getAvatar());//用户头像
        User.putAppUserId(loginData.getUserId());//用户id
        User.putAppToken(loginData.getToken());//用户token
        // Posted before the web screen closes and before the IM update, which runs asynchronously;
        // the event carries MAIN_HOME with code 1100.
        EventBus.getDefault().post(new MessageEvent(EventConstants.MAIN_HOME, 1100));//刷新个人信息
        ActivityController.closeActivity2(WebActivity.class);
        updateUserInfo(loginData.getAvatar(),loginData.getName());
        return loginData;
    }

    /**
     * 更新我的资料
     */
    public static void updateMyUserInfo(){
        updateUserInfo(User.getUserBean().getAvatar(),User.getUserBean().getName());
        // The role refresh runs only when the audio service exists, holds room data, and that
        // room's NetEase ID is positive. The instance is fetched again for each check.
        if (AudioService.getInstance() != null && AudioService.getInstance().getAudioRoomData() != null && AudioService.getInstance().getAudioRoomData().getNeteaseRoomId() > 0){
            //获取角色信息
            NeteaseUtil.updateMyRoomRole(String.valueOf(AudioService.getInstance().getAudioRoomData().getNeteaseRoomId()));
        }
    }
    /**
     * 更新个人信息
     * @param avatar    图片
     * @param name  名称
     */
    private static void updateUserInfo(String avatar,String name){
        Map<UserInfoFieldEnum, Object> data = new HashMap<>();
        data.put(UserInfoFieldEnum.AVATAR, avatar);
        data.put(UserInfoFieldEnum.Name,name);
        // The update is asynchronous and its results are only logged, so a failed update leaves
        // the IM profile stale and the caller is never told.
        NIMClient.getService(UserService.class).updateUserInfo(data).setCallback(
                new RequestCallback<Void> (){
                    @Override
                    public void onSuccess(Void param) {
                        // 更新成功
                        LogUtils.showLogI("测试","测试 更新成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        // 更新失败
                        LogUtils.showLogI("测试","测试 更新onFailed ："+code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // 错误码异常
                        LogUtils.showLogI("测试","测试 更新onException ："+exception.getMessage());
                    }
                }
        );
    }


    public static void addLoginMap(Activity activity){
        // An activity whose class name is already present is not added again, even if the stored
        // reference has been cleared.
        if (loginMap.get(activity.getLocalClassName()) == null){
            WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            loginMap.put(activity.getLocalClassName(),activityWeakReference);
        }
    }
    public static void removeLoginMap(Activity activity){
        loginMap.remove(activity.getLocalClassName());
    }
    public static void clearLoginMap(){
        // Finishes every activity that is still reachable, then empties the map; references
        // already collected are skipped.
        for (WeakReference<Activity> activityWeakReference : loginMap.values()) {
            if (activityWeakReference != null && activityWeakReference.get() != null){
                activityWeakReference.get().finish();
            }
        }
        loginMap.clear();
    }
}
