/*
 * Sends the main screen's HTTP requests. Each instance method builds request info with the
 * inherited getInfo or postInfo, stores it in the shared info field, and sends it asynchronously
 * through okHttpUtilInterface, so results arrive only through the caller's Callback. GET calls
 * take string maps and POST calls take object maps. Every call overwrites the same info field, so
 * that field describes only the most recent request. The static downLoadStyle does not use this
 * shared state: it downloads a style file and records success in shared preferences.
 */
package com.cn.obbedex.acsc.main.manager;

import android.content.Context;

import com.cn.obbedex.acsc.base.BaseDataManager;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.SPUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import com.okhttplib.callback.Callback;
import com.okhttplib.callback.ProgressCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MainManager extends BaseDataManager {
    private static final String requestTag = "download-tag-1001";

    public MainManager(Object object) {
        super(object);
    }

    /**
     * 检查版本更新
     */
    public void checkUpdate(Callback callback) {
        // An empty map means the version check is sent with no query parameters.
        Map<String, String> map = new HashMap<>();
        info = getInfo("http://203.0.113.10:81/config/version", map);
        okHttpUtilInterface.doGetAsync(info, callback);

    }

    /**
     * 查询用户详情
     */
    public void getUserDetail(Map<String, String> map, Callback callback) {
        info = getInfo("http://203.0.113.10:81/user/detail", map);
        okHttpUtilInterface.doGetAsync(info, callback);

    }

    /**
     * 查询用户详情
     */
    public void getUserDetail(Callback callback) {
        // Unlike the overload above, the parameters come from ParamUtils, not from the caller.
        info = getInfo("http://203.0.113.10:81/user/detail", ParamUtils.getParamsUserDetail());
        okHttpUtilInterface.doGetAsync(info, callback);
    }

    public void getShareFlag(Callback callback) {
    }

    public void getThirdToken(Map<String, Object> map, Callback callback) {
        info = postInfo("http://203.0.113.10:81/third/token", map);
        okHttpUtilInterface.doPostAsync(info, callback);
    }


    /**
     * 查询是否是自己创建的
     */
    public void getRoomCreatedFlag(Callback callback) {
        Map<String, String> map = new HashMap<>();
        info = getInfo("http://203.0.113.10:81/voice-room/detail/own", map);
        okHttpUtilInterface.doGetAsync(info, callback);

    }

    public void getPayPeopleList(HashMap<String, Object> map, Callback callback) {
        info = postInfo("http://203.0.113.10:81/user/page", map);
        okHttpUtilInterface.doPostAsync(info, callback);
    }

    /**
     * Deletes any existing style file, then starts an asynchronous download from the address
     * returned by User.getUserLevelStyle(), saved under the name style.
     */
    public static void downLoadStyle(String url, Context mContext) {
        //下载文件所存的地址
        File file = new File(mContext.getFilesDir().getAbsolutePath() + "/okHttp_download" + "/" + "style");
        // The path checked here is built from the app files directory; the call returns before the
        // download finishes.
        if (file.exists()) {
            file.delete();
        }
        HttpInfo httpInfo = HttpInfo.Builder().addDownloadFile(User.getUserLevelStyle(), "style", new ProgressCallback() {
            @Override
            public void onProgressMain(int percent, long bytesWritten, long contentLength, boolean done) {
                // Progress is only logged on each callback; nothing else keeps track of it.
                LogUtils.showLogI("测试", "级别 下载进度：" + percent);
            }

            @Override
            public void onResponseMain(String filePath, HttpInfo info) {
                // Only a successful response sets the flag, so anyone reading isDownLoadStyle sees
                // true only after a completed download; a failure leaves the flag as it was.
                if (info.isSuccessful()) {
                    SPUtils.put("isDownLoadStyle", true);
                }
            }
        }).build();

        // A separate OkHttpUtil with a read timeout of 120 is built for this download, because a
        // static method cannot reach the instance field okHttpUtilInterface.
        OkHttpUtil.Builder()
                .setReadTimeout(120)
                .build("111").doDownloadFileAsync(httpInfo);

    }


    /**
     * 查询账户信息
     */
    public void getMyAccountBalance(Map<String, Object> map, Callback callback) {
        // The balance and follow calls are POSTs, so their maps may hold values that are not
        // strings.
        info = postInfo("http://203.0.113.10:81/account/balance", map);
        okHttpUtilInterface.doPostAsync(info, callback);

    }

    /**
     * 查询账户信息（他人的）
     */
    public void getOtherAccountBalance(Map<String, Object> map, Callback callback) {
        info = postInfo("http://203.0.113.10:81/account/balance/other", map);
        okHttpUtilInterface.doPostAsync(info, callback);

    }


    public void getFollowed(Map<String, String> map, Callback callback) {
        info = getInfo("http://203.0.113.10:81/fan/followed", map);
        okHttpUtilInterface.doGetAsync(info, callback);

    }

    /**
     * 关注
     */
    public void follow(Map<String, Object> map, Callback callback) {
        // follow and unfollow send the same kind of map to separate endpoints, and each callback
        // receives the server's reply for its own call.
        info = postInfo("http://203.0.113.10:81/fan/follow", map);
        okHttpUtilInterface.doPostAsync(info, callback);
    }

    /**
     * 取关
     */
    public void unfollow(Map<String, Object> map, Callback callback) {
        info = postInfo("http://203.0.113.10:81/fan/unfollow", map);
        okHttpUtilInterface.doPostAsync(info, callback);
    }
}
