/*
 * Chat page activity built on the HTTP base activity, overriding its request success and failure
 * callbacks, its layout lookup and its data setup step.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;

import com.cn.obbedex.base.BaseHttpActivity;

/**
 * 聊天页
 */
public class ConversationActivity extends BaseHttpActivity {

    @Override
    public void onSuccess(String url, String result, int responseCode) {

    }

    @Override
    public void onFaild(String url, String errorMsg, int errorCode) {

    }

    @Override
    protected int getLayoutById() {
        return 0;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

}
