/*
 * Wraps the voice-room and banner HTTP calls. Each method builds a request description with the
 * inherited getInfo or postInfo helper and stores it in the shared info field. It then passes that
 * straight to okHttpUtilInterface for an asynchronous GET or POST, and the result arrives only
 * through the supplied Callback.
 */
package com.cn.obbedex.acsc.audioroom.manager;

import com.cn.obbedex.acsc.base.BaseDataManager;
import com.cn.obbedex.data.User;
import com.okhttplib.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class AudioRoomDataManager extends BaseDataManager {

    public AudioRoomDataManager(Object object) {
        super(object);
    }


    /**
     * Sends the current app user id as userId, so the room returned belongs to whoever
     * User.getAppUserId() reports as logged in.
     */
    public void getRoomMessage(Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", User.getAppUserId());
        // The info field is overwritten on every call and used at once, so the build-then-send
        // pair must stay together in each method.
        info = getInfo("http://203.0.113.10:81/voice-room/detail/own", params);
        okHttpUtilInterface.doGetAsync(info, callback);
    }


    public void createRoom(Map<String, Object> map, Callback callback) {
        info = postInfo("http://203.0.113.10:81/voice-room/create", map);
        okHttpUtilInterface.doPostAsync(info, callback);
    }

    public void editRoom(Map<String, Object> map, Callback callback) {
        info = postInfo("http://203.0.113.10:81/voice-room/edit", map);
        okHttpUtilInterface.doPostAsync(info, callback);
    }

    /**
     * 轮播图
     *
     * @param callback
     */
    public void getBanner(Callback callback) {
        Map<String, String> params = new HashMap<>();
        // An empty parameter map is sent; this request carries no query values of its own.
        info = getInfo("http://203.0.113.10:81/config/banner/index", params);
        okHttpUtilInterface.doGetAsync(info, callback);
    }


    /**
     * The caller chooses the endpoint, so one method serves several list URLs with the same POST
     * flow and the same shared info field.
     */
    public void getAudioRoomList(String url, Map<String, Object> map, Callback callback) {
        info = postInfo(url, map);
        okHttpUtilInterface.doPostAsync(info, callback);
    }

    public void getTagList(String url,Map<String,String> map, Callback callback) {
        info = getInfo(url, map);
        okHttpUtilInterface.doGetAsync(info, callback);
    }


}
