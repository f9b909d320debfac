/*
 * Lets the current user view and edit their profile. On creation it requests the user detail
 * endpoint and fills nickname, avatar, status, tags, sex, signature, height, age and city from the
 * reply. Dialogs, click handlers and child-activity results change fields and labels in place.
 * Status changes and photo or video deletions are sent at once, while the other fields are
 * gathered by sub() into one user-edit request. Every network reply comes back through onSuccess
 * or onFaild and is routed by comparing the request URL, and fields such as delete positions,
 * upload type and picked tag strings carry state from one callback to the next.
 */
package com.cn.obbedex.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.EditPhotoAdapter;
import com.cn.obbedex.adapter.EditVideoAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.EditPhotoBean;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.PersonBean;
import com.cn.obbedex.bean.TagBean;
import com.cn.obbedex.bean.VideoListBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.Url;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.AvatarTipDialog;
import com.cn.obbedex.dialog.ChooseSexDialog;
import com.cn.obbedex.dialog.CityDataDialog;
import com.cn.obbedex.dialog.DateChooseDialog;
import com.cn.obbedex.dialog.HeightDialog;
import com.cn.obbedex.dialog.ProfileTipDialog;
import com.cn.obbedex.dialog.SetStatusDialog;
import com.cn.obbedex.http.ClientUploadUtils;
import com.cn.obbedex.utils.BitmapUtil;
import com.cn.obbedex.utils.DateUtils;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.LoadingHelper;
import com.cn.obbedex.utils.PicSelectTool;
import com.cn.obbedex.utils.StringUtils;
import com.cn.obbedex.utils.TimeUtils;
import com.cn.obbedex.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import permissions.dispatcher.NeedsPermission;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class EditAuthActivity extends BaseHttpActivity {
    @BindView(R.id.tvStatusNormal)
    TextView tvStatusNormal;
    /**
     * Status sent to the set-state endpoint. "1" selects tvStatusNormal and "2" selects
     * tvStatusBusy, but only once that request succeeds.
     */
    private String mStatusType = "1";
    /**
     * Sex value that sub() sends. The detail reply maps sex 1 to "1" and any other value to "2";
     * the sex dialog and the tvMale/tvFemale clicks overwrite it.
     */
    private String mSexType = "1";
    private ChooseSexDialog chooseSexDialog;
    /**
     * Set by the height dialog alongside txtHeight. sub() reads the label, not this field.
     */
    private String mStrHeight = "";
    private String mStrWeight = "";
    /**
     * Birthday timestamp from the date dialog. 0 means none was picked this session: sub() then
     * leaves the birthday key out, while the profile tip dialog path still sends "0".
     */
    private long mStrBirthday = 0;

    private Dialog mLoadingDialog;
    private DateChooseDialog mDateChooseDialog;
    private ChooseSexDialog mChooseSexDialog;
    private CityDataDialog mCityDataDialog;
    private HeightDialog mHeightDialog;
    private List<EditPhotoBean.DataBean> mPhotoList = new ArrayList<>();
    private EditPhotoAdapter mPhotoAdapter;
    private View mPhotoFootView;
    private boolean mHavePhotoFooter = false;// 是否有footer
    private int mUploadType = 1;// 1 照片 2 头像 3 视频
    private int mDelPhotoPosition;// 记录删除照片的position
    private List<VideoListBean.DataBean> mVideoList = new ArrayList<>();
    private EditVideoAdapter mVideoAdapter;
    private View mVideoFootView;
    private boolean mHaveVideoFooter = false;// 是否有footer
    private int mDelVideoPosition;// 记录删除视频的position
    /**
     * Avatar value sent with every user edit. It starts as the avatar from the detail reply and is
     * replaced by the data string of a successful image upload, whether that upload was for a
     * photo or the avatar.
     */
    private String upLoadAvatar = "";
    private List<TagBean.Tag> tags = new ArrayList<>();
    private PicSelectTool picSelectTool;
    private String filePath, imgName, imgUrl, filename;
    private Uri fileUri;
    LinearLayout image_pane14;
    TextView mNickname;
    ImageView mIcon;
    LinearLayout image_panel1;
    View image_panel2;
    View image_panel3;
    RecyclerView mPhotoRecyclerView;
    RecyclerView mVideoRecyclerView;
    private PersonBean.DataBean person;
    /**
     * Tag names currently shown. They are passed to ImageTagActivity as the preselection and
     * replaced by the detail reply or by a tag pick result.
     */
    private String[] myTags;
    /**
     * Picked tag ids (content2) and names (content) from ImageTagActivity, each joined by two
     * spaces, so position i of one matches position i of the other. Both stay null until a pick
     * returns, so edits built before that carry no tags key.
     */
    private String content2;
    private String content;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mLoadingDialog = LoadingHelper.initDialogForLoading(this, "Loading...");
        // The cancel button submits the same profile fields as sub(), except that birthday is
        // always sent, even when it is 0. The ok button only dismisses the dialog.
        profileTipDialog = new ProfileTipDialog(this, new ProfileTipDialog.ProfileTipDialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_cancel:
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("avatar", upLoadAvatar);
                        params.put("birthday", mStrBirthday + "");
                        params.put("city", mCity.getText().toString());
                        params.put("height", txtHeight.getText().toString());

                        //眸号
                        params.put("id", User.getAppUserId());
                        params.put("name", mNickname.getText().toString());
                        params.put("sex", mSexType);
                        params.put("signature", mSign.getText().toString());
                        params.put("weight", "0");
                        //tag
                        try {

                            // Splitting both strings on two spaces pairs names with ids by index,
                            // e.g. content "a  b" with content2 "3  7" yields tags {3,a} and
                            // {7,b}. A null string, a non-numeric id or fewer ids than names
                            // throws, and the catch drops the tags key for this request.
                            JSONArray arr = new JSONArray();
                            List<TagBean.Tag> tags1 = new ArrayList<>();
                            String[] s = content.split("  ");
                            String[] s2 = content2.split("  ");
                            for (int i = 0; i < s.length; i++) {
                                TagBean.Tag tt = new TagBean.Tag();
                                tt.setId(Integer.valueOf(s2[i]));
                                tt.setTag(s[i]);
                                tags1.add(tt);
                            }
                            params.put("tags", tags1);
                        } catch (Exception e) {

                        }

                        mPostRequest.requestPost2("http://203.0.113.10:81/user/edit", params, EditAuthActivity.this, 0);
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
        initRecyclerView();
        mDateChooseDialog = new DateChooseDialog(this);
        new Thread() {
            public void run() {
                mCityDataDialog = new CityDataDialog(EditAuthActivity.this);
            }
        }.run();

        // The reply is handled in onSuccess, which fills every profile label; until it arrives the
        // labels keep their layout values.
        getHttp("http://203.0.113.10:81/user/detail", ParamUtils.getParamsUserDetail());

        // The photo and video lists and the image panels stay hidden on this screen, although
        // their adapters and footers are still wired up.
        mPhotoRecyclerView.setVisibility(View.GONE);
        mVideoRecyclerView.setVisibility(View.GONE);
        image_panel1.setVisibility(View.GONE);
        image_panel2.setVisibility(View.GONE);
        image_panel3.setVisibility(View.GONE);
        image_pane14.setVisibility(View.GONE);
    }

    /**
     * Both lists scroll horizontally and bind straight to mPhotoList and mVideoList, so the
     * adapters show whatever those lists hold at the next notifyDataSetChanged. The footer views
     * are only inflated here; onSuccess and onFaild decide when to attach them.
     */
    private void initRecyclerView() {
        // 初始化照片recyclerView
        mPhotoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPhotoAdapter = new EditPhotoAdapter(R.layout.item_photo, mPhotoList);
        mPhotoRecyclerView.setAdapter(mPhotoAdapter);
        mPhotoFootView = View.inflate(this, R.layout.activity_edit_photo_head, null);
        // 初始化视频recyclerView
        mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mVideoAdapter = new EditVideoAdapter(R.layout.item_edit_video, mVideoList);
        mVideoRecyclerView.setAdapter(mVideoAdapter);
        mVideoFootView = View.inflate(this, R.layout.activity_edit_video_head, null);
    }

    /**
     * The list and footer are cleared first so the showPhoto reply, which appends with addAll,
     * rebuilds the list instead of duplicating entries. mHavePhotoFooter must be reset along with
     * the footer, or the footer would never be re-added.
     */
    private void startLoad() {
        mPhotoList.clear();
        mPhotoAdapter.removeAllFooterView();
        mPhotoAdapter.notifyDataSetChanged();
        mHavePhotoFooter = false;
        HashMap<String, String> params = ParamUtils.getParamsUid();
        postHttp("http://203.0.113.10:81/editProfile/showPhoto", params);
    }

    /**
     * Same reset-and-reload sequence as startLoad, for the video list and the getVideo reply.
     */
    private void loadVideo() {
        mVideoList.clear();
        mVideoAdapter.removeAllFooterView();
        mVideoAdapter.notifyDataSetChanged();
        mHaveVideoFooter = false;
        HashMap<String, String> params = ParamUtils.getParamsUid();
        postHttp("http://203.0.113.10:81/editProfile/getVideo", params);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The listeners below dereference dialogs and adapters built in initData, so this method
        // relies on initData having run first.
        mChooseSexDialog = chooseSexDialog;
        mChooseSexDialog.setCanceledOnTouchOutside(true);
        mChooseSexDialog.setOnCommitClickListener(new ChooseSexDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(int id) {
                switch (id) {
                    // Choice 17 maps to sex "1" and shows only tvMale; 18 maps to "2" and shows
                    // only tvFemale. Any other id leaves mSexType unchanged.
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
            }
        });
        mSetStatusDialog = setStatusDialog;
        mSetStatusDialog.setCancelable(true);
        mSetStatusDialog.setCanceledOnTouchOutside(true);
        mSetStatusDialog.setOnCommitClickListener(new SetStatusDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(int id) {
                // Unlike the sex choice, a status choice is sent to the server at once through
                // changStatus.
                switch (id) {
                    case 17:
                        mStatusType = "1";
                        changStatus();
                        break;
                    case 18:
                        mStatusType = "2";
                        changStatus();
                        break;
                }
            }
        });
        mHeightDialog.setCancelable(true);
        mHeightDialog.setCanceledOnTouchOutside(true);
        mHeightDialog.setOnCommitClickListener(new HeightDialog.OnCommitClickListener() {
            @Override
            public void onCommitClcik(String height) {

                mStrHeight = height;

                txtHeight.setText(height);

            }
        });
        mDateChooseDialog.setCancelable(true);
        mDateChooseDialog.setCanceledOnTouchOutside(true);
        mDateChooseDialog.setOnCommitClickListener(new DateChooseDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(long strBirthday) {
                try {
                    // mStrBirthday is stored before formatting, so a parse failure still keeps the
                    // new timestamp for the next submit; only the age label is skipped. The
                    // timestamp becomes a date string, is reparsed with yyyy-MM-dd and passed to
                    // DateUtils.getAge.
                    mStrBirthday = strBirthday;
                    String stampToDate = DateUtils.stampToDate(mStrBirthday + "");
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = formatter.parse(stampToDate);
                    age_txt.setText(DateUtils.getAge(date) + "");
                } catch (Exception e) {

                }


            }
        });

        mCityDataDialog.setCancelable(true);
        mCityDataDialog.setCanceledOnTouchOutside(true);
        mCityDataDialog.setOnCommitClickListener(new CityDataDialog.OnCommitClickListener() {
            @Override
            public void onCommitClcik(String address1, String area) {
                // The two parts are joined with one space, e.g. "A" and "B" give "A B". The label
                // set here is what sub() sends as city.
                mStrAddress = address1 + " " + area;

                mCity.setText(mStrAddress);

            }
        });

        // 删除照片
        mPhotoAdapter.setOnCloseClickListener(new EditPhotoAdapter.OnCloseClickListener() {
            @Override
            public void onCloseClick(int position, String path) {
                // Only the position is recorded now; the item leaves mPhotoList in the deletePhoto
                // success branch. A later close click before that reply overwrites the recorded
                // position.
                mDelPhotoPosition = position;
                HashMap<String, String> params = ParamUtils.getParamsUid();
                params.put("id", mPhotoList.get(position).getId() + "");
                postHttp("http://203.0.113.10:81/editProfile/deletePhoto", params);
            }
        });
        mVideoAdapter.setOnCloseClickListener(new EditVideoAdapter.OnCloseClickListener() {
            @Override
            public void onCloseClick(int position, String path) {
                // Same deferred removal as for photos, using mDelVideoPosition and the deleteVideo
                // reply.
                mDelVideoPosition = position;
                HashMap<String, String> params = ParamUtils.getParamsUid();
                params.put("id", mVideoList.get(position).getId() + "");
                postHttp("http://203.0.113.10:81/editProfile/deleteVideo", params);
            }
        });

        mPhotoFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the upload type before the permission check tells setPicToView to treat
                // the picked image as a photo.
                mUploadType = 1;
                EditAuthActivityPermissionsDispatcher.addPhotoWithCheck(EditAuthActivity.this);
            }
        });
        mVideoFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker result returns to onActivityResult under VIDEO_FOR_REQUEST, where the
                // chosen Uri replaces the one set by setVideoPath.
                mUploadType = 3;
                setVideoPath();
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");
                startActivityForResult(intent, VIDEO_FOR_REQUEST);
            }
        });
    }

    /**
     * PermissionsDispatcher's addPhotoWithCheck calls this only once storage and camera
     * permissions are granted. setPath must run before the pick dialog so the tool and file paths
     * exist when results come back.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,})
    void addPhoto() {
        setPath();
        picSelectTool.showPickDialog();
    }

    private static final int VIDEO_FOR_REQUEST = 4545;

    /**
     * Builds a remote name from the user id and current time, and points the local path at a fixed
     * file under Url.savePath.
     */
    private void setVideoPath() {
        mVideoName = "self/android_self_" + User.getUser_id() + TimeUtils.getTime() + ".mp4";
        mVideoPath = Url.savePath + File.separator + "authVideo.mp4";
        mVideoUrl = "http://oss.example/" + mVideoName;
        mVideoUri = Uri.fromFile(new File(mVideoPath));
    }

    /**
     * A fresh PicSelectTool per pick gives each image a new time-stamped file name. filePath is
     * what setPicToView uploads, and imgUrl is what the setLogo reply loads into the avatar.
     */
    private void setPath() {
        picSelectTool = null;
        filename = "android_photos_" + User.getUser_uid() + TimeUtils.getTime() + ".jpg"; // 拼接文件名
        picSelectTool = new PicSelectTool(EditAuthActivity.this, filename);
        filePath = picSelectTool.getFilePath();
        fileUri = picSelectTool.getFileUri();
        imgName = "photos/" + filename;
        imgUrl = "http://oss.example/" + imgName;
    }

    /**
     * Sends the current mStatusType. The status labels change only in the setState success branch,
     * so a failed request leaves the old selection shown.
     */
    private void changStatus() {
        HashMap<String, String> params = ParamUtils.getParamsUid();
        params.put("state", mStatusType);
        postHttp("http://203.0.113.10:81/editProfile/setState", params);
    }

    @OnClick({R.id.ivBack, R.id.parent_icon, R.id.parent_nickname, R.id.parent_status, R.id.parent_sex,
            R.id.parent_city, R.id.parent_height, R.id.parent_age2, R.id.parent_tag, R.id.parent_sign, R.id.tvMale, R.id.tvFemale, R.id.tvStatusNormal, R.id.tvStatusBusy, R.id.copy_img, R.id.tv_finish, R.id.avatar_tip_tip})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.avatar_tip_tip:
                AvatarTipDialog avatarTipDialog = new AvatarTipDialog(EditAuthActivity.this);
                avatarTipDialog.setOnCommitClickListener(new AvatarTipDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        avatarTipDialog.dismiss();
                    }
                });
                avatarTipDialog.show();
                break;
            case R.id.copy_img:
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText(id_txt.getText().toString());
                ToastUtils.show("复制成功");
                break;
            case R.id.parent_icon:
                // Avatar picks share addPhoto with photo picks; only mUploadType 2 tells them
                // apart.
                mUploadType = 2;
                EditAuthActivityPermissionsDispatcher.addPhotoWithCheck(this);
                break;
            case R.id.parent_nickname:
                // Request codes 17 and 18 bring the edited text back to onActivityResult, which
                // writes it to mNickname or mSign.
                SetNicknameActivity.actionStart(this, 17, mNickname.getText().toString());
                break;
            case R.id.parent_sign:
                SetNicknameActivity.actionStart(this, 18, mSign.getText().toString());
                break;
            case R.id.parent_age2:
                DialogUtil.showDialogBottom(mDateChooseDialog);
                break;
            // These clicks only change the value sub() sends; the visibility of tvMale and
            // tvFemale is left as it is.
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
            case R.id.parent_height:
                DialogUtil.showDialogBottom(mHeightDialog);
                break;
            case R.id.parent_city:
                DialogUtil.showDialogBottom(mCityDataDialog);
                break;
            case R.id.parent_status:
                DialogUtil.showDialogBottom(setStatusDialog);
                break;
            case R.id.parent_tag:
                // Result code 0x111 returns the picked tag names and ids as strings joined by two
                // spaces.
                ImageTagActivity.actionStartReturn(EditAuthActivity.this, 0x111, myTags);
                break;
            case R.id.tv_finish:
                sub();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.parent_sex:
                DialogUtil.showDialogBottom(chooseSexDialog);
                break;


        }
    }

    /**
     * Gathers the shown labels and stored values into one map and posts it as the user edit; the
     * reply in onSuccess or onFaild closes the screen. Name, city, height and signature are read
     * from their labels, so whatever is on screen is what gets sent.
     */
    public void sub() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("avatar", upLoadAvatar);
        // A birthday of 0 means none was picked, so the key is omitted.
        if (mStrBirthday != 0) {
            long i = mStrBirthday;
            params.put("birthday", i + "");
        }
        params.put("city", mCity.getText().toString());
        params.put("height", txtHeight.getText().toString());

        //眸号
        params.put("id", User.getAppUserId());
        params.put("name", mNickname.getText().toString());
        params.put("sex", mSexType);
        params.put("signature", mSign.getText().toString());
        params.put("weight", "0");
        //tag
        try {

            List<TagBean.Tag> tags1 = new ArrayList<>();
            String[] s = content.split("  ");
            String[] s2 = content2.split("  ");
            for (int i = 0; i < s.length; i++) {
                TagBean.Tag tt = new TagBean.Tag();
                tt.setId(Integer.valueOf(s2[i]));
                tt.setTag(s[i]);
                tags1.add(tt);
            }
            params.put("tags", tags1);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("asasd", e.getMessage());
        }

        mPostRequest.requestPost2("http://203.0.113.10:81/user/edit", params, EditAuthActivity.this, 0);

    }

    /**
     * Back does not close the screen directly; it submits the edit. The user-edit reply finishes
     * the activity on code 200 or on failure, while any other code shows a toast and keeps the
     * screen open.
     */
    @Override
    public void onBackPressed() {
        sub();
    }

    /**
     * Each request is recognised by its exact URL, so a URL changed at a request call must be
     * changed in the matching case here and in onFaild.
     */
    @Override
    public void onSuccess(String url, String response, int requestId) {
        switch (url) {
            case "http://203.0.113.10:81/user/detail":
                avatar_tip_tip.setVisibility(View.GONE);
                avatar_txt1.setTextColor(Color.parseColor("#999999"));

                PersonBean data = parseJsonToBean(response, PersonBean.class);
                person = data.getData();
                upLoadAvatar = person.getAvatar();
                // A null name shows "anonymous". Since sub() reads mNickname, that text is what a
                // later submit sends.
                if (person.getName() == null) {
                    mNickname.setText("anonymous");
                } else {
                    mNickname.setText(person.getName());
                }
                if (person.getAvatar() != null) {
                    ImageUtils.loadCircleImage(this, person.getAvatar(), mIcon);
                }
                // Status 1 selects the normal label; every other value selects busy.
                if (person.getStatus() == 1) {
                    tvStatusBusy.setSelected(false);
                    tvStatusNormal.setSelected(true);
                } else {
                    tvStatusNormal.setSelected(false);
                    tvStatusBusy.setSelected(true);
                }
                person.getTags();
                String[] data1 = person.getTags();
                myTags = data1;
                // Up to three tags fill mTag, mTag2 and mTag3 in order. An empty array or more
                // than three leaves all three labels untouched, though myTags still holds the full
                // array.
                if (data1.length == 1) {
                    mTag.setText("#" + myTags[0] + "#");
                } else if (data1.length == 2) {
                    mTag.setText("#" + myTags[0] + "#");

                    mTag2.setText("#" + myTags[1] + "#");
                } else if (data1.length == 3) {
                    mTag.setText("#" + myTags[0] + "#");

                    mTag2.setText("#" + myTags[1] + "#");
                    mTag3.setText("#" + myTags[2] + "#");
                }
                // The raw sex value is replaced just below: 1 stays "1" and every other value
                // becomes "2".
                mSexType = person.getSex() + "";
                if (person.getSex() == 1) {
                    tvFemale.setVisibility(View.GONE);
                    tvMale.setVisibility(View.VISIBLE);
                    mSexType = "1";
                } else {
                    tvFemale.setVisibility(View.VISIBLE);
                    tvMale.setVisibility(View.GONE);
                    mSexType = "2";
                }
                // Signatures longer than 14 characters drop to text size 16, otherwise 18; the
                // same rule runs when a new signature returns in onActivityResult.
                if(person.getSignature()!=null&&person.getSignature().length()>14){
                    mSign.setTextSize(16);
                }else{
                    mSign.setTextSize(18);

                }
                txtHeight.setText(person.getHeight());
                mSign.setText(person.getSignature() );
                id_txt.setText(User.getAppUserId());
                age_txt.setText(person.getAge() + "");
                mCity.setText(person.getCity());
                break;
            case "http://203.0.113.10:81/editProfile/showPhoto":
                EditPhotoBean bean = parseJsonToBean(response, EditPhotoBean.class);
                mPhotoList.addAll(bean.getData());
                // The add footer is attached only while fewer than 8 items exist, e.g. 7 photos
                // get the footer and 8 do not. The flag stops a second footer from being added.
                if (mPhotoList.size() < 8 && !mHavePhotoFooter) {
                    mPhotoAdapter.addFooterView(mPhotoFootView);
                    mHavePhotoFooter = true;
                }
                mPhotoAdapter.notifyDataSetChanged();
                break;
            case "http://203.0.113.10:81/editProfile/getVideo":
                VideoListBean videoListBean = parseJsonToBean(response, VideoListBean.class);
                mVideoList.addAll(videoListBean.getData());
                if (mVideoList.size() < 8 && !mHaveVideoFooter) {
                    mVideoAdapter.addFooterView(mVideoFootView);
                    mHaveVideoFooter = true;
                }
                mVideoAdapter.notifyDataSetChanged();
                break;
            case "http://203.0.113.10:81/editProfile/addPhoto":
                startLoad();
                break;
            case "http://203.0.113.10:81/editProfile/addVideo":
                loadVideo();
                ToastUtils.show("Successful uploading of videos");
                break;
            case "http://203.0.113.10:81/editProfile/deletePhoto":
                // A deletion drops one item, so the count falls below the limit and the footer is
                // re-added if it was absent, e.g. 8 photos down to 7.
                mPhotoList.remove(mDelPhotoPosition);
                if (!mHavePhotoFooter) {
                    mPhotoAdapter.addFooterView(mPhotoFootView);
                    mHavePhotoFooter = true;
                }
                mPhotoAdapter.notifyDataSetChanged();
                break;
            case "http://203.0.113.10:81/editProfile/deleteVideo":
                mVideoList.remove(mDelVideoPosition);
                if (!mHaveVideoFooter) {
                    mVideoAdapter.addFooterView(mVideoFootView);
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

            case "http://203.0.113.10:81/editProfile/setState":
                // The selection follows mStatusType as it is when the reply arrives.
                if ("1".equals(mStatusType)) {
                    tvStatusNormal.setSelected(true);
                    tvStatusBusy.setSelected(false);
                } else {
                    tvStatusNormal.setSelected(false);
                    tvStatusBusy.setSelected(true);
                }
                break;
            case "http://203.0.113.10:81/editProfile/setLogo":
                // Loads the URL built by setPath, then posts a sticky PERSON/REFRESH MessageEvent
                // on EventBus.
                ImageUtils.loadCircleImage(this, imgUrl, mIcon);
                EventBus.getDefault().postSticky(new MessageEvent(EventConstants.PERSON, EventConstants.REFRESH));
                break;

            case "http://203.0.113.10:81/user/edit":
                // The code field decides success. 200 saves the sex locally, posts the sticky
                // refresh event and closes; any other code keeps the screen open with a toast. A
                // body that fails to parse is ignored.
                profileTipDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("code");
                    if (ret == 200) {
                        ToastUtils.show("修改成功");
                        User.putAppUserSex(Integer.parseInt(mSexType));
                        EventBus.getDefault().postSticky(new MessageEvent(EventConstants.PERSON, EventConstants.REFRESH));
                        finish();
                    } else {
                        ToastUtils.show("稍后再试");
                    }
                } catch (Exception e) {

                }
                break;

        }
    }


    /**
     * Every branch runs only for RESULT_OK. Codes 17, 18 and 0x111 come from child activities
     * started in onViewClicked, 10001 to 10003 from the PicSelectTool flow, and VIDEO_FOR_REQUEST
     * from the video picker.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 17) {
                String nickname = data.getStringExtra("data");
                mNickname.setText(nickname);
            } else if (17 != requestCode) {
                if (18 == requestCode) {
                    String signature = data.getStringExtra("data");
                    mSign.setText(signature);
                    if (signature != null && signature.length() > 14) {
                        mSign.setTextSize(16);
                    } else {
                        mSign.setTextSize(18);
                    }
                } else if (0x111 == requestCode) {

                    // Names and ids arrive as strings joined by two spaces, e.g. "a  b" gives two
                    // labels. An empty string splits to one empty name and shows "##"; more than
                    // three names leave myTags null and the labels unchanged.
                    content = data.getStringExtra("Tag");
                    content2 = data.getStringExtra("Id");
                    String[] s = content.split("  ");
                    myTags = null;
                    if (s.length == 1) {
                        myTags = new String[1];
                        myTags[0] = s[0];
                        mTag.setText("#" + s[0] + "#");
                        mTag2.setVisibility(View.INVISIBLE);
                        mTag3.setVisibility(View.INVISIBLE);
                    } else if (s.length == 2) {
                        myTags = new String[2];
                        myTags[0] = s[0];
                        myTags[1] = s[1];
                        mTag.setText("#" + s[0] + "#");
                        mTag2.setVisibility(View.VISIBLE);
                        mTag2.setText("#" + s[1] + "#");
                        mTag3.setVisibility(View.INVISIBLE);
                    } else if (s.length == 3) {
                        myTags = new String[3];
                        myTags[0] = s[0];
                        myTags[1] = s[1];
                        myTags[2] = s[2];
                        mTag.setText("#" + s[0] + "#");
                        mTag2.setVisibility(View.VISIBLE);

                        mTag2.setText("#" + s[1] + "#");
                        mTag3.setVisibility(View.VISIBLE);
                        mTag3.setText("#" + s[2] + "#");
                    }

                } else if (10001 == requestCode && data != null) {
                    // 10001 passes the returned content Uri to startPhotoZoom, and 10002 passes
                    // the file Uri prepared by setPath. 10003 then hands the result to
                    // setPicToView.
                    picSelectTool.startPhotoZoom(data.getData());
                } else if (10002 == requestCode && fileUri != null) {
                    picSelectTool.startPhotoZoom(fileUri);
                } else if (10003 == requestCode && data != null) {
                    setPicToView();
                } else if (VIDEO_FOR_REQUEST == requestCode) {
                    // A result without a Uri clears mVideoUrl. Otherwise the picked Uri and its
                    // resolved file path replace the values from setVideoPath before setPicToView
                    // runs.
                    if (data.getData() != null) {
                        mVideoUri = data.getData();
                        mVideoPath = PicSelectTool.getRealFilePath(this, mVideoUri);
                        setPicToView();
                    } else {
                        mVideoUrl = "";
                    }
                }
            }
        }

    }

    /**
     * Created on the main thread with the activity, so its messages run there. The upload callback
     * uses message 100 to load the new upLoadAvatar into mIcon on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                ImageUtils.loadCircleImage(EditAuthActivity.this, upLoadAvatar, mIcon);
            }
        }
    };

    /**
     * Branches on mUploadType: types 1 and 2 upload the file at filePath, and type 3 checks the
     * video length and writes a thumbnail.
     */
    private void setPicToView() {

        if (mUploadType == 3) {
            // A video whose getDuration exceeds 20 stops here with a toast, before any loading
            // dialog is shown.
            if (PicSelectTool.getDuration(this, mVideoUri) > 20) {
                ToastUtils.show("视频时长不能超过20s");
                return;
            }
        }
        if (mUploadType == 1 || mUploadType == 2) {
            mLoadingDialog.show();
            try {
                // Connect, write and read may each take up to 1000 seconds before onFailure fires.
                OkHttpClient client = new OkHttpClient.Builder()
                        //设置超时
                        .connectTimeout(1000, TimeUnit.SECONDS)
                        .writeTimeout(1000, TimeUnit.SECONDS)
                        .readTimeout(1000, TimeUnit.SECONDS).build();
                client.newCall(ClientUploadUtils.uploadImg(filePath))
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                mLoadingDialog.dismiss();
                                ToastUtils.show("upload faild");
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // This callback runs off the main thread, so the avatar view is
                                // updated through mHandler instead of directly. Only code 200
                                // stores the returned data string; the loading dialog is dismissed
                                // in every outcome.
                                try {
                                    JSONObject result = new JSONObject(response.body().string());
                                    int ret = result.getInt("code");
                                    if (ret == 200) {
                                        upLoadAvatar = result.getString("data");
                                        mHandler.sendEmptyMessage(100);
                                    }
                                } catch (Exception e) {

                                    mLoadingDialog.dismiss();

                                }
                                mLoadingDialog.dismiss();

                            }
                        });
            } catch (Exception e) {

            }
        } else if (mUploadType == 3) {
            mLoadingDialog.show();
            // The thumbnail name combines the user id and the current time in milliseconds. The
            // video frame is reduced to 155 by 155 pixels and saved under Url.savePath.
            String filename = User.getUser_id() + new Date().getTime() + ".jpg"; // 拼接文件名
            String videoPath = Url.savePath + File.separator + filename;
            BitmapUtil.saveBitmapFile(ThumbnailUtils.extractThumbnail(
                    ThumbnailUtils.createVideoThumbnail(PicSelectTool.getRealFilePath(this, mVideoUri), MediaStore.Video.Thumbnails.MICRO_KIND), 155, 155, ThumbnailUtils.OPTIONS_RECYCLE_INPUT),
                    new File(videoPath));
        }
    }

    /**
     * When a list load fails, the add footer is still shown under the same fewer-than-8 rule, so
     * items can be added even after the failure.
     */
    @Override
    public void onFaild(String url, String msg, int requestId) {
        switch (url) {
            case "http://203.0.113.10:81/editProfile/showPhoto":
                if (mPhotoList.size() < 8 && !mHavePhotoFooter) {
                    mPhotoAdapter.addFooterView(mPhotoFootView);
                    mHavePhotoFooter = true;
                }
                mPhotoAdapter.notifyDataSetChanged();
                break;
            case "http://203.0.113.10:81/editProfile/getVideo":
                if (mVideoList.size() < 8 && !mHaveVideoFooter) {
                    mVideoAdapter.addFooterView(mVideoFootView);
                    mHaveVideoFooter = true;
                }
                mVideoAdapter.notifyDataSetChanged();
                break;
            // A failed user edit still posts the refresh event and closes the screen, so back
            // always leaves after a network failure.
            case "http://203.0.113.10:81/user/edit":
                EventBus.getDefault().postSticky(new MessageEvent(EventConstants.PERSON, EventConstants.REFRESH));

                finish();
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first; the dispatcher then calls addPhoto if the requested permissions were
        // granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        EditAuthActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Address text from the city dialog; the setAddress branch of onSuccess writes it back to
     * mCity.
     */
    private String mStrAddress;
    /**
     * Video name, local path and remote URL from setVideoPath. The path and Uri are replaced by
     * the picked video in onActivityResult.
     */
    private String mVideoName, mVideoPath, mVideoUrl;
    private Uri mVideoUri;
    TextView age_txt;
    TextView id_txt;
    TextView avatar_txt1;
    @BindView(R.id.avatar_tip_tip)
    LinearLayout avatar_tip_tip;
    private ProfileTipDialog profileTipDialog;
    private SetStatusDialog setStatusDialog;
    private SetStatusDialog mSetStatusDialog;
    TextView txtHeight;
    @BindView(R.id.tvStatusBusy)
    TextView tvStatusBusy;
    @BindView(R.id.tv_finish)
    Button tv_finish;
    @BindView(R.id.tvMale)
    TextView tvMale;
    @BindView(R.id.tvFemale)
    TextView tvFemale;
    TextView mAge;
    TextView mSex;
    TextView mSign;
    TextView mTag;
    TextView mTag2;
    TextView mTag3;
    TextView mCity;
    TextView mWeight;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_edit;
    }
}
