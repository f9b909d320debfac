/*
 * Generic holder for the rows list of a paged answer, read through getRows.
 */
package com.cn.obbedex.acsc.bean;

import java.util.List;

/**
 * One page of a list answer: the "rows" of the page inside the data of BaseObjectBean.
 */
public class BaseArrayBean<T> {
    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }
}
