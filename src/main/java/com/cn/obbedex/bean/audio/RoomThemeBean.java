/*
 * Holds one owned item as read-only data plus one local selected flag. The item fields can only be
 * filled by reflection, since no constructor or setter exists for them. Serializable lets an
 * instance, or a list of them, pass through Java serialization as a whole.
 */
package com.cn.obbedex.bean.audio;

import java.io.Serializable;

/**
 * An item the user owns: a room theme or an avatar frame (userPrizeInfoEntity of a user).
 * flag 1 = in use; isPlay 1 = animated (playIcon), else the still itemIcon is shown.
 */
public class RoomThemeBean implements Serializable {
    private String userId;
    private long itemId;
    private int itemType;
    private String itemName;
    private String itemIcon;
    private String playIcon;
    private int isPlay;
    private int flag;
    private int freeFlag;
    private long expirationDate;
    /**
     * This is the list's own choice, not item data. It is false on creation and changes only
     * through setSelected.
     */
    private boolean selected;

    public String getUserId() {
        return userId;
    }

    public long getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public String getPlayIcon() {
        return playIcon;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public int getFlag() {
        return flag;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes this instance only, so keeping a single selected item across the list is left to the
     * caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
