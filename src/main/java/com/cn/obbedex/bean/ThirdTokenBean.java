/*
 * Wraps the login token for the IM service under data. Both data and the token are null when
 * absent.
 */
package com.cn.obbedex.bean;

/**
 * Answer with the token for logging in to the NIM IM service.
 */
public class ThirdTokenBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
