/*
 * Public static final integer codes for room and profile actions, plus string keys including the
 * floating window broadcast name; the class holds no state or methods.
 */
package com.cn.obbedex.base;

/**
 * Description :常量
 **/
public class Constant {

    //1 点击房主  0 消除上个房间的状态
    public static final int USER_CLICK_HOMEOWNER = 1;


    public static final String NATIVE_LOCAL="native_local";
    //房主移除静音
    public static final int REMOVE_MUTE = 2;
    //房主设置管理员
    public static final int SAME = 2;
    //房主移除房间
    public static final int REMOVE_BLOCK =  4;
    //修改昵称
    public static final int SET_NICKNAME = 17;
    //修改房间名称
    public static final int SET_ROOMNAEM = 19;
    //悬浮窗的广播通知
    public static final String BROAD_CAST_NAME = "window_broad_cast";
    //修改标签
    public static final int SET_TAG = 4371;

}
