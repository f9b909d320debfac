/*
 * Runs a one-to-one chat screen on top of the NIM message activity. start() packs the contact id,
 * customization and optional anchor message into the intent. onCreate sets the title and online
 * subtitle, registers observers, requests permissions, and asks the backend for message-switch
 * state and the peer's profile. Server replies arrive in onSuccess and onFaild, keyed by request
 * path, and set static switches in SessionHelper that decide whether sending and audio playback
 * are allowed. onCreate and onDestroy must stay paired: observers, the shared activity list and
 * the subscribe/unsubscribe calls are each set up in one and undone in the other.
 */
package com.cn.obbedex.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.message.PrivateChatSettingsActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.audioroom.custom.FloatingMagnetView;
import com.cn.obbedex.audioroom.custom.FloatingView;
import com.cn.obbedex.audioroom.custom.MagnetViewListener;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.bean.MessageSubscribeBean;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.AudioUnlockDialog;
import com.cn.obbedex.dialog.SendMissionDialog;
import com.cn.obbedex.expand.AdjustResizeHelper;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.nim.AVChatUtils;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity2;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class P2PMsgActivity extends BaseMessageActivity2 implements OnRequestListener {


    /**
     * Set true in onResume and false in onStop, so it stays true while the screen is paused but
     * still not stopped.
     */
    private boolean isResume; // 判断当前activity是否处于前台


    // 所有需要运行时注册的权限在此申明
    public static final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
    };

    // 基本权限管理
    public static final int BASIC_PERMISSION_REQUEST_CODE = 100;

    /**
     * Both request helpers report back to this activity through OnRequestListener, and every call
     * passes reqCode 0, so onSuccess and onFaild can only tell replies apart by path.
     */
    private HttpPostRequest httpPostRequest = new HttpPostRequest();
    private HttpGetRequest httpGetRequest = new HttpGetRequest();
    /**
     * Peer profile from the user detail reply; null until that reply arrives.
     */
    private OtherUserBean.DataBean mOtherUserBean;
    /**
     * Last subscribe reply; its sendMsg and readAudio values are copied into SessionHelper's
     * switches.
     */
    private MessageSubscribeBean.DataBean messageSubscribeBean;

    /**
     * Created anew on each showTest call and kept in a field so its own click listener can dismiss
     * it.
     */
    private SendMissionDialog missionDialog;
    private AudioUnlockDialog audioUnlockDialog;



    /**
     * The contact id goes in as "account", beside the customization; anchor is added only when
     * non-null. CLEAR_TOP with SINGLE_TOP reuses an instance of this screen already in the task,
     * finishing the activities above it, instead of stacking a second chat screen.
     */
    public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, P2PMsgActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * App-wide list shared with other screens; this screen adds itself in onCreate and removes
     * itself in onDestroy.
     */
    public static List<AppCompatActivity> activities = App.activities;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AdjustResizeHelper.assistActivity(this);
        }
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_ffffff)
                .statusBarDarkFont(true)
                .init();
        activities.add(this);


        // Title, subtitle and observers come first so the toolbar and change notifications are in
        // place before the network replies can land.
        requestBuddyInfo();
        displayOnlineState();
        registerObservers(true);
        requestBasicPermission();

        //判断当前消息收发权限，主播关闭消息接收
        if (User.getAppAnchorFlag() == 0) {
            // A user with anchor flag 0 asks the server for the peer's switches, and the reply
            // sets both send and audio permission.
            MESSAGE_SUBSCRIBE(sessionId);
        } else {
            // Any other anchor flag skips the server call and enables audio playback directly; the
            // send switch is left as it is.
            SessionHelper.setOnClickAudio(true);
        }

        // Peer profile request; onSuccess compares the peer's anchor flag with the current user's
        // to decide on the call button.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", sessionId);
        httpGetRequest.requestGet("http://203.0.113.10:81/user/detail", map, this, 0);

        //聊天界面显示个人信息弹窗按钮
        setFollowRoomView();

    }


    /**
     * 顶部标签
     */
    ImageView iv_message_more_set;

    private void setFollowRoomView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        iv_message_more_set = findViewById(R.id.iv_message_more_set);
        // The settings button is hidden for session id "10000" and shown for every other peer; it
        // opens chat settings with request code 2001.
        if(TextUtils.equals("10000",sessionId)){
            iv_message_more_set.setVisibility(View.GONE);
        }else{
            iv_message_more_set.setVisibility(View.VISIBLE);
        }

        iv_message_more_set.setOnClickListener(v -> {
            //聊天设置
            PrivateChatSettingsActivity.newInstance(P2PMsgActivity.this, sessionId, 2001);
        });
    }


    @Override
    protected boolean enableSensor() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_message_activity2;
    }


    /**
     * For anchor flag 0 this sends the unsubscribe that matches the subscribe from onCreate. The
     * same four observers are unregistered by passing false.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        activities.remove(this);
        registerObservers(false);
        if (User.getAppAnchorFlag() == 0) {
            MESSAGE_UNSUBSCRIBE(sessionId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // The shared floating view is attached on every resume and detached in onPause, so only
        // the screen in front hosts it. The listener below is replaced each time.
        FloatingView.get().attach(this);
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

                // Removing the floating view first closes any open audio-room host or audience
                // screen, then removes the view itself.
                if (ActivityController.containsActivity(AudioRoomAudioLiveActivity.class)) {
                    ActivityController.closeActivity(AudioRoomAudioLiveActivity.class);
                }

                if (ActivityController.containsActivity(AudioRoomAudienceActivity.class)) {
                    ActivityController.closeActivity(AudioRoomAudienceActivity.class);
                }
                FloatingView.get().remove();
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // A tap reopens the room saved in SPUtils; isMyRoom defaults to false, so an unset
                // flag opens the audience screen rather than the host screen.
                Boolean isMyRoom = (Boolean) SPUtils.get("isMyRoom", false);
                String roomID = String.valueOf(SPUtils.get("roomId", ""));
                if (isMyRoom) {
                    Nav.startAudioLiveActivity(P2PMsgActivity.this, roomID);
                } else {
                    Nav.startAudienceActivity(P2PMsgActivity.this, roomID);
                }

            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        FloatingView.get().detach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    private void requestBuddyInfo() {
        // Only sets the toolbar title from UserInfoHelper's name for this P2P session; it is
        // called again whenever the peer's info changes.
        setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
    }

    private void displayOnlineState() {
        // When online state is disabled the subtitle is left untouched.
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        String detailContent = NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(sessionId);
        setSubTitle(detailContent);
    }

    private Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            // Notifications for other sessions or non-P2P session types are ignored.
            if (!sessionId.equals(message.getSessionId())
                    || message.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }
        }
    };

    /**
     * 用户资料变更通知
     */
    private UserInfoObserver userInfoObserver = new UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            // Retitles only when the changed accounts include the peer.
            if (!accounts.contains(sessionId)) {
                return;
            }

            // 更新标题栏
            requestBuddyInfo();
        }
    };

    /**
     * 好友，黑名单资料变更通知
     */
    private ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            // Every friend and blacklist event retitles, whatever accounts the list holds.
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }
    };

    /**
     * 用户在线状态观察者
     */
    private OnlineStateChangeObserver onlineStateChangeObserver = new OnlineStateChangeObserver() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // 更新 toolbar
            if (!accounts.contains(sessionId)) {
                return;
            }
            displayOnlineState();
        }
    };

    /**
     * One method both registers and unregisters, passing register through to each service, so
     * onCreate and onDestroy always cover the same set. The first three are skipped when their
     * service or observable is null; the online-state listener depends only on enableOnlineState.
     */
    private void registerObservers(boolean register) {
        if (NIMClient.getService(MsgServiceObserve.class) != null) {
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, register);
        }

        if (NimUIKit.getUserInfoObservable() != null) {
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register);
        }

        if (NimUIKit.getContactChangedObservable() != null) {
            NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
        }

        if (NimUIKit.enableOnlineState()) {
            NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateChangeObserver, register);
        }
    }

    @Override
    protected MessageFragment fragment() {
        // The launch intent's extras, holding account, customization and anchor from start, are
        // reused as the fragment's arguments with type set to P2P.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    protected void initToolBar() {
        setToolBar(R.id.toolbar, new NimToolBarOptions());
    }

    @Override
    protected void showTest() {

        // The top-up button dismisses the dialog and opens WalletActivity with name "Coin"; the
        // not-now button only dismisses it.
        missionDialog = new SendMissionDialog(this, new SendMissionDialog.OnCommitClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.bt_top_up:
                        missionDialog.dismiss();
                        Intent intent = new Intent(P2PMsgActivity.this, WalletActivity.class);
                        intent.putExtra("name", "Coin");
                        startActivity(intent);
                        break;
                    case R.id.bt_not_now:
                        missionDialog.dismiss();
                        break;
                }
            }
        });
        missionDialog.show();
    }

    @Override
    protected void Call() {
        //是否在房间内
        Boolean inRoom = (Boolean) SPUtils.get("inRoomNow", false);
        // No call starts while the inRoomNow flag is set; a toast is shown instead.
        if (inRoom) {
            ToastUtils.show("请先退出音频室!");
            return;
        }

        if (!TextUtils.isEmpty(sessionId)) {
            // The avatar comes from AVChatKit's user info provider and the display name from
            // UserInfoHelper, both looked up by the session id.
            UserInfo userInfo = AVChatKit.getUserInfoProvider().getUserInfo(sessionId);
            AVChatUtils.CallAvchat(P2PMsgActivity.this, sessionId, UserInfoHelper.getUserDisplayName(sessionId), userInfo.getAvatar());
        }
    }


    /**********************
     * 基本权限管理
     **********************/

    private void requestBasicPermission() {
        // Logs the permission state before asking; the granted and failed callbacks below log it
        // again.
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(P2PMsgActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermission routes the result to the method annotated with request code 100: the granted
        // callback, or the failed one for both denial and never-ask-again.
        MPermission.onRequestPermissionsResult(P2PMsgActivity.this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }


    /**
     * 判断收发权限
     */
    private void MESSAGE_SUBSCRIBE(String anchorUserId) {
        // The peer id is posted as anchorUserId; the reply is handled under the subscribe path in
        // onSuccess.
        HashMap<String, String> map = new HashMap<>();
        map.put("anchorUserId", anchorUserId);
        httpPostRequest.requestPost("http://203.0.113.10:81/message/im-switch/subscribe", map, this, 0);
    }

    private void MESSAGE_UNSUBSCRIBE(String anchorUserId) {
        // Neither onSuccess nor onFaild has a case for the unsubscribe path, so its reply is not
        // acted on.
        HashMap<String, String> map = new HashMap<>();
        map.put("anchorUserId", anchorUserId);
        httpPostRequest.requestPost("http://203.0.113.10:81/message/im-switch/unsubscribe", map, this, 0);
    }

    /**
     * 解锁语音消息
     */
    private void UNLOCK_READAUDIO(String anchorUserId) {
        // Asks the server to turn on audio reading for this peer. On success, audio playback is
        // enabled and startAnimation(0) runs; on failure, onFaild reads the error code.
        HashMap<String, String> map = new HashMap<>();
        map.put("anchorUserId", anchorUserId);
        map.put("type", "READ_AUDIO");
        httpPostRequest.requestPost("http://203.0.113.10:81/message/im-switch/read-audio/on", map, this, 0);
    }


    @Override
    public void onSuccess(String path, String result, int reqCode) {
        // Dispatch is on the full request path. A sendMsg or readAudio value of 0 turns the
        // matching switch off, and any other value turns it on.
        switch (path) {
            case "http://203.0.113.10:81/message/im-switch/subscribe":
                messageSubscribeBean = JsonObjectUtils.parseJsonToBean(result, MessageSubscribeBean.class).getData();
                if (messageSubscribeBean.getSendMsg() == 0) {
                    SessionHelper.setSendmessage(false);
                } else {
                    SessionHelper.setSendmessage(true);
                }

                if (messageSubscribeBean.getReadAudio() == 0) {
                    SessionHelper.setOnClickAudio(false);
                } else {
                    SessionHelper.setOnClickAudio(true);
                }
                break;
            case "http://203.0.113.10:81/message/im-switch/read-audio/on":
                SessionHelper.setOnClickAudio(true);
                startAnimation(0);
                break;
            case "http://203.0.113.10:81/user/detail":
                mOtherUserBean = JsonObjectUtils.parseJsonToBean(result, OtherUserBean.class).getData();
                // The call button is hidden when both sides have the same role. Example: the
                // server sends "1" and the local flag is 1, so 1 + "" is "1", the strings match
                // and the button is hidden. When the flags differ, nothing is changed.
                if (mOtherUserBean.getAnchorFlag().equals(User.getAppAnchorFlag() + "")) {
                    //双方身份相同时隐藏语音聊天
                    setCallBtnShow(false);
                    LogUtils.showLogI("csc", "mOtherUserBean.getAnchorFlag()=" + mOtherUserBean.getAnchorFlag() + ",User.getAppAnchorFlag()=" + User.getAppAnchorFlag());
                    LogUtils.showLogI("csc", "P2PMsgActivityfalse");
                }

                break;
        }
    }

    @Override
    public void onFaild(String path, String result, int reqCode) {
        JSONObject jsonObject = null;
        int code;

        // Only the read-audio failure is handled. The body is parsed as JSON and its code read.
        // Codes 30000 and 10001 are only logged, and other codes and paths do nothing.
        switch (path) {
            case "http://203.0.113.10:81/message/im-switch/read-audio/on":
                try {
                    jsonObject = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                code = JsonObjectUtils.getJsonInt(jsonObject, "code");

                if (code == 30000) {
                    LogUtils.showLogI("测试", "  余额不足弹窗");
                } else if (code == 10001) {
                    LogUtils.showLogI("测试", "  网络异常提示10001");

                }
                break;
        }

    }


}
