/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * The future that every asynchronous call of this stand-in returns. The outcome is known when the
 * call returns; it reaches the callback through the main looper once the callback is set.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NimFuture<T> implements InvocationFuture<T> {

    private static final int PENDING = 0;
    private static final int SUCCESS = 1;
    private static final int FAILED = 2;
    private static final int EXCEPTION = 3;

    private int state = PENDING;
    private T result;
    private int code;
    private Throwable error;
    private RequestCallback callback;
    private boolean delivered;

    public static <T> NimFuture<T> success(T result) {
        NimFuture<T> future = new NimFuture<>();
        future.succeed(result);
        return future;
    }

    public static <T> NimFuture<T> failure(int code) {
        NimFuture<T> future = new NimFuture<>();
        future.fail(code);
        return future;
    }

    public synchronized void succeed(T result) {
        if (state != PENDING) {
            return;
        }
        this.result = result;
        state = SUCCESS;
        dispatch();
    }

    public synchronized void fail(int code) {
        if (state != PENDING) {
            return;
        }
        this.code = code;
        state = FAILED;
        dispatch();
    }

    public synchronized void exception(Throwable error) {
        if (state != PENDING) {
            return;
        }
        this.error = error;
        state = EXCEPTION;
        dispatch();
    }

    @Override
    public synchronized void setCallback(RequestCallback callback) {
        this.callback = callback;
        dispatch();
    }

    private void dispatch() {
        if (state == PENDING || callback == null || delivered) {
            return;
        }
        delivered = true;
        final RequestCallback cb = callback;
        final int outcome = state;
        post(new Runnable() {
            @Override
            public void run() {
                if (outcome == SUCCESS) {
                    cb.onSuccess(result);
                } else if (outcome == FAILED) {
                    cb.onFailed(code);
                } else {
                    cb.onException(error);
                }
            }
        });
    }

    /** Runs the task on the main thread, after what is already queued there. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
