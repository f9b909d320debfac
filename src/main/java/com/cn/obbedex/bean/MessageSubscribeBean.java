/*
 * Wraps the two permission flags under data.
 */
package com.cn.obbedex.bean;

/**
 * Answer telling whether the user may send messages and read voice messages (1 = yes).
 */
public class MessageSubscribeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both flags are ints that default to 0 when absent, so a missing value reads the same as
         * "not allowed".
         */
        private int sendMsg;
        private int readAudio;

        public int getSendMsg() {
            return sendMsg;
        }

        public int getReadAudio() {
            return readAudio;
        }
    }
}
