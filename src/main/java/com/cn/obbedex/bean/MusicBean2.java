/*
 * Pairs a room song with the user who uploaded it. The song's local play state lives inside the
 * nested entity, so one object carries both the data to show and the current playback status.
 */
package com.cn.obbedex.bean;

import com.cn.obbedex.audioroom.utils.MusicUtil;

/**
 * One song of the room music lists: the song itself and the user who uploaded it.
 */
public class MusicBean2 {
    /**
     * flag is the only outer value with a setter, so it is the part callers change after the
     * object is read.
     */
    private int flag;
    private RoomMusicEntity roomMusicEntity;
    /**
     * detail is null when the response has no uploader, so readers of getDetail() must check it.
     */
    private MusicUserBean detail;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public RoomMusicEntity getRoomMusicEntity() {
        return roomMusicEntity;
    }

    public MusicUserBean getDetail() {
        return detail;
    }

    /**
     * isSelectPlay is the local play state of the song, kept by MusicUtil.
     */
    public static class RoomMusicEntity {
        private long id;
        private String title;
        /**
         * size is text, so it is shown as given and not computed from bytes.
         */
        private String size;
        private String url;
        private long userId;
        /**
         * isSelectPlay is an object reference, so it is null until a caller sets it. Code
         * comparing it to a MusicUtil.MusicStatus value must allow for that first null.
         */
        private MusicUtil.MusicStatus isSelectPlay;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public long getUserId() {
            return userId;
        }

        public MusicUtil.MusicStatus getIsSelectPlay() {
            return isSelectPlay;
        }

        public void setIsSelectPlay(MusicUtil.MusicStatus isSelectPlay) {
            this.isSelectPlay = isSelectPlay;
        }
    }

    public static class MusicUserBean {
        private String name;
        private String avatar;
        private int sex;
        private String roomId;
        private String createAvatar;
        private String voiceRoomName;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSex() {
            return sex;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getCreateAvatar() {
            return createAvatar;
        }

        public String getVoiceRoomName() {
            return voiceRoomName;
        }
    }
}
