/*
 * Unchecked exception that carries only a message, so callers need not declare or catch it.
 */
package com.cn.obbedex.utils;

/**
 * Unchecked error for a misconfigured widget (BottomTabHost setup and tab index checks).
 */
public class MyException extends RuntimeException {

    public MyException(String message) {
        super(message);
    }
}
