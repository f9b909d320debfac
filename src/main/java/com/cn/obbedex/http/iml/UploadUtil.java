/*
 * Runs one UploadFile task per image and video on a fresh fixed thread pool and gives each task a
 * listener tied to its position. A waiter task blocks on a CountDownLatch until every upload has
 * counted down once, then posts the overall result to the main thread. The volatile failed flag is
 * the state shared between the upload threads and that result. Every callback is posted through
 * mainHandler, so OnUploadListener always runs on the main thread.
 */
package com.cn.obbedex.http.iml;

import android.os.Handler;
import android.os.Looper;

import com.cn.obbedex.activity.AuthCertificationActivity;
import com.cn.obbedex.bean.PostVideo;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述:多线程上传：每个图片/视频一个 UploadFile 任务，全部结束后回调总结果（主线程）
 * **/
public class UploadUtil {

    private final AuthCertificationActivity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executorService;
    private OnUploadListener onUploadListener;

    // 本轮上传中是否有任务失败
    private volatile boolean failed;

    public UploadUtil(AuthCertificationActivity activity) {
        this.activity = activity;
    }

    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    /**
     * 提交所有上传任务：图片（type 0）在前，视频（type 1）在后，位置即回调中的线程序号
     */
    public void submitAll(List<String> imgs, List<PostVideo> videos) {
        // With no files the latch starts at 0, so the waiter returns at once and reports
        // onAllSuccess.
        int count = imgs.size() + videos.size();
        final CountDownLatch downLatch = new CountDownLatch(count);
        failed = false;
        // The extra thread belongs to the waiter. With 3 files there are 4 threads, so the blocked
        // waiter never keeps an upload from starting. Each call replaces executorService, so
        // shutDownNow only reaches the latest round.
        executorService = Executors.newFixedThreadPool(count + 1);
        int position = 0;
        // Positions run across both lists: with 2 images and 1 video, the images get 0 and 1 and
        // the video gets 2.
        for (String img : imgs) {
            executorService.submit(new UploadFile(downLatch, img, null, threadListener(position++, downLatch), 0, activity));
        }
        for (PostVideo video : videos) {
            executorService.submit(new UploadFile(downLatch, null, video, threadListener(position++, downLatch), 1, activity));
        }
        final OnAllThreadResultListener allListener = new OnAllThreadResultListener() {
            @Override
            public void onSuccess() {
                if (onUploadListener != null) {
                    onUploadListener.onAllSuccess();
                }
            }

            @Override
            public void onFailed() {
                if (onUploadListener != null) {
                    onUploadListener.onAllFailed();
                }
            }
        };
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Interrupting this wait, for example through shutDownNow, goes to the catch
                    // branch, which reports overall failure.
                    downLatch.await();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // This is read on the main thread after every task has counted down,
                            // so it includes every failure written by the worker threads.
                            if (failed) {
                                allListener.onFailed();
                            } else {
                                allListener.onSuccess();
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            allListener.onFailed();
                        }
                    });
                }
            }
        });
        // The pool accepts no new tasks after this, but the uploads and the waiter already queued
        // still run to the end.
        executorService.shutdown();
    }

    /**
     * 立刻结束所有上传线程（不保证成功）
     */
    public void shutDownNow() {
        if (executorService != null) {
            executorService.shutdownNow();
        }
    }

    private OnThreadResultListener threadListener(final int position, final CountDownLatch downLatch) {
        return new OnThreadResultListener() {
            @Override
            public void onProgressChange(final int progress) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the runnable runs, so a listener set after
                        // submitAll still receives the callback.
                        if (onUploadListener != null) {
                            onUploadListener.onThreadProgressChange(position, progress);
                        }
                    }
                });
            }

            @Override
            public void onInterrupted() {
                // UploadFile 只在成功时计数，失败的任务在这里计数，以免总结果一直等待
                failed = true;
                downLatch.countDown();
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (onUploadListener != null) {
                            onUploadListener.onThreadInterrupted(position);
                        }
                    }
                });
            }

            @Override
            public void onFinish() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (onUploadListener != null) {
                            onUploadListener.onThreadFinish(position);
                        }
                    }
                });
            }
        };
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
