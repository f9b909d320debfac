/*
 * Only the code is read from the answer, and it is kept as text.
 */
package com.cn.obbedex.bean;

/**
 * Answer read only for its code, which this endpoint sends as text.
 */
public class CommonBean {
    /**
     * A String, so compare it with equals rather than as a number.
     */
    private String code;

    public String getCode() {
        return code;
    }
}
