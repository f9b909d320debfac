/*
 * Converts one seat between its queue-entry text and a Java object. The String constructor parses
 * the text, toString writes it, and getKey derives the entry key from index. The member part goes
 * through Gson both ways, so QueueMember's field names decide that nested JSON. expressionSvg
 * lives only in memory and toString drops it, so a round trip through the queue loses it.
 */
package com.cn.obbedex.audioroom.model;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One seat of the room's mic queue. The NIM chat room keeps each seat as a queue entry with the
 * key "queue_" + index and a JSON value {"index", "status", "reason", "mute", "lock", "member"};
 * {@link #QueueInfo(String)} reads such a value and {@link #toString()} writes it.
 * <p>
 * status: 0 free, 2 member speaking, 3 closed, 4 free but muted by the host, 5 member muted by
 * the host, 6 member closed the own mic, 7 both.
 */
public class QueueInfo {

    /**
     * getKeyByIndex joins this prefix and the index; for example, index 3 gives the key queue_3.
     */
    private static final String KEY_PREFIX = "queue_";

    private int index;
    private int status;
    private int reason;
    private int mute;
    private int lock;
    /**
     * Null means the seat is empty; hasOccupancy also needs a non-empty account.
     */
    private QueueMember queueMember;
    /**
     * Expression animation to play on the seat; local only, not part of the queue JSON.
     */
    private String expressionSvg;

    /**
     * For callers that fill the seat through setters; every counter starts at 0 and the member at
     * null.
     */
    public QueueInfo() {
    }

    /**
     * Reads a queue entry value. Numbers may come as numbers or as text; a member without account
     * means nobody sits on the seat. A value that is not JSON leaves a free seat 0.
     */
    public QueueInfo(String json) {
        // Null or empty text leaves every field at its default, which is seat 0, status 0 and no
        // member.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            // optInt gives 0 for a missing key or a value it cannot read as a number, so a partial
            // entry still loads with zeros.
            index = object.optInt("index");
            status = object.optInt("status");
            reason = object.optInt("reason");
            mute = object.optInt("mute");
            lock = object.optInt("lock");
            JSONObject member = object.optJSONObject("member");
            if (member != null && !TextUtils.isEmpty(member.optString("account"))) {
                // member.toString() writes the nested object back to text, so Gson can map it onto
                // QueueMember by field name.
                queueMember = new Gson().fromJson(member.toString(), QueueMember.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getKeyByIndex(int index) {
        return KEY_PREFIX + index;
    }

    /**
     * Whether somebody sits on the seat.
     */
    public static boolean hasOccupancy(QueueInfo queueInfo) {
        // Checks the account, not only a non-null member, because a member set through
        // setQueueMember may carry an empty account.
        return queueInfo != null && queueInfo.queueMember != null
                && !TextUtils.isEmpty(queueInfo.queueMember.getAccount());
    }

    public String getKey() {
        return getKeyByIndex(index);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getMute() {
        return mute;
    }

    public int getLock() {
        return lock;
    }

    public QueueMember getQueueMember() {
        return queueMember;
    }

    public void setQueueMember(QueueMember queueMember) {
        this.queueMember = queueMember;
    }

    public String getExpressionSvg() {
        return expressionSvg;
    }

    public void setExpressionSvg(String expressionSvg) {
        this.expressionSvg = expressionSvg;
    }

    /**
     * The queue entry value of this seat, as stored in the chat room queue.
     */
    @Override
    public String toString() {
        // The keys are constants, so the int puts cannot fail; only the member conversion can
        // reach the catch, and then the entry is written without a member.
        JSONObject object = new JSONObject();
        try {
            object.put("index", index);
            object.put("status", status);
            object.put("reason", reason);
            object.put("mute", mute);
            object.put("lock", lock);
            // An empty seat writes no member key at all, and the String constructor reads that
            // back as no member.
            if (queueMember != null) {
                // Gson writes the member as text, which is parsed again so it nests as an object
                // rather than as a quoted string.
                object.put("member", new JSONObject(new Gson().toJson(queueMember)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
