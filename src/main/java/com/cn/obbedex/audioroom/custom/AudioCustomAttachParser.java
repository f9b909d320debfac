/*
 * Converts custom message JSON of the form {"type": n, "data": {...}} into attachment objects and
 * builds the same envelope for sending. Parsing picks a subclass from the type code and hands it
 * the data object; only the gift code is recognised.
 */
package com.cn.obbedex.audioroom.custom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cn.obbedex.nim.action.CustomAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class AudioCustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * 自定义消息
     */
    @Override
    public MsgAttachment parse(String json) {
        // Stays null for any type other than Gift and for any parse failure, because the catch
        // below swallows every exception, so callers must accept a null result.
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // type
            int type = object.getInteger(KEY_TYPE);
            // data
            JSONObject data = object.getJSONObject(KEY_DATA);
            //-------------------礼物系统通知--------------------
            if (type == AudioCustomAttachmentType.Gift) {
                attachment = new AudioGiftAttachment();
            }
            if (attachment != null) {
                // A message whose type is Gift but that has no "data" object still yields an
                // attachment, with its fields left unset.
                attachment.fromJson(data);
            }
        } catch (Exception e) {

        }

        return attachment;
    }

    /**
     * The "data" key is omitted when data is null, e.g. packData(11, null) gives {"type":11}.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }

}
