/*
 * Records microphone audio into a file with MediaRecorder and reports progress and results through
 * IAudioRecordCallback. start releases any earlier recorder, sets up mono 8 kHz capture, begins
 * recording and starts a Timer that reports elapsed milliseconds every 200 ms. stop and cancel
 * both end in stopRecorder, which stops the timer and measures the length from startRecordTime. It
 * then either reports success or deletes the file and reports failure or cancellation, and it
 * releases the MediaRecorder. Result callbacks run on the thread that called start or stop;
 * progress callbacks run on the Timer thread.
 */
package com.cn.obbedex.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import com.cn.obbedex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * 录音实现
 */

public class AudioRecorder {
    private static final String TAG = AudioRecorder.class.getName();

    /**
     * 录音结果回调
     */
    private IAudioRecordCallback listener = null;

    /**
     * 录音时长，如果小于2000毫秒，则认为录音失败
     */
    private static final long MIN_INTERVAL_TIME = 2000;

    private static final String REASON_TOO_SHORT_TIME = "time is too short(less than 1 second)";

    /**
     * 音频文件本地路径
     */
    private String filePath = "";

    /**
     * AAC录音对象
     */
    private MediaRecorder recorder = null;

    /**
     * 记录开始录音时间，用以统计录音时长
     */
    private long startRecordTime = 0;

    /**
     * 是否在录音的标识
     */
    private boolean isRecord = false;

    /**
     * Created together in startTimer and cleared together in stopTimer. A cancelled
     * java.util.Timer cannot schedule again, so a new one is built for each recording.
     */
    private Timer timer;
    private TimerTask timerTask;

    private static final String SD_DIRECT = "app_record";
    protected static final String DIR_PATH = "Record";

    public AudioRecorder(IAudioRecordCallback callback) {
        this.listener = callback;
    }

    /**
     * Returns 0 when no recorder exists, that is before start or after the recording has been
     * stopped.
     */
    public int getMaxAmplitude() {
        return recorder == null ? 0 : recorder.getMaxAmplitude();
    }

    /**
     * start record
     *
     * @param context    in order to get the application cache path.
     * @param recordType file suffix,effect the return file's suffix,like: AAC、
     *                   ACC is the best, small and high quality
     */
    public void startRecord(Context context, RecordType recordType) {
        // Builds a fresh path from the type's suffix. If getAudioPath fails it returns null, and
        // start then throws IllegalArgumentException.
        String filePath = getAudioPath(context, recordType.getFileSuffix());
        start(filePath, recordType);
    }

    /**
     * start record
     *
     * @param filePath   record file local path, suggest according {@link #getAudioPath}
     * @param recordType file suffix,effect the return file's suffix,like: AAC、
     *                   ACC is the best, small and high quality
     */
    public void start(String filePath, RecordType recordType) {
        // Whitespace-only paths are rejected as well as null and empty ones.
        if (isBlankString(filePath)) {
            throw new IllegalArgumentException("local path is empty.");
        }

        this.filePath = filePath;
        // A recorder left from an earlier start is released directly, not through stopRecorder, so
        // no result callback fires for it.
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        try {
            if (recorder == null) {
                recorder = new MediaRecorder();
                //设置音频源为麦克风
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                //设置输出格式
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);

                // Any type other than AAC is encoded as AMR_NB, while the AAC_ADTS output format
                // set above stays the same.
                if (recordType == RecordType.AAC) {
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                } else {
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                }
                //设置声道数量
                recorder.setAudioChannels(1);
                //这里将影响最终录制成音频的采样频率。
                recorder.setAudioSamplingRate(8000);
                // The bit rate is 16 kbit/s, which together with one channel at 8000 Hz keeps
                // files small.
                recorder.setAudioEncodingBitRate(16000);
                recorder.setOutputFile(filePath);
                recorder.prepare();
            }
            if(listener!=null){
                listener.onRecordReady();
            }
            // startRecordTime is taken only after start() returns, so measured lengths do not
            // include preparation time.
            recorder.start();
            isRecord = true;
            startRecordTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onRecordStart(this.filePath);
            }
            startTimer();
        } catch (IOException | RuntimeException exception) {
            isRecord = false;
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            removeAudio();
            if (listener != null) {
                listener.onRecordFail(-1);
            }
            Log.e(TAG, "failed to start MediaRecorder. cause: " + exception.getMessage());
        }
    }

    public void stop() {
        stopRecorder(true);
    }

    public void cancel() {
        stopRecorder(false);
    }

    private void stopRecorder(boolean isSuccess) {
        // The timer is stopped first so that no progress tick arrives after the result callback.
        stopTimer();
        isRecord = false;

        if (recorder == null) {
            return;
        }
        try {
            // recorder.stop can throw when nothing valid was captured. The catch below then
            // deletes the file and reports -1.
            recorder.stop();
            //从开始录音到结束-当前录音时长（毫秒）
            if (listener != null) {
                final long current = System.currentTimeMillis() - startRecordTime;
                if (isSuccess) {
                    // A 1500 ms recording is deleted and reported with the reason_too_short_time
                    // resource id, while 2000 ms or more succeeds.
                    if (current < MIN_INTERVAL_TIME) {
                        removeAudio();
                        listener.onRecordFail(R.string.reason_too_short_time);
                    } else {
                        listener.onRecordSuccess(filePath, current);
                    }
                } else {
                    removeAudio();
                    listener.onRecordCancel();
                }
            }
        } catch (Exception e) {
            removeAudio();
            if (listener != null) {
                listener.onRecordFail(-1);
            }
        } finally {
            // Runs on every path once a recorder exists. Setting it to null makes a second stop or
            // cancel return early, and getMaxAmplitude returns 0.
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    private void removeAudio() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public static boolean isBlankString(String string) {
        return null == string || "".equals(string.trim());
    }

    private void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timerTask = null;
        timer = null;
    }

    private void startTimer() {
        stopTimer();

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                long current = System.currentTimeMillis();
                final long recordTime = (current - startRecordTime);
                if (listener != null) {
                    listener.onRecordProgress(recordTime);
                }
            }
        };
        // No delay and a 200 ms period, so the first tick reports about 0 ms right after start.
        timer.schedule(timerTask, 0, 200);
    }

    /**
     * true deletes the file and reports onRecordCancel; false goes through the normal length
     * check.
     */
    public void completeRecord(boolean isCancel) {
        if (isCancel) {
            cancel();
        } else {
            stop();
        }
    }

    public boolean isRecording() {
        return isRecord;
    }

    /**
     * Uses stop, not cancel, so an active recording is still reported as a success or a failure.
     */
    public void destroyAudioRecorder() {
        stop();
    }

    /**
     * The file name is 32 hex characters, an underscore, a yyyyMMdd_HHmmss timestamp and the
     * suffix. The file is created empty before recording starts, and null is returned on
     * IOException.
     */
    private static String getAudioPath(Context context, String fileSuffix) {
        String recordDir = DIR_PATH;
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String fileName = dataFormat.format(new Date(System.currentTimeMillis()));
        fileName = get32UUID() + "_" + fileName + fileSuffix;
        // The directory is the storage root, a path separator, then
        // "app_recordRecord". The same applies to FileTool's root plus "audio/".
        String dir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory() + File.separator + SD_DIRECT + recordDir : context.getApplicationContext().getFilesDir().getAbsolutePath();
        try {
            File file = new File(dir, fileName);
            Log.d("TAG", "路径" + file);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Opening a FileOutputStream truncates any existing file to zero length.
            FileOutputStream out = new FileOutputStream(file);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String get32UUID() {
        // Removing the four dashes from the 36-character UUID string leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
