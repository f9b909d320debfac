/*
 * Numeric type codes matched against the "type" field of custom messages.
 */
package com.cn.obbedex.audioroom.custom;

public interface AudioCustomAttachmentType {

    int Gift = 11; // 礼物

}
