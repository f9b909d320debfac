/* Stand-in for the JVerification SDK (not served by any registry): result of a pre-login. */
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {

    void onResult(int code, String message);
}
