/*
 * Aggregate upload callbacks keyed by worker index tPosion, plus overall success and failure.
 */
package com.cn.obbedex.http.iml;

/**
 * 描述:上传线程的总情况回调
 * **/
public interface OnUploadListener {
    void onThreadProgressChange(int tPosion, int progress);

    void onThreadInterrupted(int tPosion);

    void onThreadFinish(int tPosion);

    void onAllSuccess();

    void onAllFailed();
}
