/*
 * Shows the themes returned for the room's creator in a two-column grid and hands the chosen one
 * back to the launching activity. startRoomThemeActivity packs the room details into the intent,
 * and initData reads them and requests a single page of up to 1000 themes for createUserId.
 * onSuccess refills the shared list, marks the entry whose name equals the current itemName and
 * redraws the grid, while taps move the mark through setSelected. Confirming returns the marked
 * theme's id and name with RESULT_OK, or shows a toast when nothing is marked.
 */
package com.cn.obbedex.audioroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.decoration.RoomThemeDecoration;
import com.cn.obbedex.adapter.recycler.audio.RoomThemeAdapter;
import com.cn.obbedex.audioroom.utils.NeteaseUtil;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.audio.RoomThemeBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.DimensionUtil;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomThemeActivity extends BaseHttpActivity {
    public final static int ROOM_THEME_KEY = 4001;
    RecyclerView recyclerView;
    RoomThemeAdapter roomThemeAdapter;
    List<RoomThemeBean> list;
    /**
     * Index into list of the marked theme; it stays -1 until a tap or a name match sets it, and
     * updateTheme refuses to finish while it is negative.
     */
    int selected = -1;
    /**
     * Never changed, so the list request always asks for page 0 with 1000 rows.
     */
    int page = 0;
    int size = 1000;

    private String createUserId;//创建人id
    private boolean isHomeowner;//是否是房主
    private String roomId;//房间id
    private int neteaseRoomId;
    /**
     * Name of the theme already in use; when it is null or empty, no entry is pre-marked after
     * loading.
     */
    private String itemName;

    public static void startRoomThemeActivity(Activity context, String roomId, boolean isHomeowner, String createUserId, int neteaseRoomId, int requestCode, String itemName) {
        Intent intent = new Intent(context, RoomThemeActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("createUserId", createUserId);
        intent.putExtra("isHomeowner", isHomeowner);
        intent.putExtra("neteaseRoomId", neteaseRoomId);
        intent.putExtra("itemName", itemName);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        super.initView();
        // onSuccess fills the grid only once list and roomThemeAdapter exist, so a response that
        // arrives before this call is dropped.
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        roomId = getIntent().getStringExtra("roomId");
        createUserId = getIntent().getStringExtra("createUserId");
        isHomeowner = getIntent().getBooleanExtra("isHomeowner", false);
        neteaseRoomId = getIntent().getIntExtra("neteaseRoomId", 0);
        itemName = getIntent().getStringExtra("itemName");
        getUserPrizeInfo();
    }

    @Override
    public void onSuccess(String url, String data, int what) {
        switch (url) {
            case "http://203.0.113.1:81/lottery/getUserPrizeInfo":
                CommonList commonList = parseJsonToBean(data, CommonList.class);
                // The rows are written back to JSON and parsed again to turn the generic row
                // objects into RoomThemeBean instances.
                List<RoomThemeBean> newList = JsonUtils.listFromJson(JsonUtils.toJson(commonList.getData().getRows()), RoomThemeBean.class);
                if (list != null && roomThemeAdapter != null) {
                    // Clearing and refilling keeps the same list instance the adapter was built
                    // with, so notifyDataSetChanged shows the new rows.
                    list.clear();
                    list.addAll(newList);
                    // Example: rows named A, B and C with itemName B give selected = 1 and mark
                    // only B; with no match every row is unmarked.
                    if (list.size() > 0 && !TextUtils.isEmpty(itemName)) {
                        for (int i = 0; i < list.size(); i++) {
                            RoomThemeBean roomThemeBean = list.get(i);
                            String name = roomThemeBean.getItemName();
                            if (name.equals(itemName)) {
                                selected = i;
                                roomThemeBean.setSelected(true);
                            } else {
                                roomThemeBean.setSelected(false);
                            }
                        }
                    }

                    roomThemeAdapter.notifyDataSetChanged();
                }
                break;
            case "http://203.0.113.1:81/voice-room/edit":
                // NeteaseUtil.updateRoomNotification is called for neteaseRoomId before the screen
                // closes.
                NeteaseUtil.updateRoomNotification(neteaseRoomId);
                finish();
                break;
        }
    }

    @Override
    public void onFaild(String url, String msg, int what) {
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_room_theme;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_confirm:
                updateTheme();
                break;
        }
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        RoomThemeDecoration decoration = new RoomThemeDecoration(DimensionUtil.dip2px(this, 8),DimensionUtil.dip2px(this, 8));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(decoration);
        // The tapped position becomes the only marked entry, then the whole grid is redrawn so the
        // old mark disappears.
        roomThemeAdapter = new RoomThemeAdapter(this, list, (position, item) -> {
            setSelected(position);
            roomThemeAdapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(roomThemeAdapter);
    }

    /**
     * Marks entry i and unmarks the rest; for example, i = 2 in four rows marks only the third. An
     * i outside the list unmarks everything and leaves selected as it was.
     */
    private void setSelected(int i) {
        for (int j = 0; j < list.size(); j++) {
            if (j == i) {
                selected = i;
                list.get(j).setSelected(true);
            } else {
                list.get(j).setSelected(false);
            }
        }
    }

    private void updateTheme() {
        if (selected < 0) {
            ToastUtils.show("请选择主题");
            return;
        }
        Intent intent = new Intent();
        // The item id is sent as a String, so the caller reads it with getStringExtra.
        intent.putExtra("itemId", String.valueOf(list.get(selected).getItemId()));
        intent.putExtra("itemName", list.get(selected).getItemName());
        setResult(RESULT_OK, intent);

        finish();
    }

    private void getUserPrizeInfo() {
        postHttp("http://203.0.113.1:81/lottery/getUserPrizeInfo", HttpParam.getUserPrizeInfo(createUserId, "2", page, size));
    }

    private void updateTheme(String itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("roomId", roomId);
        mPostRequest.requestPost2("http://203.0.113.1:81/voice-room/edit", params, this, 0);
    }
}
