/*
 * Declares the integer codes 2 through 7 for the ways a one-to-one video call can end, so callers
 * pass named constants instead of bare numbers.
 */
package com.cn.obbedex.utils;

/**
 * Reasons a 1:1 video call ended, sent as "leaveType" when AVChatActiviity leaves the room.
 */
public class Constants {

    public static final int LEAVETYPE_TWO = 2;
    public static final int LEAVETYPE_THREE = 3;
    public static final int LEAVETYPE_FOUR = 4;
    public static final int LEAVETYPE_FIVE = 5;
    public static final int LEAVETYPE_SIX = 6;
    public static final int LEAVETYPE_SEVEN = 7;
}
