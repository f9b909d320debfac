/*
 * Wraps the system DownloadManager in a lazily created singleton. downloadAPK queues an APK
 * download and returns its id, and clearCurrentTask removes a queued or finished download by that
 * id. The DownloadManager itself is fetched from the application context on first use.
 */
package com.cn.obbedex.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.cn.obbedex.R;
import com.cn.obbedex.app.App;

/**
 * In-app update download through the system DownloadManager. The APK is saved as
 * Download/&lt;app_name&gt;.apk in public storage, the path MainActivity installs from.
 */
public class DownloadManagerUtil {

    private static DownloadManagerUtil instance;

    private DownloadManager downloadManager;

    /**
     * synchronized so that two threads cannot each create an instance.
     */
    public static synchronized DownloadManagerUtil getInstance() {
        if (instance == null) {
            instance = new DownloadManagerUtil();
        }
        return instance;
    }

    private DownloadManagerUtil() {
    }

    public DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            // Uses the application context rather than the caller's, so the cached service does
            // not keep an activity alive.
            downloadManager = (DownloadManager) App.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        }
        return downloadManager;
    }

    /**
     * Starts the download and returns its id, which the completion broadcast carries.
     */
    public long downloadAPK(String url, Context context) {
        String appName = context.getString(R.string.app_name);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(appName);
        request.setDescription("正在下载新版本");
        request.setMimeType("application/vnd.android.package-archive");
        // The notification shows progress and stays after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name is fixed, so every download targets the same path in the public Download
        // folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, appName + ".apk");
        return getDownloadManager().enqueue(request);
    }

    //取消并删除之前的下载任务
    public void clearCurrentTask(long downloadId, Context context) {
        // The context parameter is not used. DownloadManager.remove cancels the download and
        // deletes its file.
        getDownloadManager().remove(downloadId);
    }
}
