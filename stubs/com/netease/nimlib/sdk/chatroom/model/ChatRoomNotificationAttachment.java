/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Body of a notification message that a room sends to its members about a change. */
public class ChatRoomNotificationAttachment implements MsgAttachment {

    private final NotificationType type;
    private final String operator;
    private final String operatorNick;
    private final ArrayList<String> targets;
    private final ArrayList<String> targetNicks;
    private final HashMap<String, Object> extension;

    public ChatRoomNotificationAttachment(NotificationType type, String operator, String operatorNick,
                                          List<String> targets, List<String> targetNicks,
                                          Map<String, ?> extension) {
        this.type = type;
        this.operator = operator;
        this.operatorNick = operatorNick;
        this.targets = targets == null ? null : new ArrayList<>(targets);
        this.targetNicks = targetNicks == null ? null : new ArrayList<>(targetNicks);
        this.extension = extension == null ? null : new HashMap<String, Object>(extension);
    }

    public NotificationType getType() {
        return type;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorNick() {
        return operatorNick;
    }

    public ArrayList<String> getTargets() {
        return targets;
    }

    public ArrayList<String> getTargetNicks() {
        return targetNicks;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type.name());
            json.put("operator", operator);
            json.put("operatorNick", operatorNick);
            if (targets != null) {
                json.put("targets", new JSONArray(targets));
            }
            if (targetNicks != null) {
                json.put("targetNicks", new JSONArray(targetNicks));
            }
            if (extension != null) {
                json.put("ext", new JSONObject(extension));
            }
            putFields(json);
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }

    /** Lets a subclass add its own fields to the JSON. */
    protected void putFields(JSONObject json) throws JSONException {
    }
}
