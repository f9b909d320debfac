/*
 * Builds a fresh map of the signed-in user's profile and mic state under the fixed string keys
 * declared here, reading every value through static accessors. Sex and level are turned into
 * strings before they are stored, while the other profile values go in as returned. The prize-info
 * and recharge-icon entries appear only when the user bean holds them, so readers of the map must
 * handle those keys being absent.
 */
package com.cn.obbedex.audioroom.bean;

import android.text.TextUtils;

import com.cn.obbedex.audioroom.fragment2.BaseAudioRoomFragment2;
import com.cn.obbedex.data.User;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class UserData {
    public static final String USER_AGE = "age";
    public static final String USER_SEX = "sex";
    public static final String USER_LEVEL = "level";
    public static final String USER_LEVEL_STYLE = "levelStyle";
    public static final String USER_LEVEL_COLOR = "levelColor";
    public static final String USER_LEVEL_ICON = "levelIcon";
    public static final String USER_NAME = "name";
    public static final String USER_AVATAR = "avatar";
    public static final String AUDIO_AVATAR_FRAME_KEY = "userPrizeInfoEntity";
    public static final String USER_RECHARGE_ICON = "rechargeIcon";//充值图标
    public static final String USER_MIKE = "mike";//静音
    /**
     * Returns a new map on each call. The mute flag is read from the audio room fragment's static
     * state rather than from User, so it reflects the microphone at the moment of the call.
     */
    public static Map<String, Object> putUserData() {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put(USER_AGE, User.getAppUserAge());
        // Concatenating with "" stores the string form of the value, so a sex of 1 is stored as
        // "1" and not as a number.
        map.put(USER_SEX,"" + User.getAppUserSex());
        map.put(USER_LEVEL,"" + User.getUserLevel());
        map.put(USER_LEVEL_COLOR, User.getUserLevelColor());
        map.put(USER_LEVEL_ICON, User.getUserLevelIcon());
        map.put(USER_NAME,User.getAppUserName());
        map.put(USER_AVATAR,User.getAppUserAvatar());
        map.put(USER_LEVEL_STYLE, User.getUserLevelStyle());
        if (null != User.getUserBean()) {
            if(null != User.getUserBean().getUserPrizeInfoEntity()){
                // The prize info is stored as a Gson JSON string, not as an object, so consumers
                // must parse it back.
                map.put(AUDIO_AVATAR_FRAME_KEY, gson.toJson(User.getUserBean().getUserPrizeInfoEntity()));
            }
            // An empty or null recharge icon leaves the key out entirely rather than storing an
            // empty value.
            if(!TextUtils.isEmpty(User.getUserBean().getRechargeIcon())){
                map.put(USER_RECHARGE_ICON,User.getUserBean().getRechargeIcon());
            }
        }
        map.put(USER_MIKE,BaseAudioRoomFragment2.getMicrophoneMute());
        return map;
    }
}
