/*
 * Lets the user create an audio room or edit their own existing one. On start the tag list is
 * fetched into a four-column grid with the first tag selected. The name is capped at 24 characters
 * and the introduction at 50, and the confirm button's colours follow whether both are filled.
 * Confirm with both fields filled queries the user's own room. A null room leads to a create POST,
 * and an existing one to an edit POST that keeps its cover and mic count. A create or edit
 * response opens the live room when an id comes back and closes the screen. list and
 * selectedPosition are shared between the tag click callback and both request builders.
 */
package com.cn.obbedex.acsc.audioroom;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.adapter.decoration.TopUpItemDecoration;
import com.cn.obbedex.adapter.recycler.other.CreateAudioRoomTagAdapter;
import com.cn.obbedex.app.App;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.AudioRoomTagBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.DimensionUtil;
import com.cn.obbedex.utils.Nav;
import com.google.gson.reflect.TypeToken;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateAudioRoomActivity2 extends BaseHttpActivity implements Callback {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_room_name)
    EditText edRoomName;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    CreateAudioRoomTagAdapter adapter;
    /**
     * Indexes list for the tag sent by createRoom and editRoom. It starts at 0 and only the tag
     * click callback changes it.
     */
    int selectedPosition = 0;
    /**
     * Remains the same ArrayList instance handed to the adapter, so it is refilled in place, never
     * replaced.
     */
    List<AudioRoomTagBean.DataBean> list;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_create_audio_room2;
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        initEditText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getTagList();
    }

    @Override
    public void onSuccess(String url, String retDetail, int code) {
        // String-form callback; the tag list response is handled only here, while the room
        // responses also arrive through the HttpInfo overload.
        switch (url) {
            case "http://203.0.113.10:81/voice-room/tag/list": {
                List<AudioRoomTagBean.DataBean> list = parseJsonToBean(retDetail, AudioRoomTagBean.class).getData();
                // Skips the update unless initRecyclerView has already created list and adapter.
                if (this.list != null && adapter != null) {
                    this.list.clear();
                    this.list.addAll(list);
                    // Selection flags are reset after the refill and then only the first tag is
                    // marked; three tags end as true, false, false.
                    clearSelected();
                    if (this.list.size() > 0) {
                        this.list.get(0).setSelected(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case "http://203.0.113.10:81/voice-room/detail/own": {
                BaseObjectBean<AudioRoomData> bean = parseJsonToBean(retDetail, new TypeToken<BaseObjectBean<AudioRoomData>>() {
                }.getType());
                // Null data means the user has no room yet, so one is created; otherwise the
                // existing room is edited.
                if (bean.getData() == null) {
                    createRoom();
                } else {
                    editRoom(bean.getData());
                }
                break;
            }
            case "http://203.0.113.10:81/voice-room/edit":
            case "http://203.0.113.10:81/voice-room/create": {
                BaseObjectBean<AudioRoomData> bean = parseJsonToBean(retDetail, new TypeToken<BaseObjectBean<AudioRoomData>>() {
                }.getType());
                // The screen closes whether or not a room came back. The live room opens only when
                // data is present, with the id turned into a string by concatenation.
                if (bean.getData() != null) {
                    Nav.startAudioLiveActivity(this, bean.getData().getId() + "");
                }
                finish();
                break;
            }
        }
    }

    @Override
    public void onSuccess(HttpInfo info) throws IOException {
        String url = info.getUrl();
        // Every body is parsed as BaseObjectBean<AudioRoomData> before branching, which fits the
        // detail, create and edit responses alike.
        BaseObjectBean<AudioRoomData> bean = parseJsonToBean(info.getRetDetail(), new TypeToken<BaseObjectBean<AudioRoomData>>() {
        }.getType());
        switch (url) {
            case "http://203.0.113.10:81/voice-room/detail/own": {
                if (bean.getData() == null) {
                    createRoom();
                } else {
                    editRoom(bean.getData());
                }
                break;
            }
            case "http://203.0.113.10:81/voice-room/edit":
            case "http://203.0.113.10:81/voice-room/create": {
                if (bean.getData() != null) {
                    Nav.startAudioLiveActivity(this, bean.getData().getId() + "");
                }
                finish();
                break;
            }
        }
    }

    @Override
    public void onFailure(HttpInfo info) throws IOException {

    }

    @Override
    public void onFaild(String url, String retDetail, int code) {

    }

    @OnClick({R.id.bt_confirm,R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // Both fields must be non-empty or the click does nothing; color() shows the same
                // condition on the button.
                if (!TextUtils.isEmpty(edRoomName.getText().toString()) && !TextUtils.isEmpty(etIntroduction.getText().toString())) {
                    quaryRoomMessage();
                }
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        // Four tags per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        new TopUpItemDecoration(DimensionUtil.dip2px(this, 8), DimensionUtil.dip2px(this, 12));
        recyclerView.setLayoutManager(layoutManager);
        // The callback receives a position and its tag. Tapping an already selected tag is
        // ignored. Otherwise all flags are cleared, the tapped tag is marked, and its position is
        // recorded for the requests.
        adapter = new CreateAudioRoomTagAdapter(this, list, (integer, aBoolean) -> {
            if (!aBoolean.isSelected()) {
                clearSelected();
                list.get(integer).setSelected(true);
                if (adapter != null) {
                    selectedPosition = integer;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(adapter);

    }

    private void initEditText() {
        edRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = edRoomName.getText();
                int len = editable.length();
                // Text past 24 characters is cut to the first 24. setText moves the cursor, so the
                // old selection end is restored and clamped to the new length. Pasting to 30
                // characters with the cursor at 30 leaves 24 characters with the cursor at 24. The
                // re-entrant call from setText sees length 24 and skips the cut.
                if (len > 24) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 24);
                    edRoomName.setText(newStr);
                    editable = edRoomName.getText();
                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
                // Runs on every change so the button always matches the current text.
                color();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = etIntroduction.getText();
                int len = editable.length();
                // Same truncation and cursor clamping as the name field, with a limit of 50
                // characters.
                if (len > 50) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 50);
                    etIntroduction.setText(newStr);
                    editable = etIntroduction.getText();
                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
                color();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void clearSelected() {
        // Resets every tag's flag; a null or empty list is left alone.
        if (list != null && list.size() > 0) {
            for (AudioRoomTagBean.DataBean bean : list) {
                bean.setSelected(false);
            }
        }
    }

    private void color() {
        // Both fields non-empty gives black text on activity_create_room_bt_fillet2; otherwise
        // white text on activity_create_room_bt_fillet1.
        if (edRoomName.getText().length() > 0 && etIntroduction.getText().length() > 0) {
            btConfirm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.black));
            btConfirm.setBackgroundResource(R.drawable.activity_create_room_bt_fillet2);
        } else {
            btConfirm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
            btConfirm.setBackgroundResource(R.drawable.activity_create_room_bt_fillet1);
        }
    }

    private void getTagList() {
        HashMap<String, String> map = new HashMap<>();
        // roomId is sent as an empty string.
        map.put("roomId", "");
        getHttp("http://203.0.113.10:81/voice-room/tag/list", map);
    }

    private void quaryRoomMessage() {
        HashMap<String, String> map = new HashMap<>();
        // Asks for the current user's own room; the answer decides between createRoom and
        // editRoom.
        map.put("userId", User.getAppUserId());
        getHttp("http://203.0.113.10:81/voice-room/detail/own", map);
    }


    public void createRoom() {
        HashMap<String, Object> map = new HashMap<>();
        // A new room uses the user's avatar as its cover and a fixed mic count of "8", sent as a
        // string.
        map.put("coverImage", User.getAppUserAvatar());
        map.put("micCount", "8");
        map.put("name", edRoomName.getText().toString());
        map.put("greeting", etIntroduction.getText().toString());
        try {
            // Tags go out as a one-element list with a fresh bean copying the selected entry's id
            // and tag. If the lookup throws, for instance list.get on an empty list, the trace is
            // printed and the request is sent without tags.
            List<AudioRoomTagBean.DataBean> data = new ArrayList<>();
            AudioRoomTagBean.DataBean bean = new AudioRoomTagBean.DataBean();
            bean.setId(list.get(selectedPosition).getId());
            bean.setTag(list.get(selectedPosition).getTag());
            data.add(bean);
            map.put("tags", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPostRequest.requestPost2("http://203.0.113.10:81/voice-room/create", map, this, 0);
    }

    private void editRoom(AudioRoomData bean) {
        if (bean != null) {
            HashMap<String, Object> map = new HashMap<>();
            // The edit keeps the fetched room's cover image and mic count and replaces only the
            // name, greeting and tag.
            map.put("coverImage", bean.getCoverImage());
            map.put("micCount", bean.getMicCount());
            map.put("name", edRoomName.getText().toString());
            map.put("greeting", etIntroduction.getText().toString());

            // If the tag lookup throws, the edit request is sent without a tags entry.
            try {
                List<AudioRoomTagBean.DataBean> data = new ArrayList<>();
                AudioRoomTagBean.DataBean dataBean = new AudioRoomTagBean.DataBean();
                dataBean.setId(list.get(selectedPosition).getId());
                dataBean.setTag(list.get(selectedPosition).getTag());
                data.add(dataBean);
                map.put("tags", data);

            } catch (Exception e) {

            }
            mPostRequest.requestPost2("http://203.0.113.10:81/voice-room/edit", map, this, 0);
        }
    }
}
