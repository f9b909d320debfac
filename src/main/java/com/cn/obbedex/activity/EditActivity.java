/*
 * Profile editing screen that loads the current user's details, photo list and video list from the
 * backend. It lets the user change sex, height, birthday, city, tags, nickname, signature and
 * status, and upload or delete photos, the avatar and short videos. Most field changes end in
 * editInfo, which posts the whole profile at once; a successful save refetches user detail so the
 * labels and the stored User data follow the server. Requests sent through the base class's
 * getHttp and postHttp are handled in onSuccess and onFaild, dispatched by URL and by an integer
 * tag (0 for photos, 1 for videos). File uploads go straight through OkHttp in setPicToView, whose
 * branch is chosen by mUploadType, and background callbacks reach the views through mHandler or
 * runOnUiThread.
 */
package com.cn.obbedex.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.adapter.PhotoAdapter;
import com.cn.obbedex.adapter.VideoAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.PhotoBean;
import com.cn.obbedex.bean.TagBean;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.Url;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.AddPhotosDialog;
import com.cn.obbedex.dialog.ChooseSexDialog;
import com.cn.obbedex.dialog.CityDataDialog;
import com.cn.obbedex.dialog.DateChooseDialog;
import com.cn.obbedex.dialog.DeletePhotoDialog;
import com.cn.obbedex.dialog.DeleteVdioDialog;
import com.cn.obbedex.dialog.HeightDialog;
import com.cn.obbedex.dialog.PostVideoFailDialog;
import com.cn.obbedex.dialog.PostVideoProcessDialog;
import com.cn.obbedex.dialog.ProfileTipDialog;
import com.cn.obbedex.dialog.SetStatusDialog;
import com.cn.obbedex.dialog.TipDialog;
import com.cn.obbedex.dialog.WeightDialog;
import com.cn.obbedex.http.BackendAddress;
import com.cn.obbedex.http.ClientUploadUtils;
import com.cn.obbedex.http.ProgressHelper;
import com.cn.obbedex.http.ProgressUIListener;
import com.cn.obbedex.utils.BitmapUtil;
import com.cn.obbedex.utils.DateUtils;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.PicSelectTool;
import com.cn.obbedex.utils.StringUtils;
import com.cn.obbedex.utils.TimeUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Relies on BaseHttpActivity for getHttp, postHttp, mPostRequest, the loading dialog, pageIndex
 * and pageSize; the results of those requests come back through the overridden onSuccess and
 * onFaild.
 */
public class EditActivity extends BaseHttpActivity {

    TextView mAge;
    TextView mSex;
    TextView mWeight;
    private ChooseSexDialog mChooseSexDialog;
    TextView tvFemale;
    TextView tvMale;
    /**
     * Sex code sent as the sex field: "1" goes with the male label and "2" with the female one. It
     * is set from the sex dialog (17 gives "1", 18 gives "2") or from user detail, and it is
     * parsed with Integer.parseInt after a save, so it must stay numeric.
     */
    private String mSexType = "1";
    private SetStatusDialog setStatusDialog;
    private SetStatusDialog mSetStatusDialog;
    TextView tvStatusNormal;
    TextView tvStatusBusy;

    /**
     * Status code sent by changStatus: "1" selects the normal label and "2" the busy one, but only
     * once the setState request succeeds.
     */
    private String mStatusType = "1";

    private HeightDialog mHeightDialog;
    private WeightDialog weightDialog;
    private String mStrHeight = "";
    private String mStrWeight = "";
    /**
     * Birthday timestamp taken from the date dialog; 0 means no date was chosen in this session,
     * and editInfo then leaves the birthday key out of the request.
     */
    private long mStrBirthday = 0L;
    private DateChooseDialog mDateChooseDialog;
    private ChooseSexDialog chooseSexDialog;
    private String mStrAddress;
    private CityDataDialog mCityDataDialog;

    LinearLayout image_panel4;
    LinearLayout avatar_tip_tip;

    TextView avatar_txt1;
    private TipDialog mTipDialog;

    TextView mNickname;

    TextView mTag;
    TextView mTag2;
    TextView mTag3;

    TextView mSign;

    ImageView mIcon;

    TextView txtHeight;

    TextView mCity;

    RecyclerView mPhotoRecyclerView, mVideoRecyclerView;

    TextView id_txt, age_txt;

    ImageView iv_stamp;

    private PhotoAdapter mPhotoAdapter;
    private VideoAdapter mVideoAdapter;
    private View mPhotoFootView, mVideoFootView;
    /**
     * Row index captured when a close icon is tapped. The row is removed from the list only when
     * the delete request succeeds, and a later tap on the same list overwrites the pending index.
     */
    private int mDelPhotoPosition;
    private int mDelVideoPosition;

    /**
     * Backing lists shared with the adapters. Both hold PhotoBean rows, the video list included,
     * and each is cleared before it is reloaded.
     */
    private List<PhotoBean> mPhotoList = new ArrayList<>();
    private List<PhotoBean> mVideoList = new ArrayList<>();

    /**
     * Records whether mPhotoFootView (the add tile) is attached, so that addFooterView is not
     * called twice for the same view.
     */
    private boolean mHavePhotoFooter = false;

    private PostVideoProcessDialog ppd;
    private PostVideoFailDialog pfd;

    //用于区分操作类型--上传照片 上传头像 上传视频
    private int mUploadType = 1;
    private boolean mHaveVideoFooter = false;

    private PicSelectTool picSelectTool;
    private String filePath;
    private Uri fileUri;
    private String filename;
    /**
     * Request code for the video picker, kept apart from 17, 18, 273 and 10001 to 10003, which
     * onActivityResult also handles.
     */
    private static final int VIDEO_FOR_REQUEST = 4545;
    /**
     * Avatar URL that editInfo sends whenever it is non-empty. It is filled from user detail and
     * replaced by an avatar upload, so every profile save resends the current avatar.
     */
    private String upLoadAvatar = "";
    private String upLoadImg = "";
    private String imgName;
    private String imgUrl;
    /**
     * Built on the first setPicToView call and then reused for later photo and avatar uploads.
     */
    private OkHttpClient.Builder httpBuilder;
    private OkHttpClient okHttpClient;
    private UserBean person;
    private String nickName_temp;
    private String age_temp;
    private String city_temp;
    private String introduction_temp;
    private boolean isChangeAvatar = false;
    private boolean isChangeLabel = false;
    private String content;
    private String content2;
    private String[] label_temp;
    /**
     * Tags currently shown, passed to the tag picker as its starting selection; label_temp holds
     * the tags from the last user detail response.
     */
    private String[] myTags;
    private boolean isPostImg = false, isPostVideo = false, isShowDialog = false;
    private AddPhotosDialog addPhotosDialog;
    private DeletePhotoDialog deletePhotoDialog;
    private DeleteVdioDialog deleteVdioDialog;
    private ProfileTipDialog profileTipDialog;
    /**
     * URLs returned by the video upload and the thumbnail upload; both go into the product create
     * request for the video.
     */
    private String postVideoUrl, postVideoUrlFace;
    private Uri mVideoUri;
    private String mVideoName;
    /**
     * Local file paths of the picked video and of its generated thumbnail, both read by the video
     * branch of setPicToView.
     */
    private String mVideoPath, faceName, facePath;
    private String mVideoUrl;
    /**
     * Built with the no-argument constructor on the main thread, so handleMessage runs there.
     * OkHttp callbacks send 100 after an avatar upload and 101 after a failed video upload, so
     * that views are changed on the thread that owns them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On 100 the new avatar URL is already in upLoadAvatar: it is shown, flagged as
            // changed, and saved through editInfo.
            if (msg.what == 100) {
                ImageUtils.loadCircleImage(EditActivity.this, upLoadAvatar, mIcon);
                isChangeAvatar = true;
                editInfo();
            }
            // On 101 the progress dialog gives way to the failure dialog, which is closed after
            // 2000 ms. The Timer cancels itself after this single run, so its thread ends.
            if (msg.what == 101) {
                ppd.dismiss();
                Log.e("TAG", "=============onFailure===============");
                pfd.show();
                final Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        pfd.dismiss();
                        t.cancel();

                    }
                }, 2000);
            }
        }


    };

    @Override
    protected int getLayoutById() {
        return R.layout.activity_edit;
    }

    /**
     * Builds the dialogs, the lists and the first requests. initEvent attaches listeners to these
     * same objects, so they must exist before it runs.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ppd = new PostVideoProcessDialog(this);
        pfd = new PostVideoFailDialog(this);
        // On this dialog, btn_cancel saves the profile through editInfo and btn_ok only closes it.
        profileTipDialog = new ProfileTipDialog(this, new ProfileTipDialog.ProfileTipDialogListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        profileTipDialog.dismiss();
                        editInfo();
                        break;
                    case R.id.btn_ok:
                        profileTipDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        // On this dialog, btn_cancel closes the whole screen and btn_ok only dismisses the dialog.
        mTipDialog = new TipDialog(this, new TipDialog.OnCommitClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        mTipDialog.dismiss();
                        finish();
                        break;
                    case R.id.btn_ok:
                        mTipDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        chooseSexDialog = new ChooseSexDialog(this);
        setStatusDialog = new SetStatusDialog(this);
        mHeightDialog = new HeightDialog(this);
        weightDialog = new WeightDialog(this);
        initRecyclerView();

        mDateChooseDialog = new DateChooseDialog(this);
        // run() is called rather than start(), so the body runs on the calling thread and
        // mCityDataDialog exists as soon as this returns, which initEvent needs.
        Thread thread = new Thread() {
            @Override
            public void run() {
                mCityDataDialog = new CityDataDialog(EditActivity.this);
            }
        };
        thread.run();

        // Three separate requests: user detail, then the photo list (tag 0) and the video list
        // (tag 1). Each one fills its own views in onSuccess.
        getUserData();

        startLoad();
        loadVideo();

    }

    /**
     * GET of user detail; the response fills every profile view. It is also called after a
     * nickname change and after each successful save.
     */
    private void getUserData() {

        getHttp("http://203.0.113.10:81/user/detail", ParamUtils.getParamsUserDetail());
    }

    /**
     * Both lists scroll horizontally. The footer views are inflated once here and attached later,
     * only while a list has room for more items; their click listeners are set in initEvent.
     */
    private void initRecyclerView() {
        mPhotoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPhotoAdapter = new PhotoAdapter(R.layout.item_photo, mPhotoList);
        mPhotoRecyclerView.setAdapter(mPhotoAdapter);
        mPhotoFootView = View.inflate(this, R.layout.activity_edit_photo_head, null);

        mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mVideoAdapter = new VideoAdapter(R.layout.item_edit_video, mVideoList);
        mVideoRecyclerView.setAdapter(mVideoAdapter);
        mVideoFootView = View.inflate(this, R.layout.activity_edit_video_head, null);
    }

    /**
     * Empties the photo list and removes its footer before requesting page pageIndex of own
     * products of type "2". Without this reset a reload would append duplicate rows. Tag 0 tells
     * onSuccess to fill mPhotoList.
     */
    private void startLoad() {
        mPhotoList.clear();
        mPhotoAdapter.removeAllFooterView();
        mPhotoAdapter.notifyDataSetChanged();
        mHavePhotoFooter = false;

        HashMap<String, String> paramsListWallet = ParamUtils.getListParams(pageIndex, pageSize);
        paramsListWallet.put("type", "2");
        postHttp("http://203.0.113.10:81/product/page/own", paramsListWallet, 0);
    }

    /**
     * Same request with type "1" and tag 1, which makes onSuccess fill mVideoList instead.
     */
    private void loadVideo() {
        mVideoList.clear();
        mVideoAdapter.removeAllFooterView();
        mVideoAdapter.notifyDataSetChanged();
        mHaveVideoFooter = false;
        HashMap<String, String> paramsListWallet = ParamUtils.getListParams(pageIndex, pageSize);
        paramsListWallet.put("type", "1");
        postHttp("http://203.0.113.10:81/product/page/own", paramsListWallet, 1);
    }


    /**
     * Connects each dialog and adapter built in initData to its handler. Most handlers end in
     * editInfo, so a single choice saves the whole profile.
     */
    @Override
    protected void initEvent() {
        super.initEvent();

        mHeightDialog.setCancelable(true);
        mHeightDialog.setCanceledOnTouchOutside(true);
        // A chosen height updates its label first, because editInfo reads the height back from
        // txtHeight.
        mHeightDialog.setOnCommitClickListener(new HeightDialog.OnCommitClickListener() {
            @Override
            public void onCommitClcik(String height) {
                mStrHeight = height;
                txtHeight.setText(mStrHeight);
                editInfo();
            }
        });


        mChooseSexDialog = chooseSexDialog;
        mChooseSexDialog.setCanceledOnTouchOutside(true);
        // Dialog types 17 and 18 map to sex codes "1" and "2" and switch which sex label is
        // visible. Any other type keeps mSexType unchanged, but the profile is still saved.
        mChooseSexDialog.setOnCommitClickListener(new ChooseSexDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(int type) {
                switch (type) {
                    case 17:
                        mSexType = "1";
                        tvFemale.setVisibility(View.GONE);
                        tvMale.setVisibility(View.VISIBLE);
                        break;
                    case 18:
                        mSexType = "2";
                        tvFemale.setVisibility(View.VISIBLE);
                        tvMale.setVisibility(View.GONE);
                        break;
                    default:
                        break;

                }
                editInfo();
            }
        });

        mSetStatusDialog = setStatusDialog;
        mSetStatusDialog.setCancelable(true);
        mSetStatusDialog.setCanceledOnTouchOutside(true);
        // Status goes through the separate setState request rather than editInfo; any type other
        // than 17 or 18 does nothing.
        mSetStatusDialog.setOnCommitClickListener(new SetStatusDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(int type) {
                switch (type) {
                    case 17:
                        mStatusType = "1";
                        changStatus();
                        break;
                    case 18:
                        mStatusType = "2";
                        changStatus();
                        break;
                    default:
                        break;

                }
            }
        });

        mDateChooseDialog.setCancelable(true);
        mDateChooseDialog.setCanceledOnTouchOutside(true);
        // Turns the timestamp into a yyyy-MM-dd string and back into a Date for DateUtils.getAge.
        // Any exception skips the rest of the block, so a failed parse leaves the age label
        // unchanged and sends no edit.
        mDateChooseDialog.setOnCommitClickListener(new DateChooseDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(final long time) {
                try {
                    mStrBirthday = time;
                    String strTime = DateUtils.stampToDate(mStrBirthday + "");
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date birthDay = sdf.parse(strTime);
                    int age = DateUtils.getAge(birthDay);
                    age_txt.setText(age + "");
                    editInfo();
                } catch (Exception e) {
                }

            }
        });
        mCityDataDialog.setCancelable(true);
        mCityDataDialog.setCanceledOnTouchOutside(true);
        // Joins province and city with one space, so "A" and "B" become "A B". editInfo reads the
        // city back from this label.
        mCityDataDialog.setOnCommitClickListener(new CityDataDialog.OnCommitClickListener() {
            @Override
            public void onCommitClcik(String province, String city) {
                mStrAddress = province + " " + city;
                mCity.setText(mStrAddress);
                editInfo();

            }
        });

        // Captures the row and its id before any request. When User.getAppAnchorFlag() is 1, a
        // confirmation dialog gates the delete; otherwise it is sent at once. Tag 0 routes the
        // result to the photo list.
        mPhotoAdapter.setOnCloseClickListener(new PhotoAdapter.OnCloseClickListener() {
            @Override
            public void onCloseClick(int position, String url) {
                isPostImg = true;
                isShowDialog = true;

                mDelPhotoPosition = position;
                final HashMap<String, String> map = new HashMap<>();
                map.put("id", "" + mPhotoList.get(position).getId());

                if ((User.getAppAnchorFlag() == 1)) {
                    deletePhotoDialog = new DeletePhotoDialog(EditActivity.this, new DeletePhotoDialog.OnCommitClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btn_cancel:
                                    deletePhotoDialog.dismiss();
                                    break;
                                case R.id.btn_ok:
                                    deletePhotoDialog.dismiss();
                                    postHttp("http://203.0.113.10:81/product/delete", map, 0);

                                    break;
                                default:
                                    break;

                            }
                        }
                    });
                    deletePhotoDialog.show();
                } else {
                    postHttp("http://203.0.113.10:81/product/delete", map, 0);
                }

            }
        });
        // Same flow as for photos but with tag 1, so onSuccess removes mDelVideoPosition from the
        // video list.
        mVideoAdapter.setOnCloseClickListener(new VideoAdapter.OnCloseClickListener() {
            @Override
            public void onCloseClick(int position, String url) {
                isPostVideo = true;
                isShowDialog = true;
                mDelVideoPosition = position;
                final HashMap<String, String> map = new HashMap<>();
                map.put("id", "" + mVideoList.get(position).getId());
                if ((User.getAppAnchorFlag() == 1)) {
                    deleteVdioDialog = new DeleteVdioDialog(EditActivity.this, new DeleteVdioDialog.OnCommitClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btn_cancel:
                                    deleteVdioDialog.dismiss();
                                    break;
                                case R.id.btn_ok:
                                    deleteVdioDialog.dismiss();
                                    postHttp("http://203.0.113.10:81/product/delete", map, 1);
                                    break;
                                default:
                                    break;

                            }
                        }
                    });
                    deleteVdioDialog.show();
                } else {
                    postHttp("http://203.0.113.10:81/product/delete", map, 1);
                }

            }
        });
        // Opens VideoPreviewActivity with the tapped row's URL in the "url" extra.
        mVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(EditActivity.this, VideoPreviewActivity.class);
                intent.putExtra("url", mVideoList.get(position).getUrl());
                startActivity(intent);
            }
        });
        // The add tile allows at most 8 photos before going through the permission dispatcher.
        // mUploadType 1 later sends the cropped image to the photo branch of setPicToView.
        mPhotoFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoList.size() < 8) {
                    mUploadType = 1;
                    EditActivityPermissionsDispatcher.addPhotoWithCheck(EditActivity.this);
                } else {
                    ToastUtils.show("可以上传8张图片");
                }
            }
        });
        // Sets mUploadType to 3, prepares the upload names and opens the system picker for any
        // video type. File extension and length are checked in onActivityResult.
        mVideoFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUploadType = 3;
                setVideoPath();
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");
                startActivityForResult(intent, VIDEO_FOR_REQUEST);

            }
        });
    }

    /**
     * Shared by photo and avatar picks. setPath prepares a fresh file name and PicSelectTool; then
     * accounts whose anchor flag is 1 see AddPhotosDialog first, while the others go straight to
     * the pick dialog. The result comes back through onActivityResult.
     */
    void addPhoto() {
        setPath();
        if ((User.getAppAnchorFlag() == 1)) {

            addPhotosDialog = new AddPhotosDialog(this, new AddPhotosDialog.OnCommitClickListener() {
                @Override
                public void onCommitClick(View v) {
                    addPhotosDialog.dismiss();
                    picSelectTool.showPickDialog();
                }
            });
            DialogUtil.showDialogCenter(addPhotosDialog);

        } else {
            picSelectTool.showPickDialog();
        }

    }

    /**
     * Builds the object name from the user id, the current time and .mp4, plus a fixed local path
     * and the URL built from that name. onActivityResult replaces mVideoUri and mVideoPath with
     * those of the picked file.
     */
    private void setVideoPath() {
        // 保存Url
        String path = "self/android_self_" + User.getUser_id() + TimeUtils.getTime() + ".mp4";
        mVideoName = path;
        mVideoPath = Url.savePath + File.separator + "authVideo.mp4";

        // 视频地址
        mVideoUrl = "http://oss.example/" + path;

        mVideoUri = Uri.fromFile(new File(mVideoPath));
    }

    /**
     * A new PicSelectTool is made for each pick so that each image gets its own file name, built
     * from the user uid and the time. filePath is what setPicToView uploads, and fileUri is used
     * for the 10002 result.
     */
    private void setPath() {
        picSelectTool = null;
        filename = "android_photos_" + User.getUser_uid() + TimeUtils.getTime() + ".png";
        picSelectTool = new PicSelectTool(this, filename);

        filePath = picSelectTool.getFilePath();
        fileUri = picSelectTool.getFileUri();

        imgName = "photos/" + filename;

        // Url
        imgUrl = "http://oss.example/" + imgName;
    }

    /**
     * Posts the uid params plus the state. The setState case in onSuccess changes the selected
     * label, so the UI follows only a successful response.
     */
    private void changStatus() {

        final HashMap<String, String> map = ParamUtils.getParamsUid();
        map.put("state", mStatusType);

        postHttp("http://203.0.113.10:81/editProfile/setState", map);
    }

    /**
     * Dispatches by view id. Most rows open a bottom dialog through DialogUtil; nickname and
     * signature open SetNicknameActivity with request codes 17 and 18, and tags open
     * ImageTagActivity with 273.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_img:
                // Copies the displayed user id to the clipboard.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(id_txt.getText().toString());
                ToastUtils.show("复制成功");
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.parent_status:
                DialogUtil.showDialogBottom(setStatusDialog);
                break;
            case R.id.parent_sex:
                DialogUtil.showDialogBottom(chooseSexDialog);
                break;
            case R.id.parent_height:
                DialogUtil.showDialogBottom(mHeightDialog);
                break;
            case R.id.parent_nickname:
                SetNicknameActivity.actionStart(EditActivity.this, 17, mNickname.getText().toString());
                break;
            case R.id.parent_weight:
                DialogUtil.showDialogBottom(weightDialog);
                break;
            case R.id.parent_age2:
                DialogUtil.showDialogBottom(mDateChooseDialog);
                break;
            case R.id.parent_city:
                DialogUtil.showDialogBottom(mCityDataDialog);
                break;
            // Avatar taps are refused while iv_stamp is visible, which user detail sets when it
            // reports an approval status. Otherwise mUploadType 2 sends the cropped image to the
            // avatar branch.
            case R.id.icon:
            case R.id.iv_stamp:
                if (iv_stamp.getVisibility() == View.VISIBLE) {
                    ToastUtils.show("图片正在审核中");
                } else {
                    mUploadType = 2;
                    EditActivityPermissionsDispatcher.addPhotoWithCheck(EditActivity.this);
                }
                break;
            case R.id.parent_tag:
                ImageTagActivity.actionStartReturn(EditActivity.this, 273, myTags);
                break;
            case R.id.parent_sign:
                SetNicknameActivity.actionStart(EditActivity.this, 18, mSign.getText().toString());
                break;
            // These two only set the code; nothing is sent until some other action calls editInfo.
            case R.id.tvMale:
                mSexType = "1";
                break;
            case R.id.tvFemale:
                mSexType = "2";
                break;
            case R.id.tvStatusNormal:
                mStatusType = "1";
                changStatus();
                break;
            case R.id.tvStatusBusy:
                mStatusType = "2";
                changStatus();
                break;
            case R.id.tv_finish:
                editInfo();
                break;

            default:
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled pick leaves every field untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Shows the returned nickname, then fetches user detail again rather than calling
            // editInfo.
            if (requestCode == 17) {
                String result = data.getStringExtra("data");
                mNickname.setText(result);
                getUserData();

            } else if (requestCode == 18) {
                // Signatures longer than 14 characters use text size 16 and the others 18, so a
                // 20-character text gets 16. The text is saved by the next editInfo, which reads
                // mSign.
                String result = data.getStringExtra("data");
                mSign.setText(result);
                if (null != result && result.length() > 14) {
                    mSign.setTextSize(16);
                } else {
                    mSign.setTextSize(18);
                }
            } else if (requestCode == 273) {
                // The picker returns names and ids as strings joined by two spaces; for example "a
                // b" with "3  7" gives arr {"a", "b"}. content and content2 are kept for editInfo,
                // which pairs them by index.
                content = data.getStringExtra("Tag");
                content2 = data.getStringExtra("Id");
                String[] arr = content.split("  ");

                if (!label_temp.equals(arr)) {
                    isChangeLabel = true;
                }
                myTags = null;

                // One to three tags are shown, and any unused labels are made invisible. Any other
                // length leaves myTags null and the labels as they were.
                if (arr.length == 1) {

                    myTags = new String[1];
                    myTags[0] = arr[0];

                    mTag.setText(arr[0]);
                    mTag2.setVisibility(View.INVISIBLE);
                    mTag3.setVisibility(View.INVISIBLE);
                } else if (arr.length == 2) {
                    myTags = new String[2];
                    myTags[0] = arr[0];
                    myTags[1] = arr[1];

                    mTag.setText(arr[0]);
                    mTag2.setVisibility(View.VISIBLE);
                    mTag2.setText(arr[1]);
                    mTag3.setVisibility(View.INVISIBLE);
                } else if (arr.length == 3) {
                    myTags = new String[3];
                    myTags[0] = arr[0];
                    myTags[1] = arr[1];
                    myTags[2] = arr[2];

                    mTag.setText(arr[0]);
                    mTag2.setVisibility(View.VISIBLE);
                    mTag2.setText(arr[1]);
                    mTag3.setVisibility(View.VISIBLE);
                    mTag3.setText(arr[2]);
                }

                editInfo();
            } else if (10001 == requestCode) {
                // 10001 carries the picked Uri in data. 10002 carries none, so the fileUri
                // prepared by setPath is passed to startPhotoZoom instead.
                if (null != data) {
                    picSelectTool.startPhotoZoom(data.getData());
                }
            } else if (10002 == requestCode) {
                if (null != fileUri) {
                    picSelectTool.startPhotoZoom(fileUri);
                }
            } else if (10003 == requestCode) {
                // 10003 with a non-null result starts the upload for the current mUploadType.
                if (null != data) {
                    setPicToView();
                }
            } else if (VIDEO_FOR_REQUEST == requestCode) {
                // Video picker result: the picked Uri replaces the one built in setVideoPath.
                if (data.getData() != null) {//选择了视频的情况
                    isShowDialog = true;
                    mVideoUri = data.getData();
                    String videoPathStr = PicSelectTool.getRealFilePath(EditActivity.this, mVideoUri);
                    videoPathStr = videoPathStr.toLowerCase();
                    // The lower-cased path must end in mp4. For "/x/clip.MP4" (length 11),
                    // lastIndexOf gives 8, which equals 11 − 3, so it passes; "/x/mp4.avi" gives 3
                    // against 7 and is rejected. A PicSelectTool.getDuration value above 20 is
                    // also refused.
                    if (videoPathStr.lastIndexOf("mp4") != videoPathStr.length() - 3) {
                        ToastUtils.show("请选择视频");
                    } else if (PicSelectTool.getDuration(EditActivity.this, mVideoUri) > 20) {
                        ToastUtils.show("视频不能超过20秒");

                    } else {
                        // The thumbnail is a MICRO_KIND frame cut down to 155×155 and saved under
                        // the user id plus the current time. Its path becomes facePath, which
                        // setPicToView uploads alongside the video.
                        mVideoPath = PicSelectTool.getRealFilePath(EditActivity.this, mVideoUri);
                        faceName = User.getUser_id() + new Date().getTime() + ".png";
                        facePath = Url.savePath + File.separator + faceName;


                        Bitmap bitmap1 = ThumbnailUtils.createVideoThumbnail(PicSelectTool.getRealFilePath(EditActivity.this, mVideoUri), MediaStore.Images.Thumbnails.MICRO_KIND);
                        int w = 155;
                        int h = 155;
                        Bitmap bitmap2 = ThumbnailUtils.extractThumbnail(bitmap1, w, h, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

                        BitmapUtil.saveBitmapFile(bitmap2, new File(facePath));
                        setPicToView();
                    }
                } else {
                    // With no Uri in the result, mVideoUrl is cleared and nothing is uploaded.
                    mVideoUrl = "";
                }
            }
        }
    }

    /**
     * Posts the whole profile in one request. Values come from the labels on screen and from the
     * fields the dialogs set, so a change must be displayed before this runs. The result is
     * handled in the user edit case of onSuccess, or in onFaild, which closes the screen.
     */
    private void editInfo() {
        // Values are typed Object because tags holds a List of TagBean.Tag while every other value
        // is a String.
        final HashMap<String, Object> map = new HashMap<>();
        // avatar and birthday are sent only when set; city, height, id, sex, signature and weight
        // are always sent.
        if (!TextUtils.isEmpty(upLoadAvatar)) {
            map.put("avatar", upLoadAvatar);
        }
        if (mStrBirthday != 0) {
            map.put("birthday", "" + mStrBirthday);
        }
        map.put("city", mCity.getText().toString());
        map.put("height", txtHeight.getText().toString());
        map.put("id", User.getAppUserId());
        map.put("sex", mSexType);
        map.put("signature", mSign.getText().toString());
        map.put("weight", "0");

        // Pairs names and ids by index, so "a  b" with "3  7" becomes tags {3, a} and {7, b}. If
        // no tag result has arrived, content is null and the exception skips the key, and the
        // request goes without tags. A non-numeric id, or fewer ids than names, ends the same way.
        try {

            List<TagBean.Tag> tabs = new ArrayList<>();
            String[] tags = content.split("  ");
            String[] tags1 = content2.split("  ");
            for (int i = 0; i < tags.length; i++) {
                TagBean.Tag tag = new TagBean.Tag();
                tag.setId(Integer.valueOf(tags1[i]));
                tag.setTag(tags[i]);
                tabs.add(tag);
            }

            map.put("tags", tabs);
        } catch (Exception e) {


        }


        mPostRequest.requestPost2("http://203.0.113.10:81/user/edit", map, this, 0);
    }

    /**
     * 根据不同类型上传图片或视频
     */
    private void setPicToView() {
        // A single client with 1000-second timeouts is created on first use and kept for later
        // photo and avatar uploads.
        if (httpBuilder == null) {
            httpBuilder = new OkHttpClient.Builder();
            okHttpClient = httpBuilder.connectTimeout(1000, TimeUnit.SECONDS).writeTimeout(1000, TimeUnit.SECONDS).readTimeout(1000, TimeUnit.SECONDS).build();
        }
        // A video's duration is checked again here, before any upload starts.
        if (mUploadType == 3 && PicSelectTool.getDuration(this, mVideoUri) > 20) {
            ToastUtils.show("视频不能超过20秒");
            return;
        }
        // Photo (1) and avatar (2) share one path: the file at filePath is uploaded, and a path
        // ending in mp4 is refused.
        if (mUploadType == 1 || mUploadType == 2) {
            if (filePath.lastIndexOf("mp4") == filePath.length() - 3) {
                ToastUtils.show("请选择图片");
                return;
            }
            loading.show();
            try {
                // Both callbacks run on an OkHttp thread and not on the main thread.
                okHttpClient.newCall(ClientUploadUtils.uploadImg(filePath)).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {

                        if (loading.isShowing()) {
                            loading.dismiss();
                        }
                        ToastUtils.show("上传失败");
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        try {
                            JSONObject json2 = new JSONObject(response.body().string());
                            LogUtils.showLogI("测试", "测试 上传 json：" + json2.toString());
                            int code1 = json2.getInt("code");
                            // Code 200 returns the stored file URL in data. For an avatar it goes
                            // to mHandler, which shows and saves it. For a photo, a product of
                            // type 2 is created with that URL as both image and thumbnail, and its
                            // tag 0 result reloads the photo list.
                            if (code1 == 200) {
                                if (mUploadType == 2) {   //上传头像
                                    if (loading.isShowing()) {
                                        loading.dismiss();
                                    }
                                    upLoadAvatar = json2.getString("data");
                                    mHandler.sendEmptyMessage(100);
                                } else if (mUploadType == 1) {
                                    upLoadImg = json2.getString("data");
                                    isShowDialog = true;
                                    isPostImg = true;
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("type", "2");
                                    map.put("text", "");
                                    map.put("anchorAuthFlag", "0");
                                    map.put("url", upLoadImg);
                                    map.put("duration", "0");
                                    map.put("thumbnailUrl", upLoadImg);
                                    postHttp("http://203.0.113.10:81/product/create", map, 0);
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        ToastUtils.show("审核中，请等候片刻");
                                    }
                                });

                            } else {
                                if (loading.isShowing()) {
                                    loading.dismiss();
                                }
                                // A non-200 answer shows the server's msg text on the UI thread.
                                final String data = json2.getString("msg");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(data);
                                    }
                                });

                            }
                        } catch (final Exception e) {
                            if (loading.isShowing()) {
                                loading.dismiss();
                            }
                            ToastUtils.show("稍后再试");

                        }
                    }
                });
            } catch (final Exception e) {
                e.printStackTrace();
                ToastUtils.show("稍后再试");

            }
        } else if (mUploadType == 3) {
            loading.show();
            try {
                // Videos use their own client with a 100 s connect timeout and a 150 s write
                // timeout. Two calls are enqueued: one for the thumbnail at facePath, whose
                // returned URL goes to postVideoUrlFace, and one for the video file with a
                // progress listener.
                final OkHttpClient clientAdd = new OkHttpClient.Builder()
                        .connectTimeout(100, TimeUnit.SECONDS)
                        .writeTimeout(150, TimeUnit.SECONDS).build();
                clientAdd.newCall(ClientUploadUtils.uploadImg(facePath)).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        if (loading.isShowing()) {
                            loading.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        try {
                            JSONObject json2 = new JSONObject(response.body().string());
                            LogUtils.showLogI("测试", "测试 上传 json2：" + json2.toString());
                            int code1 = json2.getInt("code");
                            // A successful thumbnail upload only stores its URL; the video's
                            // product create request reads it later.
                            if (code1 == 200) {
                                isPostVideo = true;
                                postVideoUrlFace = json2.getString("data");
                            } else {
                                if (loading.isShowing()) {
                                    loading.dismiss();
                                }
                                final String data = json2.getString("msg");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(data);
                                    }
                                });

                            }
                        } catch (final Exception e) {
                            if (loading.isShowing()) {
                                loading.dismiss();
                            }
                        }
                        // The loading dialog closes after every thumbnail response, while ppd
                        // stays up to show the video upload.
                        if (loading.isShowing()) {
                            loading.dismiss();
                        }
                    }
                });

                ppd.show();
                // The request is built by hand so that upload progress can be reported. The
                // address goes through BackendAddress.rewrite, the headers carry the app token as
                // auth, and the body is a multipart form with the file under the name "file".
                final File file = new File(mVideoPath);
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(BackendAddress.rewrite("http://203.0.113.10:81/storage/upload"));
                requestBuilder.header("Accept", "application/json")
                        .header("device", "Android")
                        .header("version", "2.2.4")
                        .header("appFlag", "mumu")
                        .header("locale", "zh_CN")
                        .header("auth", User.getAppToken());
                requestBuilder.build();
                final RequestBody fileBody = RequestBody.create(MediaType.parse("video/mp4"), file);
                requestBuilder.post(ProgressHelper.withProgress(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), fileBody).build(), new ProgressUIListener() {

                    @Override
                    public void onUIProgressStart(long totalBytes) {
                        super.onUIProgressStart(totalBytes);
                    }

                    @Override
                    public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                        // The listener's percent is multiplied by 100 and truncated to int before
                        // it is set on the progress bar.
                        ppd.getmProgressBar().setProgress((int) (percent * 100));


                    }

                    @Override
                    public void onUIProgressFinish() {
                        super.onUIProgressFinish();
                    }
                }));

                // Network failures and unreadable responses send message 101 so the failure dialog
                // appears on the main thread; a non-200 code shows msg instead.
                clientAdd.newCall(requestBuilder.build()).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        Message m = new Message();
                        m.what = 101;
                        mHandler.sendMessage(m);
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        try {
                            JSONObject json2 = new JSONObject(response.body().string());
                            LogUtils.showLogI("测试", "测试 上传 json3：" + json2.toString());
                            int code1 = json2.getInt("code");
                            if (code1 == 200) {
                                postVideoUrl = json2.getString("data");
                                HashMap<String, String> map = new HashMap<>();
                                map.put("type", "1");
                                map.put("text", "");
                                map.put("anchorAuthFlag", "0");
                                map.put("url", postVideoUrl);
                                // The duration is read again from mVideoUri. Tag 1 makes the
                                // product create result reload the video list.
                                map.put("duration", PicSelectTool.getDuration(EditActivity.this, mVideoUri) + "");
                                map.put("thumbnailUrl", postVideoUrlFace);
                                postHttp("http://203.0.113.10:81/product/create", map, 1);
                            } else {
                                if (loading.isShowing()) {
                                    loading.dismiss();
                                }
                                final String data = json2.getString("msg");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(data);
                                    }
                                });

                            }
                        } catch (final Exception e) {
                            Message m = new Message();
                            m.what = 101;
                            mHandler.sendMessage(m);
                        }
                    }
                });

            } catch (final Exception e) {

            }
        } else {
            mVideoUrl = "";
        }
    }

    /**
     * Dispatches by request URL. type is the tag given to postHttp: 0 for photo requests and 1 for
     * video requests where both share an endpoint.
     */
    @Override
    public void onSuccess(String url, String response, int type) {
        switch (url) {
            // Handles product creation for both photos and videos. Both dialogs close, and on code
            // 200 the list named by the tag is reloaded from the server rather than changed
            // locally.
            case "http://203.0.113.10:81/product/create": //上传图片
                ppd.dismiss();
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                try {
                    JSONObject json1 = new JSONObject(response);
                    int code = json1.getInt("code");
                    if (code == 200) {
                        if (type == 0) {
                            startLoad();
                        } else if (type == 1) {
                            loadVideo();
                        }


                    } else {
                        ToastUtils.show("稍后再试");
                    }
                } catch (Exception e) {
                }
                break;
            // Rows are turned into PhotoBean by serialising them back to JSON and parsing a typed
            // list.
            case "http://203.0.113.10:81/product/page/own":
                if (type == 0) {
                    CommonList img = parseJsonToBean(response, CommonList.class);
                    mPhotoList.addAll(JsonUtils.listFromJson(JsonUtils.toJson(img.getData().getRows()), PhotoBean.class));
                    // The add tile is attached only while fewer than 8 photos are listed and it is
                    // not yet attached; for example, 5 photos and no footer attach it.
                    if (mPhotoList.size() < 8 && !mHavePhotoFooter) {
                        mPhotoAdapter.addFooterView(mPhotoFootView);
                        mHavePhotoFooter = true;
                    } else if (mPhotoList.size() == 0 || img.getData() == null) {
                        mPhotoAdapter.addFooterView(mPhotoFootView);
                        mHavePhotoFooter = true;
                    }
                    mPhotoAdapter.notifyDataSetChanged();
                } else {
                    CommonList img = parseJsonToBean(response, CommonList.class);
                    mVideoList.addAll(JsonUtils.listFromJson(JsonUtils.toJson(img.getData().getRows()), PhotoBean.class));
                    if (mVideoList.size() < 8 && !mHaveVideoFooter) {
                        mHaveVideoFooter = true;
                    } else if (mVideoList.size() == 0 || img.getData()==null) {
                        mHaveVideoFooter = true;
                    }
                    mVideoAdapter.notifyDataSetChanged();
                }
                break;
            // Removes the row captured on the close tap, using the tag to pick the list. The photo
            // add tile is reattached because the list now has room.
            case "http://203.0.113.10:81/product/delete":
                if (type == 0) {
                    mPhotoList.remove(mDelPhotoPosition);
                    if (!mHavePhotoFooter) {
                        mPhotoAdapter.addFooterView(mPhotoFootView);
                        mHavePhotoFooter = true;
                    }
                    mPhotoAdapter.notifyDataSetChanged();

                }
                if (type == 1) {//删除视频
                    mVideoList.remove(mDelVideoPosition);
                    if (!mHaveVideoFooter) {
                        mHaveVideoFooter = true;
                    }
                    mVideoAdapter.notifyDataSetChanged();
                }

                break;
            // After a save: store the sex code, post a sticky PERSON/REFRESH event on EventBus,
            // and reload user detail so the labels match the server.
            case "http://203.0.113.10:81/user/edit":
                profileTipDialog.dismiss();
                try {
                    JSONObject json1 = new JSONObject(response);
                    int code = json1.getInt("code");
                    if (code == 200) {
                        User.putAppUserSex(Integer.parseInt(mSexType));
                        EventBus.getDefault().postSticky(new MessageEvent(EventConstants.PERSON, EventConstants.REFRESH));
                        getUserData();
                    } else {
                        ToastUtils.show("稍后再试");
                    }
                } catch (Exception e) {
                }
                break;
            case "http://203.0.113.10:81/editProfile/addVideo": //上传视频
                loadVideo();
                ToastUtils.show("成功上传视频");
                break;
            case "http://203.0.113.10:81/editProfile/deleteVideo":
                mVideoList.remove(mDelVideoPosition);
                if (!mHaveVideoFooter) {
                    mHaveVideoFooter = true;
                }
                mVideoAdapter.notifyDataSetChanged();
                break;

            case "http://203.0.113.10:81/editProfile/setBirthday":
                mAge.setText(StringUtils.formatBirthday(mStrBirthday + ""));
                break;
            case "http://203.0.113.10:81/editProfile/setAddress":
                mCity.setText(mStrAddress);
                break;
            // Selects the label that matches the status just sent.
            case "http://203.0.113.10:81/editProfile/setState":
                if ("1".equals(mStatusType)) {
                    tvStatusNormal.setSelected(true);
                    tvStatusBusy.setSelected(false);
                } else {
                    tvStatusNormal.setSelected(false);
                    tvStatusBusy.setSelected(true);
                }
                break;
            case "http://203.0.113.10:81/editProfile/addPhoto":
                startLoad();
                break;
            case "http://203.0.113.10:81/editProfile/deletePhoto":
                mPhotoList.remove(mDelPhotoPosition);
                if (!mHavePhotoFooter) {
                    mPhotoAdapter.addFooterView(mPhotoFootView);
                    mHavePhotoFooter = true;
                }
                mPhotoAdapter.notifyDataSetChanged();

                break;
            case "http://203.0.113.10:81/editProfile/setLogo":
                ImageUtils.loadCircleImage(EditActivity.this, imgUrl, mIcon);
                EventBus.getDefault().postSticky(new MessageEvent(EventConstants.PERSON, EventConstants.REFRESH));
                break;
            // Fills every profile view from the response and stores the user through User and
            // LoginConfig; the *_temp fields keep the loaded values.
            case "http://203.0.113.10:81/user/detail":
                avatar_tip_tip.setVisibility(View.VISIBLE);

                BaseObjectBean<UserBean> objectBean = parseJsonToBean(response, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                person = objectBean.getData();
                upLoadAvatar = person.getAvatar();
                if (person.getName() == null) {
                    mNickname.setText("匿名");
                    nickName_temp = "匿名";
                } else {
                    mNickname.setText(person.getName());
                    nickName_temp = person.getName();
                }
                if (person.getAvatar() != null) {
                    ImageUtils.loadCircleImage(this, person.getAvatar(), mIcon);
                }
                // Status 1 selects the normal label; any other value selects busy.
                if (person.getStatus() == 1) {
                    tvStatusBusy.setSelected(false);
                    tvStatusNormal.setSelected(true);
                } else {
                    tvStatusNormal.setSelected(false);
                    tvStatusBusy.setSelected(true);
                }

                // Up to three tags are shown, each wrapped in # marks; any other count leaves the
                // labels as they were.
                myTags = person.getTags();
                label_temp = person.getTags();

                if (myTags.length == 1) {
                    mTag.setText("#" + myTags[0] + "#");
                } else if (myTags.length == 2) {
                    mTag.setText("#" + myTags[0] + "#");
                    mTag2.setText("#" + myTags[1] + "#");
                } else if (myTags.length == 3) {
                    mTag.setText("#" + myTags[0] + "#");
                    mTag2.setText("#" + myTags[1] + "#");
                    mTag3.setText("#" + myTags[2] + "#");
                }
                // Sex 1 shows the male label and sets code "1"; any other value shows the female
                // label and sets "2".
                if (person.getSex() == 1) {
                    tvFemale.setVisibility(View.GONE);
                    tvMale.setVisibility(View.VISIBLE);
                    mSexType = "1";
                } else {
                    tvFemale.setVisibility(View.VISIBLE);
                    tvMale.setVisibility(View.GONE);
                    mSexType = "2";
                }
                // Same 14-character size rule as for a signature returned to onActivityResult.
                if (null != person.getSignature() && person.getSignature().length() > 14) {
                    mSign.setTextSize(16);
                } else {
                    mSign.setTextSize(18);
                }
                mSign.setText(person.getSignature());
                id_txt.setText(User.getAppUserId());
                txtHeight.setText(person.getHeight());
                age_txt.setText(person.getAge() + "");
                mCity.setText(person.getCity());

                age_temp = person.getAge() + "";
                city_temp = person.getCity();
                introduction_temp = person.getSignature();

                // Any non-null approval status shows iv_stamp, which blocks avatar changes in
                // onViewClicked.
                if (person.getApproveStatus() != null) {
                    iv_stamp.setVisibility(View.VISIBLE);
                } else {
                    iv_stamp.setVisibility(View.GONE);
                }


                User.putUserInfo(person);
                LoginConfig.updateMyUserInfo();


                break;
            default:
                break;

        }
    }

    /**
     * Failure counterpart of onSuccess, also dispatched by request URL.
     */
    @Override
    public void onFaild(String url, String result, int type) {
        switch (url) {
            case "http://203.0.113.10:81/editProfile/getVideo":
                if (mVideoList.size() < 8 && !mHaveVideoFooter) {
                    mHaveVideoFooter = true;
                }
                mVideoAdapter.notifyDataSetChanged();
                break;
            // A failed product create closes both dialogs; only photo creations (tag 0) show a
            // retry toast.
            case "http://203.0.113.10:81/product/create":
                Log.e("asdasd", result);
                ppd.dismiss();
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                if (type == 0) {
                    ToastUtils.show("上传失败，请重试");
                }
                break;
            // A failed profile save closes the screen.
            case "http://203.0.113.10:81/user/edit":
                finish();

                break;
            case "http://203.0.113.10:81/editProfile/showPhoto":
                if (mPhotoList.size() < 8 && !mHavePhotoFooter) {
                    mPhotoAdapter.addFooterView(mPhotoFootView);
                    mHavePhotoFooter = true;
                }
                mPhotoAdapter.notifyDataSetChanged();
                break;
            default:
                break;

        }

    }

    /**
     * Passes permission results on to EditActivityPermissionsDispatcher so that a pending
     * addPhotoWithCheck call can go on or stop.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EditActivityPermissionsDispatcher.onRequestPermissionsResult(EditActivity.this, requestCode, grantResults);
    }

}
