/*
 * Screen for editing a welcome message. The caller launches it for a result with the current text.
 * The user edits it with a live length counter, and saving returns the text as the announcement
 * extra with RESULT_OK. Text with more than one @ sign draws a warning both while typing and on
 * save, but only saving is blocked by it. The view fields are filled by the matching ButterKnife
 * binding, which must happen before initView and initData touch them.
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
import com.cn.obbedex.utils.ToastUtils;

public class RoomWelcomeMessageActivity2 extends BaseHttpActivity {

  /**
   * Request code for launching this screen through actionStart.
   */
  public static final int ROOM_WELCOME_MESSAGE_KEY_2 = 4003;

  /**
   * Starts this screen for a result, so the reply arrives in the caller's onActivityResult with
   * the given requestCode. Both extras are read back in initData.
   */
  public static void actionStart(Activity activity, String announcement, String roomId, int requestCode) {
    Intent intent = new Intent(activity, RoomWelcomeMessageActivity2.class);
    intent.putExtra("announcement", announcement);
    intent.putExtra("roomId", roomId);
    activity.startActivityForResult(intent, requestCode);
  }

  EditText et_content;
  TextView tv_number;

  String roomId;
  /**
   * Flag cleared whenever the room edit request succeeds or fails.
   */
  boolean isUpdateRoomData = false;

  @Override
  protected int getLayoutById() {
    return R.layout.activity_room_welcome_message2;
  }

  @Override
  protected void initView() {
    super.initView();
    setEditTextView();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // Prefills the editor; a missing announcement extra yields null, which TextView.setText shows
    // as empty text.
    if (getIntent() != null) {
      String message = getIntent().getStringExtra("announcement");
      roomId = getIntent().getStringExtra("roomId");
      et_content.setText(message);
    }

  }


  @Override
  public void onSuccess(final String url, String response, int statusCode) {
    // Only the room edit request is handled. On success the flag is cleared and the screen closes
    // without setResult, so the caller receives RESULT_CANCELED.
    switch (url) {
      case "http://203.0.113.1:81/voice-room/edit":
        isUpdateRoomData = false;
        finish();
        break;
      default:
        break;
    }
  }


  @Override
  public void onFaild(String url, String response, int statusCode) {
    // A failed edit request only clears the flag; the screen stays open.
    switch (url) {
      case "http://203.0.113.1:81/voice-room/edit":
        isUpdateRoomData = false;
        break;
    }
  }

  /**
   * Click target for the back and save views, wired up in the binding class.
   */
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
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 50, e.g. 12 characters give 12/50; this line only
        // displays the count.
        tv_number.setText(et_content.getText().toString().length() + "/50");
        String conte = et_content.getText().toString();
        int index2 = conte.indexOf("@");
        int index3 = conte.lastIndexOf("@");
        // indexOf and lastIndexOf differ only when there are at least two @ signs. With none, both
        // are -1, and with one, they match. The toast warns but leaves the text unchanged.
        if (index2 != index3) {
          ToastUtils.show("每条欢迎语只能只能输入一个@");
          return;
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  private void updateRoom() {
    String conte = et_content.getText().toString();
    int index2 = conte.indexOf("@");
    int index3 = conte.lastIndexOf("@");
    // Same one-@ rule as while typing, but here it blocks saving. For example, "hi @a @b" has its
    // first @ at 3 and its last at 6, so no result is returned.
    if (index2 != index3) {
      ToastUtils.show("每条欢迎语只能只能输入一个@");
      return;
    }
    // Returns the edited text under the same announcement key that carried the input.
    Intent intent  = new Intent();
    intent.putExtra("announcement", et_content.getText().toString());
    setResult(RESULT_OK, intent);
    finish();
  }
}
