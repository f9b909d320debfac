/*
 * Holds no fields of its own: until fromJson gets a non-null object, packData returns null and
 * toJson packs that.
 */
package com.cn.obbedex.nim.action;

import com.alibaba.fastjson.JSONObject;

/**
 * 语音通话消息附件，类型码 12；data 原样保存，发送时原样写回
 */
public class AvchatAttachment extends CustomAttachment {

    private JSONObject data;

    public AvchatAttachment() {
        super(12);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        return data;
    }
}
