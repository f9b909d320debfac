package com.cn.obbedex.record;

/**
 * 音频录制回调接口
 */

public interface IAudioRecordCallback {
    /**
     * 录音准备完毕
     */
    void onRecordReady();

    /**
     * 开始录音
     */
    void onRecordStart(String path);

    /**
     * 录音成功
     */
    void onRecordSuccess(String path, long recordTime);

    /**
     * 录音失败
     *
     * @param reason 失败原因
     */
    void onRecordFail(int reason);

    /**
     * 录音过程中
     *
     * @param totalSecotrdTime 当前录音时间
     */
    void onRecordProgress(long totalSecotrdTime);

    /**
     * 录音取消
     */
    void onRecordCancel();
}
