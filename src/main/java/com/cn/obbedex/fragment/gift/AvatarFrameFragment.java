/*
 * Shows the user's owned avatar frames in a three-column grid and lets them wear or remove the
 * selected one. initData fetches the owned items, and onSuccess refills the shared list and
 * restores the selection from the item whose flag is 1. Tapping the confirm button posts a
 * set-effects request, and the operation it sends is taken from the button's current label. A
 * successful set-effects call triggers a list refresh and a user-detail fetch, and the user-detail
 * reply stores the user and sends a role update for neteaseRoomId. isSpecialEffects stays true
 * from the set-effects post until the user-detail request finishes or either request fails, and
 * confirms are blocked meanwhile.
 */
package com.cn.obbedex.fragment.gift;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.adapter.recycler.other.AvatarFrameAdapter;
import com.cn.obbedex.audioroom.utils.NeteaseUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.audio.RoomThemeBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.DateUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 头像框
 */
public class AvatarFrameFragment extends BaseHttpFragment {

    /**
     * Injected by AvatarFrameFragment_ViewBinding and set back to null by its unbind, so these are
     * usable only while bound.
     */
    RecyclerView recyclerView;
    LinearLayout ll_frame_date;
    TextView tv_frame_date;
    TextView tv_confirm;

    /**
     * Created once in initRecyclerView and handed to the adapter; later updates clear and refill
     * this same instance instead of assigning a new list.
     */
    private List<RoomThemeBean> list;

    private String neteaseRoomId;// 网易云信ID
    private RoomGiftFragment.OnSuccessListener successListener;
    AvatarFrameAdapter adapter;
    /**
     * Index into list of the highlighted frame, or -1 for none; setSpecialEffects does nothing
     * while it is negative.
     */
    int selected = -1;
    /**
     * Guards against double submits; set in setSpecialEffects and cleared only by the user-detail
     * response or a failure callback.
     */
    boolean isSpecialEffects = false;// 请求特效接口

    /**
     * The room id travels through the fragment arguments and is read back in initData, while the
     * listener is assigned straight to the instance field.
     */
    public static AvatarFrameFragment getInstance(String neteaseRoomId, RoomGiftFragment.OnSuccessListener successListener) {
        AvatarFrameFragment tabFragment = new AvatarFrameFragment();
        tabFragment.successListener = successListener;
        Bundle bundle = new Bundle();
        bundle.putString("neteaseRoomId", neteaseRoomId);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // getArguments() is null if the fragment was not created through getInstance, and this
        // line then throws.
        neteaseRoomId = getArguments().getString("neteaseRoomId");
        getUserPrizeInfo();// 获取内容和默认选中
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_avatar_frame;
    }


    /**
     * Paging values sent with every prize-info request; page 0 with size 1000 asks for one large
     * first page.
     */
    int page = 0;
    int size = 1000;

    @Override
    public void onSuccess(String url, String json, int resultCode) {
        switch (url) {
            case "http://203.0.113.10:81/lottery/getUserPrizeInfo":
                // Rows are parsed generically as CommonList, serialized back to JSON and parsed
                // again so each row becomes a RoomThemeBean.
                List<RoomThemeBean> bean5 = JsonUtils.listFromJson(JsonUtils.toJson(parseJsonToBean(json, CommonList.class).getData().getRows()), RoomThemeBean.class);
                // Skips the update if the response arrives before initRecyclerView has created the
                // list and adapter.
                if (list != null && adapter != null) {
                    list.clear();
                    list.addAll(bean5);
                    adapter.notifyDataSetChanged();
                    // A previous selection past the new list's end is dropped so setSelected is
                    // never handed a stale index.
                    if (selected >= list.size()) {
                        selected = -1;
                    }
                    // 获取已选中的
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getFlag() == 1) {
                            selected = i;
                        }
                    }
                    // 设置选中
                    if (selected >= 0) {
                        setSelected(selected);
                    }
                }
                break;
            case "http://203.0.113.10:81/lottery/setSpecialEffects":
                // Both follow-up requests run after a successful change; the in-flight flag is
                // reset by the user-detail reply, not here.
                getUserPrizeInfo();// 获取内容和默认选中
                updateUserDetail();// 更新数据用户信息
                break;
            case "http://203.0.113.10:81/user/detail":
                isSpecialEffects = false;
                // parseJsonToBean is given the full generic type so the data field deserializes as
                // UserBean, which makes the unchecked cast hold.
                BaseObjectBean<UserBean> bean = (BaseObjectBean<UserBean>) parseJsonToBean(json, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                User.putUserInfo(bean.getData());
                // Called after User.putUserInfo, so the room role update follows the stored user
                // change.
                setSpecialEffectsNotification();// 设置特效通知
                break;
        }
    }

    @Override
    public void onFaild(String url, String json, int resultCode) {
        // A failed prize-info request has no case here, so the grid keeps its previous contents.
        switch (url) {
            case "http://203.0.113.10:81/lottery/setSpecialEffects":
                isSpecialEffects = false;
                break;
            case "http://203.0.113.10:81/user/detail":
                isSpecialEffects = false;
                break;
        }
    }

    /**
     * Wired to tv_confirm by the ViewBinding; any other id falls through the switch with no
     * effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:// 使用
                setSpecialEffects();// 设置特效
                break;
        }
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // An item tap moves the highlight and refreshes the date row and button. It then redraws
        // every cell, since both the old and the new highlighted rows change.
        adapter = new AvatarFrameAdapter(getActivity(), list, (position, object) -> {
            setSelected(position);
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
    }

    // 设置选中
    private void setSelected(int position) {
        // Exactly one entry ends up selected. A position outside 0..size-1 clears every entry and
        // leaves selected and the date row unchanged.
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                selected = position;
                list.get(position).setSelected(true);
                setFrameDate(list.get(i));
            } else {
                list.get(i).setSelected(false);
            }
        }
    }

    // 设置有效期
    private void setFrameDate(RoomThemeBean bean) {
        ll_frame_date.setVisibility(View.VISIBLE);
        // The expiration value is converted to a Long timestamp and formatted by
        // DateUtils.stampToDate2.
        tv_frame_date.setText("有效期:" + DateUtils.stampToDate2(Long.valueOf(bean.getExpirationDate())));
        // The button reflects the chosen item's flag, which setSpecialEffects later reads back
        // through the label text.
        setConfirmView(bean.getFlag());
    }

    // 设置按钮文字和颜色
    private void setConfirmView(int flag) {
        // Flag 1 shows the takeOff label in yellow on the second fillet background; any other flag
        // value shows the use label in dark text.
        if (flag == 1) {
            tv_confirm.setText(takeOff);
            tv_confirm.setTextColor(Color.parseColor("#FEE10E"));
            tv_confirm.setBackgroundResource(R.drawable.fragment_avatar_frame_tv_fillet2);
        } else {
            tv_confirm.setText(use);
            tv_confirm.setTextColor(Color.parseColor("#111111"));
            tv_confirm.setBackgroundResource(R.drawable.fragment_avatar_frame_tv_fillet);
        }
    }

    /**
     * These labels double as state: setSpecialEffects compares the button text with takeOff to
     * pick the operation, so changing the text here changes the request sent.
     */
    String takeOff = "取下";
    String use = "使用";

    // 设置特效通知
    private void setSpecialEffectsNotification() {
        NeteaseUtil.updateMyRoomRole(neteaseRoomId);
    }

    // 获取已拥有的道具
    public void getUserPrizeInfo() {
        // The "1" argument and the page and size fields are sent unchanged on every call.
        HttpParam params = HttpParam.getUserPrizeInfo(User.getAppUserId(), "1", page, size);
        postHttp("http://203.0.113.10:81/lottery/getUserPrizeInfo", params);
    }


    // 设置特效
    private void setSpecialEffects() {
        // Ignores the tap when nothing is selected or an earlier change is still pending.
        if (selected >= 0 && !isSpecialEffects) {
            int op = 0;// 1 取下 0 使用
            // After selecting an item with flag 1 the button reads takeOff, so op = 1; any other
            // label gives op = 0.
            if (takeOff.equals(tv_confirm.getText().toString())) {
                op = 1;
            } else {
                op = 0;
            }
            RoomThemeBean bean = list.get(selected);
            // Set before posting, so a second tap during the request is rejected by the check
            // above.
            isSpecialEffects = true;
            HttpParam params = HttpParam.setSpecialEffects(User.getAppUserId(), String.valueOf(bean.getItemId()), String.valueOf(bean.getItemType()), String.valueOf(op));
            postHttp("http://203.0.113.10:81/lottery/setSpecialEffects", params);
        }
    }


    // 请求更新用户信息
    private void updateUserDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", User.getAppUserId());
        // GET with the user id as the only query value and request code 0; the reply arrives in
        // onSuccess or onFaild under this URL.
        getHttpGetRequest().requestGet("http://203.0.113.10:81/user/detail", map, this, 0);
    }
}
