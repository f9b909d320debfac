/*
 * Holds the two values returned by a picture upload. With no setters, they are fixed once the
 * fields are filled.
 */
package com.cn.obbedex.bean;

/**
 * Answer of a picture upload: its url and the trace id of the check.
 */
public class ImageBean {
    private String url;
    private String traceId;

    public String getUrl() {
        return url;
    }

    public String getTraceId() {
        return traceId;
    }
}
