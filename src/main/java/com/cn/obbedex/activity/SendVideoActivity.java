/*
 * Lets the user pick an MP4 from the gallery, builds a cover thumbnail for it, and publishes the
 * video with a title to the backend. onViewClicked launches the picker. onActivityResult validates
 * the pick, has pictureSelected build the cover through the permissions dispatcher, then uploads
 * the cover and keeps its returned address in postVideoUrlFace. Tapping the send image uploads the
 * video file as a multipart form, with progress shown in ppd; on code 200 the returned address
 * goes to postVideoUrl and postHttp calls the product-create endpoint, whose outcome arrives in
 * onSuccess or onFaild. Failures raised on network threads are posted to mHandler as message 101.
 */
package com.cn.obbedex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.Url;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.MyLoading;
import com.cn.obbedex.dialog.PostVideoFailDialog;
import com.cn.obbedex.dialog.PostVideoProcessDialog;
import com.cn.obbedex.dialog.PostVideoSuccessDialog;
import com.cn.obbedex.dialog.VideoTipDialog;
import com.cn.obbedex.http.BackendAddress;
import com.cn.obbedex.http.ClientUploadUtils;
import com.cn.obbedex.http.ProgressHelper;
import com.cn.obbedex.http.ProgressUIListener;
import com.cn.obbedex.utils.BitmapUtil;
import com.cn.obbedex.utils.PicSelectTool;
import com.cn.obbedex.utils.TimeUtils;
import com.cn.obbedex.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class SendVideoActivity extends BaseHttpActivity {
    /**
     * Request code that matches the picker result in onActivityResult; onRequestPermissionsResult
     * reuses it when it re-enters that method.
     */
    private static final int VIDEO_FOR_REQUEST = 1002;
    private String mVideoName;
    private String mVideoPath;
    private String mVideoUrl;
    /**
     * Set only after a picked file passes the mp4 and length checks, and cleared by the delete
     * button; sending requires it.
     */
    private boolean isVideoSelected = false;
    private boolean canSubmit = false;
    private String faceName;
    /**
     * Address returned by the video upload; once it is non-empty the back button no longer closes
     * the screen.
     */
    private String postVideoUrl;
    /**
     * Address returned by the cover upload and sent as thumbnailUrl; the create request reads
     * whatever value it holds at that moment.
     */
    private String postVideoUrlFace;

    /**
     * Local path of the saved cover JPEG; it is null until pictureSelected runs, and
     * onActivityResult and onRequestPermissionsResult test it to know whether the cover exists
     * yet.
     */
    private String facePath;
    /**
     * setVideoPath first sets a file URI here; a successful pick replaces it with the picker's
     * URI, which is then used for path and duration lookups.
     */
    private Uri mVideoUri;
    ImageView back;
    ImageView rightImg;
    EditText etTitle;
    RelativeLayout rlSelectVideo;
    RelativeLayout rlVideoSelected;
    ImageView ivVideoSelected;
    TextView tvWordCount;

    /**
     * Current title text, or null when the field is empty; together with isVideoSelected it
     * decides the send icon and whether sending proceeds.
     */
    private String strTitle;
    /**
     * Built only when the cover upload starts in onActivityResult; the send handler reuses the
     * same client for the video upload.
     */
    private OkHttpClient okHttpClient;
    private VideoTipDialog videoTipDialog;//提示弹框

    @Override
    protected int getLayoutById() {
        return R.layout.activity_send_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Dialogs are created before any listener can fire, because the handler, callbacks and
        // onSuccess use them without null checks.
        mProgressDialog = new MyLoading(this);
        videoTipDialog = new VideoTipDialog(this);
        ppd = new PostVideoProcessDialog(this);
        psd = new PostVideoSuccessDialog(this);
        pfd = new PostVideoFailDialog(this);
        back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (TextUtils.isEmpty(postVideoUrl)) {//视频未上传时才能关闭页面
                                            finish();
                                        }

                                    }
                                }
        );
        etTitle.addTextChangedListener(new TextWatcher() {//输入框监听输入位数
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Only updates the counter, for example 12 typed characters show as 12/75.
                    tvWordCount.setText(s.length() + "/75");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field maps to null, so later checks treat a cleared title the same as
                // one never typed.
                if (s != null &&
                        s.toString().length() > 0) {
                    strTitle = s.toString();
                } else {
                    strTitle = null;
                }
                updateSendBtn();
            }
        });

        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("send_video_time", "start=" + System.currentTimeMillis());
                // Both a validated video and a non-empty title are required; otherwise only a
                // toast is shown and nothing is sent.
                if (isVideoSelected && strTitle != null && strTitle.length() > 0) {//判空
                    try {//开始发布视频
                        ppd.show();
                        // mVideoPath holds the real file path resolved from the picker, so the
                        // file is read directly from storage.
                        File fileUri = new File(mVideoPath);
                        //3.创建Request
                        Request.Builder builder = new Request.Builder();
                        // The upload address passes through BackendAddress.rewrite, and the auth
                        // header carries the token from User.getAppToken().
                        builder.url(BackendAddress.rewrite("http://203.0.113.10:81/storage/upload"))
                                .header("Accept", "application/json")
                                .header("device", "Android")
                                .header("version", "2.2.4")
                                .header("appFlag", "mumu")
                                .header("locale", "zh_CN")
                                .header("auth", User.getAppToken());
                        builder.build();
                        //3.1创建RequestBody
                        MediaType mediaType = MediaType.parse("video/mp4");
                        // The whole file becomes the body with an mp4 media type.
                        RequestBody fileBody = RequestBody.create(mediaType, fileUri);

                        MultipartBody.Builder multibuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        // The form part is named file and carries the file's own name.
                        multibuilder.addFormDataPart("file", fileUri.getName(), fileBody);
                        RequestBody requestBody = multibuilder.build();

                        // Wraps the multipart body so upload progress reaches the listener;
                        // percent is multiplied by 100 before the cast, so 0.42 sets the bar to
                        // 42.
                        RequestBody body = ProgressHelper.withProgress(requestBody, new ProgressUIListener() {
                            @Override
                            public void onUIProgressStart(long totalBytes) {
                                super.onUIProgressStart(totalBytes);
                            }

                            @Override
                            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                                ppd.getmProgressBar().setProgress((int) (percent * 100));
                            }


                            @Override
                            public void onUIProgressFinish() {
                                super.onUIProgressFinish();
                                Log.e("send_video_time", "video send1=" + System.currentTimeMillis());
                            }
                        });
                        // The wrapped body is the one posted, so progress follows the bytes
                        // actually sent.
                        builder.post(body);


                        //4.创建call回调对象
                        okHttpClient.newCall(builder.build()).enqueue(
                                new okhttp3.Callback() {
                                    // Runs on an OkHttp thread, so it reports through mHandler
                                    // instead of touching dialogs directly.
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        Log.e("send_video_time", "video send error");
                                        //发布失败
                                        Message message = new Message();
                                        message.what = 101;
                                        mHandler.sendMessage(message);
                                    }

                                    @Override
                                    public void onResponse(Call call, final Response response) {
                                        Log.e("send_video_time", "video create=" + System.currentTimeMillis());
                                        final String bodyText;
                                        try {
                                            // The body is read here, off the main thread; a read
                                            // error is treated like a failed upload.
                                            bodyText = response.body().string();
                                        } catch (IOException e) {
                                            Message message = new Message();
                                            message.what = 101;
                                            mHandler.sendMessage(message);
                                            return;
                                        }
                                        // JSON parsing, field updates and postHttp happen on the
                                        // UI thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    JSONObject jsonFace = new JSONObject(bodyText);
                                                    int code = jsonFace.getInt("code");
                                                    // Only code 200 continues to the create request; any
                                                    // other code, or a parse error such as a missing
                                                    // data field, shows the failure dialog.
                                                    if (code == 200) {
                                                        postVideoUrl = jsonFace.getString("data");
                                                        canSubmit = true;
                                                        HashMap<String, String> params = new HashMap<>();
                                                        params.put("type", "1");//视频
                                                        params.put("text", strTitle);
                                                        params.put("anchorAuthFlag", "0");
                                                        params.put("url", postVideoUrl);
                                                        // The duration is looked up again from mVideoUri at
                                                        // send time and passed as text.
                                                        params.put("duration", PicSelectTool.getDuration(SendVideoActivity.this, mVideoUri) + "");
                                                        params.put("thumbnailUrl", postVideoUrlFace);//视频截图地址
                                                        // The reply comes back through onSuccess or onFaild,
                                                        // which match on this same address string.
                                                        postHttp("http://203.0.113.10:81/product/create", params);
                                                    } else {
                                                        Message message = new Message();
                                                        message.what = 101;
                                                        mHandler.sendMessage(message);
                                                    }
                                                } catch (Exception e) {
                                                    Message message = new Message();
                                                    message.what = 101;
                                                    mHandler.sendMessage(message);
                                                }


                                            }
                                        });

                                    }
                                });
                    } catch (Exception e) {
                        // Exceptions while building the request are only printed.
                        e.printStackTrace();
                    }

                } else {
                    ToastUtils.show("Please fill in the information");
                }
            }
        });
    }

    /**
     * Only swaps the icon; the click handler repeats the same checks before sending.
     */
    private void updateSendBtn() {
        if (strTitle != null && strTitle.length() > 0 && isVideoSelected) {
            rightImg.setImageResource(R.mipmap.icon_send_video);
        } else {
            rightImg.setImageResource(R.mipmap.icon_send_video_no);
        }
    }

    /**
     * Routes taps by view id: choosing a video, removing the selection, or playing the chosen
     * video.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlSelectVideo:
                // Sets default name, path and URI before the picker opens; a successful pick
                // overwrites mVideoPath and mVideoUri.
                setVideoPath();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");
                startActivityForResult(intent, VIDEO_FOR_REQUEST);
                break;
            case R.id.ivDeleteVideo:
                // Removing the selection hides the preview and clears the flags, then refreshes
                // the send icon; facePath and postVideoUrlFace keep their values.
                rlVideoSelected.setVisibility(View.GONE);
                isVideoSelected = false;
                canSubmit = false;
                rlSelectVideo.setVisibility(View.VISIBLE);
                updateSendBtn();
                break;
            case R.id.ivVideoSelected:
                // Plays the local file at mVideoPath, not an uploaded address.
                Intent videoIntent = new Intent(this, VideoPlayActivity.class);
                videoIntent.putExtra("playUrl", mVideoPath);
                startActivity(videoIntent);
                break;
        }
    }

    /**
     * 视频路径
     */
    private void setVideoPath() {
        // The name joins the user id with TimeUtils.getTime().
        mVideoName = "self/android_self_" + User.getUser_id() + TimeUtils.getTime() + ".mp4";
        mVideoPath = Url.savePath + File.separator + "authVideo.mp4";
        //视频URL
        mVideoUrl = "http://storage.example/" + mVideoName;

        // File URI for the default path; a successful pick replaces it.
        mVideoUri = Uri.fromFile(new File(mVideoPath));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case VIDEO_FOR_REQUEST:
                    // When the picker returns no URI, only mVideoUrl is cleared and the current
                    // selection is left as it was.
                    if (null != data.getData()) {
                        mVideoUri = data.getData();
                        String result = PicSelectTool.getRealFilePath(this, mVideoUri).toLowerCase();
                        // Accepts only paths ending in mp4 after lowercasing: for /a/clip.MP4,
                        // length 11 and the last mp4 at index 8 equals 11 minus 3, so it passes,
                        // while /a/mp4clip.mov fails.
                        if (result.lastIndexOf("mp4") == result.length() - 3) {
                            //合法的视频
                            if (PicSelectTool.getDuration(this, mVideoUri) > 20) {
                                // A duration above 20, as reported by PicSelectTool.getDuration,
                                // rejects the pick and keeps the earlier selection state.
                                ToastUtils.show("Video cannot be longer than 20 seconds");
                                return;
                            }
                            // The resolved real path becomes the upload source and the playback
                            // path.
                            mVideoPath = PicSelectTool.getRealFilePath(this, mVideoUri);
                            isVideoSelected = true;

                            updateSendBtn();
                            // pictureSelected runs through the permissions dispatcher; once it has
                            // run, facePath is set and the cover upload below can proceed.
                            SendVideoActivityPermissionsDispatcher.pictureSelectedWithCheck(SendVideoActivity.this);
                            // When no cover exists yet, onRequestPermissionsResult calls this
                            // method again with the same URI after facePath has been set.
                            if (facePath == null) return;// 封面在授权后生成，再上传
                            mProgressDialog.show();
                            try {
                                // Very long timeouts, with the client kept in a field so the later
                                // video upload uses it as well.
                                okHttpClient = new OkHttpClient.Builder()
                                        //设置超时时间
                                        .connectTimeout(1000, TimeUnit.SECONDS)
                                        .writeTimeout(1000, TimeUnit.SECONDS)
                                        .readTimeout(1000, TimeUnit.SECONDS)
                                        .build();
                                // ClientUploadUtils.uploadImg builds the request that uploads the
                                // saved cover file.
                                okHttpClient.newCall(ClientUploadUtils.uploadImg(facePath))
                                        .enqueue(new okhttp3.Callback() {
                                            @Override
                                            public void onFailure(Call call, IOException e) {//请求服务器失败的回调
                                                SendVideoActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mProgressDialog.dismiss();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onResponse(Call call, final Response response) throws IOException {//请求成功的回调
                                                // The body is read on the network thread before
                                                // switching to the UI thread.
                                                final String bodyText = response.body().string();
                                                SendVideoActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        //视频封面图上传结果
                                                        try {
                                                            JSONObject jsonFace = new JSONObject(bodyText);
                                                            int code = jsonFace.getInt("code");
                                                            if (code == 200) {
                                                                // The address is stored only on code 200; otherwise
                                                                // postVideoUrlFace keeps its earlier value.
                                                                postVideoUrlFace = jsonFace.getString("data");


                                                            }
                                                        } catch (Exception e) {
                                                            mProgressDialog.dismiss();
                                                        }

                                                        // The loading dialog is dismissed whatever the
                                                        // result.
                                                        mProgressDialog.dismiss();
                                                    }

                                                });
                                            }
                                        });
                                // The picker area is hidden right after the upload is queued,
                                // before any response.
                                rlSelectVideo.setVisibility(View.GONE);
                            } catch (Exception e) {
                                mProgressDialog.dismiss();
                            }
                            mProgressDialog.dismiss();
                        } else {
                            ToastUtils.show("Please select video");
                        }
                    } else {
                        mVideoUrl = "";
                    }
                    break;


            }
        }
    }

    /**
     * Grabs a frame from the chosen video, scales it to 300 by 400, saves it as a JPEG at facePath
     * and shows it as the preview.
     */
    public void pictureSelected() {//生成视频封面图
        //图片名称 时间来命名
        faceName = User.getUser_id() + new Date().getTime() + ".jpg";
        //图片路径
        facePath = Url.savePath + File.separator + faceName;
        // The frame comes from the real path of mVideoUri at MINI_KIND size.
        Bitmap b = ThumbnailUtils.createVideoThumbnail(PicSelectTool.getRealFilePath(this, mVideoUri), MediaStore.Video.Thumbnails.MINI_KIND);//视频截图
        b = ThumbnailUtils.extractThumbnail(b, 300, 400, 2);
        // The saved file at facePath is what the cover upload in onActivityResult sends.
        BitmapUtil.saveBitmapFile(b, new File(facePath));
        ivVideoSelected.setImageBitmap(b);
        rlVideoSelected.setVisibility(View.VISIBLE);//设置播放
    }

    /**
     * Created with the activity on the main thread, so messages from network threads are handled
     * on the UI thread; 101 is the only code it reacts to.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                ppd.dismiss();
                Log.e("TAG", "=============onFailure===============");
                pfd.show();
                // The fail dialog stays for 2000 ms; the timer fires once on its own thread,
                // dismisses the dialog and cancels itself.
                final Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        pfd.dismiss();
                        t.cancel();//关闭定时器
                    }
                }, 2000);
            }
        }
    };
    /**
     * Loading dialog for the cover upload; the three dialogs below show video upload progress,
     * success and failure.
     */
    protected MyLoading mProgressDialog;
    private PostVideoProcessDialog ppd;
    private PostVideoSuccessDialog psd;
    private PostVideoFailDialog pfd;

    /**
     * Results from postHttp are told apart by the exact request address.
     */
    @Override
    public void onSuccess(String url, String json, int code) {
        switch (url) {
            case "http://203.0.113.10:81/product/create":
                ppd.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code1 = jsonObject.getInt("code");
                    // On code 200 the success dialog shows for 2000 ms, then the screen closes
                    // from the timer thread.
                    if (code1 == 200) {//成功
                        ToastUtils.show("请等待批准!");
                        psd.show();
                        final Timer t = new Timer();
                        t.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                psd.dismiss();
                                t.cancel();//关闭定时器
                                SendVideoActivity.this.finish();
                            }
                        }, 2000);
                    } else {
                        // Any other code only shows a toast; the progress dialog is already closed
                        // and the screen stays open.
                        ToastUtils.show("稍后再试");
                    }
                } catch (Exception e) {

                }

                Log.e("send_video_time", "video create ok=" + System.currentTimeMillis());

                break;

            case "http://203.0.113.10:81/editProfile/addVideo"://更新用户属性认证视频

                // This case shows a toast and closes the screen.
                ToastUtils.show("上传成功");
                finish();
                break;
        }
    }

    @Override
    public void onFaild(String url, String json, int code) {
        // For the create request a failure only closes the progress dialog and logs the time.
        switch (url) {
            case "http://203.0.113.10:81/product/create":
                ppd.dismiss();
                Log.e("send_video_time", "video create error" + System.currentTimeMillis());
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SendVideoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        // Once the cover exists, re-runs the picker result with an OK intent carrying mVideoUri,
        // so the checks run again and the cover upload starts.
        if (facePath != null) onActivityResult(VIDEO_FOR_REQUEST, RESULT_OK, new Intent().setData(mVideoUri));
    }
}
