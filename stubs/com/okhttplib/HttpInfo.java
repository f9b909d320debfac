/* Stand-in for okhttplib (com.zhousf.lib:okhttp3, not served by any registry): what to request
 * (URL, params or a JSON body, headers, encodings, files to download) and, once done, the result.
 * getUrl() stays the URL the caller gave, even when the request went to another address. */
package com.okhttplib;

import com.okhttplib.callback.ProgressCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpInfo {

    static final class DownloadFile {
        final String url;
        final String saveFileName;
        final ProgressCallback callback;

        DownloadFile(String url, String saveFileName, ProgressCallback callback) {
            this.url = url;
            this.saveFileName = saveFileName;
            this.callback = callback;
        }
    }

    final String url;
    final Map<String, String> params;
    final Map<String, String> heads;
    final String paramJson;
    final String requestEncoding;
    final String responseEncoding;
    final List<DownloadFile> downloadFiles;

    private volatile boolean successful;
    private volatile String retDetail;

    private HttpInfo(Builder b) {
        url = b.url;
        params = b.params;
        heads = b.heads;
        paramJson = b.paramJson;
        requestEncoding = b.requestEncoding;
        responseEncoding = b.responseEncoding;
        downloadFiles = b.downloadFiles;
    }

    public static Builder Builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    /** The response body (or, after a network error, its message). */
    public String getRetDetail() {
        return retDetail;
    }

    public boolean isSuccessful() {
        return successful;
    }

    void setResult(boolean successful, String retDetail) {
        this.successful = successful;
        this.retDetail = retDetail;
    }

    public static class Builder {
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, String> heads = new LinkedHashMap<>();
        private String paramJson;
        private String requestEncoding = "UTF-8";
        private String responseEncoding = "UTF-8";
        private final List<DownloadFile> downloadFiles = new ArrayList<>();

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder addParams(Map<String, String> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public Builder addParamJson(String json) {
            this.paramJson = json;
            return this;
        }

        public Builder addHeads(Map<String, String> heads) {
            if (heads != null) {
                this.heads.putAll(heads);
            }
            return this;
        }

        public Builder setRequestEncoding(String encoding) {
            this.requestEncoding = encoding;
            return this;
        }

        public Builder setResponseEncoding(String encoding) {
            this.responseEncoding = encoding;
            return this;
        }

        public Builder addDownloadFile(String url, String saveFileName, ProgressCallback callback) {
            downloadFiles.add(new DownloadFile(url, saveFileName, callback));
            if (this.url == null) {
                this.url = url;
            }
            return this;
        }

        public HttpInfo build() {
            return new HttpInfo(this);
        }
    }
}
