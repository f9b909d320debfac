/*
 * The photo rows sit under data, each with its numeric id and picture url; a missing list leaves
 * getData null.
 */
package com.cn.obbedex.bean;

import java.util.List;

/**
 * Answer of the user's photo list on the edit screen.
 */
public class EditPhotoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
