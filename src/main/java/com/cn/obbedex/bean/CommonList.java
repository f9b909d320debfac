/*
 * Generic paged wrapper where T is the row type. Parse it with the full generic type; given only
 * CommonList.class, Gson fills rows with maps instead of T.
 */
package com.cn.obbedex.bean;

import java.util.List;

/**
 * Paged list answer: data holds the rows of the asked page and the page/row totals.
 */
public class CommonList<T> {
    private DataBean<T> data;

    public DataBean<T> getData() {
        return data;
    }

    public static class DataBean<T> {
        private List<T> rows;
        /**
         * Counts over all pages, not only the rows of the page returned.
         */
        private int totalCount;
        private int totalPage;

        public List<T> getRows() {
            return rows;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
