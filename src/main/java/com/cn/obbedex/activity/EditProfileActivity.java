/*
 * Runs a profile setup screen where the user types a nickname, picks a birthday and a gender from
 * dialogs, and uploads a cropped photo as an avatar. The text watchers and the upload all call
 * isedscusess, which makes the submit view clickable only when all four values are present. A
 * photo request goes through the permissions dispatcher to addPhoto, then through picker and crop
 * results in onActivityResult, and finally to an OkHttp upload whose callback hands the returned
 * address to the main thread through mHandler. sub posts the collected values, and onSuccess
 * closes the screen, opening InviteActivity first when User.getFirstLogin returns true.
 */
package com.cn.obbedex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.ChooseSexDialog;
import com.cn.obbedex.dialog.DateChooseDialog;
import com.cn.obbedex.http.ClientUploadUtils;
import com.cn.obbedex.utils.DateUtils;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.LoadingHelper;
import com.cn.obbedex.utils.PicSelectTool;
import com.cn.obbedex.utils.TimeUtils;
import com.cn.obbedex.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 编辑资料
 *
 */
public class EditProfileActivity extends BaseHttpActivity {

    /**
     * Set by setPath from the picker; onActivityResult crops from it after a camera capture
     * (request 10002), so setPath must have run before the camera returns.
     */
    private Uri fileUri;//拍照所得图片的路径
    /**
     * Never changed in this class, so the checks against 2 in onActivityResult and setPicToView
     * always pass.
     */
    private int mUploadType = 2;//单独上传头像的标识
    TextView subBt;
    View bgNickname;
    RelativeLayout llAge;
    RelativeLayout llGender;
    View bgAge;
    View bgGender;
    EditText edNickname;
    TextView tvAge;
    TextView tvGender;
    LinearLayout llNickname;
    ImageView btAddphoto;
    ImageView btAge;
    ImageView btGender;
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout titleRl;
    TextView tv1;
    TextView tv2;
    private Dialog mLoadingDialog;
    private PicSelectTool picSelectTool;//头像选择
    private OkHttpClient.Builder httpBuilder;
    private OkHttpClient okHttpClient;
    private String filename;//上传头像名称
    private String filePath;//头像本地路径
    /**
     * Stays empty until an upload replies with code 200. While it is empty, the submit view stays
     * disabled, and sub sends it as the avatar field.
     */
    private String upLoadAvatar = "";//上传头像地址
    private String imgName;//上传头像在服务器上的图片名
    private String imgUrl;//图片上传的地址
    private int userid;
    private DateChooseDialog mDateChooseDialog;//日期选择
    /**
     * Holds the value passed by the date dialog and stays 0 until a date is committed. sub sends
     * it as a decimal string, so 0 becomes "0".
     */
    private long mStrBirthday;//生日;
    private ChooseSexDialog chooseSexDialog;
    /**
     * Defaults to "1"; the gender dialog sets it to "1" or "2".
     */
    private String mSexType = "1";
    /**
     * Each flag records whether its field is currently non-empty; the text watchers set them and
     * isedscusess reads them.
     */
    private boolean isedNickname = false;
    private boolean isedBirthday = false;
    private boolean isedGender = false;
    /**
     * Created while the activity is built, so it handles messages on that thread. Message 100 is
     * sent from the OkHttp callback after a successful upload, so the image load and the button
     * update run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    ImageUtils.loadRoundImage(EditProfileActivity.this, upLoadAvatar, btAddphoto);
                    isedscusess();
                    break;
                default:
            }
        }
    };

    @Override
    protected int getLayoutById() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void initData(Bundle bundle) {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("Edit Profile");
        // Shown while an upload runs and dismissed by the upload callback.
        mLoadingDialog = LoadingHelper.initDialogForLoading(this, "Loading...");
        mDateChooseDialog = new DateChooseDialog(this);
        chooseSexDialog = new ChooseSexDialog(this);

        // The watcher colours the underline from the text as it was before each change, and greys
        // it after a change that leaves it empty. Typing a first letter into an empty box sees ""
        // beforehand and leaves the colour alone. The second letter sees "a" and turns it purple,
        // and deleting the last letter turns it grey again.
        edNickname.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    bgNickname.setBackgroundColor(Color.parseColor("#7041F6"));
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    isedNickname = false;
                    bgNickname.setBackgroundColor(Color.parseColor("#DDDDDD"));
                } else {
                    isedNickname = true;
                }
                isedscusess();
            }
        });

        // tvAge is written only by the date dialog, so this watcher fires when a date is committed
        // and sets isedBirthday once the text is non-empty.
        tvAge.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    bgAge.setBackgroundColor(Color.parseColor("#7041F6"));
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    isedBirthday = false;
                    bgAge.setBackgroundColor(Color.parseColor("#DDDDDD"));
                } else {
                    isedBirthday = true;
                }
                isedscusess();
            }
        });
        // tvGender is written only by the gender dialog, so committing MALE or FEMALE sets
        // isedGender and rechecks the submit state.
        tvGender.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    bgGender.setBackgroundColor(Color.parseColor("#7041F6"));
                }
            }


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    isedGender = false;
                    bgGender.setBackgroundColor(Color.parseColor("#DDDDDD"));
                } else {
                    isedGender = true;
                }
                isedscusess();
            }
        });
    }

    /**
     * 验证是否成功
     */
    private void isedscusess() {
        // Example: with nickname, birthday and gender filled but no upload yet, upLoadAvatar is
        // empty, so the submit view keeps the bg_no_login background and is not clickable.
        if (isedNickname && isedBirthday && isedGender && !TextUtils.isEmpty(upLoadAvatar)) {
            subBt.setBackgroundResource(R.mipmap.bg_in_login);
            subBt.setClickable(true);
        } else {
            subBt.setBackgroundResource(R.mipmap.bg_no_login);
            subBt.setClickable(false);
        }

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mDateChooseDialog.setCancelable(true);
        mDateChooseDialog.setCanceledOnTouchOutside(true);
        mDateChooseDialog.setOnCommitClickListener(new DateChooseDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(long strBirthday) {
                try {
                    // The value is stored before formatting, so if stampToDate throws,
                    // mStrBirthday keeps the new value while tvAge and the birthday flag stay as
                    // they were.
                    mStrBirthday = strBirthday;
                    String str = DateUtils.stampToDate(mStrBirthday + "");
                    tvAge.setText(str);
                } catch (Exception e) {

                }
            }
        });
        chooseSexDialog.setCanceledOnTouchOutside(true);
        chooseSexDialog.setOnCommitClickListener(new ChooseSexDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(int type) {
                // Only types 17 and 18 change anything; any other type leaves mSexType and the
                // text as before. Setting the text fires the gender watcher.
                switch (type) {
                    case 17://男
                        mSexType = "1";
                        tvGender.setText("MALE");
                        break;
                    case 18://女
                        mSexType = "2";
                        tvGender.setText("FEMALE");
                        break;
                }
            }
        });
    }

    /**
     * Request failures do nothing here, and the screen stays open.
     */
    @Override
    public void onFaild(String requestUrl, String error, int icode) {

    }

    @Override
    public void onSuccess(String requestUrl, String s, int icode) {
        // Responses for other URLs are ignored. After the edit call the screen always closes, and
        // InviteActivity is opened first only when getFirstLogin returns true for the current app
        // user id.
        if (requestUrl.equals("http://203.0.113.10:81/user/edit")) {
            boolean isonce = User.getFirstLogin(User.getAppUserId());
            if (isonce) {
                startActivity(InviteActivity.class);
            }
            finish();
        }
    }

    public void onViewClicked(View view) {
        // One handler serves all click bindings and chooses by view id; the sub_bt case has no
        // break and runs into default, which only breaks.
        switch (view.getId()) {
            case R.id.bt_addphoto:
                // Goes through the dispatcher, so addPhoto runs only when the camera and storage
                // permissions are held.
                EditProfileActivityPermissionsDispatcher.addPhotoWithCheck(this);
                break;
            case R.id.ll_age:
                DialogUtil.showDialogBottom(mDateChooseDialog);
                break;
            case R.id.ll_gender:
                DialogUtil.showDialogBottom(chooseSexDialog);
                break;
            case R.id.sub_bt:
                sub();
            default:
                break;
        }
    }

    /**
     * 上传头像
     */
    void addPhoto() {
        // setPath must come first, because it creates the PicSelectTool that showPickDialog uses,
        // with a fresh file name each time.
        setPath();//获取文件本地存储地址：文件地址filePath，文件名：filename
        picSelectTool.showPickDialog();
    }


    /**
     * 头像路径等设置
     */
    private void setPath() {
        picSelectTool = null;
        // Example: uid 42 and time text T give android_photos_42T.jpg, with no separator between
        // the uid and the time.
        filename = "android_photos_" + User.getUser_uid() + TimeUtils.getTime() + ".jpg";
        picSelectTool = new PicSelectTool(EditProfileActivity.this, filename);

        // filePath is the local file that the upload later reads, and fileUri is the camera target
        // read back in onActivityResult.
        filePath = picSelectTool.getFilePath();
        fileUri = picSelectTool.getFileUri();
        //上传头像的命名为：android_photos_用户uid_当前时间.jpg
        imgName = "photos/" + filename;
        imgUrl = "http://photos.example/" + imgName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 carries the gallery choice in data. Request 10002 crops the file at
        // fileUri instead of using data, and 10003 is the crop result, which triggers the upload.
        // A null data for 10001 or 10003 skips the step.
        if (10001 == requestCode && null != data) {//从相册选取照片
            picSelectTool.startPhotoZoom(data.getData());
        } else if (10002 == requestCode && null != fileUri) {//拍照后裁剪
            picSelectTool.startPhotoZoom(fileUri);
        } else if (10003 == requestCode && null != data) {
            //特殊处理标志，若是单独添加照片则直接修改图像

            if (mUploadType == 2) {
                setPicToView();
            }

        }


    }

    /**
     * 图片上传-头像上传
     */
    private void setPicToView() {
        // The client is built lazily on the first upload and reused after that, with connect,
        // write and read timeouts of 1000 seconds each.
        if (httpBuilder == null) {
            httpBuilder = new OkHttpClient.Builder();
            okHttpClient = httpBuilder.connectTimeout(1000, TimeUnit.SECONDS).writeTimeout(1000, TimeUnit.SECONDS)
                    .readTimeout(1000, TimeUnit.SECONDS).build();
        }
        if (mUploadType == 2) {
            mLoadingDialog.show();
            //自定义图片上传工具，返回图片在服务器上存在的地址，upLoadAvatar
            try {
                // The request is built from the file at filePath, and any exception thrown while
                // building or enqueueing it is caught and ignored.
                okHttpClient.newCall(ClientUploadUtils.uploadImg(filePath)).enqueue(new okhttp3.Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Runs on an OkHttp thread when the request itself fails, for example on a
                        // network error.
                        mLoadingDialog.dismiss();
                        ToastUtils.show("上传失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // Expects a JSON body with an integer code and, when the code is 200,
                            // the avatar address as the string data. Any other code, or a parse
                            // error, leaves upLoadAvatar unchanged.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (200 == jsonObject.getInt("code")) {
                                if (mUploadType == 2) {
                                    mLoadingDialog.dismiss();
                                    upLoadAvatar = jsonObject.getString("data");
                                    // The image load and button update cannot run on this callback
                                    // thread, so they are posted to mHandler.
                                    mHandler.sendEmptyMessage(100);
                                }
                            }
                        } catch (Exception e) {
                            mLoadingDialog.dismiss();
                        }
                        mLoadingDialog.dismiss();
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    public Handler getmHandler() {
        return mHandler;
    }

    public void sub() {

        // The map carries the avatar address, birthday, user id, nickname and sex code. This
        // activity is passed as the callback, and onSuccess matches the reply by this same URL.
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("avatar", upLoadAvatar);
        requestMap.put("birthday", mStrBirthday + "");
        requestMap.put("id", User.getAppUserId());
        requestMap.put("name", edNickname.getText().toString());
        requestMap.put("sex", mSexType);
        mPostRequest.requestPost2("http://203.0.113.10:81/user/edit", requestMap, this, 0);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can call addPhoto once the permission request is answered
        // with every permission granted.
        EditProfileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
