/*
 * Entry activity that decides where the app goes after a launch, or after being reopened from a
 * notification. A process-wide firstEnter flag splits two paths. On the first launch, onCreate
 * only marks a splash as pending, and onResume polls until NimUIKit has finished initialising,
 * waits two more seconds, then routes; on later launches onCreate routes at once. onIntent
 * inspects the intent for a NIM notification, an FCM push or an AV chat extra and builds an intent
 * for MainActivity. showMainActivity then sends the user to MainActivity or LoginActivity
 * depending on stored credentials, and finishes this activity.
 */
package com.cn.obbedex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.acsc.utils.democonfig.Preferences;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.app.AppConfig2;
import com.cn.obbedex.base.BaseActivity;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.nim.push.AVChatActivityExtras;
import com.cn.obbedex.utils.LogUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.netease.nim.avchatkit.constant.AVChatExtras;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Map;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity {

    /**
     * True only from onCreate on the first launch until NimUIKit is ready. While it is set,
     * onNewIntent leaves routing to the delayed runnable in onResume.
     */
    private boolean customSplash = false;
    private static final String TAG = "StartActivity";
    /**
     * Static, so it survives activity recreation and resets only when the process restarts;
     * onResume clears it on the first pass.
     */
    private static boolean firstEnter = true; // 是否首次进入整个App（整个进程）

    @Override
    public int getLayoutById() {
        return R.layout.activity_start;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionHelper.init();
        // On a relaunch within the same process the splash wait is skipped and the intent is
        // routed right away.
        if (!firstEnter) {
            onIntent();
        } else {
            showSplashView();
        }

        updateSavePath();

    }

    private void showSplashView() {
        customSplash = true;
    }

    /**
     * Each branch below returns after handing off, because each hand-off ends in showMainActivity,
     * which finishes this activity. Only an intent matching none of the cases reaches the fallback
     * at the end.
     */
    private void onIntent() {
        initOpenInstall();

        Intent intent = getIntent();
        if (intent != null) {
            // 点击通知栏进入
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) { // 点击通知栏跳转到指定Activity
                parseNotifyIntent(intent);
                return;
            }

            // 无直接打开UI逻辑的Push处理
            if (NIMClient.getService(MixPushService.class).isFCMIntent(intent)) { // 点击知通栏消息跳转
                String payload = NIMClient.getService(MixPushService.class).parseFCMPayload(intent); //获取payload
                parseFCMNotifyIntent(payload);//处理接下来的跳转逻辑
                return;
            } else if (intent.hasExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION) || intent.hasExtra("INTENT_ACTION_AVCHAT")) {
                // mixpush收到消息的处理
                // 第二个判断条件写死（INTENT_ACTION_AVCHAT）
                parseNormalIntent(intent);
                return;
            }
        }
        // 主界面
        if (firstEnter || intent != null) {
            // Falls back to the plain main screen when the intent carried none of the cases above.
            // Finishing without routing happens only when there is no intent and firstEnter is
            // false.
            showMainActivity();
        } else {
            finish();
        }
    }


    //处理fcm推送拉起应用后的数据，与普通跳转一致
    private void parseFCMNotifyIntent(String payload) {
        Map<String, String> map = JSON.parseObject(payload, Map.class);
        String sessionId = map.get("sessionID");
        String sessionType = map.get("sessionType");
        String roomName = map.get("room");
        String userAccount = map.get("account");
        String userName = map.get("callName");
        String userImg = map.get("callAvater");
        String notificationTime = map.get("notificationtime");

        // 跳转到指定Activity
        if ((roomName != null) && (userAccount != null) && (userName != null) && userImg != null) {
            // The call-screen path needs all four of room, account, callName and callAvater;
            // notificationtime is passed along even when it is null. If any of the four is
            // missing, the payload is treated as a chat notification instead.
            LogUtil.i(TAG, "parseFCMNotifyIntent进入打电话界面");
            Intent intent = new Intent();
            intent.putExtra(AVChatActivityExtras.EXTRA_FROM_NOTIFICATION, true);
            intent.putExtra(AVChatActivityExtras.EXTRA_ROOMNAME, roomName);
            intent.putExtra(AVChatActivityExtras.EXTRA_USERACCOUNT, userAccount);
            intent.putExtra(AVChatActivityExtras.EXTRA_CALLNAME, userName);
            intent.putExtra(AVChatActivityExtras.EXTRA_CALLAVATER, userImg);
            intent.putExtra(AVChatActivityExtras.EXTRA_NOTIFICATIONTIME, notificationTime);
            showMainActivity(intent);
        }else {
            LogUtil.i(TAG, "parseFCMNotifyIntent进入单聊");
            if (sessionId != null && sessionType != null) {
                // sessionType must be a numeric string, because Integer.valueOf throws
                // NumberFormatException otherwise. The empty message carries only the session id
                // and type, so MainActivity can open that conversation. It is placed under the
                // same extra key that parseNotifyIntent uses.
                IMMessage msg = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.typeOfValue(Integer.valueOf(sessionType)), 0);
                Intent intent = new Intent();
                intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", msg);
                showMainActivity(intent);
            } else {
                showMainActivity(null);
            }
        }
    }


    private void showMainActivity() {
        showMainActivity(null);
    }
    /**
     * With stored credentials the extras go to MainActivity; without them the user is sent to
     * LoginActivity and the extras are dropped. finish runs in both cases, so StartActivity never
     * stays in the back stack after routing.
     */
    private void showMainActivity(Intent extras) {
        if (canAutoLogin()) {
            MainActivity.start(StartActivity.this, extras);
        } else {
            startActivity(new Intent(StartActivity.this, LoginActivity.class));
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing firstEnter here ensures the polling chain below starts only once per process,
        // even if onResume runs again.
        if (firstEnter) {
            firstEnter = false;
            Runnable checkInitRunnable = new Runnable() {
                @Override
                public void run() {
                    // 等待 NimUIKit 初始化完成
                    if (!NimUIKit.isInitComplete()) {
                        // Re-posts the same runnable every 100 ms until the UI kit reports ready,
                        // so the two-second delay starts only after initialisation.
                        new Handler().postDelayed(this, 100);
                        return;
                    }
                    // Clearing customSplash lets onNewIntent route directly from now on.
                    customSplash = false;
                    // 延时两秒进入主界面
                    new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Without credentials onIntent is skipped. Every route would land
                                // on LoginActivity anyway, and showMainActivity does that
                                // directly.
                                if (canAutoLogin()) {
                                    onIntent();
                                } else {
                                    showMainActivity();
                                }
                            }
                        }, 2000);
                }
            };
            //是否自定义
            if (customSplash) {
                new Handler().post(checkInitRunnable);
            } else {
                new Handler().post(checkInitRunnable);
            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG,"onNewIntent");
        // Replacing the intent matters because onIntent reads getIntent, which would otherwise
        // still return the launch intent.
        setIntent(intent);//必须调用此行代码来设定新的intent值传递数据
        // While the splash wait is pending, the new intent is only stored; the delayed runnable in
        // onResume later routes it through onIntent.
        if (!customSplash) {
            onIntent();
        }
    }
    private void parseNotifyIntent(Intent intent) {
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // A single message opens its session. A null extra or several messages fall back to plain
        // MainActivity with no target session.
        if (messages == null || messages.size() > 1) {
            showMainActivity(null);
        } else {
            Intent intent1 = new Intent();
            intent1.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages.get(0));
            showMainActivity(intent1);
        }
    }
    private void parseNormalIntent(Intent intent) {
        showMainActivity(intent);
    }
    /**
     * Both account and token must be non-empty; if either is missing or empty, the user must log
     * in again.
     */
    private boolean canAutoLogin() {
        String account = Preferences.getUserAccount(App.getInstance());
        String token = Preferences.getUserToken(App.getInstance());
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token);
    }
    /**
     * 初始化OpenInstall
     */
    public static void initOpenInstall() {

        //只有没有获取过渠道才要调用
        if(!AppConfig2.APP_CHANNEL_IS_OBTAINED){

            // Guarded by AppConfig2.APP_CHANNEL_IS_OBTAINED, so the method can be called on every
            // routing pass. The SDK is initialised and queried only until a channel has been
            // stored.
            OpenInstall.init(App.getInstance());

            OpenInstall.getInstall(new AppInstallAdapter() {

                @Override

                public void onInstall(AppData appData) {

                    try{

                         // The flag is set only after the channel is copied. If reading appData
                         // throws, the flag stays false and the next call retries the query.
                         String channel = appData.getChannel();

                        appData.getData();

                        AppConfig2.APP_CHANNEL = channel;

                        AppConfig2.APP_CHANNEL_IS_OBTAINED = true;



                        LogUtils.showLogI("测试","测试  渠道 : OpenInstall = "+ appData.toString());

                    }catch (Exception e){

                        LogUtils.showLogI("测试","测试  渠道 : 失败 ");

                        e.printStackTrace();

                    }





                }

            });

        }

    }

    private void updateSavePath() {
    }
}
