/*
 * Wraps the user's video list under data. Each entry carries an id, a cover and a length as text.
 */
package com.cn.obbedex.bean;

import java.util.List;

/**
 * Answer of the user's video list on the edit screen.
 */
public class VideoListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * The snake-case names match keys with underscores by name, so renaming them breaks the
         * mapping.
         */
        private String video_img;
        private String video_time;

        public int getId() {
            return id;
        }

        public String getVideo_img() {
            return video_img;
        }

        public String getVideo_time() {
            return video_time;
        }
    }
}
