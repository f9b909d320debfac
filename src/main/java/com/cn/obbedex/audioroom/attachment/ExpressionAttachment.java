/*
 * Carries an expression bubble with attachment code 16 as six string fields. parseData reads them
 * from the inner data object, and packData writes them back under the same keys. The no-argument
 * constructor serves CustomAttachParser, which fills it from JSON. The six-argument one builds a
 * ready bubble for sending.
 */
package com.cn.obbedex.audioroom.attachment;

import com.alibaba.fastjson.JSONObject;
import com.cn.obbedex.nim.action.CustomAttachment;

/**
 * 表情氣泡
 */
public class ExpressionAttachment extends CustomAttachment {

    public ExpressionAttachment() {
        super(16);
    }

    /**
     * These keys are public so other code can read the same data object; this type key sits inside
     * data and is separate from the envelope's type code.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_URL = "url";
    public static final String KEY_LINK_URL = "linkUrl";
    public static final String KEY_TEXT = "text";
    public static final String KEY_PLAY_NUM = "playNum";
    public static final String KEY_LAST_ICON_URL = "lastIcon";

    public static final String EXPRESSION_SVG_TYPE = "1";

    // 类型
    private String myType;

    private String url;

    private String lastIcon;

    private String linkUrl;

    private String text;

    /**
     * Kept as a string; no number parsing happens here.
     */
    private String playNum;


    /**
     * The parameter order puts lastIcon last, after playNum; swapping two String arguments still
     * compiles, so callers must match this order.
     */
    public ExpressionAttachment(String type, String url, String linkUrl, String text, String playNum, String lastIcon) {
        super(16);
        this.myType = type;
        this.url = url;
        this.linkUrl = linkUrl;
        this.text = text;
        this.playNum = playNum;
        this.lastIcon = lastIcon;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each absent key reads as null, so missing fields do not throw here.
        this.myType = data.getString(KEY_TYPE);
        this.url = data.getString(KEY_URL);
        this.linkUrl = data.getString(KEY_LINK_URL);
        this.text = data.getString(KEY_TEXT);
        this.playNum = data.getString(KEY_PLAY_NUM);
        this.lastIcon = data.getString(KEY_LAST_ICON_URL);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();

        data.put(KEY_TYPE, myType);
        data.put(KEY_URL, url);
        data.put(KEY_LINK_URL, linkUrl);
        data.put(KEY_TEXT, text);
        data.put(KEY_PLAY_NUM, playNum);
        data.put(KEY_LAST_ICON_URL, lastIcon);

        return data;
    }

    public String getLastIcon() {
        return lastIcon;
    }

    public void setLastIcon(String lastIcon) {
        this.lastIcon = lastIcon;
    }

    public String getMyType() {
        return myType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }
}
