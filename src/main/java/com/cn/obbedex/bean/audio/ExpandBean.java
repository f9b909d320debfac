/*
 * Holds the expand-square data: one headline owner plus a list of posts. Both the headline and the
 * rows carry the same user, text and room fields, and the headline adds the amount paid. The
 * headline can be refreshed in place with setBroadUserVO, so anything holding a reference to it
 * sees the new values.
 */
package com.cn.obbedex.bean.audio;

import java.util.List;

/**
 * Data of the expand square ("扩列广播"): the headline owner and the list of expand posts.
 */
public class ExpandBean {
    /**
     * broadUserVO is null when the response has no headline, and rows is null when there is no
     * list.
     */
    private BroadUserVO broadUserVO;
    private List<Row> rows;

    public BroadUserVO getBroadUserVO() {
        return broadUserVO;
    }

    public List<Row> getRows() {
        return rows;
    }

    /**
     * The headline user; amount is what was paid for the headline.
     */
    public static class BroadUserVO {
        /**
         * userId and voiceRoomId are Long, so they are null when absent rather than 0.
         */
        private Long userId;
        private String userName;
        private String avatar;
        private String text;
        private String tagUrl;
        private int memberNum;
        private Long voiceRoomId;
        /**
         * amount is an int that reads 0 when absent.
         */
        private int amount;

        public Long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getText() {
            return text;
        }

        public String getTagUrl() {
            return tagUrl;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public Long getVoiceRoomId() {
            return voiceRoomId;
        }

        public int getAmount() {
            return amount;
        }

        /**
         * Takes over every value of the given headline, or clears them all when it is null.
         */
        public void setBroadUserVO(BroadUserVO other) {
            // A null argument is swapped for a fresh instance so the same copy below runs and
            // resets everything. userId, userName, avatar, text, tagUrl and voiceRoomId become
            // null, and memberNum and amount become 0.
            if (other == null) {
                other = new BroadUserVO();
            }
            // The values are copied one by one instead of replacing the object, so a caller
            // already holding this headline sees the update. Copying a headline with amount 50 and
            // memberNum 3 leaves this object at 50 and 3.
            this.userId = other.userId;
            this.userName = other.userName;
            this.avatar = other.avatar;
            this.text = other.text;
            this.tagUrl = other.tagUrl;
            this.memberNum = other.memberNum;
            this.voiceRoomId = other.voiceRoomId;
            this.amount = other.amount;
        }
    }

    /**
     * A post row has the same fields as the headline except amount, and it has no copy method, so
     * rows are only ever read.
     */
    public static class Row {
        private Long userId;
        private String userName;
        private String avatar;
        private String text;
        private String tagUrl;
        private int memberNum;
        private Long voiceRoomId;

        public Long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getText() {
            return text;
        }

        public String getTagUrl() {
            return tagUrl;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public Long getVoiceRoomId() {
            return voiceRoomId;
        }
    }
}
