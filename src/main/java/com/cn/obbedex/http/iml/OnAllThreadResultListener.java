/*
 * Reports the combined outcome of all upload workers: success or failure.
 */
package com.cn.obbedex.http.iml;

/**
 * 描述:所有线程完成的结果回调
 * **/
public interface OnAllThreadResultListener {
    void onSuccess();

    void onFailed();
}
