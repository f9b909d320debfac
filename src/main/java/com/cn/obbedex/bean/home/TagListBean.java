/*
 * Built through its constructor. After that, id, tag and tagUrl are fixed, and selected is the one
 * value that changes as the bar's choice moves.
 */
package com.cn.obbedex.bean.home;

/**
 * A room tag of the home tag bar; selected is the local choice of the bar.
 */
public class TagListBean {
    /**
     * A null id suits HttpParam.getAudioRoomList, which leaves tagId out of the request when it is
     * null.
     */
    private Integer id;
    private boolean selected;
    private String tag;
    private String tagUrl;

    public TagListBean(Integer id, boolean selected, String tag, String tagUrl) {
        this.id = id;
        this.selected = selected;
        this.tag = tag;
        this.tagUrl = tagUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
