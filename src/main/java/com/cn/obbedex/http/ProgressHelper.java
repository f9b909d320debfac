/*
 * Wraps an OkHttp request body so every byte it writes passes through a ProgressOutputStream,
 * which is given the listener and the total length, while the content type and length are simply
 * passed through from the wrapped body.
 */
package com.cn.obbedex.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * 给 OkHttp 的请求体加上写出进度回调
 */
public class ProgressHelper {

    public static RequestBody withProgress(final RequestBody requestBody, final ProgressUIListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return requestBody.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return requestBody.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                ProgressOutputStream progressStream = new ProgressOutputStream(sink.outputStream(), listener, contentLength());
                BufferedSink progressSink = Okio.buffer(Okio.sink(progressStream));
                requestBody.writeTo(progressSink);
                // Okio's buffered sink holds bytes until it is flushed or a segment fills, so
                // without this flush the last bytes might never reach the network stream.
                progressSink.flush();
            }
        };
    }
}
