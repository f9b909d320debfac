/*
 * Holds the current user's own profile under data. It is read by screens that show or edit it.
 * Unlike the profile of another user, sex, age and status are ints here.
 */
package com.cn.obbedex.bean;

import java.util.List;

/**
 * Answer of the own user detail as read by the edit and certification screens.
 */
public class PersonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String avatar;
        private int sex;
        private int age;
        private String height;
        private String city;
        private String signature;
        private String inviteCode;
        /**
         * status is a plain int, not the Status enum used for other users, so it is compared
         * against numeric codes directly.
         */
        private int status;
        /**
         * Tags come in two forms, plain text in tags and id-plus-text objects in tagObjectList.
         * Either may be null when absent.
         */
        private String[] tags;
        /**
         * The tag objects reuse TagBean.Tag, so a change to that class changes how these are read.
         */
        private List<TagBean.Tag> tagObjectList;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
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

        public String getInviteCode() {
            return inviteCode;
        }

        public int getStatus() {
            return status;
        }

        public String[] getTags() {
            return tags;
        }

        public List<TagBean.Tag> getTagObjectList() {
            return tagObjectList;
        }
    }
}
