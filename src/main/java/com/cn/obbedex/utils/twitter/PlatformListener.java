/*
 * Receives login outcomes: the signed-in User or a false flag, a cancel, or an error.
 */
package com.cn.obbedex.utils.twitter;

import com.twitter.sdk.android.core.models.User;

public interface PlatformListener {

    public void onSuccess(boolean isSuccess, User user);

    public void onCancel();

    public void onError(Throwable t, String msg);
}
