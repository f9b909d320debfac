/*
 * Co-host live side of the audio room: it creates an AudioLiveFragment2 for the room and forwards
 * new intents, restarts and activity results to it. Through a listener, the fragment can update
 * the follow icon, pager page, room data and loading dialog. Network replies go straight to the
 * base class, and room data needs no extra handling here. Tapping settings opens the room settings
 * screen with true where the audience screen passes false, and without a manager check.
 */
package com.cn.obbedex.audioroom.newui;

import android.content.Intent;

import com.cn.obbedex.audioroom.RoomSettingActivity;
import com.cn.obbedex.audioroom.fragment2.AudioLiveFragment2;
import com.cn.obbedex.audioroom.fragment2.BaseAudioRoomFragment2;
import com.cn.obbedex.bean.AudioRoomData;

//主播连麦直播
public class AudioRoomAudioLiveActivity extends BaseAudioRoomActivity2 {

    AudioLiveFragment2 audioLiveFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Null until setAudioFragment has built the fragment, hence the check in each forwarder.
        if (audioLiveFragment != null) {
            audioLiveFragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (audioLiveFragment != null) {
            audioLiveFragment.onRestart();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (audioLiveFragment != null) {
            audioLiveFragment.onActivityResultData(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(String url, String object, int requestCode) {
        super.onSuccess(url, object, requestCode);
    }

    @Override
    public void onFaild(String url, String object, int requestCode) {
        super.onFaild(url, object, requestCode);
    }

    @Override
    public BaseAudioRoomFragment2 setAudioFragment() {
        audioLiveFragment = AudioLiveFragment2.newInstance(roomId);
        audioLiveFragment.setUpdateListener(new BaseAudioRoomFragment2.OnUpdateListener() {
            // The fragment's request to update the manager view does nothing on this screen.
            @Override
            public void setManagerUpdateView() {

            }

            @Override
            public void setRoomFollowVisibility(int visibility) {
                iv_room_follow.setVisibility(visibility);
            }

            @Override
            public void setCurrentItem(int position) {
                view_pager.setCurrentItem(position);
            }

            @Override
            public void updateRoomView() {
                updateRoomData();
            }

            @Override
            public void showLoadingDialog() {
                // The loading dialog may be absent, so both show and dismiss check it, and dismiss
                // skips a dialog that is not showing.
                if (loading != null) {
                    loading.show();
                }
            }

            @Override
            public void dismissLoadingDialog() {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
            }
        });
        return audioLiveFragment;
    }

    @Override
    public void initRoomData(AudioRoomData audioRoomData) {
    }

    @Override
    public void clickSetRoom() {
        // Reads roomInfo directly, so room info must have loaded before the tap.
        RoomSettingActivity.startRoomSettingActivity(this,
                "" + roomInfo.getId(), true, String.valueOf(roomInfo.getUserId()), roomInfo.getNeteaseRoomId());
    }
}
