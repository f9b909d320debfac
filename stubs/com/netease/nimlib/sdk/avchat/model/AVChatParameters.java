/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.avchat.model;

import java.util.HashMap;
import java.util.Map;

/** Engine settings by key. */
public class AVChatParameters {

    public static final class Key<T> {
        private final String name;
        private final Class<T> type;

        Key(String name, Class<T> type) {
            this.name = name;
            this.type = type;
        }

        public String name() {
            return name;
        }

        public Class<T> type() {
            return type;
        }

        /** Whether the key may be set; all keys here may. */
        public boolean writable() {
            return true;
        }
    }

    public static final Key<Boolean> KEY_AUDIO_HIGH_QUALITY = new Key<>("audio_high_quality", Boolean.class);
    public static final Key<Boolean> KEY_AUDIO_REPORT_SPEAKER = new Key<>("audio_report_speaker", Boolean.class);
    public static final Key<Integer> KEY_SESSION_MULTI_MODE_USER_ROLE = new Key<>("session_multi_mode_user_role", Integer.class);
    public static final Key<Boolean> KEY_AUDIO_CALL_PROXIMITY = new Key<>("audio_call_proximity", Boolean.class);
    public static final Key<Boolean> KEY_SERVER_AUDIO_RECORD = new Key<>("server_audio_record", Boolean.class);
    public static final Key<Boolean> KEY_SERVER_VIDEO_RECORD = new Key<>("server_video_record", Boolean.class);
    public static final Key<Integer> KEY_VIDEO_FIXED_CROP_RATIO = new Key<>("video_fixed_crop_ratio", Integer.class);

    private final Map<String, Object> values = new HashMap<>();

    public void setInteger(Key<Integer> key, int value) {
        values.put(key.name(), value);
    }

    public <T> void set(Key<T> key, T value) {
        values.put(key.name(), value);
    }

    public Object get(String name) {
        return values.get(name);
    }

    /** Copies all values of another set into this one. */
    public void setParameters(AVChatParameters other) {
        if (other != null) {
            values.putAll(other.values);
        }
    }
}
