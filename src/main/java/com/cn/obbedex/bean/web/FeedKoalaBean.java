/*
 * Serializable holder for a single message-type string, read and written through one getter and
 * setter pair.
 */
package com.cn.obbedex.bean.web;

import java.io.Serializable;

public class FeedKoalaBean implements Serializable {

    String msgType;//	预处理二次投喂

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
