/*
 * Turns custom message JSON of the form {type, data} into a CustomAttachment subclass chosen by
 * the numeric type, and packData builds that same envelope. parse fills the chosen attachment from
 * the data object, and an unknown type gives null.
 */
package com.cn.obbedex.nim.action;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cn.obbedex.audioroom.custom.AudioGiftAttachmentNew;
import com.cn.obbedex.audioroom.custom.RoomOwnerAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser{
	private static final String KEY_TYPE = "type";
	private static final String KEY_DATA = "data";

	@Override
	public MsgAttachment parse(String json) {
		CustomAttachment attachment = null;
		try {
			JSONObject object = JSON.parseObject(json);
			// A missing type unboxes null and throws, which the catch turns into a null result; a
			// throw inside fromJson still returns the attachment already created.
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
			}
			if (attachment != null) {
				attachment.fromJson(data);
			}
		}catch (Exception e){
			Log.i("csc","解析失败了");
		}

		return attachment;
	}

	public static String packData(int type, JSONObject data){
		JSONObject object = new JSONObject();
		object.put(KEY_TYPE, type);
		// When data is null the key is left out, so parse later passes null to fromJson.
		if (data != null){
			object.put(KEY_DATA, data);
		}
		return object.toJSONString();
	}
}
