/*
 * The banner list sits under data and is null when absent; each row keeps its image, link and
 * title as text.
 */
package com.cn.obbedex.bean;

import java.util.List;

/**
 * Answer of the banner list: picture, target link and title of each banner.
 */
public class BannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String image;
        /**
         * Stored as plain text; it is not parsed here.
         */
        private String link;
        private String title;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }
    }
}
