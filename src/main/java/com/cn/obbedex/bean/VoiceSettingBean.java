/*
 * Wraps the two recorded voices under data.
 */
package com.cn.obbedex.bean;

/**
 * Answer with the user's recorded greeting (GREET) and reply (REPLY) voices.
 */
public class VoiceSettingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The upper-case names match the keys GREET and REPLY exactly. Either is null when that
         * voice was never recorded, so callers check before reading url or duration.
         */
        private VoiceBean GREET;
        private VoiceBean REPLY;

        public VoiceBean getGREET() {
            return GREET;
        }

        public VoiceBean getREPLY() {
            return REPLY;
        }

        public static class VoiceBean {
            private String url;
            /**
             * duration is a long that reads 0 when absent.
             */
            private long duration;

            public String getUrl() {
                return url;
            }

            public long getDuration() {
                return duration;
            }
        }
    }
}
