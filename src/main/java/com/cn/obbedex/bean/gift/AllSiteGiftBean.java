/*
 * An all-site gift message as read-only data. The outer object holds the send count and effect
 * text, while static nested classes hold the gift icon, sender name, room and receivers. Because
 * the nested classes are static they need no outer instance, so a JSON mapper can create each of
 * them on its own.
 */
package com.cn.obbedex.bean.gift;

import java.util.List;

/**
 * A gift announced to every room: who sent which gift to whom, in which room.
 */
public class AllSiteGiftBean {
    private GiftBean gift;
    /**
     * Defaults to 0 when the message carries no sendNum.
     */
    private int sendNum;
    private String specialEffects;
    private UserEntity userEntity;
    private VoiceRoomEntity voiceRoomEntity;
    /**
     * Nothing assigns a default, so this is null when the message has no receiveList.
     */
    private List<Receive> receiveList;

    public GiftBean getGift() {
        return gift;
    }

    public int getSendNum() {
        return sendNum;
    }

    public String getSpecialEffects() {
        return specialEffects;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public VoiceRoomEntity getVoiceRoomEntity() {
        return voiceRoomEntity;
    }

    public List<Receive> getReceiveList() {
        return receiveList;
    }

    public static class GiftBean {
        private String icon;

        public String getIcon() {
            return icon;
        }
    }

    public static class UserEntity {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class VoiceRoomEntity {
        private long id;
        private String name;
        private long createUserId;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getCreateUserId() {
            return createUserId;
        }
    }

    public static class Receive {
        private String name;

        public String getName() {
            return name;
        }
    }
}
