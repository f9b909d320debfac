/*
 * Callback pair: onSuccess receives the result, onFailure a message and cause.
 */
package com.cn.obbedex.acsc.base;

public interface ActionCallBack<T> {

    void onSuccess(T t);

    void onFailure(String msg, Throwable t);
}
