package com.cn.obbedex.http;

/**
 * 回调接口
 */

public interface ProgressCallback {
    /**
     * 进度变化回调
     * @param current 当前已处理字节
     * @param total 总字节
     * @param percent 进度比例
     */
    void onProgressChanged(long current, long total, float percent);
}
