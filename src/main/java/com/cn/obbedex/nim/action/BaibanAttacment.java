/*
 * Only the content string is kept, and packData builds a new object with just that key, so any
 * other keys in the received data are lost on repacking.
 */
package com.cn.obbedex.nim.action;

import com.alibaba.fastjson.JSONObject;

/**
 * 白板（文字提示）消息附件，类型码 13，最近会话列表中显示其 content
 */
public class BaibanAttacment extends CustomAttachment {

    private static final String KEY_CONTENT = "content";

    private String content;

    public BaibanAttacment() {
        super(13);
    }

    @Override
    protected void parseData(JSONObject data) {
        // With fastjson, a missing key gives null content.
        this.content = data.getString(KEY_CONTENT);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_CONTENT, content);
        return data;
    }

    public String getContent() {
        return content;
    }
}
