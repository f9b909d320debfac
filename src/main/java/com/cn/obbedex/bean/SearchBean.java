/*
 * The outer class has no fields, so only the nested DataBean carries a result row.
 */
package com.cn.obbedex.bean;

/**
 * A search result row.
 */
public class SearchBean {
    public static class DataBean {
        /**
         * The field names use snake case, so they match keys with underscores by name; renaming
         * one breaks that mapping.
         */
        private String user_name;
        private String user_logo;
        private String user_describe;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public String getUser_describe() {
            return user_describe;
        }
    }
}
