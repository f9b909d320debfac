/*
 * Dialog content for posting a new expansion text, with a 10-second cooldown on the release
 * button. The last send time is kept in the static ExpandConfig.EXPAND_SEND_TIME, so the cooldown
 * carries over to later instances of the dialog. checkCountdown compares the current time with
 * that static value and starts a CountDownTimer that shows the remaining seconds on the release
 * label. A click passes only while the label reads the release text. Failure replies are shown as
 * a centred toast taken from their "msg" field.
 */
package com.cn.obbedex.audioroom.fragment2.dialog;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.config.ExpandConfig;
import com.cn.obbedex.utils.APPUtil;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表一条新的拓展
 */
public class ExpandDialogFragment extends BaseHttpFragment {
    EditText et_content;
    TextView tv_release;
    OnExpandUpdateListener listener;
    /**
     * Created by setCountdown and cancelled in onDestroy so that its ticks stop with the fragment.
     */
    CountDownTimer timer;

    public static ExpandDialogFragment newInstance(OnExpandUpdateListener listener){
        ExpandDialogFragment fragment = new ExpandDialogFragment();
        fragment.listener = listener;
        return fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer!=null){
            timer.cancel();
        }
    }

    /**
     * Resumes any cooldown left over from a send made shortly before this dialog was opened.
     */
    @Override
    protected void initData() {
        checkCountdown();
    }

    @Override
    public void onSuccess(String url, String data, int statusCode) {

    }

    /**
     * Shows the "msg" field of a JSON error body; a body that is not JSON is only logged.
     */
    @Override
    public void onFaild(String url, String data, int statusCode) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String msg = JsonObjectUtils.getJsonString(jsonObject,"msg");
            ToastUtils.show(msg, Gravity.CENTER);
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * The release label doubles as the cooldown gate: while it shows a count such as "7s" it
     * differs from the release string and the click is ignored. A click that passes records the
     * send time before handing the raw text to the listener.
     */
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                if (listener != null){
                    listener.cancel();
                }
                break;
            case R.id.tv_release:
                //如果是倒计时 则直接返回
                if (getString(R.string.expand_dialog_release).equals(tv_release.getText().toString())){
                    readyCountdown(10*1000);
                    if (listener != null){
                        listener.release(et_content.getText().toString());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检查倒计时
     */
    private void checkCountdown(){
        // Posted to the label's message queue, so it runs after the current frame's work. Example:
        // a send 3,000 ms ago gives 10,000 - 3,000 = 7,000 and a 7-second countdown; a send 12,000
        // ms ago gives -2,000, so no countdown starts.
        tv_release.post(()->{
            long time = 10*1000;
            long currentTime = System.currentTimeMillis();
            long counterTime = time - (currentTime - ExpandConfig.EXPAND_SEND_TIME);
            if (counterTime>0 && counterTime<=time){
                setCountdown(counterTime);
            }
        });
    }

    /**
     * 准备倒计时
     */
    private void readyCountdown(long time){
        // Stores the current time in the shared static field that checkCountdown measures against.
        ExpandConfig.EXPAND_SEND_TIME = System.currentTimeMillis();
    }

    /**
     * 设置倒计时
     * @param time 总时间
     */
    private void setCountdown(long time){
        // The extra 50 ms keeps the first tick at or just above the whole second. For example,
        // 7,000 becomes 7,050, and 7,050 / 1000 gives "7s". Ticks come every 1,000 ms until
        // seconds reaches 0.
        timer = new CountDownTimer(time+50,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished/1000);
                // Ticks can arrive after the fragment or its label has gone, so the update is
                // skipped in that case.
                if (APPUtil.checkFragmentNull(ExpandDialogFragment.this)){
                    return;
                }
                if (tv_release==null){
                    return;
                }
                if (seconds>0){
                    tv_release.setText(seconds+"s");
                } else {
                    tv_release.setText(getString(R.string.expand_dialog_release));
                    cancel();
                }
            }

            // Restores the release text in case the last tick ended before seconds reached 0.
            @Override
            public void onFinish() {
                if (!APPUtil.checkFragmentNull(ExpandDialogFragment.this) && tv_release!=null){
                    tv_release.setText(getString(R.string.expand_dialog_release));
                }
                cancel();
            }
        }.start();
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_expand_dialog;
    }

    /**
     * Callback to the host: cancel for the cancel button, and release with the raw text once the
     * release button passes the cooldown check.
     */
    public interface OnExpandUpdateListener {
        void cancel();
        void release(String content);
    }

}
