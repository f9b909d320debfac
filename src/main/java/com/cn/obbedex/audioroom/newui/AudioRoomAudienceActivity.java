/*
 * Audience side of the audio room: it builds an AudienceFragment2 for the room, passes lifecycle
 * events on to it, and lets it drive this activity's views through an update listener. Once room
 * data arrives, the settings icon is shown only to managers and the server is asked about
 * following the room owner, which sets whether the follow icon shows. The settings screen opens
 * only for managers, and only once room info is loaded.
 */
package com.cn.obbedex.audioroom.newui;

import android.content.Intent;
import android.view.View;

import com.cn.obbedex.audioroom.RoomSettingActivity;
import com.cn.obbedex.audioroom.fragment2.AudienceFragment2;
import com.cn.obbedex.audioroom.fragment2.BaseAudioRoomFragment2;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.FollowedAndLikedBean;

import java.util.HashMap;
import java.util.Map;

//观众进房
public class AudioRoomAudienceActivity extends BaseAudioRoomActivity2 {

    AudienceFragment2 audienceFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The fragment exists only after setAudioFragment has run, so each forwarded callback
        // checks for null first.
        if (audienceFragment != null) {
            audienceFragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (audienceFragment != null) {
            audienceFragment.onRestart();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (audienceFragment != null) {
            audienceFragment.onActivityResultData(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(String url, String object, int requestCode) {
        // The base class handles the reply first; here only the follow check is handled.
        super.onSuccess(url, object, requestCode);
        switch (url) {
            case "http://203.0.113.10:81/fan/followed":
                FollowedAndLikedBean bean = parseJsonToBean(object, FollowedAndLikedBean.class);
                // A true data value hides the follow icon and false shows it.
                if (bean.getData()) {
                    iv_room_follow.setVisibility(View.GONE);
                } else {
                    iv_room_follow.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onFaild(String url, String object, int requestCode) {
        super.onFaild(url, object, requestCode);
    }

    @Override
    public BaseAudioRoomFragment2 setAudioFragment() {
        audienceFragment = AudienceFragment2.newInstance(roomId);
        audienceFragment.setUpdateListener(new BaseAudioRoomFragment2.OnUpdateListener() {
            @Override
            public void setManagerUpdateView() {
                setManagerView();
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
                // The loading dialog may be absent, so both show and dismiss check it; dismiss
                // also skips a dialog that is not showing.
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
        return audienceFragment;
    }

    @Override
    public void initRoomData(AudioRoomData audioRoomData) {
        // The manager icon and follow state are refreshed each time room data is delivered.
        setManagerView();
        initFollowed();
    }

    @Override
    public void clickSetRoom() {
        // Non-managers and a room that is not yet loaded both do nothing; false is passed where
        // the live activity passes true.
        if (!audienceFragment.isManager()) return;
        if (roomInfo == null) return;
        RoomSettingActivity.startRoomSettingActivity(this,
                "" + roomInfo.getId(), false, String.valueOf(roomInfo.getUserId()), roomInfo.getNeteaseRoomId());
    }

    //管理员
    private void setManagerView() {
        if (audienceFragment.isManager()) {
            iv_room_set_up.setVisibility(View.VISIBLE);
        } else {
            iv_room_set_up.setVisibility(View.GONE);
        }
    }

    //关注
    private void initFollowed() {
        Map<String, String> param = new HashMap<>();
        // The room owner's user id is the only parameter; the reply is handled in onSuccess.
        param.put("userId", "" + roomInfo.getUserId());

        String url = "http://203.0.113.10:81/fan/followed";
        getHttp(url, param);
    }
}
