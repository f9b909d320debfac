/*
 * Wraps the version-check result under data.
 */
package com.cn.obbedex.bean;

/**
 * Answer of the version check: whether there is a newer version and what it brings.
 */
public class UpdateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * updated is a boolean that defaults to false, so a missing value reads as "no new
         * version".
         */
        private boolean updated;
        private String version;
        /**
         * version and description are null when there is no update to describe.
         */
        private String description;

        public boolean isUpdated() {
            return updated;
        }

        public String getVersion() {
            return version;
        }

        public String getDescription() {
            return description;
        }
    }
}
