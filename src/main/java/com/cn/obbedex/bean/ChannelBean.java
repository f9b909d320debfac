/*
 * The channel numbers sit under data.channels; a missing list stays null, so check it before
 * calling contains.
 */
package com.cn.obbedex.bean;

import java.util.List;

/**
 * Answer listing the enabled channels (share/pay), each by its number.
 */
public class ChannelBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Integer> channels;

        public List<Integer> getChannels() {
            return channels;
        }
    }
}
