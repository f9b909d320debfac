/*
 * Lets the user type a report, attach up to three uploaded photos, and post the text and photo
 * URLs to the report-create endpoint. Tapping the footer cell goes through
 * ReportingActivityPermissionsDispatcher, which calls addPhoto once camera and storage access is
 * held. The chosen picture comes back through onActivityResult, and setPicToView uploads it
 * asynchronously. Each successful upload appends the returned URL to upLoadImgUrl, the same list
 * the photo adapter shows and the send request carries, and mHandler updates the counter and
 * footer on the main thread. initData needs the views already bound by
 * ReportingActivity_ViewBinding.
 */
package com.cn.obbedex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.ReportPhotoAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.ClientUploadUtils;
import com.cn.obbedex.utils.PicSelectTool;
import com.cn.obbedex.utils.TimeUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.TitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 举报页
 */

public class ReportingActivity extends BaseHttpActivity {
    RecyclerView photoRecyclerView;
    EditText etTitle;
    TitleBar titleBar;
    TextView photo_page;

    private PicSelectTool picSelectTool;
    private String filePath;
    private String filename;
    private String imgName;
    private String imgUrl;
    private Uri fileUri;
    /**
     * Shared list of uploaded image URLs. The adapter renders it, the upload callback appends to
     * it, the close button removes from it, and the send button posts it as the images parameter.
     * Its size drives the n/3 counter.
     */
    private List<String> upLoadImgUrl = new ArrayList<>();

    private ReportPhotoAdapter mPhotoAdapter;
    protected ProgressDialog mProgressDialog;
    /**
     * The add-photo cell, shown as the adapter footer while fewer than three photos are uploaded.
     */
    private View mPhotoFootView;
    private boolean mHavePhotoFooter = false;
    private int mDelPhotoPosition;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_reporting;
    }

    /**
     * Reached only through the permission dispatcher after camera and storage access is granted.
     * setPath must run first because the picker is built around the file named there.
     */
    void addPhoto() {
        setPath();
        picSelectTool.showPickDialogWithoutCut();
    }

    /**
     * Builds a new file name from the user uid and the current time, plus a fresh PicSelectTool
     * for it, so every pick gets its own target file. For non-album results, setPicToView uploads
     * the filePath set here.
     */
    private void setPath() {
        picSelectTool = null;
        filename = "android_photos_" + User.getUser_uid() + TimeUtils.getTime() + ".jpg";
        picSelectTool = new PicSelectTool(this, filename);
        filePath = picSelectTool.getFilePath();// 获取图片存储的绝对路径
        fileUri = picSelectTool.getFileUri();// 获取图片的uri
        imgName = "photos/" + filename;
        imgUrl = "http://photos-bucket.example/" + imgName;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("uploading...");
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is given upLoadImgUrl itself, so later adds and removes on that list only
        // need notifyDataSetChanged.
        mPhotoAdapter = new ReportPhotoAdapter(R.layout.item_photo3, upLoadImgUrl);
        photoRecyclerView.setAdapter(mPhotoAdapter);
        mPhotoFootView = View.inflate(ReportingActivity.this, R.layout.activity_edit_photo_head, null);
        mPhotoAdapter.addFooterView(mPhotoFootView);

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Swaps the title bar send icon between active and inactive to mirror whether the
                // report text is empty.
                if (!TextUtils.isEmpty(etTitle.getText().toString())) {
                    titleBar.setIvRightImage(R.mipmap.icon_send_video);
                } else {
                    titleBar.setIvRightImage(R.mipmap.icon_send_video_no);
                }
            }
        });

        titleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                // Sending requires non-empty text; photos are optional, so an empty images list is
                // posted when none were uploaded.
                if (TextUtils.isEmpty(etTitle.getText().toString()))
                    ToastUtils.show("请填写信息");
                else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("content", etTitle.getText().toString());
                    params.put("images", upLoadImgUrl);
                    params.put("type", "1");
                    // Request id 0 comes back to onSuccess and onFaild, but only the api string is
                    // checked there.
                    mPostRequest.requestPost2("http://203.0.113.10:81/report/create", params, ReportingActivity.this, 0);
                }
            }
        });
    }

    @Override
    public void onFaild(String api, String error, int ht) {

    }

    @Override
    public void onSuccess(String api, String successJson, int ht) {
        // Only a successful report-create response is handled: the user is thanked and the page
        // closes.
        switch (api) {
            case "http://203.0.113.10:81/report/create":
                ToastUtils.show("感谢您的举报");
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick uploads nothing.
        if (resultCode == -1) {
            // 从相册选取时需通过 uri 查询文件路径
            if (10004 == requestCode) {
                // An album pick returns a content Uri, so the file path is read from the
                // MediaStore DATA column. If the query yields no row or lacks the column, no
                // upload starts.
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = this.getContentResolver().query(uri, proj, null, null, null);
                if (cursor == null) return;
                int index = cursor.getColumnIndex(proj[0]);
                if (!cursor.moveToFirst() || index < 0) {
                    cursor.close();
                    return;
                }
                filePath = cursor.getString(index);
                cursor.close();
                setPicToView();
            } else setPicToView();
        }
    }

    //上传所选图片
    private void setPicToView() {
        // Uploads filePath asynchronously; the dialog stays up until the response or failure
        // callback arrives.
        mProgressDialog.show();
        try {
            OkHttpClient okhttpuploadpic = new OkHttpClient.Builder()
                    .connectTimeout(1000, TimeUnit.SECONDS) //设置超时时间
                    .writeTimeout(1000, TimeUnit.SECONDS) //设置写入超时时间
                    .readTimeout(1000, TimeUnit.SECONDS) //设置读取数据超时时间
                    .build();
            Request request = ClientUploadUtils.uploadImg(filePath);
            // OkHttp runs these callbacks on a worker thread, so the list view and counter are
            // updated by posting 101 or 102 to mHandler rather than directly.
            okhttpuploadpic.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mProgressDialog.dismiss();
                    mHandler.sendEmptyMessage(102);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        mProgressDialog.dismiss();
                        JSONObject json = new JSONObject(response.body().string());
                        // Only code 200 counts as success, and the data field holds the stored
                        // image URL that is shown and later sent. Example: after two earlier
                        // uploads, a third success makes the list size 3, and message 101 then
                        // removes the footer.
                        if (json.getInt("code") == 200) {
                            upLoadImgUrl.add(json.getString("data"));
                            mHandler.sendEmptyMessage(101);
                        } else {
                            ToastUtils.show(json.getString("msg"));
                        }
                    } catch (Exception e) {
                        mProgressDialog.dismiss();
                    }
                    mProgressDialog.dismiss();
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Created on the main thread, so handleMessage runs there. Message 101 redraws the list and
     * the n/3 counter and hides the footer at three photos; 102 shows the retry toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                photo_page.setText("" + upLoadImgUrl.size() + "/3");
                mPhotoAdapter.notifyDataSetChanged();
                if (upLoadImgUrl.size() == 3) {
                    mPhotoAdapter.removeAllFooterView();
                }
            } else if (msg.what == 102) {
                ToastUtils.show("upload faild,try again!");
            }
        }
    };

    @Override
    protected void initEvent() {
        super.initEvent();
        // Removing a photo drops its URL, refreshes the counter and rebuilds the footer. Removing
        // all footers first and re-adding one only below three keeps exactly one add cell.
        // Example: with 3 photos, closing position 0 leaves 2, shows 2/3 and brings the footer
        // back.
        mPhotoAdapter.setOnCloseClickListener(new ReportPhotoAdapter.OnCloseClickListener() {
            @Override
            public void onCloseClick(int position) {
                mDelPhotoPosition = position;
                upLoadImgUrl.remove(mDelPhotoPosition);
                mPhotoAdapter.notifyDataSetChanged();
                photo_page.setText("" + upLoadImgUrl.size() + "/3");
                mPhotoAdapter.removeAllFooterView();
                if (upLoadImgUrl.size() < 3) {
                    mPhotoAdapter.addFooterView(mPhotoFootView);
                }
            }
        });
        mPhotoFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoAdapter.notifyDataSetChanged();
                // Goes through the dispatcher so the pick dialog opens only when camera and
                // storage permission are held.
                ReportingActivityPermissionsDispatcher.addPhotoWithCheck(ReportingActivity.this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to generated method
        ReportingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
