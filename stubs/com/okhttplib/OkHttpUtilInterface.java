/* Stand-in for okhttplib (com.zhousf.lib:okhttp3, not served by any registry): asynchronous
 * requests described by an HttpInfo. */
package com.okhttplib;

import com.okhttplib.callback.Callback;

public interface OkHttpUtilInterface {

    /** GET with the params appended as the query string. */
    void doGetAsync(HttpInfo info, Callback callback);

    /** POST with the JSON param as body, or else the params as a form. */
    void doPostAsync(HttpInfo info, Callback callback);

    /** Downloads every file added to info, reporting through each file's ProgressCallback. */
    void doDownloadFileAsync(HttpInfo info);
}
