/*
 * Application that runs once per process. onCreate stores the instance and a main-thread Handler,
 * registers lifecycle callbacks, starts the chat SDK with any saved login, and sets up the
 * Facebook SDK and the state views. The callbacks keep a started-activity count for isForeground
 * and pass each resumed activity to MyAppConfig. The static activities list is shared with the
 * activities that add and remove themselves.
 */
package com.cn.obbedex.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.cn.obbedex.acsc.utils.democonfig.DemoCache;
import com.cn.obbedex.acsc.utils.democonfig.Preferences;
import com.cn.obbedex.audioroom.attachment.CustomAttachParser;
import com.cn.obbedex.config.MyAppConfig;
import com.cn.obbedex.view.loadsir.callback.EmptyCallback;
import com.cn.obbedex.view.loadsir.callback.EmptyHomeCallback;
import com.cn.obbedex.view.loadsir.callback.ErrorCallback;
import com.cn.obbedex.view.loadsir.callback.FanEmptyCallback;
import com.cn.obbedex.view.loadsir.callback.FollowEmptyCallback;
import com.cn.obbedex.view.loadsir.callback.LoadingCallback;
import com.cn.obbedex.view.loadsir.callback.MessageEmptyCallback;
import com.cn.obbedex.view.loadsir.callback.SearchEmptyCallback;
import com.cn.obbedex.view.loadsir.core.LoadSir;
import com.facebook.FacebookSdk;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Application：全局实例、界面列表、主线程 Handler、前后台状态，
 * 以及云信 UIKit、自定义消息解析器和 LoadSir 的初始化
 */
public class App extends Application {

    /**
     * Set in onCreate, so getInstance returns null for code that runs before Application.onCreate.
     */
    private static App instance;

    // 所有已创建且未销毁的界面（BaseActivity 等在 onCreate/onDestroy 中增删）
    public static List<AppCompatActivity> activities = new ArrayList<>();

    /**
     * Posts work to the main thread from any thread; null until onCreate has run.
     */
    public Handler mainHandler;

    // 处于 started 状态的界面数量，大于 0 即在前台
    private int startedActivityCount = 0;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code run by the later init steps can already use getInstance.
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());

        // Registered before any activity starts, so every start is matched by a stop in the count.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        initNim();
        initLoadSir();
        // Facebook 分享（ProfitSharingActivity）用到的 SDK，应用 id 在清单的 meta-data 中
        FacebookSdk.sdkInitialize(this);
    }

    /**
     * 云信 SDK（有保存的账号时自动登录）和 UIKit 初始化，并注册自定义消息附件解析器
     */
    private void initNim() {
        NIMClient.init(this, getLoginInfo(), null);
        NimUIKit.init(this);
        // Incoming custom messages are decoded with CustomAttachParser only because it is
        // registered here at startup.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
    }

    /**
     * 上次保存的云信账号和 token，没有时返回 null
     */
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount(this);
        String token = Preferences.getUserToken(this);
        // Both values are required: an account saved without a token gives null, so there is no
        // automatic login and DemoCache is not set.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account);
            return new LoginInfo(account, token);
        }
        return null;
    }

    private void initLoadSir() {
        // Builds the set of state callbacks once at startup, before any activity can ask for a
        // loading, error or empty view.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new EmptyHomeCallback())
                .addCallback(new FanEmptyCallback())
                .addCallback(new FollowEmptyCallback())
                .addCallback(new MessageEmptyCallback())
                .addCallback(new SearchEmptyCallback())
                .commit();
    }

    public boolean isForeground() {
        // Counting starts and stops handles overlaps: A starts (1), B starts (2), A stops (1)
        // still reads as foreground; only when all are stopped (0) does it return false.
        return startedActivityCount > 0;
    }

    /**
     * vivo 刘海屏判断
     */
    public static boolean hasNotchInVivo(Context context) {
        boolean hasNotch = false;
        try {
            // The class is looked up by name through reflection; where it does not exist the
            // exception is caught and the result is false.
            Class<?> ftFeature = context.getClassLoader().loadClass("android.util.FtFeature");
            Method isFeatureSupport = ftFeature.getMethod("isFeatureSupport", int.class);
            // The receiver given to invoke is ignored when the method is static, and a non-Boolean
            // or null result lands in the catch as well.
            hasNotch = (boolean) isFeatureSupport.invoke(ftFeature, 0x00000020);
        } catch (Exception e) {
            hasNotch = false;
        }
        return hasNotch;
    }

    private final ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Runs on the main thread, as do the other lifecycle callbacks, so the plain int
            // counter needs no locking.
            startedActivityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // 记录当前最上层的界面，供 AudioService、全站广播等弹窗使用
            MyAppConfig.setMainTopActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivityCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
