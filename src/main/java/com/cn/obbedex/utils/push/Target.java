/*
 * Lists the push channels that rom() can choose from.
 */
package com.cn.obbedex.utils.push;

public enum Target {
    MIUI,EMUI,FLYME,JPUSH
}
