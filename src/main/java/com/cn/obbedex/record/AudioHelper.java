/*
 * Process-wide singleton that plays local or downloaded audio through one MediaPlayer, sends
 * output to the speaker or the earpiece through AudioManager, and reports progress to one finish
 * callback. playAudio stops any current playback, resets the player, sets the file as the source
 * and prepares it asynchronously. When preparation finishes, the player starts, the prepare
 * callback fires and a 200 ms timer begins polling position and duration into onProgress. Natural
 * completion cancels the timer and reports onFinish(false), while stopPlayer releases the player
 * and reports onFinish(true). The network path hands the download to ThreadUtil and plays the
 * returned file.
 */
package com.cn.obbedex.record;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioHelper {
    private static final String TAG = AudioHelper.class.getSimpleName();
    /**
     * Created lazily by the synchronized getInstance, so every caller shares one player, timer and
     * callback.
     */
    private static AudioHelper audioHelper;
    private MediaPlayer mediaPlayer;
    private String audioPath;
    private AudioFinishCallback finishCallback;
    private boolean onceStart = false;
    /**
     * Null until getmAudioManager(context) runs; changeToSpeaker and changeToReceiver depend on it
     * being set first, which playAudio does.
     */
    AudioManager mAudioManager;
    MediaPrepareCallback prepareCallback;
    /**
     * Timer and task are recreated by each startTimer and nulled by stopTimer.
     */
    Timer timer;
    TimerTask task;

    private AudioHelper() {
    }

    public static synchronized AudioHelper getInstance() {
        if (audioHelper == null) {
            audioHelper = new AudioHelper();
        }
        return audioHelper;
    }

    public String getAudioPath() {
        return audioPath;
    }

    /**
     * Releases and nulls the player, so the next playAudio builds a fresh one. It reports
     * onFinish(true) even if nothing was playing.
     */
    public void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopTimer();
        tryRunFinishCallback(true);
    }

    public void pausePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    public void restartPlayer() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }


    /**
     * Only one callback slot exists: the previous callback is told onFinish(true) before it is
     * replaced.
     */
    public void addFinishCallback(AudioFinishCallback audioFinishCallback) {
        //一个callback
        removeCallBack();
        this.finishCallback = audioFinishCallback;
    }

    public void removeCallBack() {
        if (finishCallback != null) {
            finishCallback.onFinish(true);
        }
        this.finishCallback = null;
    }

    public AudioManager getmAudioManager(Context context) {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    public void changeToSpeaker() {
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.setSpeakerphoneOn(true);
    }

    public void changeToReceiver() {
        mAudioManager.setSpeakerphoneOn(false);
        // API 11 is where MODE_IN_COMMUNICATION became available; older devices fall back to
        // MODE_IN_CALL.
        if (Build.VERSION.SDK_INT >= 11) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            mAudioManager.setMode(AudioManager.MODE_IN_CALL);
        }
    }


    /**
     * A missing file reports onPlayError and returns without touching the player. Otherwise the
     * existing player, if any, is reused after reset.
     */
    public synchronized void playAudio(File audioFile, boolean speaker, Context context) {
        stopPreAudio();
        getmAudioManager(context);
        if (!audioFile.exists()) {
            Log.e(TAG, "播放的语音路径错误，无法播放");
            if (finishCallback != null) {
                finishCallback.onPlayError("语音播放异常");
            }
            return;
        }
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        audioPath = audioFile.getAbsolutePath();
        try {
            if (!speaker) {
                changeToReceiver();
            } else {
                changeToSpeaker();
            }
            // reset returns a reused player to the idle state, which setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            // 准备播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.e(TAG, "准备好了。。");
                    Log.e(TAG, "播放音頻:" + audioPath);
                    mp.start();
                    setOnMediaPrepared();
                    startTimer();
                }
            });
            // 监听播放完成
            mediaPlayer.setOnCompletionListener(new OnMediaPlayFinish());
            onceStart = true;
        } catch (IOException e) {
            Log.e(TAG, "异常_" + e.getMessage());
        }
    }


    /**
     * An empty or null path returns silently, with no error callback.
     */
    public synchronized void playAudio(String audioPath, boolean speaker, Context context) {
        Log.d(TAG, "播放的语音路径" + audioPath);
        if (TextUtils.isEmpty(audioPath))
            return;
        File file = new File(audioPath);
        playAudio(file, speaker, context);
    }


    /**
     * 下载并播放网络音频
     *
     * @param url     网络音频文件
     */
    public void playAudioformNet(final Context context, String url, boolean speaker) {
        downLoadAudio(context, url, speaker);
    }


    /**
     * Only a playing player is stopped, so stopping fires onFinish(true) on the current callback.
     * A paused player is left for playAudio to reset.
     */
    private void stopPreAudio() {
        if (isPlaying()) {
            stopPlayer();
        }
    }

    /**
     * Safe to call repeatedly because the null checks skip tasks that are already cleared.
     */
    private void stopTimer() {
        Log.d(TAG, "停止轮询");
        if (task != null)
            task.cancel();
        if (timer != null)
            timer.cancel();
        task = null;
        timer = null;
    }

    /**
     * onStart fires before scheduling. With delay 0 and period 200 the first tick is immediate,
     * then about five onProgress calls per second on the Timer thread; each tick's exceptions are
     * printed and swallowed.
     */
    private void startTimer() {
        stopTimer();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    synchronized (TAG) {
                        if (finishCallback != null && mediaPlayer != null) {
                            finishCallback.onProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (finishCallback != null) {
            finishCallback.onStart();
        }
        timer.schedule(task, 0, 200);

    }

    /**
     * 下载语音文件
     *
     * @param speaker 是否以免提播放
     * @param url     网络链接
     */

    private void downLoadAudio(final Context ctx, final String url, final boolean speaker) {
        ThreadUtil.create().runOnMain(new OnMainThread<File>() {
            @Override
            public File executeOnSub() {
                File file = FileTool.saveAudioFile(ctx, url);
                return file;
            }

            @Override
            public void execute(File file) {
                // A null file means the download failed; the error and stopPlayer happen only when
                // a callback is registered.
                if (file == null) {
                    //下载失败
                    if (finishCallback != null) {
                        finishCallback.onPlayError("msg");
                        stopPlayer();
                    }
                } else {
                    playAudio(file.getPath(), speaker, ctx);
                }
            }
        });
    }

    /**
     * Resumes playback once a seek finishes, but only when play was requested.
     */
    private final class SeekToListener implements MediaPlayer.OnSeekCompleteListener {
        private boolean play;

        SeekToListener(boolean play) {
            this.play = play;
        }

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (play)
                mediaPlayer.start();
        }
    }

    /**
     * Needs a non-null player; a null player's exception is caught and only printed. From API 26
     * the long position seeks to the closest frame; earlier versions cast it to int, so 5000
     * becomes seekTo(5000).
     */
    public void playPosition(long position, boolean play) {
        Log.d(TAG, "playPosition: :" + position);
        try {
            mediaPlayer.setOnSeekCompleteListener(new SeekToListener(play));
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
            } else {
                mediaPlayer.seekTo((int) position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 音频播放完成
     */
    private class OnMediaPlayFinish implements MediaPlayer.OnCompletionListener {

        /**
         * The player is not released here, so isPlaying is false afterwards and the next playAudio
         * resets and reuses it.
         */
        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.d(TAG, "播放完成: ");
            tryRunFinishCallback(false);
            stopTimer();
        }

    }

    /**
     * 播放完成之后的回调
     */
    public interface AudioFinishCallback {
        /**
         * 播放完成回调
         */
        void onFinish(boolean forceStop);

        //准备好之后开始播放
        void onStart();

        //播放进度
        void onProgress(int position, int duration);


        void onPlayError(String msg);
    }


    private void setOnMediaPrepared() {
        if (prepareCallback != null) {
            prepareCallback.prepared();
        }
    }

    /**
     * Single slot; a new callback replaces the old one without notifying it.
     */
    public void setOnMediaPreparedCallback(MediaPrepareCallback prepareCallback) {
        this.prepareCallback = prepareCallback;
    }

    public interface MediaPrepareCallback {
        void prepared();
    }


    /**
     * The forceStop flag is true for stopPlayer and false for natural completion.
     */
    private void tryRunFinishCallback(boolean forceStop) {
        if (finishCallback != null) {
            finishCallback.onFinish(forceStop);
        }
    }
}
