/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk;

/**
 * Result of an asynchronous call. The callback is raw-typed because one caller reads fetchQueue's
 * result as a list of java.util.Map.Entry (unused) while the others use util.Entry.
 */
public interface InvocationFuture<T> {
    @SuppressWarnings("rawtypes")
    void setCallback(RequestCallback callback);
}
