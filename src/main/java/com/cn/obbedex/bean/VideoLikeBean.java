/*
 * Wraps the like count returned after a like. The count is an int, 0 when absent.
 */
package com.cn.obbedex.bean;

/**
 * Answer of a like: the new like count of the video.
 */
public class VideoLikeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
