/*
 * Screen that takes a free-text feedback message and posts it to the server. The generated binding
 * class injects the input field and sends back and send clicks to onViewClicked. initData adds a
 * text watcher that sets the send flag as soon as characters are typed. send builds the request
 * map and calls postHttp. It then clears the field, shows a thank-you toast and closes the screen
 * at once, so it never waits for the server's reply.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.utils.ToastUtils;

import java.util.HashMap;

/**
 * 意见反馈界面
 *
 */
public class FeedBackActivity extends BaseHttpActivity {
    EditText etTitle;

    private boolean canSend = false;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        super.initView();


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so deletions (count 0) leave
                // the flag as it was.
                if (count > 0) {
                    updateSendBtn(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    private void updateSendBtn(boolean canSend) {
        // The value is written only when it differs, so repeated calls with true change nothing.
        if (this.canSend != canSend) {
            this.canSend = canSend;
        }
    }

    /**
     * @param url    url
     * @param result 返回的数据
     */
    @Override
    public void onSuccess(String url, String result, int action) {
        switch (url) {

        }


    }

    /**
     * 返回的错误信息
     *
     * @param url     url
     * @param message 错误的信息
     */
    @Override
    public void onFaild(String url, String message, int action) {

    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        //1.返回按钮
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_send) {  //2.发送到服务器
            send();
        }


    }

    private void send() {
        // TextUtils.isEmpty only checks for zero length, so text made only of spaces still passes
        // and is sent.
        if (!TextUtils.isEmpty(etTitle.getText().toString())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("content", etTitle.getText().toString());
            // images is always sent as an empty string, and type is always the fixed value "2".
            map.put("images", "");
            map.put("type", "2");
            postHttp("http://203.0.113.10:81/report/create", map);
            etTitle.setText("");
            ToastUtils.show("感谢您的反馈意见");
            // The screen finishes right after posting, so the toast shows whatever the server
            // answers, and onSuccess and onFaild do nothing for this request.
            finish();
        } else {
            ToastUtils.show("请填写信息");
        }

    }


}
