/*
 * runOnMain starts a new thread for every call and runs executeOnSub there, then posts its result,
 * null included, to execute on the main looper. If executeOnSub throws, that thread ends and
 * execute is never called.
 */
package com.cn.obbedex.record;

import android.os.Handler;
import android.os.Looper;

/**
 * 子线程执行、主线程回调的线程工具
 */
public class ThreadUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static ThreadUtil create() {
        return new ThreadUtil();
    }

    /**
     * executeOnSub 在新的子线程中执行，其结果交给主线程的 execute
     */
    public <T> void runOnMain(final OnMainThread<T> onMainThread) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final T result = onMainThread.executeOnSub();
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        onMainThread.execute(result);
                    }
                });
            }
        }).start();
    }
}
