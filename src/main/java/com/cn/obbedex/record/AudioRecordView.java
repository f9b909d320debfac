/*
 * Compound view that records one voice clip from the microphone and plays it back through the
 * shared AudioHelper player. The int record_status drives handRecord, which steps through the
 * stop, recording, complete, playing, pause and play-complete states. The AudioRecorder callbacks
 * and the player callbacks also move that state. audioPath and record_time describe the current
 * clip, and they are handed to the onConfirmListener once a long-enough recording ends. Recorder
 * progress arrives on a Timer thread, so label updates and stops are posted through the hosting
 * Activity; this means the view's context must be an Activity.
 */
package com.cn.obbedex.record;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.obbedex.R;

import java.io.File;

public class AudioRecordView extends LinearLayout {
    FrameLayout AudioRecordLayout;
    ImageButton btRecord;
    ImageView imgRecordbg;
    TextView tvDesText;
    TextView tvRerecording;
    TextView tvDuring;

    /**
     * May stay null; every call through it is guarded by a null check.
     */
    private onConfirmListener listener;
    private boolean isComplate = false;
    /**
     * Length of the current clip in milliseconds. onRecordSuccess and setRecordstatus set it, and
     * resetAudio sets it back to zero.
     */
    private long record_time = 0;
    /**
     * Both limits are in seconds. Recording and playback are stopped once progress reaches
     * MAX_RECORD_TIME, and a clip shorter than MIN_RECORD_TIME minus half a second is thrown away.
     */
    private int MAX_RECORD_TIME = 40;
    private int MIN_RECORD_TIME = 5;

    AudioRecorder audioRecorder;
    /**
     * Set by onRecordFail. handRecord reads it after stopRecord so that the STATUS_STOP set by
     * resetAudio is not replaced by STATUS_COMPLATE.
     */
    private boolean isRecordFail=false;


    /**
     * 未开始录  0
     * 录制中   1
     * 录制完成  2
     * 播放中   3
     * 播放停止  4
     * 播放完成  5
     */
    public final static int STATUS_STOP = 0;
    public final static int STATUS_RECORDING = 1;
    public final static int STATUS_COMPLATE = 2;
    public final static int STATUS_PLAYING = 3;
    public final static int STATUS_PAUSE = 4;
    public final static int STATUS_PLAY_COMPLATE = 5;
    private static final String TAG = AudioRecorder.class.getName();

    private String audioPath = "";
    private int record_status = 0;


    public AudioRecordView(Context context) {
        super(context);
        init();
    }


    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // With attachToRoot false, the inflated layout is added by hand as this LinearLayout's
        // only child, and the findViewById calls below then search it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_record, this, false);
        addView(view);
        AudioRecordLayout = findViewById(R.id.ll_audio);
        btRecord = findViewById(R.id.bt_voice);
        imgRecordbg = findViewById(R.id.img_voice_bg);
        tvDesText = findViewById(R.id.tvDesText);
        tvRerecording = findViewById(R.id.tv_rerecording);
        tvDuring = findViewById(R.id.tv_during);


        // ACTION_DOWN only tells the listener; the recording itself starts when the owner calls
        // startAudio. ACTION_UP or ACTION_CANCEL restores the idle images and stops any running
        // recorder. Returning false lets the button's own touch handling run as well.
        btRecord.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (listener != null) {
                        listener.onStartRecord();
                    }

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    btRecord.setBackgroundResource(R.mipmap.ic_speak_voice);
                    imgRecordbg.setBackgroundResource(R.mipmap.ic_voice_h);
                    stopRecord();
                }
                return false;
            }
        });

        // Throws away the current clip and returns the view to its idle hint. resetAudio leaves
        // audioPath unchanged, so removeAudio still deletes the file that was just thrown away.
        tvRerecording.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
                tvRerecording.setVisibility(GONE);
                resetAudio();
                removeAudio();
                if (AudioHelper.getInstance().isPlaying()) {
                    Log.d(TAG, "停止播放: ");
                    AudioHelper.getInstance().stopPlayer();
                }
                if (listener != null) {
                    listener.onReset();
                }
            }
        });

    }

    /**
     * Advances the state machine by one step, then shows the pressed button and background images
     * whatever that step was.
     */
    public void startAudio() {


        handRecord();

        imgRecordbg.setBackgroundResource(R.mipmap.ic_voice_down);
        btRecord.setBackgroundResource(R.mipmap.ic_speak_voice_down);
    }

    /**
     * Only STATUS_STOP and STATUS_RECORDING change the image; any other value leaves the
     * background as it is.
     */
    public void setimgRecordbg(int status) {
        if (status == STATUS_STOP) {
            imgRecordbg.setBackgroundResource(R.mipmap.ic_voice_h);
        } else if (status == STATUS_RECORDING) {
            imgRecordbg.setBackgroundResource(R.mipmap.ic_audio_play3);
        }
    }

    /**
     * Shows a clip recorded earlier, taking status, path and length as given. The label is
     * formatted by getAudioLen, so 12400 ms shows 12″; tvDuring's visibility is not changed here.
     */
    public void setRecordstatus(int status, String curpath, long during) {
        this.record_status = status;
        this.audioPath = curpath;
        this.record_time = during;
        tvRerecording.setVisibility(VISIBLE);
        tvDesText.setVisibility(GONE);
        tvDuring.setText(getAudioLen(record_time));
    }


    /**
     * Each call performs the action for the current state and moves to the next one. Repeated
     * calls therefore cycle through record, stop, play, pause and resume, and STATUS_PLAY_COMPLATE
     * calls playAudio again.
     */
    private void handRecord() {
        switch (record_status) {
            case STATUS_STOP:  //未开始录制
                isRecordFail=false;
                tvDuring.setVisibility(VISIBLE);
                startRecord();
                record_status = STATUS_RECORDING;
                tvDesText.setText(R.string.end_recording);
                tvRerecording.setVisibility(GONE);
                break;
            case STATUS_RECORDING:  //录制中
                // stopRecord runs the recorder callbacks before it returns, and onRecordFail
                // resets the state to STATUS_STOP. The flag keeps that reset from being
                // overwritten with STATUS_COMPLATE.
                stopRecord();
                if(!isRecordFail) {
                    record_status = STATUS_COMPLATE;
                }
                break;
            case STATUS_COMPLATE: //录制完成
                playAudio();
                record_status = STATUS_PLAYING;
                break;
            case STATUS_PLAYING:  //播放中
                pauseAudio();
                record_status = STATUS_PAUSE;
                break;
            case STATUS_PAUSE:  //恢复播放
                // Resumes the shared player from its paused position rather than calling playAudio
                // again.
                AudioHelper.getInstance().restartPlayer();
                record_status = STATUS_PLAYING;
                break;
            case STATUS_PLAY_COMPLATE: //播放完成
                record_status = STATUS_PLAYING;
                playAudio();
                break;
            default:
                break;
        }
    }

    /**
     * 录音
     */
    private void startRecord() {
        // Deletes the file at the old audioPath before a new path is taken, so the previous clip
        // is not left on disk.
        removeAudio();
        audioPath = FileTool.getAudioPath(getContext());
        // The recorder is built once and reused by later recordings; its callback object refers
        // back to this view's fields.
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(new IAudioRecordCallback() {
                @Override
                public void onRecordReady() {
                }

                @Override
                public void onRecordStart(String filePath) {
                    Log.d(TAG, "onRecordStart:录制开始 ");
                }

                @Override
                public void onRecordSuccess(String filePath, long recordTime) {
                    Log.d(TAG, "onRecordSuccess: 录制结束");
                    record_time = recordTime;
                    record_status = STATUS_COMPLATE;
                    // With MIN_RECORD_TIME at 5 the threshold is 4500 ms, so a 4400 ms clip is
                    // deleted and reported through notEnough, while a 4600 ms clip is kept.
                    // AudioRecorder has already failed anything under 2000 ms.
                    if (record_time < (MIN_RECORD_TIME - 0.5) * 1000) {
                        resetAudio();
                        removeAudio();

                        if (listener != null) {
                            listener.notEnough();
                        }

                    } else {
                        tvRerecording.setVisibility(VISIBLE);
                        tvDesText.setVisibility(GONE);
                        tvDuring.setText(getAudioLen(record_time));
                        endPlayAnim();
                        if (listener != null) {
                            listener.onConfirm(audioPath, record_time);
                        }

                    }

                }

                @Override
                public void onRecordFail(int reason) {
                    isRecordFail=true;
                    // -1 is what AudioRecorder sends for exceptions and carries no message. Any
                    // other value is a string resource id, which Toast.makeText(Context, int, int)
                    // shows.
                    if (reason != -1) {
                        Toast.makeText(getContext(), reason, Toast.LENGTH_LONG).show();
                    }
                    resetAudio();
                }

                @Override
                public void onRecordProgress(long recordTime) {
                    Log.d(TAG, "onRecordProgress: " + recordTime);
                    setCurProgress(recordTime);
                    // recordTime is in milliseconds, so with the default limit of 40 the stop
                    // fires at 40000 ms. The stop is posted to the UI thread because this tick
                    // runs on the Timer thread. Extra posts from later 200 ms ticks find the
                    // recorder already released, and stopRecorder returns early.
                    if ((recordTime / 1000) >= MAX_RECORD_TIME) {
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                audioRecorder.stop();
                            }
                        });

                    }
                }

                @Override
                public void onRecordCancel() {
                }
            });
        }
        // Every recording in this view uses the AAC encoder.
        audioRecorder.start(audioPath, RecordType.AAC);
    }

    /**
     * 播放
     */
    private void playAudio() {
        // Registers the callbacks on the shared AudioHelper before asking it to play audioPath.
        // onStart swaps in the animation drawable and starts it, onProgress blocks re-recording
        // while playback runs, and onFinish allows it again.
        AudioHelper.getInstance().addFinishCallback(new AudioHelper.AudioFinishCallback() {
            @Override
            public void onStart() {
                initPlayAnim();
                play();
            }

            @Override
            public void onFinish(boolean interrupt) {
                // Runs whether or not playback was interrupted. The state becomes
                // STATUS_PLAY_COMPLATE so the next handRecord call plays the clip again, and the
                // label goes back to the full clip length.
                tvRerecording.setClickable(true);
                Log.d(TAG, "onFinish: 播放停止");
                record_status = STATUS_PLAY_COMPLATE;
                stop();
                setCurProgress(record_time);
                tvDuring.setText(getAudioLen(record_time));
            }

            @Override
            public void onPlayError(String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProgress(int curTime, int endTime) {
                Log.d(TAG, (curTime / 1000) + "=============" + curTime);
                // Applies the same seconds limit to playback as to recording, stopping the player
                // on the UI thread.
                if ((curTime / 1000) >= MAX_RECORD_TIME) {
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AudioHelper.getInstance().stopPlayer();
                        }
                    });
                }
                tvRerecording.setClickable(false);
                setCurProgress(curTime);
            }
        });
        AudioHelper.getInstance().playAudio(audioPath, true, getContext());
    }


    /**
     * 暂停播放
     */
    private void pauseAudio() {
        AudioHelper.getInstance().pausePlayer();
    }

    private void removeAudio() {
        File file = new File(audioPath);
        if (file.exists()) {
            file.delete();
        }
    }

    public void setonConfirmListener(onConfirmListener listers) {
        listener = listers;
    }

    /**
     * Callbacks to the owner; onConfirm receives the kept clip's path and its length in
     * milliseconds.
     */
    public interface onConfirmListener {
        void onConfirm(String audioPath, long record_time);

        void onCancel();

        void onReset();

        void onStartRecord();

        void notEnough();
    }


    /**
     * Under one second the raw milliseconds are shown with the seconds mark, so 800 gives 800″.
     * From 1000 on the value is rounded to whole seconds, so 1500 gives 2″ and 12400 gives 12″.
     */
    private String getAudioLen(long len) {
        String current_len = "";
        if (len < 1000) {
            current_len = len + "″";
        } else {
            int size = Math.round(len / 1000F);
            current_len = size + "″";
        }
        return current_len;
    }

    /**
     * 设置当前播放时间
     */
    private void setCurProgress(final long curPosition) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Truncates to whole seconds, so 1999 ms shows 1″ where getAudioLen would show 2″.
                // Posting through runOnUiThread lets the recorder's Timer thread update the label.
                int size = (int) (curPosition / 1000);
                tvDuring.setText(size + "″");
            }
        });

    }


    /**
     * Seconds, compared against recording and playback progress divided by 1000.
     */
    public void setMaxRecordTime(int time) {
        this.MAX_RECORD_TIME = time;
    }

    public void setMinRecordTime(int time) {
        this.MIN_RECORD_TIME = time;
    }

    /**
     * Returns to STATUS_STOP and the idle hint. It leaves audioPath and the file alone, so callers
     * that want the file gone call removeAudio as well.
     */
    public void resetAudio() {
        record_status = STATUS_STOP;
        record_time = 0;
        tvDuring.setVisibility(GONE);
        tvDesText.setVisibility(VISIBLE);
        tvDesText.setText(R.string.hold_speak);
        imgRecordbg.setBackgroundResource(R.mipmap.ic_voice_h);

    }


    private void stopRecord() {
        if (audioRecorder != null) {
            audioRecorder.stop();
        }
    }



    /**
     * Does nothing unless the background is an AnimationDrawable, as set by initPlayAnim in
     * onStart.
     */
    private void play() {
        if (imgRecordbg.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) imgRecordbg.getBackground()).start();
        }
    }

    /**
     * 停止播放动画
     */
    private void stop() {
        // Acts only while the animation drawable is showing: it halts the animation and puts back
        // the static image. Otherwise the background is left untouched.
        if (imgRecordbg.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) imgRecordbg.getBackground()).stop();
            endPlayAnim();
        }
    }

    private void initPlayAnim() {
        imgRecordbg.setBackgroundResource(R.drawable.audio_play_animation);
    }


    private void endPlayAnim() {
        imgRecordbg.setBackgroundResource(R.mipmap.ic_audio_play3);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the shared player when the view leaves its window, so playback and its callbacks
        // into this view do not go on after it.
        if (AudioHelper.getInstance().isPlaying()) {
            AudioHelper.getInstance().stopPlayer();
        }
    }
}
