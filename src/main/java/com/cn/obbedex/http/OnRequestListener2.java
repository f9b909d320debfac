/*
 * Callback pair for requestPostLong4 and requestPost5, keyed by long ID.
 */
package com.cn.obbedex.http;

public interface OnRequestListener2 {
    void onSuccess(String url, String result, long requestID);

    void onFail(String url, String error, long requestID);
}
