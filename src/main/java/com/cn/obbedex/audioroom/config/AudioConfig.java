/*
 * Shared constants for the audio room: free-gift limits, animation and prompt timings, avatar
 * prompt type ids, welcome text styling, numeric message codes and map keys.
 */
package com.cn.obbedex.audioroom.config;

public class AudioConfig {

    public static final int FREE_GIFTS_NUMBER_MAX = 5;
    /**
     * Not final, so this is mutable static state shared across the app; it starts at 0 and is read
     * against FREE_GIFTS_NUMBER_MAX of 5.
     */
    public static int FREE_GIFTS_NUMBER_NOW = 0;

    //礼物效果调度循环时间间隔
    public static final long SVG_MOVE_ANIMATION_DURATION = 2000;

    //头像消息提示框专属 id
    public static final int AVATAR_MESSAGE_TEXT_TYPE_HOMEOWNER = 0x01;
    public static final int AVATAR_MESSAGE_TEXT_TYPE_UP = 0x02;
    public static final int AVATAR_MESSAGE_TEXT_TYPE_DOWN = 0x03;
    //头像消息提示框时间停留
    public static final int AVATAR_MESSAGE_TEXT_ANIMATION_TIME = 3000;

    /**
     * The welcome sign and its hex color go together when a welcomed user's name is styled.
     */
    public static final String WELCOME_USER_SIGN = "@";
    public static final String WELCOME_USER_SIGN_COLOR = "#FEE10E";
    public static final String CONSTELLATION_BLESSING_NAME = "星座祈福";

    public static final int LUCKY_GIFT_FLAG = 0x01;//拼手气标记

    public static final int  MESSAGE_PHOTO = 262;//聊天室开麦图片
    //公聊间隔设置
    public static final long TEMPORARY_SILENCE_DURATION = 180L;
    public static final int MESSAGE_LOCAL_PICTURE = 260;//播放音频图片--设置

    public static final String AUDIO_THEME_KEY = "audio_theme";//音聊房主题

    /**
     * Same string as UserData.USER_MIKE, so a map built there can be read with this key.
     */
    public static final String AUDIO_MIKE_KEY = "mike";//音聊房静音
    public static final int  MESSAGE_PHOTO_2 = 516;//聊天室闭麦图片
    public static final  int  VOLUME_LOWER_LIMIT=0;
    public static final int  MESSAGE_PHOTO_3 = 518;//tts
}
