/*
 * Wraps the logged-in account under data. Callers read the id and token of the session through
 * getData().
 */
package com.cn.obbedex.bean;

import java.io.Serializable;

/**
 * Answer of the login endpoints: the logged-in account and its token.
 */
public class LocalBean {
    /**
     * data stays null when the response carries no account, so callers must check it before
     * reading the token.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Only this inner class is Serializable, so the account can be stored or passed on its own
     * without the wrapper. Every field is a String, so userId and sex arrive as text and must be
     * parsed where a number is needed.
     */
    public static class DataBean implements Serializable {
        private String userId;
        private String token;
        private String name;
        private String avatar;
        private String sex;
        private String phoneNumber;
        private String parentUserId;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getParentUserId() {
            return parentUserId;
        }
    }
}
