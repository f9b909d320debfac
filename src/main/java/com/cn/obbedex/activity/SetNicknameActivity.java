/*
 * Edits one short text (a nickname, a signature or a chat room name, chosen by actionMode), posts
 * it to the server and returns the trimmed text to the caller. actionStart starts the screen for a
 * result, using actionMode as the request code. initData reads the extras and sets the length
 * limit, counter and box size for the mode. initEvent connects the keyboard's done key, the title
 * bar's right text and a text watcher that keeps words and the counter current. editFinish checks
 * words, editRoom sends the request, and onSuccess sets the result and closes the screen.
 */
package com.cn.obbedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.TitleBar;

import java.util.HashMap;

public class SetNicknameActivity extends BaseHttpActivity {

    /**
     * 0x12 equals 18, the signature mode in the actionStart comment, so signature mode is tested
     * through this constant.
     */
    public static final int SET_SIGN=0x12;

    /**
     * If the intent has no action_mode extra this stays 0. initData then treats the screen as the
     * nickname case, and editRoom sends the text as a signature, since 0 is neither 19 nor 17.
     */
    private int actionMode = 0;

    private String roomId;

    @BindView(R.id.edit_nickname)
    EditText mEditNickname;
    @BindView(R.id.words_number)
    TextView mWordsNumber;
    @BindView(R.id.words_number2)
    TextView words_number2;
    @BindView(R.id.clear)
    ImageView imgClear;
    private String mText;
    /**
     * Mirrors the box's text. It is seeded from mText in initData and refreshed on every change,
     * and editFinish reads it to decide whether to submit.
     */
    private String words = "";

    //actionMode 17是修改昵称，18是修改签名，19是修改聊天室名称
    public static void actionStart(Activity activity , int actionMode, String text, String roomId){
        // The request code equals actionMode, so the caller's onActivityResult can tell which
        // field was edited. roomId matters only in mode 19.
        Intent intent = new Intent(activity , SetNicknameActivity.class);
        intent.putExtra("action_mode" , actionMode);
        intent.putExtra("text" , text);
        intent.putExtra("roomId" , roomId);
        activity.startActivityForResult(intent , actionMode);
    }

    /**
     * Without a roomId extra, getStringExtra returns null and editRoom leaves roomId out of the
     * request.
     */
    public static void actionStart(Activity activity , int actionMode, String text){
        Intent intent = new Intent(activity , SetNicknameActivity.class);
        intent.putExtra("action_mode" , actionMode);
        intent.putExtra("text" , text);
        activity.startActivityForResult(intent , actionMode);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_set_nickname;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        actionMode = intent.getIntExtra("action_mode" , 0);
        roomId = intent.getStringExtra("roomId");
        // The text extra must be non-null, because mText.length() and mText.equals are called on
        // it below. Pass an empty string for no starting text.
        mText = intent.getStringExtra("text");
        words = mText;
        // Signature mode uses a multi-line box limited to 80 characters, sized to 90% of the
        // display width and 25% of its height, with the clear icon hidden.
        if(actionMode == SET_SIGN){
            setTitle("介绍");
            InputFilter[] filters = {new InputFilter.LengthFilter(80)};
            mEditNickname.setFilters(filters);
            mWordsNumber.setVisibility(View.VISIBLE);
            words_number2.setVisibility(View.GONE);
            Display display = getWindowManager().getDefaultDisplay();
            ViewGroup.LayoutParams lp = mEditNickname.getLayoutParams();
            lp.width = (int) (display.getWidth()*0.9); //设置宽度
            lp.height = (int) (display.getHeight()*0.25);//设置高度
            mEditNickname.setLayoutParams(lp);
            imgClear.setVisibility(View.GONE);
            mWordsNumber.setText(mText.length()+ "/80");
            words_number2.setText(mText.length()+ "/80");
        }else if(actionMode == 19){
            setTitle("聊天室名称");
            mEditNickname.setSingleLine();
            mWordsNumber.setVisibility(View.GONE);
            words_number2.setVisibility(View.VISIBLE);
            InputFilter[] filters = {new InputFilter.LengthFilter(20)};
            mEditNickname.setFilters(filters);
            mWordsNumber.setText(mText.length()+ "/20");
            words_number2.setText(mText.length()+ "/20");
        }else{
            mEditNickname.setSingleLine();
            mWordsNumber.setVisibility(View.GONE);
            words_number2.setVisibility(View.VISIBLE);
            InputFilter[] filters = {new InputFilter.LengthFilter(10)};
            mEditNickname.setFilters(filters);
            mWordsNumber.setText(mText.length()+ "/6");
            words_number2.setText(mText.length()+ "/6");
        }
        // With no starting text, the right-hand title action is made unclickable until the user
        // types something.
        if(mText.equals("")){
            mTitleBar.setrightUnclick();
        }
        mEditNickname.setText(mText);
        // Puts the cursor after the pre-filled text so typing adds to it.
        mEditNickname.setSelection(mEditNickname.length());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mTitleBar.setrightColor();
        mEditNickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The done key submits and returns true to consume the event. Other actions return
                // false so the default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                 editFinish();
                    return true;
                }

                return false;
            }
        });

        mTitleBar.setOnRightTextClickListener(new TitleBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // This tests the untrimmed text. Whitespace-only input passes here, and editFinish
                // then rejects it after trimming words.
                if(TextUtils.isEmpty(mEditNickname.getText().toString())){
                    ToastUtils.show("请输入字符");
                }else{
                    editFinish();
                }
            }
        });

        //监听edittext输入的字符数
        mEditNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
               // Runs on every edit, including programmatic setText calls, so words and the
               // counter follow clears and truncations too.
               words = mEditNickname.getText().toString();
               int wordsNumber = words.length();
               if(wordsNumber == 0){
                   mTitleBar.setrightUnclick();
               }else{
                   mTitleBar.setrightColor();
               }
               if(actionMode==SET_SIGN){
                   mWordsNumber.setText(wordsNumber + "/80");
                   words_number2.setText(wordsNumber + "/80");
               }else if(actionMode==19){
                   mWordsNumber.setText(wordsNumber + "/20");
                   words_number2.setText(wordsNumber + "/20");
               }else{
                   mWordsNumber.setText(wordsNumber + "/6");
                   words_number2.setText(wordsNumber + "/6");
                   // Typing a 7th character gives a length of 7, so the text is reset to its first
                   // 6. That setText runs the watcher again with a length of 6, which ends the
                   // loop, and the cursor is moved back to the end.
                   if(words.length()>6){
                       mEditNickname.setText(words.substring(0,6));
                       mEditNickname.requestFocus();
                       mEditNickname.setSelection(mEditNickname.getText().length());
                   }
               }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @OnClick({  R.id.clear})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.clear){
            // Clearing goes through the text watcher, which sets words to empty and makes the
            // right-hand title action unclickable.
            mEditNickname.setText("");
        }

    }


    //点击完成按钮执行请求
    public void editFinish() {
        // Trimming means text made only of spaces shows the same prompt as empty text and sends no
        // request.
        if(TextUtils.isEmpty(words.trim())){
            ToastUtils.show("请输入字符");
        }else{
           editRoom();
        }
    }

    /**
     * 更改信息
     */
    private void editRoom() {


        HashMap<String, Object> param = new HashMap<>();
        // The sent value is read and trimmed from the box again, not taken from words, so
        // surrounding spaces never reach the server.
        String content = mEditNickname.getText().toString().trim();
        // Mode 19 sends name to the room edit URL and adds roomId only when one was passed. Mode
        // 17 sends name to the user edit URL. Every other mode, including 18 and 0, sends
        // signature to the same user URL. This activity is the callback, and the tag is always 0.
        if(actionMode == 19){
            param.put("name", content);
           if(roomId!=null)
               param.put("roomId", roomId);
            mPostRequest.requestPost2("http://203.0.113.5:81/voice-room/edit", param, this, 0);
        }else if(actionMode == 17){
            param.put("name", content);
            mPostRequest.requestPost2("http://203.0.113.5:81/user/edit", param, this, 0);
        }else{
            param.put("signature", content);
            mPostRequest.requestPost2("http://203.0.113.5:81/user/edit", param, this, 0);
        }

    }

    @Override
    public void onSuccess(String url, String result, int tag) {
        // The branch is chosen by the URL the request was sent to, since the tag is 0 for both
        // kinds of request.
        if(url == "http://203.0.113.5:81/user/edit"){
            // Only the nickname is stored locally. A signature edit returns the text to the caller
            // but keeps no local copy.
            if(actionMode==17){
                User.putAppUserName(mEditNickname.getText().toString().trim());
            }
            Intent intent = new Intent();
            // The caller reads the trimmed text from the data extra, under the request code it
            // passed as actionMode.
            intent.putExtra("data", mEditNickname.getText().toString().trim());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else if(url == "http://203.0.113.5:81/voice-room/edit"){
            Intent intent = new Intent();
            intent.putExtra("data", mEditNickname.getText().toString().trim());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void onFaild(String url, String result, int tag) {

    }


}
