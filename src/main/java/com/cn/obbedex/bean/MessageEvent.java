/*
 * Carries an event's type and action codes with an optional string payload and id; only the
 * constructors set type, action and id, while setData can replace data later.
 */
package com.cn.obbedex.bean;

import java.io.Serializable;

public class MessageEvent implements Serializable {

    private int type;
    private int action;
    private String data;
    private String id;

    public MessageEvent(int type, int action, String data) {
        this.type = type;
        this.action = action;
        this.data = data;
    }
    /**
     * Takes id before data; the three-argument form leaves id null, and the two-argument form
     * leaves data null as well.
     */
    public MessageEvent(int type, int action, String id,String data) {
        this.type = type;
        this.action = action;
        this.data = data;
        this.id=id;
    }
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public MessageEvent(int type,int action) {
        this.type = type;
        this.action = action;
    }
    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getAction() {
        return action;

    }
}
