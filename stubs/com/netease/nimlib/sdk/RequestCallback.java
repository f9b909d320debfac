/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
