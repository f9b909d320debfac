/*
 * Wraps a list of tags under data. Each Tag has setters, so tags can also be built locally, for
 * example when the user adds one.
 */
package com.cn.obbedex.bean;

import java.util.List;

/**
 * Answer of the personal tag list.
 */
public class TagBean {
    /**
     * data is null when the response has no list, not an empty list.
     */
    private List<Tag> data;

    public List<Tag> getData() {
        return data;
    }

    public static class Tag {
        /**
         * id is an Integer, so a tag built locally can have no id (null) until one is assigned.
         */
        private Integer id;
        private String tag;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
