/*
 * The tag list sits under data; each tag carries an id, its text and a selected flag kept by the
 * screen.
 */
package com.cn.obbedex.bean;

import java.util.List;

/**
 * Answer of the room tag list used when a room is created.
 */
public class AudioRoomTagBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Boxed, so a tag without an id stays null instead of 0; unboxing it to int would then
         * throw.
         */
        private Integer id;
        private String tag;
        /**
         * Not sent by the backend; it starts false.
         */
        private boolean selected;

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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
