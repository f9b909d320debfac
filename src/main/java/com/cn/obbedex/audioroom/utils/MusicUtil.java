/*
 * Keeps one static playlist of MusicBean2 entries and drives AVChatManager audio mixing for it. A
 * caller passes a list, a position and a status to playMeMusicList, or toggles the current pick
 * with playSelectedMusic. The list is copied into musicList, the chosen entry gets the status and
 * every other entry is marked MUSIC_UNSELECTED, and the private playMusic() scan then starts,
 * pauses or resumes mixing for the marked entry. The next/last methods move selectedPosition,
 * re-mark entries and run the same scan. All state is static, so there is one playlist per
 * process.
 */
package com.cn.obbedex.audioroom.utils;

import android.os.Handler;

import com.cn.obbedex.bean.MusicBean2;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.LogUtils;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import java.util.ArrayList;
import java.util.List;

public class MusicUtil {

    /**
     * Shared playlist that playMeMusicList replaces and closeMusic empties; getMusicList hands out
     * this same list object.
     */
    private static List<MusicBean2> musicList = new ArrayList<>();

    /**
     * Set only by the playMusic() scan from an entry not marked MUSIC_UNSELECTED; clearMusicList
     * resets it to null and the position to 0.
     */
    private static MusicBean2 selectedMusicBean;

    private static int selectedPosition;

    private static MusicMode MUSIC_MODE = MusicMode.MUSIC_PLAY_MODE_SEQUENCE;

    /**
     * Read when playback starts; setMusicVolume also pushes it to a mix that is already running.
     */
    public static float MUSIC_VOLUME = 0.5f;

    /**
     * Becomes true when playback starts and false in stopMusic; pausing leaves it unchanged.
     */
    private static boolean isNowPlaying = false;

    public static void setMusicMode(MusicMode mode){
        MUSIC_MODE = mode;
    }

    public static MusicMode getMusicMode(){
        return MUSIC_MODE;
    }

    /**
     * Marks entries unselected without touching selectedPosition, so the next/last methods must
     * mark the new entry afterwards.
     */
    private static void resetMusicList(){
        if(musicList == null)return;
        for(int i = 0; i < musicList.size(); i++){
            if(musicList.get(i) != null && musicList.get(i).getRoomMusicEntity() != null) {
                musicList.get(i).getRoomMusicEntity().setIsSelectPlay(MusicStatus.MUSIC_UNSELECTED);
            }
        }
    }

    private static void clearMusicList(){
        musicList.clear();
        selectedMusicBean = null;
        selectedPosition = 0;
    }

    /**
     * Toggles the current pick, for example MUSIC_PLAY becomes MUSIC_PAUSE. The list is then
     * rebuilt with that status at the same position, so the scan calls pauseMusic.
     */
    public static MusicBean2 playSelectedMusic(){
        if(getMusicList() != null && getSelectedMusicBean() != null){
            MusicStatus nextStatus = checkUpdateMusicStatus(getSelectedMusicBean().getRoomMusicEntity().getIsSelectPlay());
            return playMeMusicList(getMusicList(), getSelectedPosition(), nextStatus);
        }else{
            return null;
        }
    }

    /**
     * The first entry marked PLAY, PAUSE or REPLAY triggers its action and ends the loop. It
     * returns selectedMusicBean, which is null after clearMusicList when no entry is marked.
     */
    private static MusicBean2 playMusic(){
        if(musicList != null && musicList.size() > 0){
            for(int i = 0; i < musicList.size(); i++){
                MusicBean2 musicBean = musicList.get(i);
                if(musicBean != null && musicBean.getRoomMusicEntity() != null){
                    if (musicBean.getRoomMusicEntity().getIsSelectPlay() != MusicStatus.MUSIC_UNSELECTED){
                        selectedMusicBean = musicBean;
                        selectedPosition = i;
                    }
                    // PLAY restarts from the URL and counts a play; REPLAY only resumes the paused
                    // mix.
                    if(musicBean.getRoomMusicEntity().getIsSelectPlay() == MusicStatus.MUSIC_PLAY){
                        playMusic(musicBean.getRoomMusicEntity().getId(), musicBean.getRoomMusicEntity().getUrl());
                        break;
                    }else if(musicBean.getRoomMusicEntity().getIsSelectPlay() == MusicStatus.MUSIC_PAUSE){
                        pauseMusic();
                        break;
                    }else if(musicBean.getRoomMusicEntity().getIsSelectPlay() == MusicStatus.MUSIC_REPLAY){
                        resumeMusic();
                        break;
                    }
                }
            }
        }
        return selectedMusicBean;
    }

    public static MusicBean2 getSelectedMusicBean() {
        return selectedMusicBean;
    }

    public static int getSelectedPosition() {
        return selectedPosition;
    }

    public static List<MusicBean2> getMusicList() {
        return musicList;
    }

    /**
     * Stops any current mix, then starts the new one 100 ms later. new Handler() binds to the
     * calling thread's Looper, so the caller needs one. A failed start is only logged and
     * isNowPlaying stays true.
     */
    private static void playMusic(String url){

        isNowPlaying = true;
        AVChatManager.getInstance().stopAudioMixing();

        // Captured now, so a setMusicVolume call during the 100 ms delay does not change the
        // starting volume.
        final float volume = MUSIC_VOLUME;
        new Handler().postDelayed(() -> {
            if(!AVChatManager.getInstance().startAudioMixing(url, false, false, 0, volume)){
                LogUtils.showLog("playMusic","测试 播放失败，请重试!");
            }
        },100);
    }

    private static void playMusic(long musicId, String url){

        // The play count is skipped when AudioService has no instance, but playback still starts.
        if(AudioService.getInstance() != null) {
            AudioService.getInstance().addMusicPlayCount(musicId);
        }

        playMusic(url);
    }

    public static void closeMusic(){
        stopMusic();
        clearMusicList();
    }

    /**
     * Changes the entries of the passed list in place and appends them without clearing. An
     * out-of-range position leaves every entry unselected.
     */
    public static void addMeMusicList(List<MusicBean2> meMusicList, int selectedMusicPosition, MusicStatus clickMusicStatus){
        if(meMusicList != null && meMusicList.size() > 0){
            for(int i = 0; i < meMusicList.size(); i++){
                if(i == selectedMusicPosition){
                    meMusicList.get(i).getRoomMusicEntity().setIsSelectPlay(clickMusicStatus);
                }else{
                    meMusicList.get(i).getRoomMusicEntity().setIsSelectPlay(MusicStatus.MUSIC_UNSELECTED);
                }
            }
        }
        if(meMusicList != null) {
            musicList.addAll(meMusicList);
        }
    }

    public static MusicBean2 playMeMusicList(List<MusicBean2> meMusicList, int selectedMusicPosition, MusicStatus clickMusicStatus){
        if(meMusicList == null)return null;
        // Copied before clearMusicList because playSelectedMusic passes musicList itself, which
        // the clear would otherwise empty.
        List<MusicBean2> newMusicList = new ArrayList<>(meMusicList);
        clearMusicList();
        addMeMusicList(newMusicList, selectedMusicPosition, clickMusicStatus);
        return playMusic();
    }

    public static void stopMusic(){
        isNowPlaying = false;
        AVChatManager.getInstance().stopAudioMixing();
    }

    public static void pauseMusic(){
        AVChatManager.getInstance().pauseAudioMixing();
    }

    public static void resumeMusic(){
        AVChatManager.getInstance().resumeAudioMixing();
    }

    public static boolean isIsNowPlaying() {
        return isNowPlaying;
    }

    public static void seekMusic(long seek){
        AVChatManager.getInstance().seekAudioMixing(seek);
    }


    /**
     * Applies the same value to local playback and to the volume sent to the room.
     */
    public static void setMusicVolume(float value){
        MUSIC_VOLUME = value;
        AVChatManager.getInstance().setAudioMixingPlaybackVolume(MUSIC_VOLUME);
        AVChatManager.getInstance().setAudioMixingSendVolume(MUSIC_VOLUME);
    }

    /**
     * Sequence mode on the last entry keeps playMusicPosition at 0, so it wraps. For example, with
     * three entries and position 2, entry 0 is marked PLAY and the scan sets selectedPosition to
     * 0. Single mode replays the current entry.
     */
    public static MusicBean2 nextMusic(){

        if(musicList != null && musicList.size() > 0){
            int playMusicPosition = 0;
            if(MUSIC_MODE != MusicMode.MUSIC_PLAY_MODE_SINGLE) {
                if (selectedPosition < musicList.size() - 1) {
                    playMusicPosition = selectedPosition + 1;
                    selectedPosition = playMusicPosition;
                }
                resetMusicList();
            }else{
                playMusicPosition = selectedPosition;
            }

            MusicUtil.musicList.get(playMusicPosition).getRoomMusicEntity().setIsSelectPlay(MusicStatus.MUSIC_PLAY);
            MusicUtil.playMusic();
            return MusicUtil.musicList.get(playMusicPosition);
        }
        return null;
    }

    /**
     * Entry 0 has no predecessor, so playMusicPosition stays 0 and the first entry replays in
     * either mode.
     */
    public static MusicBean2 lastMusic(){

        if(musicList != null && musicList.size() > 0){
            int playMusicPosition = 0;
            if(MUSIC_MODE != MusicMode.MUSIC_PLAY_MODE_SINGLE) {
                if (selectedPosition > 0) {
                    playMusicPosition = selectedPosition - 1;
                    selectedPosition = playMusicPosition;
                }
                resetMusicList();
            }else{
                playMusicPosition = selectedPosition;
            }

            MusicUtil.musicList.get(playMusicPosition).getRoomMusicEntity().setIsSelectPlay(MusicStatus.MUSIC_PLAY);
            MusicUtil.playMusic();
            return MusicUtil.musicList.get(playMusicPosition);
        }
        return null;
    }

    /**
     * Ignores MUSIC_MODE, so a manual skip moves on even in single mode, wrapping from the last
     * entry to 0 as in nextMusic.
     */
    public static MusicBean2 nextMusicManual(){

        if(musicList != null && musicList.size() > 0){
            int playMusicPosition = 0;
            if(selectedPosition < musicList.size() - 1){
                playMusicPosition = selectedPosition + 1;
                selectedPosition = playMusicPosition;
            }
            resetMusicList();

            MusicUtil.musicList.get(playMusicPosition).getRoomMusicEntity().setIsSelectPlay(MusicStatus.MUSIC_PLAY);
            MusicUtil.playMusic();
            return MusicUtil.musicList.get(playMusicPosition);
        }
        return null;
    }

    /**
     * Ignores MUSIC_MODE; from position 0 it replays entry 0.
     */
    public static MusicBean2 lastMusicManual(){

        if(musicList != null && musicList.size() > 0){
            int playMusicPosition = 0;
            if(selectedPosition > 0){
                playMusicPosition = selectedPosition - 1;
                selectedPosition = playMusicPosition;
            }
            resetMusicList();

            MusicUtil.musicList.get(playMusicPosition).getRoomMusicEntity().setIsSelectPlay(MusicStatus.MUSIC_PLAY);
            MusicUtil.playMusic();
            return MusicUtil.musicList.get(playMusicPosition);
        }
        return null;
    }

    /**
     * Reports the stored status only when both ids match and are positive. An id of 0 or less
     * always gives MUSIC_UNSELECTED.
     */
    public static MusicStatus checkSelectedMusic(MusicBean2 clickMusicBean){

        if(selectedMusicBean == null || selectedMusicBean.getRoomMusicEntity() == null || clickMusicBean == null || clickMusicBean.getRoomMusicEntity() == null){
            return MusicStatus.MUSIC_UNSELECTED;
        }else{
            if(selectedMusicBean.getRoomMusicEntity().getId() > 0 && selectedMusicBean.getRoomMusicEntity().getId() == clickMusicBean.getRoomMusicEntity().getId()){
                return selectedMusicBean.getRoomMusicEntity().getIsSelectPlay();
            }else{
                return MusicStatus.MUSIC_UNSELECTED;
            }
        }
    }

    /**
     * Maps the current status to the one a tap should apply: PLAY or REPLAY gives PAUSE, PAUSE
     * gives REPLAY, and UNSELECTED gives PLAY.
     */
    public static MusicStatus checkUpdateMusicStatus(MusicStatus musicStatus){
        if(musicStatus == MusicStatus.MUSIC_PLAY || musicStatus == MusicStatus.MUSIC_REPLAY){
            return MusicStatus.MUSIC_PAUSE;
        }else if(musicStatus == MusicStatus.MUSIC_PAUSE){
            return MusicStatus.MUSIC_REPLAY;
        }else{
            return MusicStatus.MUSIC_PLAY;
        }
    }

    public enum MusicMode{
        MUSIC_PLAY_MODE_SEQUENCE,
        MUSIC_PLAY_MODE_SINGLE
    }

    public enum MusicStatus{
        MUSIC_UNSELECTED,
        MUSIC_PAUSE,
        MUSIC_PLAY,
        MUSIC_REPLAY
    }

}
