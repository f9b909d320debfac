/*
 * Generic envelope that keeps the status code, message and typed payload of an answer; it does no
 * checks of its own.
 */
package com.cn.obbedex.acsc.bean;

/**
 * Common answer envelope {"code", "msg", "data"} of the backend; data is the object the
 * endpoint returns, given as the type argument of the TypeToken that parses it.
 */
public class BaseObjectBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
