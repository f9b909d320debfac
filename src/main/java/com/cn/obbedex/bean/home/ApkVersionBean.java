/*
 * The version-check answer as read-only data. When result is false, url holds the newer apk, and
 * any flag missing from the answer reads as false.
 */
package com.cn.obbedex.bean.home;

/**
 * Answer of config/version: result true = up to date, else url of the new apk.
 */
public class ApkVersionBean {
    private boolean result;
    private boolean compel;
    private String url;

    public boolean isResult() {
        return result;
    }

    public boolean isCompel() {
        return compel;
    }

    public String getUrl() {
        return url;
    }
}
