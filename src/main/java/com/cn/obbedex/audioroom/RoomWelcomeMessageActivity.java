/*
 * Lets the user edit a room's greeting with a live character count and returns the text to the
 * launching activity. actionStart passes the current greeting and roomId, and initData puts the
 * greeting into the editor. The save control returns the text as the greeting extra with RESULT_OK
 * and closes; the back control closes without setting a result.
 */
package com.cn.obbedex.audioroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;

import java.util.HashMap;

public class RoomWelcomeMessageActivity extends BaseHttpActivity {

    public final static int ROOM_WELCOME_MESSAGE_KEY = 4002;

    EditText et_content;
    TextView tv_number;

    String roomId;

    public static void actionStart(Activity context, String welcomenessContents, String roomId, int requestCode) {
        Intent intent = new Intent(context, RoomWelcomeMessageActivity.class);
        intent.putExtra("greeting", welcomenessContents);
        intent.putExtra("roomId", roomId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_room_welcome_message;
    }

    @Override
    protected void initView() {
        super.initView();
        setEditTextView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            String greeting = getIntent().getStringExtra("greeting");
            roomId = getIntent().getStringExtra("roomId");
            et_content.setText(greeting);
        }
    }

    @Override
    public void onSuccess(String url, String data, int what) {
        switch (url){
            case "http://203.0.113.1:81/voice-room/edit":
                isUpdateRoomData = false;
                finish();
                break;
        }
    }

    /**
     * Guards against duplicate submissions: it is set just before the edit request is posted and
     * cleared on success or failure, so a later retry can go through.
     */
    boolean isUpdateRoomData = false;//防止重复提交
    @Override
    public void onFaild(String url, String msg, int what) {
        switch (url){
            case "http://203.0.113.1:81/voice-room/edit":
                isUpdateRoomData = false;
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_save:
                updateRoom();
                break;
        }
    }

    private void setEditTextView() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Shows the current length against 180; for example, 25 characters give 25/180.
                // The watcher only displays the count and does not cut longer text.
                tv_number.setText(et_content.getText().toString().length() + "/" + "180");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Returns the text to the caller instead of posting it, so the caller must save the greeting.
     */
    private void updateRoom() {
        Intent intent = new Intent();
        intent.putExtra("greeting", et_content.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void updateRoomData(){
        // Returns early while a previous request is still pending, so repeated taps send only one
        // request.
        if(isUpdateRoomData) return;
        isUpdateRoomData= true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("greeting", et_content.getText().toString());
        params.put("roomId", roomId);
        mPostRequest.requestPost2("http://203.0.113.1:81/voice-room/edit", params, this, 0);
    }
}
