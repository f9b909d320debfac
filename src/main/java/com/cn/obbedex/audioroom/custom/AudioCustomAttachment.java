/*
 * Abstract base for custom message attachments that keeps a numeric type code and leaves the JSON
 * body to subclasses through parseData and packData.
 */
package com.cn.obbedex.audioroom.custom;

import com.alibaba.fastjson.JSONObject;
import com.cn.obbedex.audioroom.attachment.CustomAttachParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息基类
 */
public abstract class AudioCustomAttachment implements MsgAttachment {

    protected int type;

    AudioCustomAttachment(int type) {
        this.type = type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

    /**
     * Null data is skipped, so parseData never receives null and the subclass keeps its current
     * field values.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        // The send flag is not used, so the same JSON is produced for sending and for storage.
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }
}
