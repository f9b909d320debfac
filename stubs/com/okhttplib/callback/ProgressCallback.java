/* Stand-in for okhttplib (com.zhousf.lib:okhttp3, not served by any registry): progress and result
 * of a file download, delivered on the main thread. */
package com.okhttplib.callback;

import com.okhttplib.HttpInfo;

public abstract class ProgressCallback {

    /** percent is -1 while the total size is unknown. */
    public void onProgressMain(int percent, long bytesWritten, long contentLength, boolean done) {
    }

    /** filePath is where the file was saved; info.isSuccessful() tells whether it is complete. */
    public void onResponseMain(String filePath, HttpInfo info) {
    }
}
