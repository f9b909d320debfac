/*
 * Holds two int codes for the audio service: a polling code and the failure code -10000.
 */
package com.cn.obbedex.config;

public class AudioServiceConfig {

    public static final int WEB_GAME_AUTOMATIC_FEEDING_POLL = 101;

    public static final int AUDIO_SERVICE_FAIL = 0 - 10000;//错误


}
