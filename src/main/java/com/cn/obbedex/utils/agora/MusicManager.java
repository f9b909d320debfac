/*
 * Plays a looping ringtone from one of two app raw resources and stops it, through a lazily
 * created singleton. It holds at most one Ringtone: playMusic builds it if absent and starts it
 * looping, and stopMusic clears looping, stops it and drops it so the next playMusic builds a new
 * one. Looping is set by reflection on Ringtone's internal player.
 */
package com.cn.obbedex.utils.agora;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import java.lang.reflect.Field;

public class MusicManager {
    private Ringtone mRingtone;

    /**
     * The class lock is taken on every call, and the instance is created only once.
     */
    public static MusicManager getInstance() {
        synchronized (MusicManager.class) {
            if (mMusicManager == null) {
                synchronized (MusicManager.class) {
                    if (mMusicManager == null) {
                        mMusicManager = new MusicManager();
                    }
                }
            }
            return mMusicManager;
        }
    }

    private static MusicManager mMusicManager;

    /**
     * type picks the resource only when no ringtone exists yet; while one is held, type is ignored
     * and the held ringtone is played again.
     */
    public void playMusic(Activity base, boolean type) {
        if (mRingtone == null) {
            mRingtone = RingtoneManager.getRingtone(base, type ? Uri.parse("android.resource://" + base.getPackageName() + "/2131689480") : Uri.parse("android.resource://" + base.getPackageName() + "/2131689479"));
            mRingtone.setStreamType(AudioManager.STREAM_SYSTEM);
        }
        setRingtoneRepeat(mRingtone, true);
        mRingtone.play();
    }

    /**
     * 停止音频播放
     */
    public void stopMusic() {
        if (mRingtone != null) {
            setRingtoneRepeat(mRingtone, false);
            mRingtone.stop();
            mRingtone = null;
        }
    }


    /**
     * Reads Ringtone's private mLocalPlayer field to set looping on its MediaPlayer; if the field
     * is absent or inaccessible, the stack trace is printed and the ringtone plays without
     * looping.
     */
    private void setRingtoneRepeat(Ringtone ringtone, boolean repeat) {
        try {
            Field field = Ringtone.class.getDeclaredField("mLocalPlayer");
            field.setAccessible(true);
            MediaPlayer mediaPlayer = (MediaPlayer) field.get(ringtone);
            mediaPlayer.setLooping(repeat);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }
}
