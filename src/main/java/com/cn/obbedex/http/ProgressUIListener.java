/*
 * Turns progress calls, which arrive on whichever thread writes the upload, into main-thread
 * callbacks through one shared Handler, so start, each change and finish run in the order they
 * were posted. The first call fixes the start time, and the started and finished flags let start
 * and finish fire at most once per instance, so each upload needs a fresh listener.
 */
package com.cn.obbedex.http;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 在主线程回调的上传进度监听：开始、进度变化（含速度，字节/秒）、完成
 */
public abstract class ProgressUIListener implements ProgressCallback {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private boolean started = false;
    private boolean finished = false;
    private long startTime;

    @Override
    public final void onProgressChanged(final long current, final long total, final float percent) {
        if (!started) {
            started = true;
            startTime = SystemClock.elapsedRealtime();
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    onUIProgressStart(total);
                }
            });
        }
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        // Average bytes per second since the first call: 50000 bytes after 500 ms gives 100000.
        // The first call has 0 ms elapsed and reports 0.
        final float speed = elapsed > 0 ? current * 1000f / elapsed : 0f;
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                onUIProgressChanged(current, total, percent, speed);
            }
        });
        // A total of zero or less, such as an unknown length, never fires finish.
        if (!finished && total > 0 && current >= total) {
            finished = true;
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    onUIProgressFinish();
                }
            });
        }
    }

    public void onUIProgressStart(long totalBytes) {
    }

    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onUIProgressFinish() {
    }
}
