/*
 * Generic holder for an answer whose data field is a JSON list.
 */
package com.cn.obbedex.acsc.bean;

import java.util.List;

/**
 * Answer envelope whose data is a plain JSON array, e.g. the sub-account list of a login.
 */
public class BaseArrayBean2<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
