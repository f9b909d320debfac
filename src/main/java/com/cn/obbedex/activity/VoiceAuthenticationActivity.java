/*
 * Lets the user record a greeting clip and a reply clip with two AudioRecordView widgets, uploads
 * both, and hands their server URLs and lengths back to the activity that started it. Each
 * recorder's callbacks store that clip's local path and length and call check(), which recolours
 * the save button. Save uploads the greeting first, and its success callback starts the reply
 * upload. Once both URLs are held, editFinish returns them with RESULT_OK. Recording starts only
 * through the permissions dispatcher, which calls startAudio back with 0 for the greeting recorder
 * or 1 for the reply recorder.
 */
package com.cn.obbedex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.VoiceSettingBean;
import com.cn.obbedex.dialog.TipDialog;
import com.cn.obbedex.dialog.VoiceMinTimeDialog;
import com.cn.obbedex.http.ClientUploadUtils;
import com.cn.obbedex.record.AudioRecordView;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.LoadingHelper;
import com.cn.obbedex.utils.ToastUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class VoiceAuthenticationActivity extends BaseHttpActivity {


    public static final int VOICE_AUTHEN = 4370;
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout titleRl;
    LinearLayout llTop;
    TextView tvVoice;
    AudioRecordView audioRecord;
    RelativeLayout llGreetingVoice;
    LinearLayout llTop2;
    TextView tvAudio;
    AudioRecordView audioRecord2;
    RelativeLayout llAudioVoice;
    TextView btSave;

    /**
     * Whole-number lengths from the recorders' onConfirm, left null until the first confirm and
     * not cleared on reset.
     */
    private Long GREETaudiolen, REPLYaudiolen;

    /**
     * Local paths from each recorder's onConfirm, not server URLs; onReset sets them to "" and
     * check() reads them.
     */
    private String GREETaudiourl, REPLYaudiourl;
    private String uplodSuccessurl;
    private VoiceMinTimeDialog voiceMinTimeDialog;
    private VoiceSettingBean.DataBean dataBean;

    private String replyurl;
    private Long replyduration;
    private Long greetduration;
    private String greetaudiopath;
    private String replyaudiopath;


    /**
     * Server URL returned for the greeting upload; editFinish needs it together with replyurl.
     */
    private String greeturl;
    private TipDialog mTipDialog;
    /**
     * Created in initData and shown by both uploads, so initData must run before save is clicked.
     */
    private Dialog mLoadingDialog;
    private String GREETaudiofilPth, REPLYaudiofilPth;

    /**
     * Uses the caller's request code both as the "action_mode" extra and as the
     * startActivityForResult code, so the caller's onActivityResult sees the same number.
     */
    public static void actionStart(Activity context, int requestCode) {
        Intent intent = new Intent(context, VoiceAuthenticationActivity.class);
        intent.putExtra("action_mode", requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_voice_authtion;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Leaves at once only when neither clip is held; one recorded clip is enough to
                // ask for confirmation first.
                if (TextUtils.isEmpty(REPLYaudiourl) && TextUtils.isEmpty(GREETaudiourl)) {
                    finish();
                } else {
                    showTips();
                }
                break;
            case R.id.bt_save:
                // Uploads only when both clips are recorded. Both paths are then non-empty, and in
                // the shown code that happens only after each onConfirm also stored a length, so
                // unboxing GREETaudiolen into the long parameter does not meet null.
                if (check()) {
                    uploadGreet(GREETaudiourl, "GREET", GREETaudiolen);
                }

                // With only one clip recorded, no upload starts and this toast is skipped too, so
                // the grey button is the only feedback.
                if (TextUtils.isEmpty(REPLYaudiourl) && TextUtils.isEmpty(GREETaudiourl)) {
                    ToastUtils.show("Please submit voice!");
                }
                break;
        }
    }

    /**
     * True only when both local paths are non-empty. It also swaps the save button background as a
     * side effect, which is why every recorder callback calls it.
     */
    public boolean check() {
        if (TextUtils.isEmpty(GREETaudiourl) || TextUtils.isEmpty(REPLYaudiourl)) {
            btSave.setBackgroundResource(R.mipmap.bg_no_login);
            return false;
        } else {
            btSave.setBackgroundResource(R.mipmap.bg_in_login);
            return true;
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("语音认证");
        mLoadingDialog = LoadingHelper.initDialogForLoading(this, "加载中...");
        audioRecord.setonConfirmListener(new AudioRecordView.onConfirmListener() {
            @Override
            public void onConfirm(String saveaudiosPath, long duration) {
                GREETaudiourl = saveaudiosPath;
                // Integer division drops the remainder, so a duration of 4500 is stored as 4.
                GREETaudiolen = duration / 1000;
                check();
            }

            public void notEnough() {
                showmintime();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onReset() {
                GREETaudiourl = "";
                check();
            }

            @Override
            public void onStartRecord() {
                // The 0 comes back through startAudio and selects the greeting recorder once
                // permissions are held.
                VoiceAuthenticationActivityPermissionsDispatcher.startAudioWithCheck(VoiceAuthenticationActivity.this, 0);
            }
        });
        audioRecord2.setonConfirmListener(new AudioRecordView.onConfirmListener() {
            @Override
            public void onConfirm(String saveaudiosPath, long duration) {
                REPLYaudiourl = saveaudiosPath;
                REPLYaudiolen = duration / 1000;
                check();
            }

            public void notEnough() {
                showmintime();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onReset() {
                REPLYaudiourl = "";
                check();
            }

            @Override
            public void onStartRecord() {
                // The 1 selects the reply recorder in startAudio.
                VoiceAuthenticationActivityPermissionsDispatcher.startAudioWithCheck(VoiceAuthenticationActivity.this, 1);
            }
        });
    }

    @Override
    public void onSuccess(String TAG, String tag, int what) {
        switch (TAG) {

        }
    }

    @Override
    public void onFaild(String tag, String msg, int what) {

    }

    /**
     * Posts the recorded file asynchronously, with 1000-second connect, write and read timeouts,
     * using the request that ClientUploadUtils builds from the local path.
     */
    private void uploadGreet(String path, String type, long duration) {

        final String upLoadFileFullPath = path;
        mLoadingDialog.show();
        try {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(1000, TimeUnit.SECONDS)
                    .writeTimeout(1000, TimeUnit.SECONDS)
                    .readTimeout(1000, TimeUnit.SECONDS).build();
            Request request = ClientUploadUtils.uploadAudio(upLoadFileFullPath);
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mLoadingDialog.dismiss();
                    ToastUtils.show("upload faild");
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // A JSON reply whose "code" is 200 is success, and its "data" string is
                        // the uploaded file's URL. A parse error or a missing key falls into the
                        // catch below and shows the failure toast.
                        JSONObject jobj = new JSONObject(response.body().string());
                        if (jobj.getInt("code") == 200) {
                            mLoadingDialog.dismiss();
                            if (type.equals("GREET")) {
                                greeturl = jobj.getString("data");
                                greetduration = duration;
                                // the reply recording is uploaded only after the greeting succeeded
                                uploadReply(REPLYaudiourl, "REPLY", REPLYaudiolen);
                            }

                        } else {
                            ToastUtils.show("upload faild");
                        }
                    } catch (Exception e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.show("upload faild");
                    }
                    // Runs after every response branch, so the loading dialog closes whether the
                    // upload succeeded, was refused or could not be parsed.
                    mLoadingDialog.dismiss();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Same upload steps as uploadGreet, but success can end the screen.
     */
    private void uploadReply(String path, String type, long duration) {

        final String upLoadFileFullPath = path;
        mLoadingDialog.show();
        try {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(1000, TimeUnit.SECONDS)
                    .writeTimeout(1000, TimeUnit.SECONDS)
                    .readTimeout(1000, TimeUnit.SECONDS).build();
            Request request = ClientUploadUtils.uploadAudio(upLoadFileFullPath);
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mLoadingDialog.dismiss();
                    ToastUtils.show("upload faild");
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        JSONObject jobj = new JSONObject(response.body().string());
                        if (jobj.getInt("code") == 200) {
                            if (type.equals("REPLY")) {
                                replyurl = jobj.getString("data");
                                replyduration = duration;
                            }

                            // Returns only when both server URLs are held. greeturl is set before
                            // this upload starts, so this normally passes as soon as replyurl
                            // arrives.
                            if (!TextUtils.isEmpty(greeturl) && !TextUtils.isEmpty(replyurl)) {
                                mLoadingDialog.dismiss();
                                editFinish(greeturl, greetduration, replyurl, replyduration);
                            }
                        } else {
                            ToastUtils.show("upload faild");
                        }
                    } catch (Exception e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.show("upload faild");
                    }
                    // Closes the dialog on every response path, including a success where
                    // editFinish already ran.
                    mLoadingDialog.dismiss();
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Confirmation shown when backing out with a recorded clip: btn_ok finishes without setting a
     * result, and btn_cancel only closes the dialog.
     */
    public void showTips() {
        mTipDialog = new TipDialog(this, new TipDialog.OnCommitClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_ok:
                        finish();
                        mTipDialog.dismiss();
                        break;
                    case R.id.btn_cancel:
                        mTipDialog.dismiss();
                        break;
                }
            }
        });

        mTipDialog.setContent(0, "Abandon Modification");
        mTipDialog.setContent(1, "Are you sure you won't save the changes?");
        mTipDialog.setContent(3, "No");
        mTipDialog.setContent(2, "Yes");
        mTipDialog.setcolor(3, R.color.color_007aff);
        mTipDialog.show();
    }

    /**
     * Shown from either recorder's notEnough callback.
     */
    public void showmintime() {
        voiceMinTimeDialog = new VoiceMinTimeDialog(this);
        DialogUtil.showDialogCenter(voiceMinTimeDialog);
    }

    // Called by the permissions dispatcher once recording is allowed; 0 starts the greeting recorder, anything else the reply recorder.
    protected void startAudio(int vocie) {
        if (vocie == 0) {
            audioRecord.startAudio();
        } else {
            audioRecord2.startAudio();
        }
    }



    /**
     * Puts both URLs and both lengths into the result intent under fixed keys, then sets RESULT_OK
     * and closes.
     */
    public void editFinish(String GREETurl, Long GREETduration, String REPLYurl, Long REPLYduration) {
        Intent intent = new Intent();
        intent.putExtra("GREETURL", GREETurl);
        intent.putExtra("GREETDURATION", GREETduration);
        intent.putExtra("REPLYURL", REPLYurl);
        intent.putExtra("REPLYDURATION", REPLYduration);
        Log.d("voice", GREETurl + GREETduration + "2222222" + REPLYurl + REPLYduration);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome to the dispatcher so a pending recording can start once permission
        // is granted.
        VoiceAuthenticationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
