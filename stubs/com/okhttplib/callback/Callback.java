/* Stand-in for okhttplib (com.zhousf.lib:okhttp3, not served by any registry): the result of one
 * request, delivered on the main thread. */
package com.okhttplib.callback;

import com.okhttplib.HttpInfo;

import java.io.IOException;

public interface Callback {

    void onSuccess(HttpInfo info) throws IOException;

    void onFailure(HttpInfo info) throws IOException;
}
