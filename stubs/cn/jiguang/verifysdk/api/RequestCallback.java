/* Stand-in for the JVerification SDK (not served by any registry): result of an SDK request. */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {

    void onResult(int code, T result);
}
