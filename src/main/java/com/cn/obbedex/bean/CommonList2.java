/*
 * Gson reads each element as a map, a Double, a String or a list, so callers convert every entry
 * themselves.
 */
package com.cn.obbedex.bean;

import java.util.List;

/**
 * Answer whose data is a JSON array left untyped; callers turn it into their own bean list.
 */
public class CommonList2 {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
