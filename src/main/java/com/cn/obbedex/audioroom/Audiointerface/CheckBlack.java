/*
 * Single-method callback interface that receives an AudioRoomData instance.
 */
package com.cn.obbedex.audioroom.Audiointerface;

import com.cn.obbedex.bean.AudioRoomData;

public interface CheckBlack {
  void isBlack(AudioRoomData room);
}
