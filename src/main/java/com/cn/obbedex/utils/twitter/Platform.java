/*
 * Login contract: start login, report state, forward activity results to the login flow, and sign
 * out, with outcomes sent to a PlatformListener.
 */
package com.cn.obbedex.utils.twitter;

import android.content.Intent;

public interface Platform {

    public void Login();

    public boolean isLogin();

    public void setPlatformListener(PlatformListener platformListener);

    public void onActivityResult(int requestCode, int resultCode, Intent data);

    public void loginOut();

}
