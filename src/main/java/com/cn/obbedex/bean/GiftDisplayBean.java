/*
 * The gift list sits under data, and each row mixes backend fields with screen-only state. The
 * boxed flag and giftType stay null when the backend leaves them out, while the int fields fall
 * back to 0. Setters exist for the fields the screens change after parsing: id, name, icon, price,
 * type, view type, free count and selection.
 */
package com.cn.obbedex.bean;

import java.util.List;

/**
 * Answer of gift/list: the gifts that can be sent, in shop order.
 */
public class GiftDisplayBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One gift; selected and viewType are set by the screens, not by the backend.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String icon;
        private int price;
        /**
         * Boxed, so check it for null or compare with equals before unboxing.
         */
        private Integer flag;
        private int isPlay;
        private String playIcon;
        private String inIcon;
        /**
         * Boxed and settable, so a screen can give a type to a gift the backend sent without one.
         */
        private Integer giftType;
        /**
         * Screen state, 0 unless setViewType is called.
         */
        private int viewType;
        /**
         * A plain int count, 0 when absent; setFreeGiftNumber lets the screen change it after
         * parsing.
         */
        private int freeGiftNumber;
        /**
         * Screen state only; it starts false for every parsed gift.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public Integer getFlag() {
            return flag;
        }

        public int getIsPlay() {
            return isPlay;
        }

        public String getPlayIcon() {
            return playIcon;
        }

        public String getInIcon() {
            return inIcon;
        }

        public Integer getGiftType() {
            return giftType;
        }

        public void setGiftType(Integer giftType) {
            this.giftType = giftType;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getFreeGiftNumber() {
            return freeGiftNumber;
        }

        public void setFreeGiftNumber(int freeGiftNumber) {
            this.freeGiftNumber = freeGiftNumber;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
