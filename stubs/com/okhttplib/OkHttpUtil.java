/* Stand-in for okhttplib (com.zhousf.lib:okhttp3, not served by any registry): runs the requests
 * that an HttpInfo describes on the served OkHttp 3 and calls back on the main thread. Every
 * request goes to BackendAddress.rewrite(url), so the app's fixed backend addresses can be pointed
 * elsewhere; the HttpInfo keeps the URL as given. Downloads are saved under
 * <files dir>/okHttp_download/. */
package com.okhttplib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cn.obbedex.http.BackendAddress;
import com.okhttplib.callback.Callback;
import com.okhttplib.callback.ProgressCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUtil implements OkHttpUtilInterface {

    private static final String TAG = "OkHttpUtil";
    private static final OkHttpClient SHARED = new OkHttpClient();

    private final OkHttpClient client;
    private final Object requestTag;

    private OkHttpUtil(OkHttpClient client, Object requestTag) {
        this.client = client;
        this.requestTag = requestTag;
    }

    /** requestTag marks the requests as belonging to the caller (an activity, a fragment...). */
    public static OkHttpUtilInterface getDefault(Object requestTag) {
        // The tag only goes on each Request in this stub; nothing cancels the tagged calls when
        // the caller is destroyed, as okhttplib does.
        return new OkHttpUtil(SHARED, requestTag);
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {
        private int readTimeout = -1;

        /** In seconds. */
        public Builder setReadTimeout(int seconds) {
            readTimeout = seconds;
            return this;
        }

        public OkHttpUtilInterface build(Object requestTag) {
            OkHttpClient client = SHARED;
            if (readTimeout >= 0) {
                client = SHARED.newBuilder().readTimeout(readTimeout, TimeUnit.SECONDS).build();
            }
            return new OkHttpUtil(client, requestTag);
        }
    }

    @Override
    public void doGetAsync(HttpInfo info, Callback callback) {
        Request.Builder builder = newRequest(info, withQuery(info.url, info.params, info.requestEncoding));
        if (builder != null) {
            enqueue(builder.get().build(), info, callback);
        } else {
            deliver(info, callback);
        }
    }

    @Override
    public void doPostAsync(HttpInfo info, Callback callback) {
        Request.Builder builder = newRequest(info, info.url);
        if (builder == null) {
            deliver(info, callback);
            return;
        }
        RequestBody body;
        if (info.paramJson != null) {
            body = RequestBody.create(MediaType.parse("application/json;charset=" + info.requestEncoding), info.paramJson);
        } else {
            FormBody.Builder form = new FormBody.Builder(Charset.forName(info.requestEncoding));
            for (Map.Entry<String, String> e : info.params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = form.build();
        }
        enqueue(builder.post(body).build(), info, callback);
    }

    /** The request for url (after the backend rewrite) with info's headers, or null if url is no valid http(s) URL. */
    private Request.Builder newRequest(HttpInfo info, String url) {
        Request.Builder builder = new Request.Builder().tag(requestTag);
        try {
            builder.url(BackendAddress.rewrite(url));
        } catch (RuntimeException e) {
            info.setResult(false, "Invalid URL: " + url);
            return null;
        }
        for (Map.Entry<String, String> e : info.heads.entrySet()) {
            if (e.getValue() != null) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        return builder;
    }

    private static String withQuery(String url, Map<String, String> params, String encoding) {
        if (url == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        boolean first = true;
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (!first) {
                    sb.append('&');
                }
                first = false;
                sb.append(URLEncoder.encode(e.getKey(), encoding)).append('=')
                        .append(e.getValue() == null ? "" : URLEncoder.encode(e.getValue(), encoding));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        return sb.toString();
    }

    private void enqueue(Request request, final HttpInfo info, final Callback callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                info.setResult(false, String.valueOf(e.getMessage()));
                deliver(info, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : new String(body.bytes(), info.responseEncoding);
                    info.setResult(response.isSuccessful(), text);
                } catch (IOException e) {
                    info.setResult(false, String.valueOf(e.getMessage()));
                }
                deliver(info, callback);
            }
        });
    }

    private static void deliver(final HttpInfo info, final Callback callback) {
        if (callback == null) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                try {
                    if (info.isSuccessful()) {
                        callback.onSuccess(info);
                    } else {
                        callback.onFailure(info);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "callback failed for " + info.getUrl(), e);
                }
            }
        });
    }

    @Override
    public void doDownloadFileAsync(final HttpInfo info) {
        for (final HttpInfo.DownloadFile file : info.downloadFiles) {
            final File target = new File(downloadDir(), file.saveFileName);
            Request.Builder builder = newRequest(info, file.url);
            if (builder == null) {
                finishDownload(file.callback, target, info);
                continue;
            }
            client.newCall(builder.get().build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    info.setResult(false, String.valueOf(e.getMessage()));
                    finishDownload(file.callback, target, info);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful() || body == null) {
                            info.setResult(false, "HTTP " + response.code());
                        } else {
                            save(body, target, file.callback);
                            info.setResult(true, target.getAbsolutePath());
                        }
                    } catch (IOException e) {
                        info.setResult(false, String.valueOf(e.getMessage()));
                    }
                    finishDownload(file.callback, target, info);
                }
            });
        }
    }

    /**
     * Always writes the whole file afresh into target, unlike okhttplib, which can resume a
     * partial download.
     */
    private static void save(ResponseBody body, File target, final ProgressCallback callback) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        final long length = body.contentLength();
        long written = 0;
        int lastPercent = Integer.MIN_VALUE;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                written += n;
                final int percent = length > 0 ? (int) (written * 100 / length) : -1;
                if (percent != lastPercent && callback != null) {
                    lastPercent = percent;
                    final long soFar = written;
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgressMain(percent, soFar, length, false);
                        }
                    });
                }
            }
        }
        final long total = written;
        if (callback != null) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    callback.onProgressMain(100, total, length > 0 ? length : total, true);
                }
            });
        }
    }

    private static void finishDownload(final ProgressCallback callback, final File target, final HttpInfo info) {
        if (callback == null) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onResponseMain(target.getAbsolutePath(), info);
            }
        });
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** <files dir>/okHttp_download of the running application. */
    private static File downloadDir() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to download into", e);
        }
        return new File(app.getFilesDir(), "okHttp_download");
    }
}
