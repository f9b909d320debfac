package com.cn.obbedex.audioroom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.AudioRoomTagActivity;
import com.cn.obbedex.activity.RoomManagerActivity;
import com.cn.obbedex.activity.SetNicknameActivity;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.audioroom.utils.NeteaseUtil;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.AudioRoomTagBean;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.ClientUploadUtils;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.PicSelectTool;
import com.cn.obbedex.utils.TimeUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 房间设置：房间名称、标签、封面、主题、欢迎语、公告、密码、全员禁言，以及禁言名单、黑名单、管理员入口。
 * Loads the room with voice-room/detail, lets the owner (or a manager) change it, and saves every
 * change in one voice-room/edit request on bt_save. The caller gets name, tag and tagUrl back as
 * the activity result under request code ROOM_SETTING_KEY.
 */
public class RoomSettingActivity extends BaseHttpActivity {

    /**
     * BaseAudioRoomActivity2.onActivityResult reads "name", "tag" and "tagUrl" for this code.
     */
    public static final int ROOM_SETTING_KEY = 200;
    /**
     * SetNicknameActivity uses its action mode (19 = chat room name) as the request code.
     */
    private static final int ROOM_NAME_KEY = 19;
    private static final int ROOM_TAG_KEY = 4004;
    private static final int ROOM_BANNED_KEY = 4005;
    private static final int ROOM_BLACK_KEY = 4006;

    private static final int DETAIL_INIT = 0;
    private static final int DETAIL_COUNTS = 1;

    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout titleRl;
    TextView tvLeft;
    EditText tvRoomName;
    RelativeLayout llRoomName;
    TextView tvLeftTag;
    TextView tvRoomTag;
    ImageView tagRight;
    RelativeLayout llRoomTag;
    TextView tvBanned;
    TextView tvBannedNum;
    ImageView bannedRight;
    RelativeLayout llBanned;
    TextView tvBlackNum;
    ImageView blackRight;
    RelativeLayout llBlack;
    Switch mute;
    RelativeLayout ll_manager;
    TextView tv_manager_num;
    RelativeLayout rl_mute;
    ImageView iv_front_cover;
    TextView tv_theme;
    TextView et_room_welcome;
    EditText et_room_password;
    ImageView iv_room_password;
    TextView et_room_welcome_2;
    RelativeLayout ll_room_welcome_2;

    private String roomId;
    private boolean isHomeowner;//是否是房主
    private String createUserId;//创建人id
    private int neteaseRoomId;

    private AudioRoomData roomInfo;

    private String coverImage;//封面地址
    private String greeting;//欢迎语
    private String announcement;//公告
    private String itemId;//选中的主题，未改动时为空
    private String itemName;
    private String tagId;//选中的标签，未改动时为空
    private String tag;
    private int isNeedPasswordFlag;
    private int oldMuteFlag;

    private PicSelectTool picSelectTool;
    private Uri fileUri;
    private String filePath;
    private OkHttpClient okHttpClient;

    private boolean isSaving = false;//防止重复提交

    /**
     * isHomeowner is true when the owner opens the screen, false when a manager does.
     */
    public static void startRoomSettingActivity(Activity context, String roomId, boolean isHomeowner, String createUserId, int neteaseRoomId) {
        Intent intent = new Intent(context, RoomSettingActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("isHomeowner", isHomeowner);
        intent.putExtra("createUserId", createUserId);
        intent.putExtra("neteaseRoomId", neteaseRoomId);
        context.startActivityForResult(intent, ROOM_SETTING_KEY);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_room_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        roomId = getIntent().getStringExtra("roomId");
        isHomeowner = getIntent().getBooleanExtra("isHomeowner", false);
        createUserId = getIntent().getStringExtra("createUserId");
        neteaseRoomId = getIntent().getIntExtra("neteaseRoomId", 0);

        tvTitle.setText("房间设置");
        // Only the owner appoints managers.
        ll_manager.setVisibility(isHomeowner ? View.VISIBLE : View.GONE);
        getRoomDetail(DETAIL_INIT);
    }

    /**
     * Coming back from the mute list, black list or manager screen refreshes only the counts, so
     * unsaved edits on this screen are kept.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (roomInfo != null) {
            getRoomDetail(DETAIL_COUNTS);
        }
    }

    private void getRoomDetail(int requestType) {
        if (TextUtils.isEmpty(roomId)) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", roomId);
        mGetRequest.requestGet("http://203.0.113.1:81/voice-room/detail", params, this, requestType);
    }

    @Override
    public void onSuccess(String url, String data, int what) {
        switch (url) {
            case "http://203.0.113.1:81/voice-room/detail": {
                BaseObjectBean<AudioRoomData> bean = parseJsonToBean(data, new TypeToken<BaseObjectBean<AudioRoomData>>() {
                }.getType());
                if (bean == null || bean.getData() == null) {
                    if (what == DETAIL_INIT) {
                        ToastUtils.show("房间信息为空");
                    }
                    return;
                }
                if (what == DETAIL_INIT) {
                    roomInfo = bean.getData();
                    setRoomView();
                } else {
                    roomInfo.setMuteMemberCount(bean.getData().getMuteMemberCount());
                    roomInfo.setBlockMemberCount(bean.getData().getBlockMemberCount());
                    roomInfo.setManagerIds(bean.getData().getManagerIds());
                }
                setCountView();
                break;
            }
            case "http://203.0.113.1:81/voice-room/edit": {
                isSaving = false;
                BaseObjectBean<AudioRoomData> bean = parseJsonToBean(data, new TypeToken<BaseObjectBean<AudioRoomData>>() {
                }.getType());
                AudioRoomData saved = bean == null ? null : bean.getData();
                // Everybody in the room reloads the room on the "audio_theme" extension.
                NeteaseUtil.updateRoomNotification(neteaseRoomId);
                int muteFlag = mute.isChecked() ? 1 : 0;
                if (muteFlag != oldMuteFlag) {
                    EventBus.getDefault().post(new MessageEvent(EventConstants.VOICE_ROOM_MUTE_ALL, 0, String.valueOf(muteFlag)));
                }
                Intent intent = new Intent();
                intent.putExtra("name", saved != null && !TextUtils.isEmpty(saved.getName()) ? saved.getName() : tvRoomName.getText().toString());
                intent.putExtra("tag", saved != null && saved.getTags() != null && saved.getTags().size() > 0 ? saved.getTags().get(0) : tag);
                intent.putExtra("tagUrl", saved != null && !TextUtils.isEmpty(saved.getTagUrl()) ? saved.getTagUrl() : roomInfo.getTagUrl());
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
        }
    }

    @Override
    public void onFaild(String url, String msg, int what) {
        switch (url) {
            case "http://203.0.113.1:81/voice-room/edit":
                isSaving = false;
                break;
        }
    }

    private void setRoomView() {
        tvRoomName.setText(roomInfo.getName());
        if (roomInfo.getTags() != null && roomInfo.getTags().size() > 0) {
            tag = roomInfo.getTags().get(0);
        }
        tvRoomTag.setText(tag);
        coverImage = roomInfo.getCoverImage();
        ImageUtils.loadImage(this, coverImage, iv_front_cover);
        itemName = roomInfo.getWallPaperName();
        tv_theme.setText(itemName);
        greeting = roomInfo.getGreeting();
        et_room_welcome.setText(greeting);
        announcement = roomInfo.getAnnouncement();
        et_room_welcome_2.setText(announcement);
        et_room_password.setText(roomInfo.getRoomPassword());
        isNeedPasswordFlag = roomInfo.getIsNeedPasswordFlag();
        setPasswordView();
        oldMuteFlag = roomInfo.getMuteFlag();
        mute.setChecked(oldMuteFlag == 1);
    }

    private void setCountView() {
        tvBannedNum.setText(TextUtils.isEmpty(roomInfo.getMuteMemberCount()) ? "0" : roomInfo.getMuteMemberCount());
        tvBlackNum.setText(String.valueOf(roomInfo.getBlockMemberCount()));
        tv_manager_num.setText(String.valueOf(roomInfo.getManagerIds() == null ? 0 : roomInfo.getManagerIds().size()));
    }

    private void setPasswordView() {
        iv_room_password.setImageResource(isNeedPasswordFlag == 1 ? R.mipmap.ic_voice_select_ok : R.mipmap.ic_voice_select_no);
        et_room_password.setEnabled(isNeedPasswordFlag == 1);
    }

    public void onViewClicked(View view) {
        // Until the room has loaded only back works, since every other row edits roomInfo.
        if (view.getId() != R.id.ivBack && roomInfo == null) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_room_name:
                SetNicknameActivity.actionStart(this, ROOM_NAME_KEY, tvRoomName.getText().toString(), roomId);
                break;
            case R.id.ll_room_tag:
                AudioRoomTagActivity.actionStartReturn(this, ROOM_TAG_KEY, tag);
                break;
            case R.id.ll_banned:
                // "2" opens the mute list.
                BannedUserlistActivity.actionStart(this, roomId, String.valueOf(neteaseRoomId), "2", ROOM_BANNED_KEY);
                break;
            case R.id.ll_black:
                // Any other type opens the black list; "4" is the member/set type of a block.
                BannedUserlistActivity.actionStart(this, roomId, String.valueOf(neteaseRoomId), "4", ROOM_BLACK_KEY);
                break;
            case R.id.ll_manager:
                RoomManagerActivity.actionStart(this, roomId, String.valueOf(neteaseRoomId), parseId(createUserId));
                break;
            case R.id.ll_room_front_cover:
                pickCover();
                break;
            case R.id.ll_theme:
                RoomThemeActivity.startRoomThemeActivity(this, roomId, isHomeowner, createUserId, neteaseRoomId, RoomThemeActivity.ROOM_THEME_KEY, itemName);
                break;
            case R.id.et_room_welcome:
                RoomWelcomeMessageActivity.actionStart(this, greeting, roomId, RoomWelcomeMessageActivity.ROOM_WELCOME_MESSAGE_KEY);
                break;
            case R.id.et_room_welcome_2:
                RoomWelcomeMessageActivity2.actionStart(this, announcement, roomId, RoomWelcomeMessageActivity2.ROOM_WELCOME_MESSAGE_KEY_2);
                break;
            case R.id.iv_room_password:
                isNeedPasswordFlag = isNeedPasswordFlag == 1 ? 0 : 1;
                setPasswordView();
                break;
            case R.id.bt_save:
                saveRoom();
                break;
        }
    }

    private int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (10001 == requestCode && null != data) {//从相册选取照片
            picSelectTool.startPhotoZoom(data.getData());
            return;
        } else if (10002 == requestCode && resultCode == RESULT_OK && null != fileUri) {//拍照后裁剪
            picSelectTool.startPhotoZoom(fileUri);
            return;
        } else if (10003 == requestCode && resultCode == RESULT_OK) {//裁剪完成，上传封面
            uploadCover();
            return;
        }
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == ROOM_NAME_KEY) {
            tvRoomName.setText(data.getStringExtra("data"));
        } else if (requestCode == ROOM_TAG_KEY) {
            tagId = data.getStringExtra("Id");
            tag = data.getStringExtra("Tag");
            tvRoomTag.setText(tag);
        } else if (requestCode == RoomThemeActivity.ROOM_THEME_KEY) {
            itemId = data.getStringExtra("itemId");
            itemName = data.getStringExtra("itemName");
            tv_theme.setText(itemName);
        } else if (requestCode == RoomWelcomeMessageActivity.ROOM_WELCOME_MESSAGE_KEY) {
            greeting = data.getStringExtra("greeting");
            et_room_welcome.setText(greeting);
        } else if (requestCode == RoomWelcomeMessageActivity2.ROOM_WELCOME_MESSAGE_KEY_2) {
            announcement = data.getStringExtra("announcement");
            et_room_welcome_2.setText(announcement);
        }
    }

    /**
     * 选择封面：拍照或相册，裁剪后上传。Named android_photos_uid_time.jpg like the avatar upload.
     */
    private void pickCover() {
        String filename = "android_photos_" + User.getUser_uid() + TimeUtils.getTime() + ".jpg";
        picSelectTool = new PicSelectTool(this, filename);
        filePath = picSelectTool.getFilePath();
        fileUri = picSelectTool.getFileUri();
        picSelectTool.showPickDialog();
    }

    private void uploadCover() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        loading.show();
        okHttpClient.newCall(ClientUploadUtils.uploadImg(filePath)).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    loading.dismiss();
                    ToastUtils.show("上传失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String url = null;
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (200 == jsonObject.getInt("code")) {
                        url = jsonObject.getString("data");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String coverUrl = url;
                runOnUiThread(() -> {
                    loading.dismiss();
                    if (TextUtils.isEmpty(coverUrl)) {
                        ToastUtils.show("上传失败");
                        return;
                    }
                    coverImage = coverUrl;
                    ImageUtils.loadImage(RoomSettingActivity.this, coverImage, iv_front_cover);
                });
            }
        });
    }

    /**
     * 保存：房间的所有改动一次提交。The theme and tag are sent only when a new one was picked.
     */
    private void saveRoom() {
        if (isSaving) return;
        String name = tvRoomName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入房间名称");
            return;
        }
        String password = et_room_password.getText().toString().trim();
        if (isNeedPasswordFlag == 1 && TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入房间密码");
            return;
        }
        isSaving = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("name", name);
        params.put("coverImage", coverImage);
        params.put("micCount", roomInfo.getMicCount());
        params.put("greeting", greeting);
        params.put("announcement", announcement);
        params.put("isNeedPasswordFlag", isNeedPasswordFlag);
        params.put("roomPassword", isNeedPasswordFlag == 1 ? password : "");
        params.put("muteFlag", mute.isChecked() ? 1 : 0);
        if (!TextUtils.isEmpty(itemId)) {
            params.put("itemId", itemId);
        }
        if (!TextUtils.isEmpty(tagId)) {
            List<AudioRoomTagBean.DataBean> tags = new ArrayList<>();
            AudioRoomTagBean.DataBean dataBean = new AudioRoomTagBean.DataBean();
            dataBean.setId(Integer.valueOf(tagId));
            dataBean.setTag(tag);
            tags.add(dataBean);
            params.put("tags", tags);
        }
        mPostRequest.requestPost2("http://203.0.113.1:81/voice-room/edit", params, this, 0);
    }
}
