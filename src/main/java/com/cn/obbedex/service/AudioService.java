/*
 * Keeps a voice-room session running as a bound Android service. It joins and leaves the NIM audio
 * channel, enters the matching chat room, reports entry and exit to the backend over HTTP, and
 * holds a foreground notification while a room is active. Binding runs init, which creates the
 * shared collections and handler and starts a three-second scheduled tick; unbinding or
 * destruction leaves the room and unregisters the SDK observers. Per-room state (neteaseRoomId,
 * roomId, roomInfo, myAvChatData) is written by setJoinRoomData and wiped by clear, and many
 * methods treat non-null roomInfo and myAvChatData as meaning the user is in a room. Callers set
 * their listeners before calling intoRoom or enterChatRoomEx, and results come back through those
 * listeners.
 */
package com.cn.obbedex.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.app.App;
import com.cn.obbedex.audioroom.bean.UserData;
import com.cn.obbedex.audioroom.bean.UserJoinRoomStatusBean;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.audioroom.newui.BaseAudioRoomActivity2;
import com.cn.obbedex.audioroom.utils.ChatMessageUtil;
import com.cn.obbedex.audioroom.utils.MusicUtil;
import com.cn.obbedex.audioroom.utils.WebGameFeedUtil;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.MusicBean2;
import com.cn.obbedex.config.MyAppConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.http.OnRequestListener2;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.avchatkit.config.AVPrivatizationConfig;
import com.netease.nim.avchatkit.module.SimpleAVChatStateObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomRoomMemberInAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteAddAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AudioService extends Service implements OnRequestListener {

    private static final String TAG = "AudioService";

    public class AudioBinder extends Binder {
        public AudioService getService() {
            return AudioService.this;
        }
    }

    /**
     * Assigned in initModule, so getInstance returns null until the service has been bound at
     * least once.
     */
    private static AudioService service;

    public static AudioService getInstance() {
        return service;
    }

    /**
     * Reset to -1 by clear whenever a room is left; otherwise only written through
     * setCurrentIndex.
     */
    protected int currentIndex = -1;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // init runs on every bind, so each bind recreates the collections, the handler and a new
        // feed scheduler.
        init();
        return new AudioBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Leaving the room on unbind means a room session lasts only as long as some client stays
        // bound.
        closeService();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Can run after onUnbind has already called closeService; if that leave has finished, the
        // stored channel id is empty and leaveRoom returns at its empty-id check.
        closeService();
        super.onDestroy();
    }

    private void closeService(){

        // The room is left before the observers are unregistered, and the feed scheduler is shut
        // down so no further 101 ticks are posted.
        levelRoom();
        registerObserver(false);
        if(webGameAutomaticFeedService!=null) webGameAutomaticFeedService.shutdown();
    }


    private void init(){
        initModule();
        initWenGameAutomaticFeeding();
    }

    private void initModule() {
        service = this;
        // The handler is built in onBind, so it uses the looper of the thread that runs onBind.
        audioHandler = new AudioHandler(this);
        chatRoomService = NIMClient.getService(ChatRoomService.class);
        musicObservers = new ArrayList<>();
        reconnectionObserver = new ArrayList<>();
        chatRoomMessages = new ArrayList<>();
        joinUserMap = new HashMap<>();
        joinUserMap2 = new HashMap<>();
    }

    /**
     * The four observers are always added or removed together: true from setJoinRoomData, false
     * from clear and closeService.
     */
    private void registerObserver(boolean register) {
        AVChatManager.getInstance().observeAVChatState(avChatStateObserver, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatus, register);
    }

    private AVChatStateObserver avChatStateObserver = new SimpleAVChatStateObserver() {
        @Override
        public void onAudioMixingEvent(int event) {
            super.onAudioMixingEvent(event);
            // 3104: the current mixed music track has finished
            if (event == 3104) {
                setNextMusic();
            }
        }

        @Override
        public void onAudioMixingProgressUpdated(long current, long total) {
            super.onAudioMixingProgressUpdated(current, total);
            setMusicProgressUpdated(current, total);
        }
    };

    /**
     * Falls back to the fixed text when there is no room name. On API 26 and above the channel is
     * created first, because the builder refers to it by id. The foreground notification uses id
     * 1000 and is removed by stopForeground(true) in clear.
     */
    private void setServiceNotification(final AudioRoomData roomInfo) {
        String content = "语音聊天中..";
        if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getName())) {
            content = roomInfo.getName();
        }
        String appName = getString(R.string.app_name);

        NotificationManager notificationManager = (NotificationManager) App.getInstance().getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("audio_room_service", appName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(),"audio_room_service")
                .setContentTitle(appName)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false);
        startForeground(1000, mBuilder.build());
    }

    AVChatParameters avChatParameters;
    private ChatRoomService chatRoomService;
    private String roomId;
    private AudioRoomData roomInfo;
    private String neteaseRoomId;
    AVChatData myAvChatData;
    private List<SimpleMessage> chatRoomMessages;

    OnJoinRoomListener onJoinRoomListener;
    OnLeaveRoomListener onLeaveRoomListener;
    OnEnterChatRoomListener onEnterChatRoomListener;
    List<MusicObserver> musicObservers;
    List<ReconnectionObserver> reconnectionObserver;

    HashMap<String,UserJoinRoomStatusBean> joinUserMap;
    HashMap<String,UserJoinRoomStatusBean> joinUserMap2;

    EnterChatRoomResultData resultData;

    /**
     * The second argument to enterChatRoomEx is passed as given. On success the result is cached
     * in resultData so enterChatRoomEx can replay it for the same room without entering again.
     */
    private void enterChatRoom(final String neteaseRoomId){
        EnterChatRoomData data = new EnterChatRoomData(neteaseRoomId);
        data.setAvatar(User.getAppUserAvatar());
        data.setNick(User.getAppUserName());
        data.setRoomId(neteaseRoomId);

        data.setExtension(UserData.putUserData());

        chatRoomService.enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData data) {

                LogUtils.showLogI(TAG,"测试 onSuccess02 聊天室id:" + data.getRoomId());
                resultData = data;
                if(onEnterChatRoomListener!=null) onEnterChatRoomListener.onSuccess(data);
            }

            @Override
            public void onFailed(int i) {
                LogUtils.showLogI(TAG,"测试 加入聊天室失败02 onFailed ："+i);
                if(onEnterChatRoomListener!=null) onEnterChatRoomListener.onFailed(i);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtils.showLogI(TAG," 加入聊天室失败02 throwable  2   ： " + throwable.getMessage());
                if(onEnterChatRoomListener!=null) onEnterChatRoomListener.onException(throwable);
            }
        });
    }

    /**
     * Fresh audio join. setJoinRoomParameters must run first because it enables RTC and applies
     * the channel settings before joinRoom2.
     */
    private void joinAudioRoom(final String neteaseRoomId,final String roomId, final AudioRoomData roomInfo) {
        LogUtils.showLogI(TAG,"测试加入聊天室 neteaseRoomId:"+neteaseRoomId);
        setJoinRoomParameters();
        AVChatManager.getInstance().joinRoom2(neteaseRoomId, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {

                LogUtils.showLogI(TAG,"测试加入聊天室 onSuccess:成功");

                // If the room screen is no longer on top by the time the join succeeds, the join
                // is undone through leaveRoom3 with isInto false, which exits, clears state and
                // drops the listeners.
                if(MyAppConfig.getMainTopActivity() instanceof BaseAudioRoomActivity2){
                    setServiceNotification(roomInfo);
                    setJoinRoomData(neteaseRoomId,roomId,roomInfo);
                    myAvChatData = avChatData;
                    // Every fresh join starts with the speaker on and local audio and microphone
                    // muted.
                    AVChatManager.getInstance().setSpeaker(true);  // 设置扬声器是否打开
                    AVChatManager.getInstance().muteLocalAudio(true); // 静音自己
                    AVChatManager.getInstance().setMicrophoneMute(true);// 设置是否关闭麦克风
                    // The backend enter call sends the room id and the AV chat id as channelId.
                    // The join listener hears join=true only after the backend accepts; a backend
                    // failure is reported as -10000, the same code the leave helpers use when
                    // there is no room.
                    enterRoom2(String.valueOf(roomInfo.getId()), String.valueOf(avChatData.getChatId()), roomInfo.getRoomPassword(), new OnRequestListener2() {
                        @Override
                        public void onSuccess(String result, String errorMsg, long requestId) {
                            if(onJoinRoomListener != null) onJoinRoomListener.onSuccess(avChatData,true);
                        }

                        @Override
                        public void onFail(String result, String errorMsg, long requestId) {
                            if(onJoinRoomListener != null) onJoinRoomListener.onFailed(-10000);
                        }
                    });
                }else {
                    leaveRoom3(neteaseRoomId,roomId,roomInfo,false);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtils.showLogI(TAG,"测试 加入聊天室失败 code："+code);

                // With code 9, only the AV channel for this id is left and joinAudioRoom is
                // retried through leaveRoom2's isInto path. Any other code is reported and
                // followed by a full levelRoom.
                if(code == 9){
                    leaveRoom2(neteaseRoomId,roomId,roomInfo,true);
                }else {

                    if(onJoinRoomListener!=null) onJoinRoomListener.onFailed(code);

                    levelRoom();
                }

            }

            @Override
            public void onException(Throwable throwable) {
                LogUtils.showLogI(TAG,"测试 加入聊天室错误 onException ："+throwable.getMessage());

                if(onJoinRoomListener!=null) onJoinRoomListener.onException(throwable);
            }
        });
    }

    /**
     * Rejoin after reconnection. Unlike joinAudioRoom, it does not reapply channel parameters, the
     * mute settings, the notification or the listener-backed backend call, and it notifies no
     * listener.
     */
    private void joinAudioRoomReconnection(final String neteaseRoomId,final String roomId, final AudioRoomData roomInfo){
        LogUtils.showLogI(TAG,"测试加入聊天室重连 neteaseRoomId:"+neteaseRoomId);
        AVChatManager.getInstance().joinRoom2(neteaseRoomId, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {

                LogUtils.showLogI(TAG,"测试加入聊天室重连  onSuccess:成功");

                setJoinRoomData(neteaseRoomId,roomId,roomInfo);
                myAvChatData = avChatData;
                AVChatManager.getInstance().setSpeaker(true);  // 设置扬声器是否打开
            }

            @Override
            public void onFailed(int code) {
                LogUtils.showLogI(TAG,"测试 加入聊天室失败重连  code："+code);

                // With code 9, only the backend enter request is re-sent, using the stored room
                // data.
                if(code == 9) enterRoom();
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtils.showLogI(TAG,"测试 加入聊天室错误重连  onException ："+throwable.getMessage());
            }
        });
    }

    /**
     * Always leaves the stored channel (this.neteaseRoomId); the parameters describe only the room
     * to join next when isInto is true. With isInto false and no stored channel, the leave
     * listener gets -10000.
     */
    private void leaveRoom(final String neteaseRoomId,final String roomId, final AudioRoomData roomInfo, final boolean isInto){
        if(!isInto && TextUtils.isEmpty(this.neteaseRoomId)){
            if (onLeaveRoomListener!=null) onLeaveRoomListener.onFailed(-10000);
            return;
        }

        AVChatManager.getInstance().leaveRoom2(this.neteaseRoomId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtils.showLogI(TAG,"测试 离开聊天室 roomId："+AudioService.this.roomId);
                // The HTTP leave and the chat-room exit read the stored ids before clear wipes
                // them, so this order must stay.
                leaveRoomHttp(AudioService.this.roomId);
                chatRoomService.exitChatRoom(AudioService.this.neteaseRoomId);
                AVChatManager.getInstance().disableRtc();
                if (onLeaveRoomListener!=null) onLeaveRoomListener.onSuccess(aVoid);
                // clear(isInto) keeps the join and enter listeners when switching rooms, so the
                // caller receives the result of the following joinAudioRoom.
                clear(isInto);
                if(isInto){
                    setJoinRoomData(neteaseRoomId,roomId,roomInfo);
                    joinAudioRoom(neteaseRoomId,roomId, roomInfo);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtils.showLogI(TAG,"测试 离开聊天室 onFailed："+code);
                if (onLeaveRoomListener!=null) onLeaveRoomListener.onFailed(code);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtils.showLogI(TAG,"测试 离开聊天室 onException："+throwable.getMessage());
                if (onLeaveRoomListener!=null) onLeaveRoomListener.onException(throwable);
            }
        });

    }

    /**
     * Leaves only the AV channel for the given id. It makes no HTTP leave, no chat-room exit and
     * no clear, so stored state and the notification remain while joinAudioRoom retries.
     */
    private void leaveRoom2(String neteaseRoomId,String roomId, AudioRoomData roomInfo,boolean isInto){

        if(!isInto && TextUtils.isEmpty(neteaseRoomId)){
            if (onLeaveRoomListener!=null) onLeaveRoomListener.onFailed(-10000);
            return;
        }

        AVChatManager.getInstance().leaveRoom2(neteaseRoomId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtils.showLogI(TAG,"测试 离开聊天室2 onSuccess");
                if(isInto){
                    setJoinRoomData(neteaseRoomId,roomId,roomInfo);
                    joinAudioRoom(neteaseRoomId,roomId, roomInfo);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtils.showLogI(TAG,"测试 离开聊天室2 onFailed："+code);
                if (onLeaveRoomListener!=null) onLeaveRoomListener.onFailed(code);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtils.showLogI(TAG,"测试 离开聊天室2 onException："+throwable.getMessage());
                if (onLeaveRoomListener!=null) onLeaveRoomListener.onException(throwable);
            }
        });
    }

    /**
     * Full leave for an explicit channel id. clear runs before leaveRoomHttp, which is safe
     * because roomId here is the captured parameter, not the field.
     */
    private void leaveRoom3(String neteaseRoomId,String roomId, AudioRoomData roomInfo,boolean isInto){

        if(!isInto && TextUtils.isEmpty(neteaseRoomId)){
            if (onLeaveRoomListener!=null) onLeaveRoomListener.onFailed(-10000);
            return;
        }

        AVChatManager.getInstance().leaveRoom2(neteaseRoomId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtils.showLogI(TAG,"测试 离开聊天室3 onSuccess");
                chatRoomService.exitChatRoom(neteaseRoomId);
                AVChatManager.getInstance().disableRtc();
                clear(isInto);
                leaveRoomHttp(roomId);
                if (onLeaveRoomListener!=null) onLeaveRoomListener.onSuccess(aVoid);
                if(isInto){
                    setJoinRoomData(neteaseRoomId,roomId,roomInfo);
                    joinAudioRoom(neteaseRoomId,roomId, roomInfo);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtils.showLogI(TAG,"测试 离开聊天室2 onFailed："+code);
                if (onLeaveRoomListener!=null) onLeaveRoomListener.onFailed(code);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtils.showLogI(TAG,"测试 离开聊天室2 onException："+throwable.getMessage());
                if (onLeaveRoomListener!=null) onLeaveRoomListener.onException(throwable);
            }
        });
    }

    /**
     * Replays the cached entry result only when the id matches the stored channel id, a listener
     * is set and a result is cached. Because this.neteaseRoomId is set by the audio join, replay
     * needs that join to have completed first.
     */
    public void enterChatRoomEx(String neteaseRoomId){
        if(!TextUtils.isEmpty(this.neteaseRoomId) && this.neteaseRoomId.equals(neteaseRoomId) && onEnterChatRoomListener != null && resultData!=null){
            onEnterChatRoomListener.onSuccess(resultData);
        }else {
            enterChatRoom(neteaseRoomId);
        }
    }

    /**
     * Three cases: the same channel with a listener and data re-reports join=false (only when the
     * room screen is on top); another channel leaves the current one and then joins; no current
     * channel does a fresh join. roomInfo must not be null on the first and last paths, since its
     * name is logged.
     */
    public void intoRoom(String neteaseRoomId,String roomId, AudioRoomData roomInfo) {
        if(!TextUtils.isEmpty(this.neteaseRoomId)){
            if (this.neteaseRoomId.equals(neteaseRoomId) && onJoinRoomListener != null && myAvChatData!=null) {
                LogUtils.showLogI(TAG,"测试再次加入聊天室 :"+roomInfo.getName());
                if(MyAppConfig.getMainTopActivity() instanceof BaseAudioRoomActivity2){
                    onJoinRoomListener.onSuccess(myAvChatData,false);
                }
            }else {
                LogUtils.showLogI(TAG,"测试再次加入其它聊天室 :"+neteaseRoomId);
                leaveRoom(neteaseRoomId, roomId, roomInfo, true);
            }
        }else {
            LogUtils.showLogI(TAG,"新加入聊天室 :"+roomInfo.getName());
            joinAudioRoom(neteaseRoomId,roomId, roomInfo);
        }
    }

    /**
     * Leave without rejoining; the leave listener gets -10000 when no channel is stored.
     */
    public void levelRoom(){
        leaveRoom(null,null,null,false);
    }



    /**
     * No-op unless both roomInfo and myAvChatData are set; the channel id comes from the stored AV
     * chat id.
     */
    private void enterRoom(){
        if(roomInfo != null && myAvChatData != null) enterRoom(String.valueOf(roomInfo.getId()),String.valueOf(myAvChatData.getChatId()),roomInfo.getRoomPassword());
    }

    private void enterRoom(String roomId, String channelId,String roomPassword){
        HashMap<String, String> param = new HashMap<>();
        param.put("roomId",roomId);
        param.put("channelId",channelId);
        // The password is sent only when it is non-empty.
        if( !TextUtils.isEmpty(roomPassword) ) param.put("roomPassword",roomPassword);
        httpPostRequest.requestPost3("http://203.0.113.10:81/voice-room/enter",param);
    }

    private void enterRoom2(String roomId, String channelId,String roomPassword,OnRequestListener2 requestListener){
        HashMap<String, String> param = new HashMap<>();
        param.put("roomId",roomId);
        param.put("channelId",channelId);
        if( !TextUtils.isEmpty(roomPassword) ) param.put("roomPassword",roomPassword);
        httpPostRequest.requestPost5("http://203.0.113.10:81/voice-room/enter",param,requestListener);
    }


    @Override
    public void onFaild(String result, String errorMsg, int requestId) {

    }

    @Override
    public void onSuccess(String result, String errorMsg, int requestId) {

    }

    /**
     * Sends the given room id together with the current user's id.
     */
    private void leaveRoomHttp(String roomId){
        HashMap<String,String> param = new HashMap<>();
        param.put("roomId", roomId);
        param.put("userId", User.getAppUserId());
        httpPostRequest.requestPost3("http://203.0.113.10:81/voice-room/leave",param);
    }

    /**
     * enableRtc with the server addresses comes first, then the quality, profile and caller
     * parameters. Writable checks guard the optional keys. Any exception is printed and swallowed,
     * so joinRoom2 still runs after a partial setup.
     */
    private void setJoinRoomParameters(){
        try {
            AVChatManager.getInstance().enableRtc(AVPrivatizationConfig.getServerAddresses(this));
            if(AVChatParameters.KEY_AUDIO_HIGH_QUALITY.writable())
                AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_HIGH_QUALITY,true);
            AVChatManager.getInstance().setChannelProfile(1);
            AVChatManager.getInstance().setParameters(avChatParameters);
            if(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER.writable())
                AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER,true);
            setDistanceSensor();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Records the room and registers the observers, so messages and status events are handled only
     * after a room is stored.
     */
    private void setJoinRoomData( String neteaseRoomId,String roomId, AudioRoomData roomInfo){
        this.neteaseRoomId = neteaseRoomId;
        this.roomId = roomId;
        this.roomInfo = roomInfo;
        LogUtils.showLogI(TAG,"测试  消息 房间参数 roomId："+this.roomId);
        registerObserver(true);
    }

    /**
     * Resets all per-room state. It stops music, removes the notification, unregisters the
     * observers, clears the feed state, and empties the message list and both join maps. isInto
     * decides which listeners survive.
     */
    private void clear(boolean isInto){
        currentIndex = -1;
        roomInfo =null;
        roomId =null;
        neteaseRoomId =null;
        myAvChatData =null;
        clearListener(isInto);
        MusicUtil.closeMusic();
        stopForeground(true);
        registerObserver(false);
        if(webGameFeedUtil!=null)webGameFeedUtil.clearFeedKoalaWeb();

        if(chatRoomMessages!=null) chatRoomMessages.clear();
        if(joinUserMap!=null) joinUserMap.clear();
        if(joinUserMap2!=null) joinUserMap2.clear();

    }

    public void clearListener(){
        clearListener(false);
    }

    /**
     * The leave listener is always dropped. The join and enter listeners are kept when isInto is
     * true, so a room switch still reports to the same caller.
     */
    private void clearListener(boolean isInto){
        if(!isInto)onJoinRoomListener =null;
        if(!isInto) onEnterChatRoomListener = null;
        onLeaveRoomListener =null;

    }

    private void setDistanceSensor(){
        // Turns off the proximity-sensor behaviour for calls.
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_CALL_PROXIMITY, false);
    }

    /**
     * Forwards the chat room's status to checkReconnection. An exception from getEnterErrorCode is
     * logged and also skips checkReconnection for that event.
     */
    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
            if (chatRoomStatusChangeData == null) return;
            try {
                int errorCode = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId);
                LogUtils.showLog(TAG,"测试  聊天室 在线状态 1:" + chatRoomStatusChangeData.status+"  errorCode:"+errorCode );
                checkReconnection(chatRoomStatusChangeData.status);
            }catch (Exception e){
                LogUtils.showLog(TAG,"测试  聊天室 在线状态 2:" + e.getMessage() );
            }
        }
    };


    /**
     * Login-status changes of the user also drive reconnection, through the same LOGINED check.
     */
    Observer<StatusCode> userStatus = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            LogUtils.showLog(TAG,"测试  用户 在线状态 :" + status);
            checkReconnection(status);
        }
    };


    private Observer<List<ChatRoomMessage>> messageObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {

            // Messages are ignored while no room is stored. Only chat-room messages whose session
            // id matches the stored room's netease id are handled.
            if (messages == null || messages.isEmpty()  || roomInfo == null)  return;
            for (ChatRoomMessage message : messages) {
                if(message.getSessionType() == SessionTypeEnum.ChatRoom && TextUtils.equals(message.getSessionId(), String.valueOf(roomInfo.getNeteaseRoomId()))){
                    if(message.getRemoteExtension()!=null){
                        // Messages whose remote extension has type 321 are skipped.
                        Integer isHour = (Integer) message.getRemoteExtension().get("type");
                        if(isHour!=null && isHour == 321) continue;
                    }
                    if(message.getAttachment() instanceof ChatRoomNotificationAttachment){
                        ChatRoomNotificationAttachment ntfAttachment = (ChatRoomNotificationAttachment) message.getAttachment();
                        NotificationType type = ntfAttachment.getType();
                        LogUtils.showLogI(TAG,"测试消息 消息 type："+type);
                        switch (type){
                            case ChatRoomMemberIn: // 有人进房
                                ChatRoomRoomMemberInAttachment attachment =  (ChatRoomRoomMemberInAttachment) message.getAttachment();//成员进出聊天室通知
                                LogUtils.showLogI(TAG,"测试  加入房间昵称 ："+attachment.getOperatorNick()+"  ID:"+attachment.getOperator());
                                // The entry notice is posted only when checkInInJoinUserMap2
                                // reports the member absent. A member who left less than a second
                                // ago still counts as present, so a quick re-entry posts no
                                // notice.
                                if(checkInInJoinUserMap2(attachment.getOperator()))break;
                                messageJoinRoom(attachment.getOperator(),attachment.getOperatorNick());
                                break;
                            case ChatRoomMemberExit: //成员退出
                                ChatRoomNotificationAttachment changeAttachment =  (ChatRoomNotificationAttachment) message.getAttachment();//离开
                                LogUtils.showLogI(TAG,"测试  离开房间昵称 ："+changeAttachment.getOperatorNick()+"  ID:"+changeAttachment.getOperator());
                                // Marks the member as having left now, which starts the one-second
                                // window used on the next entry.
                                removeJoinUserMap2(changeAttachment.getOperator());
                                break;
                            case ChatRoomMemberTempMuteAdd: //设置临时禁言，禁言指定时间
                                ChatRoomTempMuteAddAttachment addAttachment =  (ChatRoomTempMuteAddAttachment) message.getAttachment();//禁言
                                if( User.getAppUserId() != null ){
                                    // Posts a notice only when the first mute target is the
                                    // current user.
                                    if(User.getAppUserId().equals(addAttachment.getTargets().get(0)))
                                        messageMemberOperating(addAttachment.getOperator(),addAttachment.getOperatorNick()," 被禁言");
                                }
                                break;
                            default:
                                break;
                        }
                    }else {
                        LogUtils.showLogI(TAG,"测试消息 消息 2");
                        messageInComing(message);
                    }
                }
            }
        }
    };

    /**
     * One incoming message can convert into several SimpleMessages. The list is trimmed before
     * they are appended.
     */
    private void messageInComing(ChatRoomMessage message){
        if(chatRoomMessages != null){
            checkChatRoomMessagesSize();
            List<SimpleMessage> messages = ChatMessageUtil.messageInComing(message);
            if(messages !=null && messages.size()>0)addChatRoomMessage(messages);
        }
    }

    private void messageMemberOperating(String operator,String nickName,String text){
        if(chatRoomMessages != null){
            checkChatRoomMessagesSize();
            // The sex, age and recharge icon fields are filled from the current user, not from the
            // operator.
            addChatRoomMessage(new SimpleMessage(1,nickName,operator,nickName + text,String.valueOf(User.getAppUserSex()),User.getAppUserAge(), User.getUserBean().getRechargeIcon()));
        }
    }

    private void messageJoinRoom(String accId,String nickName){
        if(chatRoomMessages != null){
            checkChatRoomMessagesSize();
            String content = nickName +" 加入房间";
            // When authFlag is 1 and there is an announcement, it replaces the default text. The
            // nickname is inserted right after the first "@"; for example "Hi @ welcome" with nick
            // Ann becomes "Hi @Ann welcome". Without an "@", the announcement is used unchanged.
            if(roomInfo!= null && roomInfo.getAuthFlag()==1 && !TextUtils.isEmpty(roomInfo.getAnnouncement())){
                int index = roomInfo.getAnnouncement().indexOf("@");
                if(index>=0){
                    StringBuffer contents = new StringBuffer(roomInfo.getAnnouncement());
                    contents.insert(index + 1,nickName);
                    content = contents.toString();
                }else {
                    content = roomInfo.getAnnouncement();
                }
            }
            addChatRoomMessage(new SimpleMessage(1,nickName,accId, content,String.valueOf(User.getAppUserSex()),User.getAppUserAge(), User.getUserBean().getRechargeIcon()));
        }
    }

    private void checkChatRoomMessagesSize(){
        // Once the list exceeds 2000 messages, the oldest 1000 are dropped; for example, 2001
        // entries become 1001 before the new message is added.
        if(chatRoomMessages != null && chatRoomMessages.size()>2000){
            chatRoomMessages.subList(0,1000).clear();
        }
    }

    /**
     * Acts only on LOGINED and only while a full room is stored. Reconnection observers are told
     * right away, before the asynchronous user-detail check that may rejoin.
     */
    private void checkReconnection(StatusCode status) {
        if (StatusCode.LOGINED == status) {
            if (!TextUtils.isEmpty(neteaseRoomId) && !TextUtils.isEmpty(roomId) && roomInfo != null) {
                checkReconnectInto();
                if(reconnectionObserver!=null && reconnectionObserver.size()>0){
                    for (ReconnectionObserver observer : reconnectionObserver) {
                        observer.reconnection();
                    }
                }
            }

        }
    }

    /**
     * A static flag that allows only one user-detail request in flight; it is reset on both
     * success and failure.
     */
    private static boolean isVoiceRoomEnter;

    public void checkReconnectInto(){
        if(roomInfo != null && myAvChatData !=null) getUserDetail();
    }

    private void getUserDetail() {
        if (!isVoiceRoomEnter) {
            isVoiceRoomEnter = true;
            httpGetRequest.requestGet2("http://203.0.113.10:81/user/detail", HttpParam.getUserDetail(User.getAppUserId()), new OnRequestListener() {
                @Override
                public void onSuccess(String result, String errorMsg, int requestId) {
                    LogUtils.showLogI(TAG,"用户重连：" + errorMsg);
                    isVoiceRoomEnter = false;
                    BaseObjectBean<UserBean> bean = JsonUtils.parseJsonToBean(errorMsg, new TypeToken<BaseObjectBean<UserBean>>() { }.getType());
                    UserBean userBean = bean.getData();
                    // Rejoins only when the backend user record carries no room id and the local
                    // room state is still present.
                    if (userBean != null && TextUtils.isEmpty(userBean.getRoomId()) && roomInfo != null && !TextUtils.isEmpty(roomId)) {
                        LogUtils.showLogI(TAG,"用户重连：" + "01");
                        joinAudioRoomReconnection(neteaseRoomId,roomId, roomInfo);
                    }
                }

                @Override
                public void onFaild(String result, String errorMsg, int requestId) {
                    isVoiceRoomEnter = false;
                }
            }, 0);
        }
    }


    /**
     * Returns the live list, so callers see later additions, trims and clears.
     */
    public List<SimpleMessage> getChatRoomMessages() {
        return chatRoomMessages;
    }

    public void addChatRoomMessage(SimpleMessage message){
        // Messages are kept only while a room and its AV data are stored; outside a room they are
        // dropped.
        if(chatRoomMessages!=null && message!=null  && roomInfo != null && myAvChatData !=null) chatRoomMessages.add(message);
    }

    public void addChatRoomMessage(List<SimpleMessage> messages){
        if(chatRoomMessages!=null && messages!=null && messages.size()>0  && roomInfo != null && myAvChatData !=null) chatRoomMessages.addAll(messages);
    }

    public void clearChatRoomMessage(){
        if(chatRoomMessages!=null)chatRoomMessages.clear();
    }

    public void addReconnectionObserver(ReconnectionObserver observer) {
        if(reconnectionObserver!=null) reconnectionObserver.add(observer);
    }

    public void removeReconnectionObserver(ReconnectionObserver observer) {
        if(reconnectionObserver!=null) reconnectionObserver.remove(observer);
    }

    public String getRoomId() {
        return roomId;
    }

    public AudioRoomData getAudioRoomData() {
        return roomInfo;
    }

    public AVChatData getMyAvChatData(){
        return myAvChatData;
    }

    public void addMusicObserver(MusicObserver observer) {
        // musicObservers is created in initModule, so observers must be added after binding.
        if(observer!=null) musicObservers.add(observer);
    }

    public void removeMusicObserver(MusicObserver observer) {
        if(observer!=null) musicObservers.remove(observer);
    }

    private void setNextMusic() {
        // Whatever MusicUtil.nextMusic returns is passed unchanged to every observer.
        MusicBean2 music = MusicUtil.nextMusic();
        if (musicObservers != null) {
            for (MusicObserver observer: musicObservers) {
                observer.nextMusic(music);
            }
        }
    }

    private void setMusicProgressUpdated(long current, long total){
        if (musicObservers != null) {
            for (MusicObserver observer: musicObservers) {
                observer.musicProgressUpdated(current,total);
            }
        }
    }

    public void addMusicPlayCount(long musicId) {
        musicIncrPlayCount(musicId);
    }

    private void musicIncrPlayCount(long musicId) {
        // The play-count request ignores both success and failure.
        httpPostRequest.requestPost("http://203.0.113.10:81/music/incrPlayCount",HttpParam.musicIncrPlayCount(musicId), new OnRequestListener() {
            @Override
            public void onFaild(String result, String errorMsg, int requestId) {
            }

            @Override
            public void onSuccess(String result, String errorMsg, int requestId) {
            }
        }, 0);
    }

    /**
     * join is true for a new join confirmed by the backend, and false when intoRoom re-reports an
     * existing join.
     */
    public interface OnJoinRoomListener{
        void onSuccess(AVChatData data, boolean join);
        void onFailed(int code);
        void onException(Throwable throwable);
    }

    /**
     * Read by setJoinRoomParameters at the next fresh join. The setters return this so calls can
     * be chained.
     */
    public AudioService setAvChatParameters(AVChatParameters avChatParameters) {
        this.avChatParameters = avChatParameters;
        return this;
    }

    public AudioService setOnJoinRoomListener(OnJoinRoomListener onJoinRoomListener) {
        this.onJoinRoomListener = onJoinRoomListener;
        return this;
    }

    public interface OnLeaveRoomListener{
        void onSuccess(Void aVoid);
        void onFailed(int code);
        void onException(Throwable throwable);
    }

    public AudioService setOnLeaveRoomListener(OnLeaveRoomListener onLeaveRoomListener) {
        this.onLeaveRoomListener = onLeaveRoomListener;
        return this;
    }

    public interface OnEnterChatRoomListener{
        void onSuccess(EnterChatRoomResultData data);
        void onFailed(int code);
        void onException(Throwable throwable);
    }

    public AudioService setOnEnterChatRoomListener(OnEnterChatRoomListener onEnterChatRoomListener) {
        this.onEnterChatRoomListener = onEnterChatRoomListener;
        return this;
    }

    public interface MusicObserver {
        void nextMusic(MusicBean2 music);
        void musicProgressUpdated(long current, long total);
    }

    public interface ReconnectionObserver {
        void reconnection();
    }

    /**
     * Public checks use joinUserMap, which callers keep through removeJoinUserMap; joinUserMap2 is
     * used only by the message observer.
     */
    public boolean checkInInJoinUserMap(String accId) {
        return checkInInJoinUserMap(accId,joinUserMap);
    }

    private boolean checkInInJoinUserMap2(String accId) {
        return checkInInJoinUserMap(accId,joinUserMap2);
    }

    public void removeJoinUserMap(String accId) {
        removeJoinUserMap(accId,joinUserMap);
    }

    private void removeJoinUserMap2(String accId) {
        removeJoinUserMap(accId,joinUserMap2);
    }

    /**
     * Returns true when the entry is present and not left, or left less than 1000 ms ago.
     * Otherwise it records the id as present now and returns false. For example, a leave at t=5000
     * gives true at 5600 and false (with a new entry) at 6200.
     */
    public boolean checkInInJoinUserMap(String accId,HashMap<String,UserJoinRoomStatusBean> map){
        if(map==null) return false;
        UserJoinRoomStatusBean statusBean = map.get(accId);
        boolean isIn = true;
        if(statusBean!=null){
            long runTime = statusBean.getTime() + 1000;
            long currentTime = System.currentTimeMillis();
            if(statusBean.isLeave() && (!statusBean.isLeave() || runTime <= currentTime)){
                isIn = false;
            }
        }else {
            isIn = false;
        }
        if(!isIn) map.put(accId,new UserJoinRoomStatusBean(accId, System.currentTimeMillis(), false));
        return isIn;
    }

    /**
     * Only ids that are already recorded get marked as left; unknown ids are ignored.
     */
    private void removeJoinUserMap(String accId,HashMap<String,UserJoinRoomStatusBean> map){
        if(map==null) return ;
        UserJoinRoomStatusBean statusBean = map.get(accId);
        if(statusBean!=null){
            statusBean.setLeave(true);
            statusBean.setTime(System.currentTimeMillis());
            map.put(accId,statusBean);
        }
    }

    private final HttpPostRequest httpPostRequest = new HttpPostRequest();
    private final HttpGetRequest httpGetRequest = new HttpGetRequest();

    WebGameFeedUtil webGameFeedUtil;
    private ScheduledExecutorService webGameAutomaticFeedService;
    private AudioHandler audioHandler;

    /**
     * A single-thread scheduler ticks every three seconds, starting immediately, until
     * closeService shuts it down.
     */
    private void initWenGameAutomaticFeeding(){
        webGameFeedUtil = new WebGameFeedUtil();
        webGameAutomaticFeedService = Executors.newScheduledThreadPool(1);
        startWebGameAutomaticFeeding();
    }

    private void startWebGameAutomaticFeeding(){
        webGameAutomaticFeedService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Each tick only posts message 101, so the feed work runs on the handler's thread,
                // not the scheduler's.
                Message.obtain(audioHandler,101).sendToTarget();
            }
        },0,3, TimeUnit.SECONDS);
    }

    public void closeFeedKoalaWeb(){
        if(webGameFeedUtil!=null)webGameFeedUtil.closeFeedKoalaWeb(httpGetRequest);
    }

    public void openFeedKoalaWeb(){
        if(webGameFeedUtil!=null)webGameFeedUtil.openFeedKoalaWeb();
    }

    /**
     * Holding the service through a WeakReference lets the service be collected even while
     * messages are queued. Messages arriving after that are dropped.
     */
    public static class AudioHandler extends Handler {

        WeakReference<AudioService> reference;

        AudioHandler(AudioService service) {
            reference = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            if(reference==null || reference.get()==null) return;
            switch (msg.what) {
                case 101:
                    // roomId is read on every tick and is null whenever no room is stored.
                    if(reference.get().webGameFeedUtil!=null) reference.get().webGameFeedUtil.feedKoala(reference.get().httpPostRequest,reference.get().roomId);
                    break;
            }
        }
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
