/*
 * Lets the user record and save two voice clips, a greeting and a reply, each held by its own
 * AudioRecordView. initData asks the server for the clips already saved, and onSuccess has
 * FileTool store each returned clip as a local file and loads it into the matching view. A
 * confirmed recording stores its local path and length in the GREET or REPLY fields. The save
 * button uploads each stored file, then posts the returned link and length to the create endpoint,
 * whose success closes the screen. Starting a recording goes through the permissions dispatcher,
 * which calls startAudio with 0 for the greeting view or 1 for the reply view.
 */
package com.cn.obbedex.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.VoiceSettingBean;
import com.cn.obbedex.dialog.TipDialog;
import com.cn.obbedex.dialog.VoiceMinTimeDialog;
import com.cn.obbedex.http.ClientUploadUtils;
import com.cn.obbedex.record.AudioRecordView;
import com.cn.obbedex.record.AudioRecorder;
import com.cn.obbedex.record.FileTool;
import com.cn.obbedex.record.OnMainThread;
import com.cn.obbedex.record.ThreadUtil;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.LoadingHelper;
import com.cn.obbedex.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class VoiceMsgSettingsActivity extends BaseHttpActivity {
  ImageView ivBack;
  TextView tvTitle;
  RelativeLayout titleRl;
  LinearLayout llTop;
  TextView tvVoice;
  AudioRecordView audioRecord;
  RelativeLayout llGreetingVoice;
  AudioRecordView audioRecord2;

  LinearLayout llTop2;
  TextView tvAudio;
  RelativeLayout llAudioVoice;
  TextView btSave;

  private VoiceMinTimeDialog voiceMinTimeDialog;
  private TipDialog mTipDialog;

  private static final String TAG = AudioRecorder.class.getName();
  /**
   * Server answer to the audio query. It stays null until that answer arrives, and while it is
   * null the back button does nothing.
   */
  private VoiceSettingBean.DataBean dataBean;
  /**
   * Local path of a clip fetched from the server. It is kept apart from GREETaudiourl, so a
   * fetched clip is never uploaded again on save.
   */
  private String greetaudiopath;
  private String replyaudiopath;
  private String GREETaudiourl;
  /**
   * Path and length in whole seconds of the greeting recorded in this session. An empty path means
   * nothing new to save, which drives both the back-button prompt and the save button.
   */
  private String GREETaudiofilPth;
  private Long GREETaudiolen;

  private String REPLYaudiourl;
  /**
   * Same pair for the reply recording.
   */
  private String REPLYaudiofilPth;
  private Long REPLYaudiolen;
  private Dialog mLoadingDialog;

  @Override
  protected int getLayoutById() {
    return R.layout.activity_voicemsg_setting;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // Starts the query for saved clips; its result arrives in onSuccess.
    loookVoice();
    tvTitle.setText("Voice Message Settings");
    mLoadingDialog = LoadingHelper.initDialogForLoading(this, "Loading...");
    audioRecord.setonConfirmListener(new AudioRecordView.onConfirmListener() {
      @Override
      public void onConfirm(String file, long seconds) {
        GREETaudiourl = file;
        // Integer division by 1000 drops the fraction, so 5300 becomes 5.
        GREETaudiolen = seconds / 1000;
        // Swaps the save button background to show there is something to save.
        btSave.setBackgroundResource(R.mipmap.bg_in_login);

      }

      @Override
      public void onCancel() {
        return;
      }

      @Override
      public void onReset() {
        return;
      }

      @Override
      public void notEnough() {
        // Shows the minimum-length dialog; no path is stored, so GREETaudiourl keeps its previous
        // value.
        showmintime();

      }

      @Override
      public void onStartRecord() {
        // Recording is not started directly. The dispatcher first checks the audio and storage
        // permissions, then calls startAudio(0), possibly only after the permission prompt
        // returns.
        VoiceMsgSettingsActivityPermissionsDispatcher.startAudioWithCheck(VoiceMsgSettingsActivity.this, 0);
      }
    });

    // Mirrors the greeting listener for the reply view, writing the REPLY fields and passing 1 to
    // the dispatcher.
    audioRecord2.setonConfirmListener(new AudioRecordView.onConfirmListener() {
      @Override
      public void onConfirm(String file, long seconds) {
        REPLYaudiourl = file;
        REPLYaudiolen = seconds / 1000;
        btSave.setBackgroundResource(R.mipmap.bg_in_login);
      }

      @Override
      public void onCancel() {
        return;
      }

      @Override
      public void onReset() {
        return;
      }

      @Override
      public void notEnough() {
        showmintime();
      }

      @Override
      public void onStartRecord() {
        VoiceMsgSettingsActivityPermissionsDispatcher.startAudioWithCheck(VoiceMsgSettingsActivity.this, 1);
      }

    });
  }

  @Override
  public void onSuccess(String url, String data, int requestCode) {
    // Responses are routed by the request URL string, so these cases must match the URLs used in
    // loookVoice and uploadMap exactly.
    switch (url) {
      case "http://203.0.113.10:81/product/anchor/audio":
        VoiceSettingBean voiceSettingBean = parseJsonToBean(data, VoiceSettingBean.class);
        dataBean = voiceSettingBean.getData();
        // With no saved clip of either kind, the save button gets the inactive background until a
        // recording is confirmed.
        if (dataBean.getGREET() == null && dataBean.getREPLY() == null) {
          btSave.setBackgroundResource(R.mipmap.bg_no_login);
        }
        if (dataBean.getGREET() != null) {
          // Each present clip is fetched separately; type 0 or 1 selects which view receives it.
          downLoadAudio(0, this, voiceSettingBean.getData().getGREET().getUrl(), dataBean.getGREET().getDuration());
        }
        if (dataBean.getREPLY() != null) {
          downLoadAudio(1, this, voiceSettingBean.getData().getREPLY().getUrl(), dataBean.getREPLY().getDuration());
        }
        break;
      case "http://203.0.113.10:81/product/create":
        ToastUtils.show("保存成功");
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onFaild(String url, String reason, int requestCode) {
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivBack:
        // Back is handled only once the audio query has answered. Both branches give the same
        // result: an unsaved new recording of either kind opens the discard prompt, otherwise the
        // screen closes.
        if (dataBean != null) {
          if (dataBean.getREPLY() != null || dataBean.getGREET() != null) {
            if (!TextUtils.isEmpty(REPLYaudiourl) || !TextUtils.isEmpty(GREETaudiourl)) {
              showTips();
            } else {
              finish();
            }
          } else {
            if (TextUtils.isEmpty(REPLYaudiourl) && TextUtils.isEmpty(GREETaudiourl)) {
              finish();
            } else {
              showTips();
            }
          }
        }
        break;
      case R.id.bt_save:
        // Each confirmed recording is uploaded on its own, labelled GREET or REPLY. Saving two
        // clips therefore sends two uploads and two create posts.
        if (!TextUtils.isEmpty(GREETaudiourl)) {
          uploadAudio(GREETaudiourl, "GREET", GREETaudiolen);
        }
        if (!TextUtils.isEmpty(REPLYaudiourl)) {
          uploadAudio(REPLYaudiourl, "REPLY", REPLYaudiolen);
        }
        if (TextUtils.isEmpty(REPLYaudiourl) && TextUtils.isEmpty(GREETaudiourl)) {
          ToastUtils.show("Please submit voice!");
        }
        break;
    }
  }

  //设置语音
  private void loookVoice() {
    Map<String, String> map = new HashMap<>();
    // Sends the query with no parameters; the first case in onSuccess handles the response.
    getHttp("http://203.0.113.10:81/product/anchor/audio", map);
  }

  private void downLoadAudio(int type, Context context, String url, long duration) {

    // FileTool.saveAudioFile runs in executeOnSub. Its File, which may be null, is handed to
    // execute, which updates the views.
    ThreadUtil.create()
            .runOnMain(new OnMainThread<File>() {
              @Override
              public File executeOnSub() {
                File file = FileTool.saveAudioFile(context, url);
                return file;
              }

              @Override
              public void execute(File file) {
                // A null file means the clip could not be stored locally, and the views are left
                // untouched.
                if (file == null) {
                  return;
                }
                Log.d(TAG, "语音路径是==" + file.getPath());
                // Type 0 loads the greeting view and type 1 the reply view; other values are
                // ignored.
                if (type == 0) {
                  greetaudiopath = file.getPath();
                  audioRecord.setimgRecordbg(1);
                  audioRecord.setRecordstatus(2, greetaudiopath, duration);
                } else if (type == 1) {
                  replyaudiopath = file.getPath();
                  audioRecord2.setimgRecordbg(1);
                  audioRecord2.setRecordstatus(2, replyaudiopath, duration);
                }
              }
            });
  }

  /**
   * 上传音频
   */
  private void uploadAudio(String url, String text, long audiolen) {
    // The loading dialog is shown before the request is queued. It is dismissed on failure, after
    // a response is read, or when parsing throws.
    mLoadingDialog.show();
    try {
      OkHttpClient okHttpClient = new OkHttpClient.Builder()
              .connectTimeout(1000, TimeUnit.SECONDS)
              .writeTimeout(1000, TimeUnit.SECONDS)
              .readTimeout(1000, TimeUnit.SECONDS)
              .build();
      // ClientUploadUtils builds the upload request from the local recording path.
      Request request = ClientUploadUtils.uploadAudio(url);
      Call call = okHttpClient.newCall(request);
      // enqueue runs the request asynchronously, and OkHttp calls back on one of its worker
      // threads, not the main thread.
      call.enqueue(new Callback() {

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
          mLoadingDialog.dismiss();
          ToastUtils.show("Save failed");
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
          try {
            final String result = response.body().string();
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            // A code of 200 means the upload worked, and the data string is used as the stored
            // audio link the create post needs. Any other code only dismisses the dialog.
            if (code == 200) {
              uploadMap(text, jsonObject.getString("data"), audiolen);
              mLoadingDialog.dismiss();
            }
          } catch (Exception e) {
            mLoadingDialog.dismiss();
          }
          mLoadingDialog.dismiss();
        }
      });
    } catch (Exception e) {
    }

  }

  private void uploadMap(String thead, String url, long duration) {
    Map<String, String> map = new HashMap<>();
    // The create post carries the GREET or REPLY label as text, the uploaded link, the length as a
    // decimal string and an empty thumbnail, while type and flag are fixed values. It is sent with
    // requestCode 1.
    map.put("type", "3");
    map.put("text", thead);
    map.put("anchorAuthFlag", "0");
    map.put("url", url);
    map.put("duration", duration + "");
    map.put("thumbnailUrl", "");
    postHttp("http://203.0.113.10:81/product/create", map, 1);
  }

  private void removeAudio(String audiourl) {
    File file = new File(audiourl);
    if (file.exists()) {
      file.delete();
    } else {
      return;
    }
  }

  public void showTips() {
    // Confirmation shown when leaving with unsaved recordings. Cancel only closes the dialog,
    // while OK finishes the activity and then dismisses the dialog.
    mTipDialog = new TipDialog(this, new TipDialog.OnCommitClickListener() {
      @Override
      public void onClick(View v) {
        switch (v.getId()) {
          case R.id.btn_cancel:
            mTipDialog.dismiss();
            break;
          case R.id.btn_ok:
            finish();
            mTipDialog.dismiss();
            break;
        }
      }
    });
    // Slots 0 and 1 take the heading and question, slots 3 and 2 the No and Yes labels, and slot 3
    // is tinted blue.
    mTipDialog.setContent(0, "Abandon Modification");
    mTipDialog.setContent(1, "Are you sure you won't save the changes?");
    mTipDialog.setContent(3, "No");
    mTipDialog.setContent(2, "Yes");
    mTipDialog.setcolor(3, R.color.color_007aff);
    mTipDialog.show();
  }

  public void showmintime() {
    // A fresh dialog is created on each call and shown centred through DialogUtil.
    voiceMinTimeDialog = new VoiceMinTimeDialog(this);
    DialogUtil.showDialogCenter(voiceMinTimeDialog);
  }

  // type 0 records the greeting, any other value the reply
  protected void startAudio(int type) {
    if (type == 0) {
      audioRecord.startAudio();
    } else {
      audioRecord2.startAudio();
    }
  }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher must see the result so that a recording deferred by the permission prompt
        // can start once access is granted.
        VoiceMsgSettingsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
