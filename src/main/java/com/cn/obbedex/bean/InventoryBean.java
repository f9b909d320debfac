/*
 * Describes one backpack item, with its id, name, icons, price and several int markers that are
 * read but never changed here. The only value callers may change is the selection state, which a
 * list can toggle as the user picks an item.
 */
package com.cn.obbedex.bean;

/**
 * An item of the user's backpack that can be given like a gift.
 */
public class InventoryBean {
    private long itemId;
    private String itemName;
    private String itemIcon;
    private int price;
    private int debrisNum;
    /**
     * flag is an Integer rather than an int, so unlike the other markers it can be null when the
     * value is absent.
     */
    private Integer flag;
    private int freeFlag;
    private int isPlay;
    private String playIcon;
    private String inIcon;
    private int sourceType;
    /**
     * selected is the only field with a setter and starts false, so no item is selected until a
     * caller marks one.
     */
    private boolean selected;

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public int getPrice() {
        return price;
    }

    public int getDebrisNum() {
        return debrisNum;
    }

    public Integer getFlag() {
        return flag;
    }

    public int getFreeFlag() {
        return freeFlag;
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

    public int getSourceType() {
        return sourceType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
