/*
 * Declares one public constant, _all, fixed at zero.
 */
package com.cn.obbedex;

public class BR {
    public static final int _all = 0;
}
