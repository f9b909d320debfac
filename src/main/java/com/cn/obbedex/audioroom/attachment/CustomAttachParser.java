/*
 * Turns a custom attachment string of the form {"type": code, "data": {...}} into the matching
 * attachment object. It picks a class from the numeric code and then has that object read the
 * inner data. packData builds the same envelope for sending.
 */
package com.cn.obbedex.audioroom.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cn.obbedex.nim.action.AvchatAttachment;
import com.cn.obbedex.nim.action.BaibanAttacment;
import com.cn.obbedex.nim.action.CustomAttachment;
import com.cn.obbedex.nim.action.GiftAttachment;
import com.cn.obbedex.utils.LogUtils;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 解析工具
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String s) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(s);

            // Unboxed to int, so a missing type throws, is caught below, and gives null.
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case 11:
                    attachment = new GiftAttachment();
                    break;
                case 12:
                    attachment = new AvchatAttachment();
                    break;
                case 13:
                    attachment = new BaibanAttacment();
                    break;
                case 14:
                    attachment = new AudioGiftAttachmentNew();
                    break;
                case 15:
                    attachment = new RoomOwnerAttachment();
                    break;
                case 16:
                    attachment = new ExpressionAttachment();
                    break;
                // Unknown codes leave attachment null, so parse returns null without calling
                // fromJson.
                default:
                    break;
            }
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            LogUtils.showLogI("测试", "解析失败了");
        }
        return attachment;
    }


    public static String packData(int type, JSONObject object) {
        JSONObject data = new JSONObject();
        data.put(KEY_TYPE, type);
        // A null object leaves out the data key.
        if (object != null) {
            data.put(KEY_DATA, object);
        }
        return data.toJSONString();
    }
}
