/* Stand-in for the JVerification SDK (not served by any registry): events of the auth page. */
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {

    void onEvent(int cmd, String msg);
}
