package com.cn.obbedex.acsc.audioroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.audioroom.manager.AudioRoomDataManager;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.activity.AudioRoomTagActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.AudioRoomTagBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.Nav;
import com.google.gson.reflect.TypeToken;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 创建聊天室
 */
public class CreateAudioRoomActivity extends BaseHttpActivity implements Callback {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.ed_room_name)
    EditText edRoomName;
    @BindView(R.id.bg_room_name)
    View bgRoomName;
    @BindView(R.id.ll_room_name)
    RelativeLayout llRoomName;
    @BindView(R.id.bt_select_tag)
    ImageView btSelectTag;
    @BindView(R.id.ll_room_tag)
    RelativeLayout llRoomTag;
    @BindView(R.id.tv_room_tag)
    TextView tvRoomTag;
    @BindView(R.id.bg_room_tag)
    View bgRoomTag;
    @BindView(R.id.bt_confirm)
    TextView btRegister;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    /**
     * 数据管理器
     */
    private AudioRoomDataManager audioRoomDataManager;

    private String content;
    private String content2;

    @Override
    protected int getLayoutById() {

        return R.layout.activity_create_audio_room;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        edRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's live text rather than s, so it sees the state after any
                // truncation below.
                Editable editable = edRoomName.getText();
                int len = editable.length();
                // Caps the name at 24 chars: a 30-char paste keeps chars 0..23 and the rest is
                // dropped.
                if (len > 24) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 24);
                    // setText re-enters this watcher; the nested call sees length 24, skips this
                    // branch and only refreshes the counter.
                    edRoomName.setText(newStr);
                    // setText replaces the Editable, so it is fetched again before the cursor is
                    // placed.
                    editable = edRoomName.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        // Clamps the cursor: with the cursor at 30 and a new length of 24 it lands
                        // at 24, since setSelection past the end would throw.
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }

                // Counter text is "current/24", e.g. "7/24"; it is set after truncation so it
                // never shows more than 24.
                tv_tag.setText(edRoomName.getText().length() +"/"+"24");
                color();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        tvRoomTag.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tag view hides itself when its text is empty, so clearing the tag also
                // removes the row's text.
                if (s.length()>0){
                    tvRoomTag.setVisibility(View.VISIBLE  );
                }else {
                    tvRoomTag.setVisibility(View.GONE  );
                }
                color();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Created after the watchers are attached; confirm clicks rely on this manager being
        // non-null.
        audioRoomDataManager = new AudioRoomDataManager(this);
    }

    /**
     * Shows the enabled button style only when a name is typed and the tag differs from the
     * placeholder string; it changes looks only, not whether clicks work.
     */
    private void  color(){
        if (edRoomName.getText().length()>0&&tvRoomTag.getText().length()>0&&!getString(R.string.create_audio_room_activity_room_tag).equals(tvRoomTag.getText().toString())){
            btRegister.setBackground(getResources().getDrawable(R.drawable.activity_create_audio_room_tv_fillet));
        }else {
            btRegister.setBackground(getResources().getDrawable(R.drawable.activity_create_audio_room_tv_fillet2));
        }
    }



    @Override
    public void onSuccess(String url, String resultMsg, int code) {
        // Every response is parsed as an AudioRoomData envelope; bean is assumed non-null in each
        // branch below.
        BaseObjectBean<AudioRoomData> bean = (BaseObjectBean<AudioRoomData>) parseJsonToBean(resultMsg, new TypeToken<BaseObjectBean<AudioRoomData>>() {}.getType());
        // Dispatches on the exact request URL, so a URL that differs in any character falls to
        // default and is ignored.
        switch (url) {
            case "http://203.0.113.10:81/voice-room/detail/own":
                // No owned room yet means a create; otherwise the existing room is edited with the
                // new name and tag.
                if (bean.getData() == null) {
                    createRoom();
                } else {
                    editRoom(bean.getData());
                }
                break;
            case "http://203.0.113.10:81/voice-room/create":
                if (bean.getData() != null) {
                    Nav.startAudioLiveActivity(this, bean.getData().getId() + "");
                }
                // The screen closes even when no room id came back, so the live room opens only on
                // a non-null result.
                finish();
                break;
            case "http://203.0.113.10:81/voice-room/edit":
                if (bean.getData() != null) {
                    Nav.startAudioLiveActivity(this, bean.getData().getId() + "");
                }
                finish();
                break;
            default:
                break;
        }



    }

    @Override
    public void onFaild(String url, String resultMsg, int code) {
        // Failures are only logged; the screen stays open and the user may press confirm again.
        Log.i("csc","kadjfjah"+resultMsg);
    }

    @OnClick({ R.id.ivBack, R.id.bt_confirm,R.id.rl_tag_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.bt_confirm:
                // Confirm works only after a tag was picked, since both tag name and tag id come
                // back from the tag picker; the room name is not checked here.
                if (TextUtils.isEmpty(content)||TextUtils.isEmpty(content2)){
                    return;
                }
                quaryRoomMessage();
                break;
            case R.id.rl_tag_box:
               // The current tag text is passed so the picker can show it; request code 4371 must
               // match the one checked in onActivityResult.
               AudioRoomTagActivity.actionStartReturn(this,4371, tvRoomTag.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * 查询房间信息
     */
    private void quaryRoomMessage() {

        // Looks up the user's own room first; onSuccess then picks create or edit from the result.
        audioRoomDataManager.getRoomMessage(this);

    }


    /**
     * 创建房间
     */
    public void createRoom() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("coverImage", User.getAppUserAvatar());
        // A new room always gets 8 mics and the user's avatar as its cover.
        map.put("micCount", "8");
        map.put("name", edRoomName.getText().toString());
        try {
            List<AudioRoomTagBean.DataBean> tags = new ArrayList<>();
            AudioRoomTagBean.DataBean dataBean = new AudioRoomTagBean.DataBean();
            // Integer.valueOf throws on a non-numeric id; the catch then drops the whole "tags"
            // entry and the room is still sent without tags.
            dataBean.setId(Integer.valueOf(content2));
            dataBean.setTag(content);
            tags.add(dataBean);
            map.put("tags", tags);
        }catch (Exception e){}
        audioRoomDataManager.createRoom(map, this);
    }

    /**
     * 编辑房间
     */
    private void editRoom(AudioRoomData data) {
        if (data != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("coverImage", data.getCoverImage());
            // Editing keeps the existing cover and mic count and only replaces name and tag.
            map.put("micCount", data.getMicCount());
            map.put("name", edRoomName.getText().toString());
            try {
                List<AudioRoomTagBean.DataBean> tags = new ArrayList<>();
                AudioRoomTagBean.DataBean dataBean = new AudioRoomTagBean.DataBean();
                dataBean.setId(Integer.valueOf(content2));
                dataBean.setTag(content);
                tags.add(dataBean);
                map.put("tags", tags);
            }catch (Exception e){}
            audioRoomDataManager.editRoom(map, this);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier tag and id untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 4371) {
            content = data.getStringExtra("Tag");
            content2 = data.getStringExtra("Id");
            // An empty tag name does not overwrite the shown text, but content and content2 are
            // still replaced, so confirm then returns early.
            if (!TextUtils.isEmpty(content)) {
                tvRoomTag.setText(content);
            }
        }
    }

    @Override
    public void onSuccess(HttpInfo info) throws IOException {
        String url = info.getUrl();
        BaseObjectBean<AudioRoomData> bean = (BaseObjectBean<AudioRoomData>) parseJsonToBean(info.getRetDetail(), new TypeToken<BaseObjectBean<AudioRoomData>>() {}.getType());
        switch (url) {
            case "http://203.0.113.10:81/voice-room/detail/own":
                if (bean.getData() == null) {
                    createRoom();
                } else {
                    editRoom(bean.getData());
                }
                break;
            case "http://203.0.113.10:81/voice-room/create":
                if (bean.getData() != null) {
                    Nav.startAudioLiveActivity(this, bean.getData().getId() + "");
                }
                finish();
                break;
            case "http://203.0.113.10:81/voice-room/edit":
                if (bean.getData() != null) {
                    Nav.startAudioLiveActivity(this, bean.getData().getId() + "");
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpInfo info) throws IOException {

    }
}
