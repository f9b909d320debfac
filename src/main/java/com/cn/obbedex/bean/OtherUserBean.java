/*
 * Wraps another user's profile under data. Most counts and flags arrive as text, while a few
 * (level, authenticationFlag) are ints and the state is mapped to the Status enum. Screens read
 * the values through getData() and parse the text values themselves where numbers are needed.
 */
package com.cn.obbedex.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of user/detail when another user's page or card is shown; most values come as text.
 */
public class OtherUserBean {
    /**
     * data is null when the response has no profile, so every getData() caller needs a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * State of the user, sent by its name or by its numeric code (the ordinal, 0 to 4; user/detail
     * sends the number that editProfile/setState keeps). getOnline() gives the code for screens
     * that switch on the number.
     */
    public enum Status {
        /**
         * The order of these constants is part of the contract: getOnline() returns the position,
         * and each alternate code equals that position. For example, SHIELD is third, so it reads
         * from "2" and returns 2. Reordering or inserting a constant would break that match.
         */
        @SerializedName(value = "USERING", alternate = "0") USERING,
        @SerializedName(value = "NOTUSED", alternate = "1") NOTUSED,
        @SerializedName(value = "SHIELD", alternate = "2") SHIELD,
        @SerializedName(value = "FORCESHIELD", alternate = "3") FORCESHIELD,
        @SerializedName(value = "CANCLE", alternate = "4") CANCLE;

        /**
         * Returns the position of the constant, e.g. FORCESHIELD gives 3 and USERING gives 0.
         */
        public int getOnline() {
            return ordinal();
        }
    }

    public static class DataBean {
        private String id;
        private String name;
        private String avatar;
        private String createAvatar;
        private String sex;
        private String age;
        private String height;
        private String city;
        private String signature;
        private List<String> tags;
        private List<String> photos;
        /**
         * anchorFlag is text here while authenticationFlag is an int, so the two flags are
         * compared in different ways.
         */
        private String anchorFlag;
        private int authenticationFlag;
        private String connectedPercent;
        private String price;
        private String fansCount;
        private String followCount;
        private int level;
        private LevelStyleBean levelStyle;
        /**
         * With Gson, a value that matches neither a name nor a code leaves status null, as does a
         * missing value. Callers of getStatus().getOnline() must guard for that.
         */
        private Status status;
        /**
         * inRoomFlag is text, unlike the int flag of the same name in the recommendation rows.
         */
        private String inRoomFlag;
        /**
         * roomId and creatorRoomId are Long, so they are null when the user is not tied to a room
         * rather than 0.
         */
        private Long roomId;
        private Long creatorRoomId;
        private String voiceRoomName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreateAvatar() {
            return createAvatar;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public String getCity() {
            return city;
        }

        public String getSignature() {
            return signature;
        }

        public List<String> getTags() {
            return tags;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public String getAnchorFlag() {
            return anchorFlag;
        }

        public int getAuthenticationFlag() {
            return authenticationFlag;
        }

        public String getConnectedPercent() {
            return connectedPercent;
        }

        public String getPrice() {
            return price;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getFollowCount() {
            return followCount;
        }

        public int getLevel() {
            return level;
        }

        public LevelStyleBean getLevelStyle() {
            return levelStyle;
        }

        public Status getStatus() {
            return status;
        }

        public String getInRoomFlag() {
            return inRoomFlag;
        }

        public Long getRoomId() {
            return roomId;
        }

        public Long getCreatorRoomId() {
            return creatorRoomId;
        }

        public String getVoiceRoomName() {
            return voiceRoomName;
        }

        /**
         * Holds the level color and the icons for the level and charm badges.
         */
        public static class LevelStyleBean {
            private String color;
            private String icon;
            private String charmIcon;

            public String getColor() {
                return color;
            }

            public String getIcon() {
                return icon;
            }

            public String getCharmIcon() {
                return charmIcon;
            }
        }
    }
}
