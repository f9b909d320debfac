/*
 * Declares RoomMusicDialog as an empty class with no fields or methods.
 */
package com.cn.obbedex.dialog;

public class RoomMusicDialog {
}
