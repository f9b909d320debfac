/*
 * Callback pair for requestPost and requestPost2 results, keyed by int ID.
 */
package com.cn.obbedex.http;

public interface OnRequestListener {
    void onSuccess(String url, String result, int requestID);

    void onFaild(String url, String error, int requestID);
}
