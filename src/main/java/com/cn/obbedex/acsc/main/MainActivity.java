/*
 * Hosts the three-tab home screen and drives the setup that follows login. On launch it sends a
 * version check. When a sticky MAIN_HOME login event arrives, it chains requests from onSuccess:
 * the third-party token request starts the NIM login and then the user-detail request, and the
 * user-detail response triggers the room-plan request. It routes notification intents to P2P chat
 * sessions or outgoing calls, and pushes unread counts into the tab badge. It also runs the APK
 * self-update: DownloadManager does the download, a ContentObserver feeds progress through
 * MainHandler to the dialog, and the completion broadcast starts the install.
 */
package com.cn.obbedex.acsc.main;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.acsc.utils.democonfig.DemoCache;
import com.cn.obbedex.acsc.utils.democonfig.Preferences;
import com.cn.obbedex.acsc.view.LevelTipDialog;
import com.cn.obbedex.activity.SystemActivity;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.audioroom.Audiointerface.CheckBlack;
import com.cn.obbedex.audioroom.custom.FloatingView;
import com.cn.obbedex.audioroom.utils.ReconnectUtil;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.ThirdTokenBean;
import com.cn.obbedex.bean.UpdateBean;
import com.cn.obbedex.bean.home.ApkVersionBean;
import com.cn.obbedex.bean.home.RoomPlanBean;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.config.MainConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.AppUpdateDialog;
import com.cn.obbedex.dialog.AvatarTipDialog;
import com.cn.obbedex.dialog.NotifyDialog;
import com.cn.obbedex.dialog.ShareDialog;
import com.cn.obbedex.dialog.ShareDrawPrizeDialog;
import com.cn.obbedex.dialog.StartMainProtocolDialog;
import com.cn.obbedex.dialog.home.RecommendAudioDialog;
import com.cn.obbedex.dialog.home.UpdateVersionDialog;
import com.cn.obbedex.nim.AVChatProfile;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.nim.push.AVChatActivityExtras;
import com.cn.obbedex.reminder.ReminderItem;
import com.cn.obbedex.reminder.ReminderManager;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.APPUtil;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.DownloadManagerUtil;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.StorageApkUtil;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.BottomTabHost;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.common.log.LogUtil;
import com.netease.nim.avchatkit.common.util.TimeUtil;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.constant.AVChatExtras;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.Callback;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the unread-count callback for ReminderManager and as an okhttplib Callback, whose
 * onSuccess(HttpInfo) and onFailure handle the config/version and can-share responses. It also
 * inherits a separate url-keyed onSuccess/onFaild pair from the base HTTP activity.
 */
public class MainActivity extends BaseHttpActivity implements ReminderManager.UnreadNumChangedCallback, CheckBlack, Callback {


    /**
     * The order must match imgList because both are passed together to myTabHost.init. Index 0 is
     * home, 1 is messages and 2 is the personal page, which is why setCurrentTab(1) selects the
     * messages tab elsewhere.
     */
    private static final List<String> tvList = Arrays.asList("首页", "消息", "我的");
    private static final List<Integer> imgList = Arrays.asList(R.drawable.selector_home, R.drawable.selector_message,
            R.drawable.selector_person);
    /**
     * Registered with notifyForDescendants set to true, so a change to any single download row
     * under this URI fires downloadObserver.
     */
    private static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
    /**
     * Because the field is static it lasts for the whole process, so requestLivePermission runs
     * only on the first user-detail response per process, even if the activity is recreated.
     */
    private static boolean isFistPermission = true;
    /**
     * Created in initView on the main thread, so download progress messages are handled on the UI
     * thread where the update dialog can be changed.
     */
    private MainHandler handler;

    private static final String TAG = "MainActivity";


    /**
     * Thirty seconds in milliseconds. checkOfflineOutTime treats a call notification as expired
     * once the clock differs from its timestamp by more than this in either direction.
     */
    private static final long OFFLINE_EXPIRY = 30 * 1000;

    /**
     * 底部导航
     */
    BottomTabHost myTabHost;

    /**
     * Stops repeated update taps from starting parallel downloads. download sets it to true, and
     * setDownLoadProgress clears it once downloaded bytes reach the total.
     */
    boolean isUpdating = false;

    /**
     * Despite its name, this holds a local file path: the public Downloads directory plus the app
     * name plus ".apk". The same path is deleted before a new download and passed to the
     * installer.
     */
    String apkDownloadUrl;
    private AudioRoomData audioRoomData;
    private ShareDrawPrizeDialog drawPrizeDialog;
    UpdateVersionDialog updateAppDialog;
    /**
     * 0 means no download has been started by this activity. Otherwise it holds the
     * DownloadManager id that updateView queries and that downloadReceiver compares against.
     */
    private long downloadId = 0L;

    private ShareDialog mShareDialog;
    /**
     * 音频服务连接
     */
    ServiceConnection audioServiceConn;

    // 下载进度变化时刷新进度
    private ContentObserver downloadObserver = new ContentObserver(handler) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Fires for any change under CONTENT_URI. updateView still reads only the row matching
            // downloadId, so progress from other downloads is not shown.
            updateView();
        }
    };

    // 下载完成后安装
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default of -1 is used when the extra is missing. Only a completion whose id
            // equals this activity's downloadId leads to an install, so finished downloads from
            // other callers are ignored.
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            LogUtils.showLogI(TAG, "下载完成 completeDownloadId:" + completeDownloadId + "  downloadId:" + downloadId);
            if (completeDownloadId == downloadId) {
                checkIsAndroidO2(context);
            }
        }
    };

    // 被踢下线时回到登录页
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // True for statuses after which the SDK will not log in again by itself. The app then
            // returns to login, posts a sticky type-4 event for later subscribers, removes the
            // floating room view and leaves the audio room if the service exists.
            if (code.wontAutoLoginForever()) {
                startActivity(LoginActivity.class);
                EventBus.getDefault().postSticky(new MessageEvent(4, EventConstants.DEVICE));
                FloatingView.get().remove();
                if (AudioService.getInstance() != null) {
                    AudioService.getInstance().levelRoom();
                }
            }
        }
    };


    @Override
    protected int getLayoutById() {
        return R.layout.activity_main;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the selected tab under BottomTabHost.TAB. The bundle reaches myTabHost.init again
        // through savedInstanceState in initData.
        outState.putInt(BottomTabHost.TAB, myTabHost.getCurrentTab());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here makes sticky MessageEvents posted before this activity existed reach
        // onUserLogin on the main thread. onDestroy removes the registration.
        EventBus.getDefault().register(this);
        apkDownloadUrl = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getString(R.string.app_name) + ".apk";
        LogUtils.showLogI(TAG, "测试 onCreate");
        // Intent routing runs only on a fresh start. If parseIntent handled a notification,
        // onCreate returns early.
        if (savedInstanceState == null) {
            if (parseIntent()) {
                return;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initUIKit();
        AVChatProfile.sharedInstance().registerObserver(true);
        // The handler must exist before downApkReceiver registers the observer, because updateView
        // posts its progress message to this handler.
        handler = new MainHandler(this);
        startAudioService();

        initUM();
        initBugly();
        initJVerification();
        downApkReceiver();
    }

    private void downApkReceiver() {
        // Each registration here must be paired with downApkUnregisterReceiver. Unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        getContentResolver().registerContentObserver(CONTENT_URI, true, downloadObserver);
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    private void downApkUnregisterReceiver() {
        unregisterReceiver(downloadReceiver);
        getContentResolver().unregisterContentObserver(downloadObserver);
    }

    public void startAudioService() {
        Intent intent = new Intent(this, AudioService.class);
        // The callbacks are empty. The binding itself, with BIND_AUTO_CREATE, creates the service
        // if needed and keeps it running while bound. The connection is kept in a field so
        // onDestroy can pass the same object to unbindService.
        audioServiceConn = new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {

            }

            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // 绑定Service，建立连接
        bindService(intent, audioServiceConn, BIND_AUTO_CREATE);
    }

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing instance in the task has the activities above it
     * cleared and gets onNewIntent instead of a new instance being created. The extras are copied
     * onto the intent when they are not null.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }


    private void initUIKit() {

        // 初始化音视频模块
        initAVChatKit();
    }

    private void initAVChatKit() {
        // logout is left empty, so AVChatKit's logout request does nothing here.
        AVChatOptions avChatOptions = new AVChatOptions() {
            @Override
            public void logout(Context context) {
            }
        };
        avChatOptions.entranceActivity = MainActivity.class;
        avChatOptions.notificationIconRes = R.drawable.nim_avatar_default;
        AVChatKit.init(avChatOptions);
        // 设置用户相关资料提供者
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                if (NimUIKit.getUserInfoProvider() != null) {
                    return NimUIKit.getUserInfoProvider().getUserInfo(account);
                }
                return null;
            }

            @Override
            public String getUserDisplayName(String account) {
                return UserInfoHelper.getUserDisplayName(account);
            }
        });
        // 注册未读消息数量观察者
        registerMsgUnreadInfoObserver(true);
        updateLocale();
    }

    private void updateLocale() {
        // Passes a default NimStrings to the SDK for the text it shows.
        NIMClient.updateStrings(new NimStrings());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.showLogI(TAG, "测试 onNewIntent");

        // Call intents delivered here use the "roomId" key, while parseIntent reads "roomName".
        // The timestamp is read as a long with a default of 0, so a missing time gives a huge
        // difference and the "call cancelled" toast appears instead of the call.
        if (!TextUtils.isEmpty(intent.getStringExtra("roomId"))) {
            String roomId = intent.getStringExtra("roomId");
            String account = intent.getStringExtra("account");
            String callName = intent.getStringExtra("callName");
            String callAvatar = intent.getStringExtra("callAvater");
            boolean isVideo = true;
            if (!checkOfflineOutTime(intent.getLongExtra("notificationtime", 0))) {
                Nav.outgoingCall(AVChatKit.getContext(), isVideo, roomId, account, callName, callAvatar);
            } else {
                ToastUtils.show("通话已取消");
            }
        }
        // The new intent must replace the stored one, because parseIntent reads getIntent() and
        // would otherwise see the intent that first launched the activity.
        setIntent(intent);
        parseIntent();
    }

    private boolean parseIntent() {
        Intent intent = getIntent();
        // Handles a NIM message notification. The extra is removed so a later parse does not
        // reopen the chat. Only P2P sessions with a non-empty id open a chat, but any session type
        // returns true.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            Log.d(TAG, "parseIntent startP2PSession");
            IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            switch (message.getSessionType()) {
                case P2P:
                    if (!TextUtils.isEmpty(message.getSessionId())) {
                        SessionHelper.startP2PSession(this, message.getSessionId());
                    }
                    break;
            }
            return true;
        } else if (intent.hasExtra(AVChatActivityExtras.EXTRA_FROM_NOTIFICATION)) {
            Log.d(TAG, "parseIntent outgoingCall");
            String roomId = intent.getStringExtra("roomName");
            String account = intent.getStringExtra("useraccount");
            String callName = intent.getStringExtra("callName");
            String callAvatar = intent.getStringExtra("callAvater");
            String notificationTime = intent.getStringExtra("notificationtime");
            boolean isVideo = true;
            if (roomId != null && account != null && callName != null && callAvatar != null) {
                if (!checkOfflineOutTime(Long.parseLong(notificationTime))) {
                    Nav.outgoingCall(AVChatKit.getContext(), isVideo, roomId, account, callName, callAvatar);
                } else {
                    ToastUtils.show("通话已取消");
                }

            }
            return true;
        }

        // Handles an AVChatKit notification that carries an account. It opens a P2P chat with that
        // account and removes the flag extra so the chat opens only once per intent.
        String account = intent.getStringExtra(AVChatExtras.EXTRA_ACCOUNT);
        if (intent.hasExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION) && !TextUtils.isEmpty(account)) {
            Log.d(TAG, "parseIntent EXTRA_FROM_NOTIFICATION");
            intent.removeExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION);
            if (!TextUtils.isEmpty(account)) {
                SessionHelper.startP2PSession(this, account);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true when the notification is expired. Example: sent at 1,000,000 ms and checked at
     * 1,025,000 gives 25,000, which is still valid. Checked at 1,040,000 it gives 40,000, which is
     * over 30,000 and so expired. A clock more than 30 s behind the timestamp also counts as
     * expired.
     */
    public boolean checkOfflineOutTime(long notificationTime) {
        long time = TimeUtil.currentTimeMillis() - notificationTime;
        LogUtil.ui("rev offline team AVChat request time = " + time);
        return time > OFFLINE_EXPIRY || time < -OFFLINE_EXPIRY;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // When a launcher tap creates a second copy of this activity in a task that already has
        // another root, the copy finishes so the existing task comes to the front instead.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        myTabHost.init(this, savedInstanceState, getSupportFragmentManager(), R.id.vp_main,
                tvList, imgList, 1, -1);

        // The sticky action 8 is handled in onUserLogin the same way as 1100: it starts the token,
        // NIM login and user-detail chain.
        if (isLogin()) {
            EventBus.getDefault().postSticky(new MessageEvent(EventConstants.MAIN_HOME, 8));
        }
        // The response reaches onSuccess under the validateVersion case, which passes its data to
        // showVersionDialog.
        getHttp("http://203.0.113.10:81/third/validateVersion");

        // Notification channels exist only from Android O onward, and the NotificationChannel
        // class is not available below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("chat", "Video notice", NotificationManager.IMPORTANCE_HIGH);
        }

    }

    //创建通知渠道
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    private void showStartMainDialog() {
        // An empty stored value means the protocol dialog has not been shown yet. Writing the flag
        // right after showing it means the dialog appears at most once.
        if (TextUtils.isEmpty(User.getStartMainDialog(this))) {
            StartMainProtocolDialog startMainProtocolDialog = StartMainProtocolDialog.newInstance();
            startMainProtocolDialog.show(getSupportFragmentManager(), "MainActivity");
            User.putStartMainDialog(this);
        }
    }


    private void getBaseData() {
        String beforeRoomToken = String.valueOf(SPUtils.get("third_token_app", ""));
        String accid = Preferences.getUserAccount(App.getInstance());
        String token = Preferences.getUserToken(App.getInstance());
        HashMap<String, String> param = new HashMap<>();
        param.put("channel", "4");
        // Asks the server for the third-party token with channel "4". The response continues in
        // onSuccess under the third/token case.
        postHttp("http://203.0.113.10:81/third/token", param, this);
    }

    /**
     * Dispatches on type and then action. MAIN_HOME with 1100 or 8 starts the login chain, and
     * OVERTIME_SYSTEM_NOTICE posts a system notification. Type 4 with REFRESH handles logout. Type
     * 1200 selects the messages tab. LEVEL_UPDATE shows the level-up dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLogin(MessageEvent messageEvent) {
        if (messageEvent.getType() == EventConstants.MAIN_HOME) {
            if (messageEvent.getAction() == 1100 || messageEvent.getAction() == 8) {
                LogUtils.showLogI(TAG, "测试  登录");
                getBaseData();
            } else if (messageEvent.getAction() == EventConstants.SOCKET_MESSAGE) {
            } else if (messageEvent.getAction() == EventConstants.OVERTIME_SYSTEM_NOTICE) {
                systemMessageNotice(messageEvent.getData());
            }
        } else if (messageEvent.getType() == 4) {
            if (messageEvent.getAction() == EventConstants.REFRESH) {
                LogUtils.showLogI(TAG, "测试  LOGINOUT");
                LoginConfig.clearLoginMap();
                // This subscriber already runs on the main thread, so runOnUiThread executes the
                // Runnable immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Tab switching is deferred: onResume reads this flag and selects the
                        // first tab.
                        shouldBeFirstTab = true;
                        FloatingView.get().remove();
                    }
                });
                boolean isLogin = isLogin();

            }
        } else if (messageEvent.getType() == 1200) {
            myTabHost.setCurrentTab(1);
        } else if (messageEvent.getType() == EventConstants.LEVEL_UPDATE) {
            LogUtils.showLogI("csc","收到升级提醒了");
            LevelTipDialog levelTipDialog = LevelTipDialog.newInstance();
            levelTipDialog.setLevel(""+ User.getUserLevel());
            levelTipDialog.setContent(User.getUpgradeText());
            // The dialog is shown through the foreground activity's fragment manager so it appears
            // over whichever screen is in front. It is skipped when no current activity is known.
            if(getCurrentActivity() != null){
                LogUtils.showLogI("csc","我他吗也想弹啊");
                LogUtils.showLogI("csc",""+ getCurrentActivity());
                levelTipDialog.show(getCurrentActivity().getSupportFragmentManager(), "shengji");
            }
        }
    }


    /**
     * Set by the logout event and cleared in onResume. It makes the tab reset happen only once.
     */
    private boolean shouldBeFirstTab = false;

    private void showFirstTab() {
        myTabHost.setCurrentTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldBeFirstTab) {
            shouldBeFirstTab = false;
            showFirstTab();
        }
        // Runs on every resume with the stored app token, user id and the inherited mPostRequest.
        ReconnectUtil.checkLogin(User.getAppToken(), User.getAppUserId(), mPostRequest);

        String o = String.valueOf(SPUtils.get("notify_video", ""));
        if (!TextUtils.isEmpty(o)) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate, initView and initAVChatKit, and dismisses the
        // inherited loading dialog if it is still showing.
        EventBus.getDefault().unregister(this);
        registerMsgUnreadInfoObserver(false);
        if (loading.isShowing()) {
            loading.dismiss();
        }
        AVChatProfile.sharedInstance().registerObserver(false);

        // Pairs with bindService in startAudioService and must use the same connection object.
        unbindService(audioServiceConn);
        downApkUnregisterReceiver();

    }

    /**
     * Starts at 0, so the first back press always gives a gap above 2000 ms and shows the toast.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms send the user to the home screen instead of finishing the
        // activity, so the task stays alive. Example: a press at 10,000 ms shows the toast, and a
        // press at 11,500 ms (a 1,500 ms gap) goes home.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            ToastUtils.show("再按一次退出");
            firstTime = secondTime;
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    @Override
    public void onFaild(String url, String retDetail, int tag) {

    }

    /**
     * Dispatches on the request URL. The token response starts the NIM login and the user-detail
     * request, and the user-detail response triggers the room-plan request. The version response
     * is handled on its own.
     */
    @Override
    public void onSuccess(String url, String retDetail, int tag) {
        switch (url) {
            case "http://203.0.113.10:81/user/detail":
                LogUtils.showLogI(TAG, "测试  用户详情:" + retDetail);
                LogUtils.showLogI(TAG, "测试  获取权限:" + isFistPermission);
                // Because isFistPermission is static, requestLivePermission is requested only the
                // first time user detail arrives in this process.
                if (isFistPermission) {
                    isFistPermission = false;
                    requestLivePermission();
                }
                BaseObjectBean<UserBean> objectBean = parseJsonToBean(retDetail, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                UserBean data = objectBean.getData();
                // The user info is stored before anything else reads it. The inRoomNow preference
                // becomes true only when inRoomFlag equals 1, and false for any other value.
                User.putUserInfo(data);


                Boolean isDownLoadStyle = (Boolean) SPUtils.get("isDownLoadStyle", false);
                if (!isDownLoadStyle && data.getLevelStyle() != null && !TextUtils.isEmpty(data.getLevelStyle().getStyle())) {
                }
                if (data.getInRoomFlag() == 1) {
                    SPUtils.put("inRoomNow", true);
                } else {
                    SPUtils.put("inRoomNow", false);
                }
                getHttp("http://203.0.113.10:81/plan/getRoomPlan", new HashMap<>());
                // After the user data is stored, the room plan is requested and a non-sticky
                // MAIN_HOME REFRESH event lets current subscribers reload.
                EventBus.getDefault().post(new MessageEvent(EventConstants.MAIN_HOME, EventConstants.REFRESH));
                break;
            case "http://203.0.113.10:81/plan/getRoomPlan":
                LogUtils.showLogI(TAG, "测试  活动弹窗:" + retDetail);
                BaseObjectBean<RoomPlanBean> planBeanBaseObjectBean = parseJsonToBean(retDetail, new TypeToken<BaseObjectBean<RoomPlanBean>>() {
                }.getType());
                // The recommendation dialog needs a parsed body, non-null data and a positive room
                // id. A room id of 0 or below shows nothing.
                if (planBeanBaseObjectBean != null && planBeanBaseObjectBean.getData() != null && planBeanBaseObjectBean.getData().getRoomId() > 0) {
                    RecommendAudioDialog recommendAudioDialog = RecommendAudioDialog.getInstance(planBeanBaseObjectBean.getData());
                    recommendAudioDialog.show(getSupportFragmentManager(), "RecommendAudioDialog");
                }
                break;
            case "http://203.0.113.10:81/third/token":
                LogUtils.showLogI(TAG, "测试  第三方token");
                ThirdTokenBean thirdTokenBean = parseJsonToBean(retDetail, ThirdTokenBean.class);
                //云信登录
                LoginInfo info = new LoginInfo(User.getAppUserId(), thirdTokenBean.getData().getToken());
                SPUtils.put("third_token_app", thirdTokenBean.getData().getToken());
                NIMClient.getService(AuthService.class).login(info).setCallback(callback);
                MainActivity.this.canShare();
                //消息更新
                com.netease.nim.uikit.config.LoginConfig.LOGIN_MESSAGE_UPDATE = true;
                // Issued right after the asynchronous NIM login starts, so the user-detail request
                // runs without waiting for the login result.
                getHttp("http://203.0.113.10:81/user/detail", HttpParam.getUserDetail(User.getAppUserId()));
                break;
            case "http://203.0.113.10:81/third/validateVersion":
                LogUtils.showLogI(TAG, "测试 版本更新 :" + retDetail);
                BaseObjectBean<ApkVersionBean> verInfo = (BaseObjectBean<ApkVersionBean>) JsonUtils.parseJsonToBean(retDetail, new TypeToken<BaseObjectBean<ApkVersionBean>>() {
                }.getType());
                // showVersionDialog ignores a null bean, so an empty data field shows no dialog.
                showVersionDialog(verInfo.getData());
                break;
        }
    }


    @Override
    public void isBlack(AudioRoomData audioRoomData) {
    }

    public void canShare() {
    }

    // 云信登录回调
    RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
        @Override
        public void onSuccess(final LoginInfo param) {
            // On NIM login success, the account and token are saved to Preferences and DemoCache,
            // and unread tracking is attached.
            LogUtils.showLogI(TAG, "测试 ：云信登录成功");
            saveLoginInfo(param.getAccount(), param.getToken());
            //针对消息
            registerMsgUnreadInfoObserver(true);
            if (myTabHost != null) {
                // Selecting tab 1 and then tab 0 passes through the messages tab before settling
                // on the first tab.
                myTabHost.setCurrentTab(1);
                myTabHost.setCurrentTab(0);
            }

            DemoCache.setAccount(param.getAccount());

            // When notifications are disabled for the app, a dialog offers to open the app's
            // system settings page.
            boolean isNotify = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
            if (!isNotify) {
                NotifyDialog notifyDialog = new NotifyDialog(MainActivity.this);
                notifyDialog.setOnCommitClickListener(new AvatarTipDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        Intent intent = new Intent();
                        //下面这种方案是直接跳转到当前应用的设置界面。
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", App.getInstance().getPackageName(), null);
                        // NEW_TASK is required because the intent is started from the application
                        // context, which is not an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(uri);
                        App.getInstance().startActivity(intent);
                    }
                });
                DialogUtil.showDialogCenter(notifyDialog);
            }
            showFirstTab();
        }

        @Override
        public void onFailed(int code) {
            LogUtils.showLogI(TAG, "测试 ：云信登录失败：" + code);
        }

        @Override
        public void onException(Throwable exception) {
            LogUtils.showLogI(TAG, "测试 ：云信登录错误：" + exception.getMessage());
        }
    };

    Observer<List<OnlineClient>> clientsObserver = new Observer<List<OnlineClient>>() {
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            // A null or empty list means no other device is logged in, so nothing is logged.
            if (onlineClients == null || onlineClients.size() == 0) {
                return;
            }

            OnlineClient client = onlineClients.get(0);
            Log.d(TAG, "在其他设备登录");

            for (OnlineClient onlineClient : onlineClients) {
                // Logs the client type and custom tag of each other logged-in device.
                Log.d(TAG, "type : " + onlineClient.getClientType() + " , customTag : " + onlineClient.getCustomTag());
            }
            client.getClientType();
        }
    };

    private void registerObservers(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientsObserver, register);
    }

    /**
     * 保存登录信息
     */
    public static void saveLoginInfo(final String account, final String token) {
        // Stores the NIM account and token through Preferences using the application context, so
        // the static method needs no activity.
        Preferences.saveUserAccount(account, App.getInstance());
        Preferences.saveUserToken(token, App.getInstance());
    }

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        // A null item is ignored. Otherwise the count is stored in MainConfig, posted as a string
        // event for the audio room, and shown on the tab badge when the tab host exists.
        if (item != null) {
            MainConfig.UNREAD_MESSAGE_NUMBER = item.unread();
            String number = String.valueOf(item.unread());
            EventBus.getDefault().post(new MessageEvent(EventConstants.AUDIO_ROOM_UNREAD_MESSAGE_NUMBER,
                    0, number));
            if (myTabHost != null) {
                myTabHost.showPop(item.unread());
            }
        }
    }

    private void registerMsgUnreadInfoObserver(boolean register) {
        // true attaches this activity to ReminderManager and false detaches it. onDestroy passes
        // false.
        if (register) {
            ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
        } else {
            ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
        }
    }

    private AppUpdateDialog updateDialog;

    /**
     * 弹出升级弹窗
     */
    public void showupadateDialog(String version, String content) {
        // Used for the config/version response. The dialog is kept in a field and shown centred by
        // DialogUtil.
        updateDialog = new AppUpdateDialog(this, version, content);
        DialogUtil.showDialogCenter(updateDialog);
    }

    /*
    消息推送
     */

    public void systemMessageNotice(String data) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, SystemActivity.class);
        // Request code 0 and flags 0. Tapping the notification opens SystemActivity, and
        // auto-cancel removes it afterwards.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "systemMessage")
                .setAutoCancel(true)
                .setContentTitle("系统消息")
                .setContentText(data)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        Notification notification = builder.build();
        // The fixed id 1 means each new system message replaces the previous notification instead
        // of adding another.
        notificationManager.notify(1, notification);
    }

    private void initUM() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //8.0 安装未知应用的权限
        if (RESULT_OK == resultCode && 19902 == requestCode) {
            LogUtils.showLogI(TAG, "测试  下载  获得安装权限");
            APPUtil.install(this, apkDownloadUrl);
        }
    }


    /**
     * ************************************** Bugly ****************************************
     */

    private void initBugly() {
        // The final false turns off Bugly's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    public void onSuccess(HttpInfo info) throws IOException {
        // The response is chosen by the URL it came from. config/version shows the update dialog
        // only when the data reports isUpdated. For can-share, a JSON parse error is printed and
        // the method continues.
        String url = info.getUrl();
        String retDetail = info.getRetDetail();
        switch (url) {
            case "http://203.0.113.10:81/config/version":
                UpdateBean.DataBean dataBean = parseJsonToBean(retDetail, UpdateBean.class).getData();
                if (dataBean != null && dataBean.isUpdated()) {
                    showupadateDialog(dataBean.getVersion(), dataBean.getDescription());
                }
                break;
            case "http://203.0.113.10:81/lottery/can-share":
                try {
                    JsonObjectUtils.getJsonInt(new JSONObject(retDetail), "data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpInfo info) throws IOException {
        String url = info.getUrl();
        switch (url) {
            case "http://203.0.113.10:81/third/token":
            case "http://203.0.113.10:81/user/detail":

                break;
        }
    }

    @Override
    protected void registerObserver(boolean register) {
        super.registerObserver(register);
        // Adds the NIM online-status observer on top of the base class's registrations. Passing
        // false removes it.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    private void initJVerification() {
        // The flag is a static on LoginActivity, so the JVerification SDK is set up once per
        // process, by whichever activity gets there first. start is captured so the callback logs
        // the elapsed time in milliseconds.
        if (!LoginActivity.isInitJVerification) {
            LoginActivity.isInitJVerification = true;
            JVerificationInterface.setDebugMode(false);
            long start = System.currentTimeMillis();
            JVerificationInterface.init(App.getInstance(), new cn.jiguang.verifysdk.api.RequestCallback<String>() {
                @Override
                public void onResult(int code, String result) {
                    LogUtils.showLogI("MyApp", "测试 极光登录 [init] code = " + code + " result = " + result
                            + " consists = " + (System.currentTimeMillis() - start));
                }
            });
        }
    }

    private void showVersionDialog(ApkVersionBean bean) {
        // The dialog appears only when the server data exists and isResult is false. isCompel is
        // passed to the dialog, and the dialog's update action leads to checkDownloadPermissions.
        if (bean != null && !bean.isResult()) {
            updateAppDialog = UpdateVersionDialog.getInstance(bean.getUrl(), bean.isCompel(),
                    new UpdateVersionDialog.OnCloseListener() {
                        @Override
                        public void updateApp(String url) {
                            checkDownloadPermissions(url);
                        }
                    });
            updateAppDialog.show(getSupportFragmentManager(), "MainActivity");
        }
    }

    private void checkDownloadPermissions(String apkUrl) {
        // The download starts directly if storage access is already granted. Otherwise it starts
        // once the request is granted. On a permanent denial the app's permission settings open;
        // on any other denial a toast is shown.
        if (XXPermissions.isGrantedPermission(this, Permission.Group.STORAGE)) {
            download(apkUrl);
        } else {
            XXPermissions.with(this).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    LogUtils.showLogI(TAG, "测试  权限：" + all);
                    download(apkUrl);
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    if (never) {
                        ToastUtils.show("请手动授予存储权限");
                        XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                    } else {
                        ToastUtils.show("获取权限失败");
                    }
                }
            });
        }
    }

    private void download(String url) {
        // Only the first call starts a download. Later calls do nothing until setDownLoadProgress
        // clears isUpdating on completion.
        if (!isUpdating) {
            isUpdating = true;
            try {
                updateAppDialog.setAppProgress(0);
                // A previous task is cleared only when the old APK file was deleted and a download
                // id from an earlier run exists. The new id replaces downloadId so later progress
                // and completion checks track it.
                if (StorageApkUtil.deleteFile(new File(apkDownloadUrl)) && downloadId != 0L) {
                    DownloadManagerUtil.getInstance().clearCurrentTask(downloadId, this);
                }
                downloadId = DownloadManagerUtil.getInstance().downloadAPK(url, this);
            } catch (Exception e) {
                ToastUtils.show("更新失败，请检查读取存储卡权限是否开启");
            }
        }
    }

    public void updateView() {
        int[] bytesAndStatus = getBytesAndStatus(downloadId);
        int currentSize = bytesAndStatus[0];
        int totalSize = bytesAndStatus[1];
        int status = bytesAndStatus[2];
        // Sends message 19901 with downloaded bytes in arg1, total bytes in arg2 and the status in
        // obj. MainHandler passes the byte counts to setDownLoadProgress on the UI thread.
        Message.obtain(handler, 19901, currentSize, totalSize, Integer.valueOf(status)).sendToTarget();
    }

    /**
     * 返回 {已下载字节, 总字节, 状态}
     */
    public int[] getBytesAndStatus(long downloadId) {
        // {-1, -1, 0} is returned unchanged when no row matches the id. The cursor is closed in
        // finally on every path.
        int[] bytesAndStatus = {-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = DownloadManagerUtil.getInstance().getDownloadManager().query(query);
            if (cursor != null && cursor.moveToFirst()) {
                bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bytesAndStatus;
    }

    private void setDownLoadProgress(int currentSize, int totalSize) {
        LogUtils.showLogI(TAG, "测试 下载进度 currentSize：" + currentSize + " totalSize:" + totalSize);
        // Nothing is drawn unless the update dialog is showing and the total is known and
        // positive, which skips the -1 defaults. Example: 5,242,880 of 10,485,760 bytes shows a
        // half-full bar.
        if (updateAppDialog != null && updateAppDialog.getDialog() != null
                && updateAppDialog.getDialog().isShowing() && totalSize > 0) {
            updateAppDialog.setAppProgressMax(totalSize);
            updateAppDialog.setAppProgress(currentSize);
            // Completion here only resets the flag and closes the dialog. The install is started
            // separately by downloadReceiver.
            if (currentSize >= totalSize) {
                isUpdating = false;
                ToastUtils.show("下载完成");
                if (updateAppDialog != null) {
                    updateAppDialog.dismissDialog();
                }
            }
        }
    }

    private void checkIsAndroidO(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (XXPermissions.isGrantedPermission(this, "android.permission.REQUEST_INSTALL_PACKAGES")) {
                APPUtil.install(context, apkDownloadUrl);
            } else {
                XXPermissions.with(this).permission("android.permission.REQUEST_INSTALL_PACKAGES")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                APPUtil.install(context, apkDownloadUrl);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    ToastUtils.show("请手动授予安装权限");
                                    XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                                } else {
                                    ToastUtils.show("获取权限失败，请授予安装权限");
                                }
                            }
                        });
            }
        } else {
            APPUtil.install(context, apkDownloadUrl);
        }
    }

    private void checkIsAndroidO2(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, installing an APK needs the app's unknown-sources permission. Any
            // dismissal of the dialog, including the OK button, opens the settings page. Below O,
            // the APK is installed directly.
            if (!getPackageManager().canRequestPackageInstalls()) {
                new AlertDialog.Builder(this)
                        .setMessage("安装应用需要打开未知来源权限，请去设置中开启权限")
                        .setPositiveButton("确定", null)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                startInstallPermissionSettingActivity();
                            }
                        }).show();
            } else {
                APPUtil.install(context, apkDownloadUrl);
            }
        } else {
            APPUtil.install(context, apkDownloadUrl);
        }
    }

    private void startInstallPermissionSettingActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri packageURI = Uri.parse("package:" + getPackageName());
            // The package URI opens this app's own unknown-sources toggle. The result returns to
            // onActivityResult with 19902, which installs the APK when the result is OK.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), 19902);
        }
    }

    /**
     * ************************************** Handler ****************************************
     */

    public static class MainHandler extends Handler {

        /**
         * The weak reference keeps queued messages from holding the activity alive. The static
         * nested class has no implicit reference to its outer instance.
         */
        WeakReference<MainActivity> softReference;

        MainHandler(MainActivity activity) {
            softReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only the progress message posted by updateView is handled. arg1 is the downloaded
            // byte count and arg2 is the total.
            if (msg.what == 19901) {
                softReference.get().setDownLoadProgress(msg.arg1, msg.arg2);
            }
        }
    }
}
