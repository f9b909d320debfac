/*
 * Runnable worker that uploads media with OkHttp and then registers the uploaded URLs with a
 * follow-up create request. Type 0 uploads one image file and creates a record whose url and
 * thumbnailUrl are both that image. Type 1 starts the cover-image and video uploads together; the
 * video callback waits on an internal latch for the cover, then posts both URLs with the duration.
 * The create request reports back through this object's OnRequestListener methods, where success
 * counts down the caller's shared latch and calls listener.onFinish. All network work is
 * asynchronous, so run returns before any upload completes.
 */
package com.cn.obbedex.http.iml;

import android.os.Message;
import android.util.Log;

import com.cn.obbedex.activity.AuthCertificationActivity;
import com.cn.obbedex.bean.PostVideo;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.BackendAddress;
import com.cn.obbedex.http.ClientUploadUtils;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.http.ProgressHelper;
import com.cn.obbedex.http.ProgressUIListener;
import com.cn.obbedex.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 描述:多线程上传文件工具类
 * **/
public class UploadFile implements Runnable, OnRequestListener {
    /**
     * Latch shared with the caller; it is counted down only in onSuccess, so whoever awaits it is
     * released once per worker whose create request succeeded.
     */
    private CountDownLatch downLatch;
    /**
     * Supplies the cover image path, the video path and the duration; it is read only when type is
     * 1.
     */
    private PostVideo pv;
    private int percent = 0;//开始进度
    private OnThreadResultListener listener;
    /**
     * uploadImgFile is the local path uploaded for type 0. The others hold server URLs: uploadImg
     * for type 0, and postVideoUrl and postVideoUrlFace for type 1. postVideoUrlFace stays null if
     * the cover upload fails, and the video callback checks for that.
     */
    private String uploadImg, uploadImgFile, postVideoUrl, postVideoUrlFace;
    private OkHttpClient.Builder httpBuilder;
    private OkHttpClient okHttpClient;
    /**
     * Selects the path in run: 0 uploads one image, 1 uploads a cover plus a video, and any other
     * value starts no request.
     */
    private int type = 0;

    public UploadFile(CountDownLatch downLatch, String uploadImgFile, PostVideo pv, OnThreadResultListener listener, int type, AuthCertificationActivity activity) {
        this.downLatch = downLatch;
        this.listener = listener;
        this.pv = pv;
        this.type = type;
        this.uploadImgFile = uploadImgFile;
        // httpBuilder is always null in a fresh instance, so each worker builds its own client.
        // The 1000-second timeouts let long video transfers finish without the client aborting
        // them.
        if (httpBuilder == null) {
            httpBuilder = new OkHttpClient.Builder();
            okHttpClient = httpBuilder
                    .connectTimeout(1000L, TimeUnit.SECONDS)
                    .writeTimeout(1000L, TimeUnit.SECONDS)
                    .readTimeout(1000L, TimeUnit.SECONDS)
                    .build();
        }

    }

    /**
     * Sends the final create request; its result comes back to onSuccess or onFaild on this
     * object.
     */
    private HttpPostRequest mPostRequest = new HttpPostRequest();

    /**
     * This is the only place the shared latch is counted down, so a worker that fails at any step
     * never releases it.
     */
    @Override
    public void onSuccess(String msg, String url, int code) {
        //认证结果
        downLatch.countDown();
        listener.onFinish();
    }

    /**
     * Leaves the latch untouched; only the listener learns of the failure.
     */
    @Override
    public void onFaild(String msg, String url, int code) {
        listener.onInterrupted();
    }

    @Override
    public void run() {
        int typeCode = type;
        try {
            if (typeCode == 0) {
                //认证
                okHttpClient.newCall(ClientUploadUtils.uploadImg(uploadImgFile)).enqueue(new okhttp3.Callback() {
                    // Network failure of the image upload shows a toast and interrupts the worker
                    // without attempting the create step.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("upload faild");
                        listener.onInterrupted();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // The body is read once as a string. The JSON must hold an integer
                            // code, and only 200 is treated as success, with data holding the
                            // stored URL.
                            JSONObject object = new JSONObject(response.body().string());
                            Log.e("线程上传返回", object.toString());
                            int code = object.getInt("code");
                            if (code == 200) {
                                uploadImg = object.getString("data");
                                HashMap<String, String> paramsFinal = new HashMap<>();
                                // The image path sends type 2, uses the same URL for url and
                                // thumbnailUrl, and sets duration to 0, unlike the video path's
                                // type 1.
                                paramsFinal.put("type", "2");
                                paramsFinal.put("text", "");
                                paramsFinal.put("anchorAuthFlag", "1");
                                paramsFinal.put("url", uploadImg);
                                paramsFinal.put("duration", "0");
                                paramsFinal.put("thumbnailUrl", uploadImg);
                                // The last argument is 0 here and 1 in the video path.
                                mPostRequest.requestPost("http://203.0.113.1:81/product/create", paramsFinal, UploadFile.this, 0);
                            } else {
                                // For any code other than 200, the server's msg is shown and the
                                // worker is interrupted.
                                ToastUtils.show(object.getString("msg"));
                                listener.onInterrupted();
                            }
                        } catch (Exception E) {
                        }
                    }
                });
            } else if (typeCode == 1) {
                //视频上传
                //先上传视频封面
                final CountDownLatch faceLatch = new CountDownLatch(1);
                // faceLatch starts at 1 so the video callback can wait for the cover result. Both
                // uploads run concurrently, and postVideoUrlFace is read only after that wait.
                okHttpClient.newCall(ClientUploadUtils.uploadImg(pv.getImgUrl())).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("upload faild");
                        // Counting down even on failure keeps the video callback from blocking
                        // forever; postVideoUrlFace then stays null.
                        faceLatch.countDown();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            int code = object.getInt("code");
                            if (code == 200) {
                                postVideoUrlFace = object.getString("data");
                            } else {
                                ToastUtils.show(object.getString("msg"));
                            }
                        } catch (Exception e) {
                        } finally {
                            // The finally block releases the waiter on success, on a code other
                            // than 200, and on a parse exception alike.
                            faceLatch.countDown();
                        }
                    }
                });
                //上传视频
                File file = new File(pv.getVideoUrl());
                Request.Builder builder = new Request.Builder();
                // The storage URL passes through BackendAddress.rewrite before use. The headers
                // add device, app and locale fields and the current token from User.getAppToken.
                builder.url(BackendAddress.rewrite("http://203.0.113.1:81/storage/upload"));
                builder.header("Accept", "application/json")
                        .header("device", "Android")
                        .header("version", "2.2.4")
                        .header("appFlag", "mumu")
                        .header("locale", "zh_CN")
                        .header("auth", User.getAppToken());
                builder.build();
                // The whole video file is sent as video/mp4 in a multipart form field named file.
                RequestBody image = RequestBody.create(MediaType.parse("video/mp4"), file);
                // ProgressHelper.withProgress wraps the body to report bytes written. This
                // listener only forwards start and finish to its base class and ignores changes,
                // so no progress reaches OnThreadResultListener.
                builder.post(ProgressHelper.withProgress(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), image).build(), new ProgressUIListener() {

                    @Override
                    public void onUIProgressStart(long totalBytes) {
                        super.onUIProgressStart(totalBytes);
                    }

                    @Override
                    public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                    }

                    @Override
                    public void onUIProgressFinish() {
                        super.onUIProgressFinish();
                    }

                }));
                // Runs asynchronously; the wait on faceLatch happens on this callback's thread,
                // not in run.
                okHttpClient.newCall(builder.build()).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Message message = new Message();
                        message.what = 101;

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            int code = object.getInt("code");
                            if (code == 200) {
                                // The video URL is stored before blocking, so the wait only delays
                                // the create step until the cover upload ends either way.
                                postVideoUrl = object.getString("data");
                                faceLatch.await();
                                // A missing cover URL interrupts the worker instead of creating a
                                // record without a thumbnail.
                                if (postVideoUrlFace == null) {
                                    listener.onInterrupted();
                                    return;
                                }
                                HashMap<String, String> paramsFinal = new HashMap<>();
                                paramsFinal.put("type", "1");
                                paramsFinal.put("text", "");
                                paramsFinal.put("anchorAuthFlag", "1");
                                paramsFinal.put("url", postVideoUrl);
                                // The duration is turned into a string by concatenation; the cover
                                // URL becomes thumbnailUrl.
                                paramsFinal.put("duration", pv.getDuration() + "");
                                paramsFinal.put("thumbnailUrl", postVideoUrlFace);
                                // The result returns to onSuccess or onFaild above, which decide
                                // whether the shared latch is released.
                                mPostRequest.requestPost("http://203.0.113.1:81/product/create", paramsFinal, UploadFile.this, 1);
                            } else {
                                // For a code other than 200, only the server's msg is shown;
                                // neither the listener nor the shared latch is touched on this
                                // path.
                                ToastUtils.show(object.getString("msg"));
                            }
                        } catch (Exception e) {
                            Message message = new Message();
                            message.what = 101;

                        }
                    }
                });

            }
        } catch (Exception E) {
        }
    }
}
