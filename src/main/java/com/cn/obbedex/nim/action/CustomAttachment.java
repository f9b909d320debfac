/*
 * Base for custom attachments. fromJson skips parsing when it gets null, leaving the subclass
 * state unset. toJson ignores the send flag and lets CustomAttachParser wrap the subclass data
 * together with its type code.
 */
package com.cn.obbedex.nim.action;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件基类，type 与 CustomAttachParser 中的类型码一一对应
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
