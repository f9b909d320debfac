/*
 * Settings screen for a one-to-one chat with the user whose account id arrives in the USER_ID_KEY
 * extra. It reads the NIM SDK blacklist to show whether that user is blocked, toggles the block on
 * tap, clears the P2P history, and opens the user's profile or the report screen. Taps reach
 * onClick through the view binding, which also fills iv_set_black; initData calls getBlackData,
 * which uses that field, so the binding must happen before initData runs. isInList and isLoading
 * are shared between the toggle and the SDK callbacks, and each successful add or remove reads the
 * blacklist again.
 */
package com.cn.obbedex.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.AnchorDetailActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

/**
 * 聊天设置
 */
public class PrivateChatSettingsActivity extends BaseHttpActivity {

    /**
     * Extra key for the target user's account id; newInstance writes it and initData reads it.
     */
    public static final String USER_ID_KEY = "user_id";

    ImageView iv_set_black;

    String userId;
    /**
     * True when userId was found in the last blacklist read; setBlack uses it to choose between
     * remove and add.
     */
    boolean isInList = false;
    /**
     * Set while an add or remove request is in flight so that repeated taps are ignored; every
     * callback outcome clears it again.
     */
    boolean isLoading = false;

    /**
     * Starts the screen for a result under the caller's requestCode.
     */
    public static void newInstance(Activity context, String userId, int requestCode) {
        Intent intent = new Intent(context, PrivateChatSettingsActivity.class);
        intent.putExtra(USER_ID_KEY, userId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra(USER_ID_KEY);
        // Reads the blacklist right away so the icon shows the current state as soon as the screen
        // opens.
        getBlackData();
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_private_chat_set;
    }

    @Override
    public void onSuccess(String url, String json, int tokien) {

    }

    @Override
    public void onFaild(String url, String json, int tokien) {

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_set_black:
                setBlack();
                break;
            case R.id.ll_clear_history:
                clearHistory();
                break;
            case R.id.ll_home_page:
                AnchorDetailActivity.actionStart(this, userId);
                break;
            case R.id.ll_report:
                UserReportActivity.newInstance(this, userId);
                break;
            default:
                break;
        }
    }

    /**
     * 获取黑名单数据
     */
    private void getBlackData() {
        // Synchronous SDK call that returns the blocked account ids as strings.
        List<String> blackList = NIMClient.getService(FriendService.class).getBlackList();
        setViewData(blackList, userId);
    }

    /**
     * 刷新列表
     *
     * @param blackList
     * @param userAccid
     */
    private void setViewData(List<String> blackList, String userAccid) {
        boolean isIn = false;
        // A null or empty list or an empty userAccid leaves isIn false, which shows the
        // not-blocked icon. The loop keeps scanning after a match, but the result is the same.
        if (blackList != null && blackList.size() > 0 && !TextUtils.isEmpty(userAccid)) {
            for (String uidStr : blackList) {
                if (TextUtils.equals(userAccid, uidStr)) {
                    isIn = true;
                }
            }
        }
        // Example: blackList [a, b] and userAccid b give isInList true, so the chat_set_black_2
        // icon is shown.
        isInList = isIn;
        if (isInList) {
            iv_set_black.setImageResource(R.mipmap.chat_set_black_2);
        } else {
            iv_set_black.setImageResource(R.mipmap.chat_set_black_1);
        }
    }

    /**
     * 点击设置 黑名单
     */
    private void setBlack() {
        // Taps are ignored while isLoading is set; only the three request callbacks clear it.
        if (!isLoading) {
            isLoading = true;
            if (isInList) {
                deleteBlackData(userId);
            } else {
                addBlackData(userId);
            }
        }
    }

    /**
     * 添加黑名单
     *
     * @param userAccid 云信账号
     */
    private void addBlackData(String userAccid) {
        NIMClient.getService(FriendService.class).addToBlackList(userAccid).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Refreshes isInList and the icon from the SDK instead of flipping the flag
                // locally.
                getBlackData();
                isLoading = false;
                ToastUtils.show("拉入黑名单");
            }

            @Override
            public void onFailed(int code) {
                // The flag is released on failure, but the icon and isInList keep their previous
                // state.
                isLoading = false;
            }

            @Override
            public void onException(Throwable exception) {
                isLoading = false;
            }
        });
    }

    /**
     * 删除黑名单
     *
     * @param userAccid 云信账号
     */
    private void deleteBlackData(String userAccid) {
        NIMClient.getService(FriendService.class).removeFromBlackList(userAccid).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Same refresh-from-SDK step as after adding, so the icon follows the actual list.
                getBlackData();
                isLoading = false;
                ToastUtils.show("移除黑名单");
            }

            @Override
            public void onFailed(int code) {
                // The flag is released, and the block state shown on screen stays unchanged.
                isLoading = false;
            }

            @Override
            public void onException(Throwable exception) {
                isLoading = false;
            }
        });
    }

    /**
     * 清除历史
     */
    private void clearHistory() {
        // Clears the local P2P history with userId; the toast follows at once, without waiting for
        // any result.
        NIMClient.getService(MsgService.class).clearChattingHistory(userId, SessionTypeEnum.P2P);
        ToastUtils.show("清除成功");
    }
}
