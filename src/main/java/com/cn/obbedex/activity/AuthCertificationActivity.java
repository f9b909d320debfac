/*
 * Drives a profile form that the user completes before submitting an anchor certification request.
 * It loads the current user's details, lets each field be edited through bottom dialogs or child
 * activities, and collects up to five local photos, one local video with a generated thumbnail,
 * and a pair of voice clips. Every edit ends in checkSubInfo, which recolours the finish button
 * and gates submission. Submitting is a chain of steps: sub uploads each photo, the last photo
 * response (or sub itself when there are no photos) starts the thumbnail upload, that starts the
 * video upload, and the video upload calls nex to post the whole form with the collected product
 * entries. ANCHOR_AUTH and LoadingDialog cover the whole chain, and resetSubmit clears both on any
 * failure so the button can be pressed again.
 */
package com.cn.obbedex.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.PhotoAdapter;
import com.cn.obbedex.adapter.VideoAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.PersonBean;
import com.cn.obbedex.bean.PhotoBean;
import com.cn.obbedex.bean.PostVideo;
import com.cn.obbedex.bean.ProductsBean;
import com.cn.obbedex.bean.TagBean;
import com.cn.obbedex.bean.VoiceSettingBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.Url;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.AvatarTipDialog;
import com.cn.obbedex.dialog.ChooseSexDialog;
import com.cn.obbedex.dialog.CityDataDialog;
import com.cn.obbedex.dialog.DateChooseDialog;
import com.cn.obbedex.dialog.HeightDialog;
import com.cn.obbedex.dialog.PostVideoFailDialog;
import com.cn.obbedex.dialog.PostVideoProcessDialog;
import com.cn.obbedex.dialog.ProfileTipDialog;
import com.cn.obbedex.dialog.SetStatusDialog;
import com.cn.obbedex.dialog.WeightDialog;
import com.cn.obbedex.http.ClientUploadUtils;
import com.cn.obbedex.http.iml.OnUploadListener;
import com.cn.obbedex.http.iml.UploadUtil;
import com.cn.obbedex.utils.BitmapUtil;
import com.cn.obbedex.utils.DateUtils;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.LoadingHelper;
import com.cn.obbedex.utils.PicSelectTool;
import com.cn.obbedex.utils.TimeUtils;
import com.cn.obbedex.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation makes PermissionsDispatcher generate
 * AuthCertificationActivityPermissionsDispatcher, whose addPhotoWithCheck runs addPhoto only once
 * camera, storage and audio permissions are granted; onRequestPermissionsResult at the end
 * forwards grants back to it.
 */
@RuntimePermissions
public class AuthCertificationActivity extends BaseHttpActivity {

    @BindView(R.id.mIcon)
    ImageView mIcon;
    @BindView(R.id.parent_icon2)
    ImageView parentIcon2;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.mNickname)
    TextView mNickname;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.tv_status_normal)
    TextView tvStatusNormal;
    @BindView(R.id.tv_status_busy)
    TextView tvStatusBusy;
    @BindView(R.id.mTag)
    TextView mTag;
    @BindView(R.id.mTag2)
    TextView mTag2;
    @BindView(R.id.mTag3)
    TextView mTag3;
    /**
     * checkSubInfo treats empty text here as "no birthday chosen"; it is filled from the profile's
     * age or from the date dialog.
     */
    @BindView(R.id.age_txt)
    TextView age_txt;

    @BindView(R.id.mSign)
    TextView mSign;
    @BindView(R.id.id_txt)
    TextView id_txt;
    @BindView(R.id.mCity)
    TextView mCity;
    @BindView(R.id.mHeight)
    TextView mHeight;
    @BindView(R.id.mWeight)
    TextView mWeight;

    @BindView(R.id.cityTitle)
    TextView cityTitle;
    @BindView(R.id.mPhotoRecyclerView)
    RecyclerView mPhotoRecyclerView;
    @BindView(R.id.mVideoRecyclerView)
    RecyclerView mVideoRecyclerView;
    @BindView(R.id.parent_sex2)
    LinearLayout parentSex2;
    @BindView(R.id.age)
    TextView mAge;
    @BindView(R.id.mSex)
    TextView mSex;
    @BindView(R.id.parent_sex)
    LinearLayout parentSex;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.id)
    RelativeLayout parentId;
    @BindView(R.id.copy_img)
    ImageView copyImg;
    @BindView(R.id.parent_age2)
    RelativeLayout parentAge2;
    @BindView(R.id.parent_age)
    LinearLayout parentAge;
    @BindView(R.id.parent_height)
    RelativeLayout parentHeight;
    @BindView(R.id.parent_weight)
    LinearLayout parentWeight;
    @BindView(R.id.voice_ll)
    RelativeLayout voiceLl;
    /**
     * Bound to the city_title view, which is a different view from cityTitle above despite the
     * similar names.
     */
    @BindView(R.id.city_title)
    TextView labelTitle;
    @BindView(R.id.txt3_height)
    TextView txt3Height;
    @BindView(R.id.avatar_tip_tip)
    LinearLayout avatarTipTip;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.parent_status)
    LinearLayout parentStatus;
    @BindView(R.id.parent_tag)
    RelativeLayout parentTag;
    /**
     * Its background shows whether both voice clips came back from the voice screen (request
     * 4370).
     */
    @BindView(R.id.voiceSelectBg)
    ImageView voiceSelectBg;
    /**
     * The finish button; checkSubInfo swaps its background between the enabled and disabled
     * drawables on every form change.
     */
    @BindView(R.id.tv_finish)
    Button tv_finish;

    /**
     * Request code for the system video picker; onActivityResult branches on it to validate and
     * queue the chosen video.
     */
    private static final int VIDEO_FOR_REQUEST = 4545;
    /**
     * Row index remembered while a server-side delete is in flight, so the delete success branch
     * in onSuccess removes the same row.
     */
    private int mDelPhotoPosition;
    private int mDelVideoPosition;
    private WeightDialog mWeightDialog;
    private HeightDialog mHeightDialog;
    private ChooseSexDialog mChooseSexDialog;
    private SetStatusDialog mSetStatusDialog;
    private PicSelectTool picSelectTool;
    /**
     * Province and city joined by one space, e.g. "A" and "B" give "A B".
     */
    private String mStrAddress;
    /**
     * Timestamp from the date dialog, sent as a string in nex; stays 0 until a date is committed.
     */
    private long mStrBirthday;
    private CityDataDialog mCityDataDialog;
    private PhotoAdapter mPhotoAdapter;
    /**
     * Holds server rows (non-zero id, deleted remotely) and local picks (id 0, mirrored by path in
     * upImgs); the close listener tells them apart by id.
     */
    private List<PhotoBean> mPhotoList = new ArrayList<>();
    private List<PhotoBean> mVideoList = new ArrayList<>();
    private View mPhotoFootView;
    /**
     * Guards the footer so the add-photo view is attached to the adapter at most once.
     */
    private boolean mHavePhotoFooter = false;
    /**
     * Sex sent to the server as "1" or "2"; overwritten from the profile response and by the sex
     * dialog codes 17 and 18.
     */
    private String mSexType = "1";
    private VideoAdapter mVideoAdapter;
    private View mVideoFootView;
    private boolean mHaveVideoFooter = false;
    /**
     * Upload mode: 1 for a gallery photo, 2 for the avatar, 3 for the video; request 10003 and
     * setPicToView branch on it.
     */
    private int mUploadType = 1;
    private DateChooseDialog mDateChooseDialog;
    private String mVideoPath;
    private String faceName;
    private String facePath;
    private String mVideoName;
    private String mVideoUrl;
    private Uri mVideoUri;
    private OkHttpClient okHttpClient;
    private OkHttpClient.Builder httpBuilder;
    /**
     * Empty means no height was chosen, which checkSubInfo rejects.
     */
    private String mStrHeight = "";
    private String mStrWeight = "";
    private String mStatusType = "1";
    /**
     * Server URL of the avatar; prefilled from the profile response and replaced by the upload
     * response in setPicToView, so an existing avatar already satisfies checkSubInfo.
     */
    private String upLoadAvatar = "";
    private PostVideoProcessDialog ppd;
    private  PostVideoFailDialog pfd;
    /**
     * Filled by the user detail response; nex reads its tag list inside its try block.
     */
    private PersonBean.DataBean person;
    private VoiceSettingBean.DataBean dataBean;
    /**
     * Tag names returned by the tag picker, separated by two spaces; content2 holds the matching
     * ids in the same order.
     */
    private String content;
    private String content2;
    /**
     * Null until tags arrive from the profile or the picker; checkSubInfo requires it to be
     * non-null.
     */
    private String[] myTags;
    private String upLoadImg = "";
    /**
     * Shown around each individual upload; LoadingDialog below is a second instance that stays up
     * for the whole submission.
     */
    private Dialog mLoadingDialog;
    private Dialog LoadingDialog;
    private List<TagBean.Tag> tags;
    private String filePath;
    private String filename;
    private String imgName;
    private String imgUrl;
    private String postVideoUrl;
    private String postVideoUrlFace;
    private ProfileTipDialog profileTipDialog;
    private SetStatusDialog setStatusDialog;
    private ChooseSexDialog chooseSexDialog;
    private WeightDialog weightDialog;
    private Uri fileUri;
    /**
     * Written from the upload listener callbacks and read on the main thread, hence volatile.
     */
    private volatile boolean isRunning = false; //表明上传线程是否在运行  多线程

    private UploadUtil mUploadUtil;

    /**
     * Entries posted as "products": uploaded photos with type 2, the video with type 1, voice
     * clips with type 3. Photo callbacks add to it under its own lock.
     */
    private List<ProductsBean> productsBeans = new ArrayList<>();
    /**
     * Local file paths of picked photos, uploaded one request each by sub.
     */
    private List<String> upImgs = new ArrayList<>();
    /**
     * Local video and thumbnail paths; checkSubInfo demands exactly one entry, and only index 0 is
     * uploaded.
     */
    private List<PostVideo> upVideo = new ArrayList<>();
    private List<String> Imglist = new ArrayList<>();
    private String VideoUrl;
    private String thumbnailUrl;
    /**
     * 1 only after the voice screen returned both clip URLs; checkSubInfo requires 1.
     */
    private int selectvoice = 0;
    /**
     * Photo uploads still outstanding in the current submit; the callback that takes it to 0
     * starts the video chain. With 3 photos it goes 3, 2, 1, 0.
     */
    private int pendingImgs;
    /**
     * The current voice pair is kept by reference so a new recording can remove exactly these
     * entries and sub can keep only them.
     */
    private ProductsBean greetBean;
    private ProductsBean replyBean;

    /**
     * Exposes the upload progress dialog to code outside the activity.
     */
    public PostVideoProcessDialog getPpd() {
        return ppd;
    }

    public Dialog getmLoadingDialog() {
        return mLoadingDialog;
    }

    /**
     * Lets outside code replace the per-upload loading dialog that the upload callbacks dismiss.
     */
    public void setmLoadingDialog(Dialog mLoadingDialog) {

        this.mLoadingDialog = mLoadingDialog;

    }
    /**
     * 开始上传方法
     */
    private void startUpload() {
        // The flag is set before submitting, so a second cancel press in the tip dialog takes the
        // shutDownNow branch; the listener in initEvent clears it when all tasks succeed or fail.
        isRunning = true;
        //开启多线程上传
        mUploadUtil.submitAll(upImgs, upVideo);
    }


    @Override
    protected int getLayoutById() {
        return R.layout.activity_auth_certification;
    }


    /**
     * Builds the dialogs, upload helper and lists, then requests the profile; the listeners for
     * these objects are attached in initEvent.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        ppd = new PostVideoProcessDialog(AuthCertificationActivity.this);
        pfd = new PostVideoFailDialog(AuthCertificationActivity.this);

        mUploadUtil = new UploadUtil(this);

        // Two separate loading dialogs, so a per-upload dismiss on mLoadingDialog does not hide
        // the submission-wide LoadingDialog.
        mLoadingDialog = LoadingHelper.initDialogForLoading(this, "Loading...");

        LoadingDialog = LoadingHelper.initDialogForLoading(this, "Loading...");

        // The cancel button acts as a toggle: it starts the multi-threaded upload when idle and
        // asks the upload helper to stop when one is running.
        profileTipDialog = new ProfileTipDialog(this, new ProfileTipDialog.ProfileTipDialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_cancel:
                        profileTipDialog.dismiss();
                        if (!isRunning) {//若当前没有在运行
                            startUpload();
                        } else {
                            mLoadingDialog.dismiss();
                            mUploadUtil.shutDownNow();//执行shutDownNow()表示希望立刻结束所有线程，但是不一定能成功
                        }
                        break;
                    case R.id.btn_ok:
                        profileTipDialog.dismiss();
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
        // Calling run() rather than start() executes the body on the current thread, so
        // mCityDataDialog exists once initData returns.
        new Thread() {
            @Override
            public void run() {
                mCityDataDialog = new CityDataDialog(AuthCertificationActivity.this);
            }
        }.run();

        String url = "http://203.0.113.10:81/user/detail";
        // The reply is handled in the user detail branch of onSuccess, which fills the form and
        // runs checkSubInfo.
        getHttp(url, ParamUtils.getParamsUserDetail()) ;
        // Both lists start empty with only their footer (the add button) visible.
        startLoad();
        loadVideo();
    }

    /**
     * Lays out both lists horizontally; the footer views are inflated here but attached only by
     * startLoad, loadVideo or a later add or remove.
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
     * Clears every photo row, server or local, and makes sure the footer is present; upImgs is
     * left untouched.
     */
    private void startLoad() {
        mPhotoList.clear();
        if (!mHavePhotoFooter) {
            mPhotoAdapter.addFooterView(mPhotoFootView);
            mHavePhotoFooter = true;
        }
        mPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Same as startLoad for the video list; upVideo is left untouched.
     */
    private void loadVideo() {
        mVideoList.clear();
        if (!mHaveVideoFooter) {
            mVideoAdapter.addFooterView(mVideoFootView);
            mHaveVideoFooter = true;
        }
        mVideoAdapter.notifyDataSetChanged();
    }

    /**
     * Sends a parameterless GET for the anchor audio product through getHttp.
     */
    private void loookVoice() {
        String url = "http://203.0.113.10:81/product/anchor/audio";
        HashMap<String, String> map = new HashMap<>();
        getHttp(url, map);

    }


    /**
     * Starts the submit chain. LoadingDialog stays up until the final response or resetSubmit.
     */
    public void sub() {
        LoadingDialog.show();
        // Drops photo and video entries left by an earlier failed attempt so they are not posted
        // twice. After a failure with 2 photos the list may be [greet, reply, photo, photo]; this
        // leaves [greet, reply]. When no voice pair exists, greetBean and replyBean are null and
        // everything is dropped.
        productsBeans.retainAll(Arrays.asList(greetBean, replyBean));
        // Set before any upload starts, so no callback can decrement it first.
        pendingImgs = upImgs.size();
        if (upImgs.size() != 0) {
            for (int i = 0; i < upImgs.size(); i++) {
                // Each call enqueues its own request, so photo uploads run in parallel and finish
                // in any order.
                uplodImg(upImgs.get(i));
            }
        }
        // Without photos there is no last photo callback to start the video chain, so it starts
        // here; with photos the callback that brings pendingImgs to 0 does it.
        if (upImgs.size() == 0 && upVideo.size() != 0) {
            uplodthumbnail(upVideo.get(0).getImgUrl());
        }
    }

    /**
     * Posts the whole form. It runs on the OkHttp callback thread of the video upload, and the
     * reply is handled by the certification submit branch of onSuccess.
     */
    public void nex() {
        String upDataUrl = "http://203.0.113.10:81/user/anchor/auth/new";
        HashMap<String, Object> map = new HashMap<>();
        map.put("avatar", upLoadAvatar);
        // Concatenating with "" turns the long timestamp into its decimal string; an unset
        // birthday is sent as "0".
        map.put("birthday", mStrBirthday + "");
        map.put("city", mCity.getText().toString());
        map.put("height", mStrHeight + "");
        map.put("name", mNickname.getText().toString());
        map.put("sex", mSexType);
        map.put("signature", mSign.getText().toString());
        try {
            JSONArray jsonArray = new JSONArray();
            // The server's tag list is kept when it has more than one tag or the picker was never
            // used; otherwise the picker strings are rebuilt into tag objects.
            if (person.getTagObjectList().size() > 1 || content == null) {
                map.put("tags", person.getTagObjectList());
            } else {
                tags = new ArrayList<>();
                // Names and ids are paired by index. With content "A  B" and content2 "3  7" the
                // tags become (3, A) and (7, B).
                String[] strContent = content.split("  ");
                String[] strContent2 = content2.split("  ");
                for (int i = 0; i < strContent.length; i++) {
                    TagBean.Tag tag = new TagBean.Tag();
                    // A non-numeric id, or fewer ids than names, throws here and lands in the
                    // catch below.
                    tag.setId(Integer.valueOf(strContent2[i]));
                    tag.setTag(strContent[i]);
                    tags.add(tag);
                }
                map.put("tags", tags);
            }
            // Holds the voice pair, each uploaded photo, and the video entry added by uplodvideo.
            map.put("products", productsBeans);
            mPostRequest.requestPost2(upDataUrl, map, this, 0);
        } catch (Exception ee) {
            // Shows the exception text and reopens the form for another submit.
            ToastUtils.show(ee + "");
            resetSubmit();
        }
    }


    /**
     * Returns true only when age, tags, signature, avatar, city, height, at least one photo,
     * exactly one video and both voice clips are present; it also sets the finish button's
     * background, so every edit calls it. Nickname, weight and status are not checked.
     */
    private boolean checkSubInfo() {


        if (age_txt.getText().equals("") || myTags == null || mSign.getText().equals("") || TextUtils.isEmpty(upLoadAvatar) || TextUtils.isEmpty(mCity.getText()) || TextUtils.isEmpty(mStrHeight) || upImgs.size() <= 0 || upVideo.size() != 1 || selectvoice != 1) {
            tv_finish.setBackgroundResource(R.mipmap.bg_no_login);
            return false;
        }
        tv_finish.setBackgroundResource(R.mipmap.bg_in_login);
        return true;
    }

    /**
     * Attaches listeners to the dialogs, adapters and footers built in initData; each listener
     * ends in checkSubInfo so the finish button follows the form.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        //设置上传监听，当上传全部完成或者失败时，毁掉实现以下方法
        mUploadUtil.setOnUploadListener(new OnUploadListener() {
            @Override public void onThreadFinish(int id) {

            }

            @Override
            public void onThreadInterrupted(int id) {
            }

            // Clearing the flag lets the next cancel press in the tip dialog start a new upload.
            @Override
            public void onAllSuccess() {
                isRunning = false;
            }

            @Override
            public void onAllFailed() {
                isRunning = false;
            }

            @Override
            public void onThreadProgressChange(int id, int progress) {

            }
        });

        mHeightDialog.setCancelable(true);
        mHeightDialog.setCanceledOnTouchOutside(true);
        // Shows the chosen height and stores it as the value sent in nex.
        mHeightDialog.setOnCommitClickListener(new HeightDialog.OnCommitClickListener() {
            @Override
            public void onCommitClcik(String height) {
                mStrHeight = height;
                if (mStrHeight != null) {
                    mHeight.setText(mStrHeight);
                }
                checkSubInfo();
            }
        });

        // Aliases the same dialog that the parent_sex click shows, so this listener handles that
        // dialog's commits.
        mChooseSexDialog = chooseSexDialog;
        mChooseSexDialog.setCanceledOnTouchOutside(true);
        mChooseSexDialog.setOnCommitClickListener(new ChooseSexDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(int code) {
                switch (code) {
                    // Code 17 selects "1" and shows the male label; code 18 selects "2" and shows
                    // the female label. Any other code leaves mSexType unchanged.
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
                }

                checkSubInfo();
            }
        });


        mDateChooseDialog.setCancelable(true);
        mDateChooseDialog.setCanceledOnTouchOutside(true);
        mDateChooseDialog.setOnCommitClickListener(new DateChooseDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(long mstr) {
                // The timestamp is stored first, then turned into a date string, parsed back as
                // yyyy-MM-dd and aged. If that conversion throws, the birthday is still stored and
                // the old age text stays.
                try {
                    mStrBirthday = mstr;
                    String mstr1 = mStrBirthday + "";
                    String time1 = DateUtils.stampToDate(mstr1);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = sdf.parse(time1);
                    int age = DateUtils.getAge(date);
                    age_txt.setText(age + "");

                } catch (Exception e) {

                }
                checkSubInfo();
            }
        });

        mCityDataDialog.setCancelable(true);
        mCityDataDialog.setCanceledOnTouchOutside(true);
        mCityDataDialog.setOnCommitClickListener(new CityDataDialog.OnCommitClickListener() {
            @Override
            public void onCommitClcik(String province, String city) {
                // Both parts are shown as one string, and that string is what nex sends as the
                // city.
                mStrAddress = province + " " + city;
                mCity.setText(mStrAddress);
                checkSubInfo();
            }
        });

        mPhotoAdapter.setOnCloseClickListener(new PhotoAdapter.OnCloseClickListener() {
            @Override
            public void onCloseClick(int position, String photoName) {
                // Server rows are deleted by a request tagged 0 and removed in onSuccess; local
                // rows are removed at once along with their path in upImgs.
                mDelPhotoPosition = position;
                if (mPhotoList.get(position).getId() != 0) {
                    String url = "http://203.0.113.10:81/product/delete";
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("id", mPhotoList.get(position).getId() + "");
                    postHttp(url, map, 0);

                } else {
                    for (int i = 0; i < upImgs.size(); i++) {
                        if (mPhotoList.get(mDelPhotoPosition).getUrl().equals(upImgs.get(i))) {
                            upImgs.remove(i);
                        }
                    }
                    mPhotoList.remove(mDelPhotoPosition);
                    // Removing a row may bring the count back under the limit, so the footer is
                    // re-attached if it is missing.
                    if (!mHavePhotoFooter) {
                        mPhotoAdapter.addFooterView(mPhotoFootView);
                        mHavePhotoFooter = true;
                    }
                    mPhotoAdapter.notifyDataSetChanged();
                }
                checkSubInfo();

            }
        });

        mVideoAdapter.setOnCloseClickListener(new VideoAdapter.OnCloseClickListener() {
            @Override
            public void onCloseClick(int position, String videoName) {
                mDelVideoPosition = position;
                if (mVideoList.get(position).getId() != 0) {
                    String url = "http://203.0.113.10:81/product/delete";
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("id", mVideoList.get(position).getId() + "");
                    postHttp(url, map, 1);
                } else {
                    for (int i = 0; i < upVideo.size(); i++) {
                        if (mVideoList.get(mDelVideoPosition).getUrl().equals(upVideo.get(i).getVideoUrl())) {
                            upVideo.remove(i);
                        }
                    }
                    mVideoList.remove(mDelVideoPosition);
                    if (!mHaveVideoFooter) {
                        mVideoAdapter.addFooterView(mVideoFootView);
                        mHaveVideoFooter = true;
                    }
                    mVideoAdapter.notifyDataSetChanged();
                }
                checkSubInfo();
            }
        });

        mPhotoFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUploadType = 1;
                // Allows a pick while there are at most 4 rows, which caps the list at 5 photos.
                if (mPhotoList.size() <= 4) {
                    AuthCertificationActivityPermissionsDispatcher.addPhotoWithCheck(AuthCertificationActivity.this);
                } else {
                    ToastUtils.show("只能上传5张照片");
                }
            }
        });

        mVideoFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one video is allowed; a second pick is refused until the existing row is
                // removed.
                if (mVideoList.size() == 0) {
                    mUploadType = 3;
                    // Prepares default names before the picker opens; the picker result later
                    // overwrites mVideoPath with the chosen file.
                    setVideoPath();
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);//从相册选择视频
                    intent.setType("video/*");
                    startActivityForResult(intent, VIDEO_FOR_REQUEST);
                } else {
                    ToastUtils.show("只能上传1个视频");
                }
            }
        });


    }

    /**
     * Reached only through the generated dispatcher once the listed permissions are granted;
     * mUploadType, set before the call, decides where the resulting image goes.
     */
    @NeedsPermission(value = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO})
    void addPhoto() {
        // A new file name and PicSelectTool are made for each pick, so filePath and fileUri always
        // refer to the latest selection.
        setPath();
        picSelectTool.showPickDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }


    private void setVideoPath() {
        // The object name combines the user id and the current time; mVideoPath points to a fixed
        // local file name under Url.savePath.
        mVideoName = "self/" + "android_self_" + User.getUser_id() + TimeUtils.getTime() + ".mp4";
        mVideoPath = Url.savePath + File.separator + "authVideo" + ".mp4";
        mVideoUrl = "http://oss-bucket.example/" + mVideoName;
        mVideoUri = Uri.fromFile(new File(mVideoPath));
    }

    private void setPath() {
        picSelectTool = null;
        // The file name includes the user uid and the time; filePath and fileUri come from the
        // tool so later results (10002, 10003) read the same file.
        filename = "android_photos_" + User.getUser_uid() + TimeUtils.getTime() + ".jpg";
        picSelectTool = new PicSelectTool(this, filename);
        filePath = picSelectTool.getFilePath();
        fileUri = picSelectTool.getFileUri();
        imgName = "photos/" + filename;
        imgUrl = "http://oss-bucket.example/" + imgName;
    }

    @OnClick({R.id.ivBack, R.id.icon, R.id.parent_city, R.id.parent_sex, R.id.parent_age2, R.id.parent_height,
            R.id.parent_weight,  R.id.parent_nickname, R.id.parent_sign, R.id.copy_img,R.id.voice_ll,R.id.avatar_tip_tip,R.id.parent_status,R.id.parent_tag,
            R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                // ANCHOR_AUTH stops a second chain from starting while one runs; it returns to 0
                // on success, in resetSubmit or in onFaild.
                if (checkSubInfo()) {
                    if (ANCHOR_AUTH == 0) {
                        ANCHOR_AUTH = 1;
                        sub();
                    }
                } else {
                    ToastUtils.show("Please fill in the information");
                }
                break;
            case R.id.parent_status:
                DialogUtil.showDialogBottom(setStatusDialog);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.icon:
                // Mode 2 routes the processed image to setPicToView as an avatar instead of adding
                // it to the photo list.
                mUploadType = 2;
                AuthCertificationActivityPermissionsDispatcher.addPhotoWithCheck(this);
                break;
            case R.id.parent_sex:
                DialogUtil.showDialogBottom(chooseSexDialog);
                break;
            case R.id.voice_ll:
                // Request 4370 is handled at the end of onActivityResult, which builds the voice
                // product pair.
                VoiceAuthenticationActivity.actionStart(AuthCertificationActivity.this, 4370);
                break;
            case R.id.avatar_tip_tip:
                AvatarTipDialog avatarTipDialog=new AvatarTipDialog(this);
                avatarTipDialog.setOnCommitClickListener(new AvatarTipDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        avatarTipDialog.dismiss();
                    }
                });
                avatarTipDialog.show();
                break;
            case R.id.parent_age2:
                DialogUtil.showDialogBottom(mDateChooseDialog);
                break;
            case R.id.parent_city:
                DialogUtil.showDialogBottom(mCityDataDialog);
                break;
            case R.id.parent_tag:
                // Request 273 passes the current tags in; the picker returns names and ids that
                // onActivityResult splits.
                ImageTagActivity.actionStartReturn(this, 273, myTags);
                break;
            case R.id.parent_height:
                DialogUtil.showDialogBottom(mHeightDialog);
                break;
            case R.id.parent_weight:
                DialogUtil.showDialogBottom(weightDialog);
                break;
            case R.id.parent_nickname:
                // Request 0x11 edits the nickname and 0x12 the signature; both reuse the same
                // editing screen with the current text.
                SetNicknameActivity.actionStart(this, 0x11, mNickname.getText().toString());
                break;

            case R.id.parent_sign:
                SetNicknameActivity.actionStart(this, 0x12, mSign.getText().toString());
                break;

            case R.id.copy_img:
                // Puts the displayed user id on the clipboard.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(id_txt.getText());
                ToastUtils.show("Copied text");
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches by request URL; "what" tells photo requests (0) from video requests (1) where
     * both share a URL.
     */
    @Override
    public void onSuccess(String url, String result, int what) {
        switch (url) {
            case "http://203.0.113.10:81/product/create":
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        // A successful create reloads the matching list, which clears its rows and
                        // keeps only the footer.
                        if (what == 0) {
                            startLoad();
                        } else if (what == 1) {
                            loadVideo();
                        }
                    } else {
                        ToastUtils.show("try later");
                    }
                } catch (Exception e) {

                }
                break;
            // Appends the returned rows to the photo or video list depending on "what", then
            // ensures the footer and closes the per-upload dialog.
            case "http://203.0.113.10:81/product/page/own":
                if (what == 0) {
                    CommonList commonList = parseJsonToBean(result, CommonList.class);


                    String temPhoto = JsonUtils.toJson(commonList.getData().getRows());
                    List<PhotoBean> photoList = JsonUtils.listFromJson(temPhoto, PhotoBean.class);
                    for (int i = 0; i < photoList.size(); i++) {
                        mPhotoList.add(photoList.get(i));
                    }
                    if (mPhotoList.size() < 4 && !mHavePhotoFooter) {
                        mPhotoAdapter.addFooterView(mPhotoFootView);
                        mHavePhotoFooter = true;
                    } else if (mPhotoList.size() == 0 || commonList.getData() == null) {
                        mPhotoAdapter.addFooterView(mPhotoFootView);
                        mHavePhotoFooter = true;
                    }
                    mPhotoAdapter.notifyDataSetChanged();
                    mLoadingDialog.dismiss();
                } else {
                    CommonList commonList = parseJsonToBean(result, CommonList.class);

                    String temPhoto = JsonUtils.toJson(commonList.getData().getRows());
                    List<PhotoBean> photoList = JsonUtils.listFromJson(temPhoto, PhotoBean.class);
                    for (int i = 0; i < photoList.size(); i++) {
                        mVideoList.add(photoList.get(i));
                    }
                    if (mVideoList.size() < 8 && !mHaveVideoFooter) {
                        mVideoAdapter.addFooterView(mVideoFootView);
                        mHaveVideoFooter = true;
                    } else if (mVideoList.size() == 0 || commonList.getData() == null) {
                        mVideoAdapter.addFooterView(mVideoFootView);
                        mHaveVideoFooter = true;
                    }
                    mVideoAdapter.notifyDataSetChanged();
                    mLoadingDialog.dismiss();
                }

                break;
            // Finishes a server-side delete started by a close listener, using the position
            // remembered when the close was tapped.
            case "http://203.0.113.10:81/product/delete":
                if (what == 0) {
                    mPhotoList.remove(mDelPhotoPosition);
                    if (!mHavePhotoFooter) {
                        mPhotoAdapter.addFooterView(mPhotoFootView);
                        mHavePhotoFooter = true;
                    }
                    mPhotoAdapter.notifyDataSetChanged();
                }
                if (what == 1) {
                    mVideoList.remove(mDelVideoPosition);
                    if (!mHaveVideoFooter) {
                        mVideoAdapter.addFooterView(mVideoFootView);
                        mHaveVideoFooter = true;
                    }
                    mVideoAdapter.notifyDataSetChanged();
                }
                break;
            case "http://203.0.113.10:81/editProfile/setSex":
                if ("2".equals(mSexType)) {
                    tvFemale.setVisibility(View.VISIBLE);
                    tvMale.setVisibility(View.GONE);
                } else {
                    tvFemale.setVisibility(View.GONE);
                    tvMale.setVisibility(View.VISIBLE);
                }

                break;
            case "http://203.0.113.10:81/user/detail":
                    // Fills the form from the profile and ends with checkSubInfo so the button
                    // reflects prefilled data.
                    PersonBean personBean = parseJsonToBean(result, PersonBean.class);
                    person = personBean.getData();
                    // A profile that already has an avatar satisfies the avatar check without a
                    // new upload.
                    upLoadAvatar = person.getAvatar();
                    if (person.getName() == null) {
                        mNickname.setText("anonymous");
                    } else {
                        mNickname.setText(person.getName());
                    }
                    if (person.getAvatar() != null) {
                        ImageUtils.loadCircleImage(this, person.getAvatar(), mIcon);
                    }

                    if (person.getStatus() == 1) {
                        tvStatusBusy.setSelected(false);
                        tvStatusNormal.setSelected(true);
                    } else {
                        tvStatusNormal.setSelected(false);
                        tvStatusBusy.setSelected(true);
                    }

                    myTags = person.getTags();
                    // Only 1 to 3 tags are shown; with more, the labels stay as they were,
                    // although myTags is still set.
                    if (myTags.length == 1) {
                        mTag.setText(myTags[0]);
                    } else if (myTags.length == 2) {
                        mTag.setText(myTags[0]);
                        mTag2.setText(myTags[1]);
                    } else if (myTags.length == 3) {
                        mTag.setText(myTags[0]);
                        mTag2.setText(myTags[1]);
                        mTag3.setText(myTags[2]);
                    }
                    // The server's numeric sex becomes the string sent later; values other than 1
                    // and 2 leave label visibility as is and only clear selection.
                    mSexType = String.valueOf(person.getSex());
                    if (person.getSex() == 1) {
                        tvFemale.setVisibility(View.GONE);
                        tvMale.setVisibility(View.VISIBLE);
                    } else if (person.getSex() == 2) {
                        tvFemale.setVisibility(View.VISIBLE);
                        tvMale.setVisibility(View.GONE);
                    } else {
                        tvFemale.setSelected(false);
                        tvMale.setSelected(false);
                    }
                    // Signatures longer than 14 characters use size 16, others 18; the same rule
                    // is applied after editing in onActivityResult.
                    if (person.getSignature() != null && person.getSignature().length() > 14) {
                        mSign.setTextSize(16);
                    } else {
                        mSign.setTextSize(18);
                    }

                    mSign.setText(person.getSignature());
                    id_txt.setText(User.getAppUserId());
                    if (person.getHeight() != null) {
                        mHeight.setText(person.getHeight());
                        mStrHeight = person.getHeight();
                    }

                        // Age is shown even when it is 0, which gives a non-empty age_txt for
                        // checkSubInfo.
                        age_txt.setText(person.getAge() + "");

                    mCity.setText(person.getCity());

                    checkSubInfo();

                break;
            case "http://203.0.113.10:81/editProfile/setLogo":
                ImageUtils.loadCircleImage(this, imgUrl, mIcon);
                EventBus.getDefault().postSticky(new MessageEvent(EventConstants.PERSON, EventConstants.REFRESH));
                break;
            case "http://203.0.113.10:81/editProfile/addPhoto":
                startLoad();
                break;
            case "http://203.0.113.10:81/editProfile/deleteVideo":
                mVideoList.remove(mDelVideoPosition);
                if (!mHaveVideoFooter) {
                    mVideoAdapter.addFooterView(mVideoFootView);
                    mHaveVideoFooter = true;
                }
                mVideoAdapter.notifyDataSetChanged();
                break;
            case "http://203.0.113.10:81/editProfile/addVideo":
                loadVideo();
                ToastUtils.show("Successful uploading of videos");
                break;
            case "http://203.0.113.10:81/user/edit":
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        // After a successful user edit the anchor auth request is sent with no
                        // parameters.
                        postHttp("http://203.0.113.10:81/user/anchor/auth", new HashMap<>());
                    } else {
                        ToastUtils.show("try later");
                    }
                } catch (Exception e) {

                }
                break;
            case "http://203.0.113.10:81/editProfile/setState":
                if ("1".equals(mStatusType)) {
                    tvStatusNormal.setSelected(true);
                    tvStatusBusy.setSelected(false);
                } else {
                    tvStatusNormal.setSelected(false);
                    tvStatusBusy.setSelected(true);
                }

                break;
            // A 200 code ends the submission: the guard resets, the refresh event is posted
            // sticky, the next screen opens and this one finishes. Any other code or a JSON error
            // reopens the form through resetSubmit.
            case "http://203.0.113.10:81/user/anchor/auth/new":
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        ANCHOR_AUTH = 0;
                        LoadingDialog.dismiss();
                        EventBus.getDefault().postSticky(new MessageEvent(EventConstants.PERSON, EventConstants.REFRESH));

                        startActivity(AttentioningActivity.class);
                        finish();
                    }else {
                        ToastUtils.show("Try later");
                        resetSubmit();
                    }
                } catch (Exception e) {
                    ToastUtils.show("Try later");
                    resetSubmit();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Results other than RESULT_OK return early, so cancelling any picker or editor leaves the
     * form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 0x11) {
            String result = data.getStringExtra("data");
            mNickname.setText(result);
            checkSubInfo();
        } else if (requestCode == 0x12) {
            String result = data.getStringExtra("data");
            mSign.setText(result);

            if (result!=null&&result.length()>14)
            {
                mSign.setTextSize(16);
            }else {
                mSign.setTextSize(18);
            }
            checkSubInfo();
        } else if (requestCode == 273) {
            // Names and ids arrive as strings separated by two spaces. "A  B  C" splits into three
            // tags. The local array shadows the field, and the field is reset to null, so more
            // than three names leave myTags null and checkSubInfo fails.
            content = data.getStringExtra("Tag");
            content2 = data.getStringExtra("Id");
            String[] myTags = content.split("  ");
            this.myTags = null;
            if (myTags.length == 1) {
                this.myTags = new String[1];
                this.myTags[0] = myTags[0];
                mTag.setText(myTags[0]);
                mTag2.setVisibility(View.INVISIBLE);
                mTag3.setVisibility(View.INVISIBLE);
            } else if (myTags.length == 2) {
                this.myTags = new String[2];
                this.myTags[0] = myTags[0];
                this.myTags[1] = myTags[1];
                mTag.setText(myTags[0]);
                mTag2.setVisibility(View.VISIBLE);
                mTag2.setText(myTags[1]);
                mTag3.setVisibility(View.INVISIBLE);
            } else if (myTags.length == 3) {
                this.myTags = new String[3];
                this.myTags[0] = myTags[0];
                this.myTags[1] = myTags[1];
                this.myTags[2] = myTags[2];
                mTag.setText(myTags[0]);
                mTag2.setVisibility(View.VISIBLE);
                mTag2.setText(myTags[1]);
                mTag3.setVisibility(View.VISIBLE);
                mTag3.setText(myTags[2]);
            }

            checkSubInfo();
        } else if (10001 == requestCode) {
            // Passes the returned image Uri to picSelectTool.startPhotoZoom; 10002 does the same
            // with fileUri prepared by setPath.
            if (data != null)
                picSelectTool.startPhotoZoom(data.getData());
        } else if (10002 == requestCode) {
            if (fileUri != null)
                picSelectTool.startPhotoZoom(fileUri);
        } else if (10003 == requestCode) {
            if (data != null) {
                if (mUploadType != 2) {
                    // Rejects a path ending in "mp4": for "x.mp4", lastIndexOf gives 2 and the
                    // length minus 3 is also 2. Unlike the video branch the path is not lowercased
                    // first.
                    int result = filePath.lastIndexOf("mp4");
                    if (result == filePath.length() - 3) {
                        ToastUtils.show("Please select image");
                        return;
                    }
                    PhotoBean photoBean = new PhotoBean();
                    photoBean.setType(2);
                    photoBean.setUrl(filePath);
                    mPhotoList.add(photoBean);
                    // The footer is attached only while fewer than 4 rows exist or the list is
                    // empty.
                    if (mPhotoList.size() < 4 && !mHavePhotoFooter) {
                        mPhotoAdapter.addFooterView(mPhotoFootView);
                        mHavePhotoFooter = true;
                    } else if (mPhotoList.size() == 0) {
                        mPhotoAdapter.addFooterView(mPhotoFootView);
                        mHavePhotoFooter = true;
                    }
                    mPhotoAdapter.notifyDataSetChanged();
                    // The local path is queued for upload in sub, and the close listener matches
                    // rows to it by this same path.
                    upImgs.add(filePath);
                    checkSubInfo();
                } else {
                    // Mode 2 sends the image to setPicToView, which uploads it at once as the
                    // avatar.
                    setPicToView();
                }
            }
        } else if (VIDEO_FOR_REQUEST == requestCode) {
            // The path is lowercased first, so "CLIP.MP4" passes as "clip.mp4"; any other
            // extension is refused.
            if (data.getData() != null) {
                mVideoUri = data.getData();
                String result = PicSelectTool.getRealFilePath(this, mVideoUri);
                result = result.toLowerCase();
                int index = result.lastIndexOf("mp4");
                if (index != result.length() - 3) {
                    ToastUtils.show("Please select video");
                    return;
                }
                // Durations above 20 are refused, matching the 20 s message.
                if (PicSelectTool.getDuration(this, mVideoUri) > 20) {
                    ToastUtils.show("Video duration should not exced 20s");
                    return;
                }
                mVideoPath = PicSelectTool.getRealFilePath(this, mVideoUri);
                faceName = User.getUser_id() + new Date().getTime() + ".jpg";
                facePath = Url.savePath + File.separator + faceName;
                // A thumbnail is taken from the video, scaled to 155 by 155 with the source bitmap
                // recycled, and saved to facePath; that file is what uplodthumbnail uploads.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(PicSelectTool.getRealFilePath(this, mVideoUri), 3);//取视频缩略图
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, 155, 155, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                BitmapUtil.saveBitmapFile(bitmap, new File(facePath));

                PhotoBean photoBean = new PhotoBean();
                photoBean.setType(1);
                photoBean.setThumbnailUrl(facePath);
                photoBean.setUrl(mVideoPath);
                photoBean.setDuration(PicSelectTool.getDuration(this, mVideoUri));
                mVideoList.add(photoBean);

                if (mVideoList.size() < 8 && !mHaveVideoFooter) {
                    mVideoAdapter.addFooterView(mVideoFootView);
                    mHaveVideoFooter = true;
                } else if (mVideoList.size() == 0) {
                    mVideoAdapter.addFooterView(mVideoFootView);
                    mHaveVideoFooter = true;
                }

                mVideoAdapter.notifyDataSetChanged();
                // Queues the local video and thumbnail paths; upVideo must hold exactly one entry
                // for checkSubInfo to pass.
                PostVideo video = new PostVideo();
                video.setImgUrl(facePath);
                video.setVideoUrl(mVideoPath);
                video.setDuration(PicSelectTool.getDuration(this, mVideoUri));
                upVideo.add(video);

            } else {
                // With no Uri returned nothing is queued, and checkSubInfo below still runs.
                mVideoUrl = "";
            }
            checkSubInfo();
        } else if (4370 == requestCode) {

                // The success toast is shown before the extras are read.
                ToastUtils.show("Save Successful");

                String voiceIntroductionUrl = data.getStringExtra("GREETURL");
                Long duration=data.getLongExtra("GREETDURATION",0L);
                String voiceGreetingURL = data.getStringExtra("REPLYURL");

                Long duration2=data.getLongExtra("REPLYDURATION",0L);
                Log.d("voice",voiceIntroductionUrl+duration+"111111"+voiceGreetingURL+duration2);
                // The previous pair is removed first, so recording again replaces the clips
                // instead of adding more.
                productsBeans.remove(greetBean);
                productsBeans.remove(replyBean);
                // Both URLs are required; if either is missing the voice check fails and no
                // entries are added.
                if (TextUtils.isEmpty(voiceIntroductionUrl) || TextUtils.isEmpty(voiceGreetingURL)) {
                    selectvoice = 0;
                    voiceSelectBg.setBackgroundResource(R.mipmap.ic_voice_select_no);
                } else {
                    voiceSelectBg.setBackgroundResource(R.mipmap.ic_voice_select_ok);
                    selectvoice = 1;
                    ProductsBean productsBean = new ProductsBean();
                    productsBean.setText("GREET");
                    productsBean.setDuration(duration);
                    productsBean.setUrl(voiceIntroductionUrl);
                    productsBean.setType(3);

                    ProductsBean productsBean1 = new ProductsBean();
                    productsBean1.setText("REPLY");
                    productsBean1.setDuration(duration2);
                    productsBean1.setUrl(voiceGreetingURL);
                    productsBeans.add(productsBean);
                    productsBeans.add(productsBean1);
                    // Kept by reference so a later recording or sub can find exactly these
                    // entries.
                    greetBean = productsBean;
                    replyBean = productsBean1;
                    productsBean1.setType(3);
                    Log.d("voice", productsBeans.size() + "");

                }
                checkSubInfo();

        }
    }


    /**
     * Uploads the avatar image at filePath. The OkHttp client, with 1000-second timeouts, is built
     * lazily by whichever upload runs first and then shared by all of them.
     */
    private void setPicToView() {
        if (httpBuilder == null) {
            httpBuilder = new OkHttpClient.Builder();
            okHttpClient = httpBuilder.connectTimeout(1000, TimeUnit.SECONDS)
                    .writeTimeout(1000, TimeUnit.SECONDS)
                    .readTimeout(1000, TimeUnit.SECONDS).build();
        }
        if (mUploadType == 2) { //上传头像
            mLoadingDialog.show();
            try {
                okHttpClient.newCall(ClientUploadUtils.uploadImg(filePath)).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.show("upload faild");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // A 200 code means the "data" field holds the uploaded avatar URL.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            int error = jsonObject.getInt("code");
                            if (error == 200) {
                                if (mUploadType == 2) {
                                    mLoadingDialog.dismiss();
                                    upLoadAvatar = jsonObject.getString("data");
                                    // OkHttp calls this method on a background thread, so the view
                                    // update goes through mHandler message 100 on the main thread.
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
        } else {
            mVideoUrl = "";
        }
    }

    /**
     * Uploads one photo. A 200 reply adds a type 2 product with the returned URL; a failure resets
     * the submit.
     */
    private void uplodImg(String imgcutPath) {
        if (httpBuilder == null) {
            httpBuilder = new OkHttpClient.Builder();
            okHttpClient = httpBuilder.connectTimeout(1000, TimeUnit.SECONDS)
                    .writeTimeout(1000, TimeUnit.SECONDS)
                    .readTimeout(1000, TimeUnit.SECONDS).build();
        }
        mLoadingDialog.show();
        try {
            okHttpClient.newCall(ClientUploadUtils.uploadImg(imgcutPath)).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mLoadingDialog.dismiss();
                    ToastUtils.show("upload faild");
                    resetSubmit();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        int error = jsonObject.getInt("code");
                        if (error == 200) {
                            mLoadingDialog.dismiss();
                            String upload = jsonObject.getString("data");
                            ProductsBean product = new ProductsBean();
                            product.setType(2);
                            product.setDuration(0L);
                            product.setUrl(upload);
                            boolean last;
                            // Parallel photo callbacks can run at the same time, so the add and
                            // the decrement happen under one lock and exactly one callback sees 0.
                            // With two photos, the first sees 1 and the second sees 0.
                            synchronized (productsBeans) {
                                productsBeans.add(product);
                                last = --pendingImgs == 0;
                            }
                            if (last && upVideo.size() != 0) {
                                // The next step is posted to the main thread, where the video
                                // chain continues.
                                runOnUiThread(() -> uplodthumbnail(upVideo.get(0).getImgUrl()));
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

    /**
     * Uploads the video thumbnail saved in onActivityResult; on success its URL is kept and the
     * video upload starts.
     */
    private void uplodthumbnail(String thumbnailPath) {
        if (httpBuilder == null) {
            httpBuilder = new OkHttpClient.Builder();
            okHttpClient = httpBuilder.connectTimeout(1000, TimeUnit.SECONDS)
                    .writeTimeout(1000, TimeUnit.SECONDS)
                    .readTimeout(1000, TimeUnit.SECONDS).build();
        }
        mLoadingDialog.show();
        try {
            okHttpClient.newCall(ClientUploadUtils.uploadImg(thumbnailPath)).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mLoadingDialog.dismiss();
                    ToastUtils.show("upload faild");
                    resetSubmit();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        int error = jsonObject.getInt("code");
                        if (error == 200) {
                            mLoadingDialog.dismiss();
                            String upload = jsonObject.getString("data");
                            // Stored for uplodvideo, which adds the video product only when both
                            // URLs are non-empty.
                            thumbnailUrl=upload;
                            runOnUiThread(() -> uplodvideo(upVideo.get(0).getVideoUrl()));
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

    /**
     * Last upload step: uploads the video file, adds the type 1 product carrying the thumbnail and
     * video URLs, then posts the form through nex.
     */
    private void uplodvideo(String videoPath) {
        if (httpBuilder == null) {
            httpBuilder = new OkHttpClient.Builder();
            okHttpClient = httpBuilder.connectTimeout(1000, TimeUnit.SECONDS)
                    .writeTimeout(1000, TimeUnit.SECONDS)
                    .readTimeout(1000, TimeUnit.SECONDS).build();
        }
        mLoadingDialog.show();
        try {
            okHttpClient.newCall(ClientUploadUtils.uploadVideo(videoPath)).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mLoadingDialog.dismiss();
                    ToastUtils.show("upload faild");
                    resetSubmit();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        int error = jsonObject.getInt("code");
                        if (error == 200) {
                            mLoadingDialog.dismiss();
                            String upload = jsonObject.getString("data");

                            VideoUrl=upload;

                            // With an empty thumbnail URL no video product is added, but nex still
                            // runs.
                            if (!TextUtils.isEmpty(thumbnailUrl)&&!TextUtils.isEmpty(VideoUrl)){
                                ProductsBean product = new ProductsBean();
                                product.setDuration(0L);
                                product.setThumbnailUrl(thumbnailUrl);
                                product.setUrl(upload);
                                product.setType(1);
                                productsBeans.add(product);
                            }
                            // Runs on the OkHttp callback thread; nex only builds the map and
                            // hands it to mPostRequest.
                            nex();

                        } else {
                            // A non-200 code or an unreadable body reopens the form for another
                            // submit.
                            ToastUtils.show("upload faild");
                            resetSubmit();
                        }
                    } catch (Exception e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.show("upload faild");
                        resetSubmit();
                    }
                    mLoadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
        }

    }


    /**
     * Lets outside code post the 100 or 101 messages handled below.
     */
    public Handler getmHandler() {
        return mHandler;
    }

    /**
     * 0 when idle, 1 while a submit chain runs; only the finish button sets it to 1.
     */
    private int ANCHOR_AUTH = 0;

    /**
     * Posted to the main thread because upload failures call it from OkHttp callback threads.
     */
    private void resetSubmit() {
        runOnUiThread(() -> {
            ANCHOR_AUTH = 0;
            LoadingDialog.dismiss();
        });
    }

    /**
     * Only the certification submit failure is handled; it clears the guard and the submission
     * dialog so the user can retry.
     */
    @Override
    public void onFaild(String url, String result, int what) {
        switch (url) {

            case "http://203.0.113.10:81/user/anchor/auth/new":
                ANCHOR_AUTH = 0;
                LoadingDialog.dismiss();
                break;

        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                ImageUtils.loadCircleImage(AuthCertificationActivity.this, upLoadAvatar, mIcon);
                checkSubInfo();
            }
            if (msg.what == 101) {
                ppd.dismiss();
                //处理失败失败
                Log.e("TAG","=============onFailure===============");
                pfd.show();
                //启动定时器
                final Timer t=new Timer();
                t.schedule(new TimerTask()
                {
                    @Override
                    public void run(){
                        pfd.dismiss();
                        t.cancel();
                    }
                },2000);
            }
        }
    };

    /**
     * Forwards the grant result to the generated dispatcher, which calls addPhoto once the
     * permissions are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AuthCertificationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


}
