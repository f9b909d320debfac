/*
 * Keeps the received object itself: packData hands back that same instance, or null if nothing was
 * parsed yet.
 */
package com.cn.obbedex.nim.action;

import com.alibaba.fastjson.JSONObject;

/**
 * 礼物消息附件，类型码 11；data 原样保存，发送时原样写回
 */
public class GiftAttachment extends CustomAttachment {

    private JSONObject data;

    public GiftAttachment() {
        super(11);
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
