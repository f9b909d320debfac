/*
 * Only the nested DataBean holds a value, the text of one tag.
 */
package com.cn.obbedex.bean;

/**
 * Tags of the screening panel.
 */
public class TagBean2 {
    public static class DataBean {
        private String tag;

        public String getTag() {
            return tag;
        }
    }
}
