/*
 * Per-worker callbacks for progress, an interrupted upload, or a finished one.
 */
package com.cn.obbedex.http.iml;

/**
 * 描述:上传线程的情况回调
 * **/
public interface OnThreadResultListener {
    void onProgressChange(int progress);

    void onInterrupted();

    void onFinish();
}
