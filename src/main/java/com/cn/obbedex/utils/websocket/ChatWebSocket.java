/*
 * Keeps one WebSocket to the video-call monitor endpoint, sends JSON action messages for calls,
 * and reacts to actions sent by the server. run() reads the host from SPUtils and opens the socket
 * with this object as listener; onOpen stores the socket, sends a first PING when a user id exists
 * and starts a 15-second PING timer. Each incoming text frame is dispatched on its action field to
 * EventBus, a toast, a call notification or clearing notifications, and is then handed to the
 * message listener on the main handler. onClosing and onFailure notify the error listener and,
 * while a user id is set, schedule a reconnect five seconds later, up to maxCount attempts, which
 * closeWebSocket switches off.
 */
package com.cn.obbedex.utils.websocket;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatWebSocket extends WebSocketListener {

    /**
     * Shared instance returned by getChartWebSocket(); onClosing and closeWebSocket set it to null
     * so the next call builds a new object, and the reconnect timer puts this object back.
     */
    private static ChatWebSocket mChatWebSocket;
    /**
     * Socket handed over in onOpen; sendMessage writes only once it is set, and no shown path
     * clears it after a close.
     */
    private WebSocket _WebSocket = null;
    private OnWebSocketErrorListener listener;
    private Gson mGson = new Gson();
    /**
     * Reconnect switch: closeWebSocket turns it off so a pending doForFailed timer skips its
     * reconnect; onOpen turns it back on.
     */
    private boolean isTryAgain = true;
    /**
     * Failed or closed attempts since the last successful open; doForFailed increments it and
     * onOpen resets it to 0.
     */
    private int connectNum = 0;
    /**
     * Once connectNum reaches this value, the doForFailed timer stops reconnecting and turns
     * isTryAgain off.
     */
    private int maxCount = 20;
    /**
     * Read by the ping task on every tick; while true the tick sends nothing but the Timer keeps
     * firing.
     */
    private boolean isStop;
    /**
     * True while the ping task is scheduled, so start() never schedules the same TimerTask twice,
     * which Timer rejects with an exception.
     */
    private boolean isGOing = false;
    private Timer mTimer;
    private TimerTask task;
    private OnMessageReceivedListener messListener;

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        //连接成功后的操作
        _WebSocket = webSocket;
        // The greeting matches the periodic PING so the server receives the user id right after
        // connecting; it is skipped while User.getAppUserId() is empty.
        HashMap map = new HashMap();
        map.put("action", "PING");
        map.put("userId", User.getAppUserId());
        map.put("locale", "zh_CN");
        map.put("device", "Android");
        map.put("version", "2.2.4");
        if(!TextUtils.isEmpty(User.getAppUserId())){
            sendMessage(mGson.toJson(map));
        }


        // Starts the ping loop; the counters are reset afterwards so a later failure counts from 1
        // again.
        start();

        connectNum = 0;
        isTryAgain = true;
    }

    /**
     * Asks the server for a room with the given user; the answer arrives in onMessage as
     * ROOM_SUCCEED or ROOM_FAILED. Like the other action senders it returns nothing, so with no
     * socket the message is lost apart from the error listener call.
     */
    public void CREATE_ROOM(String id){
        HashMap map = new HashMap();
        map.put("action", "CREATE_ROOM");
        map.put("userId", User.getAppUserId());
        map.put("calledUserId", id);
        map.put("locale", "zh_CN");
        sendMessage(mGson.toJson(map));
    }
    public void ENTER_ROOM(String roomId){
        HashMap map = new HashMap();
        map.put("action", "ENTER_ROOM");
        map.put("userId", User.getAppUserId());
        map.put("roomId", roomId);
        map.put("locale", "zh_CN");
        sendMessage(mGson.toJson(map));
    }
    public void START(String roomId){
        HashMap map = new HashMap();
        map.put("action", "START");
        map.put("userId", User.getAppUserId());
        map.put("roomId", roomId);
        map.put("locale", "zh_CN");
        sendMessage(mGson.toJson(map));
    }
    public void HANG_UP(String roomId){
        HashMap map = new HashMap();
        map.put("action", "HANG_UP");
        map.put("userId", User.getAppUserId());
        map.put("roomId", roomId);
        map.put("locale", "zh_CN");
        sendMessage(mGson.toJson(map));
    }
    public void GIFT(String roomId,String giftId){
        HashMap map = new HashMap();
        map.put("action", "GIFT");
        map.put("userId", User.getAppUserId());
        map.put("roomId", roomId);
        map.put("giftId", giftId);
        map.put("locale", "zh_CN");
        sendMessage(mGson.toJson(map));
    }


    @Override
    public void onMessage(WebSocket webSocket, String text) {

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(text);
            // getString throws JSONException when action is missing, which skips the switch but
            // still reaches the message listener below; unknown actions match no case and do
            // nothing here.
            switch (jsonObject.getString("action")){

                case "ROOM_SUCCEED":
                    // Posts the new room id on EventBus as a SOCKET_MESSAGE event tagged
                    // ROOM_SUCCESS.
                    EventBus.getDefault().post(new MessageEvent(EventConstants.SOCKET_MESSAGE, EventConstants.ROOM_SUCCESS, jsonObject.getString("roomId")));
                    break;
                case "ROOM_FAILED":
                    // Toasts need the main thread, while OkHttp calls onMessage on its own reader
                    // thread.
                    App.getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ToastUtils.show(jsonObject.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case "ROOM_NOTICE":
                    // A call notice becomes a notification only while the app is in the
                    // background; in the foreground the raw text still reaches messListener.
                    if(!App.getInstance().isForeground()){
                        //不在前台
                        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(App.getInstance());
                        if (managerCompat.areNotificationsEnabled()){
                            NotificationManager notificationManager
                                    = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                            // 适配 android 8.0
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel channel
                                        = notificationManager.getNotificationChannel("chat");
                                // If the user has turned the chat channel off, opens that
                                // channel's settings screen and asks them to enable it; the
                                // notification is still posted afterwards.
                                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                                    Intent intentblock = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                                    intentblock.putExtra(Settings.EXTRA_APP_PACKAGE, App.getInstance().getPackageName());
                                    intentblock.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                                    intentblock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.getInstance().startActivity(intentblock);
                                    ToastUtils.show("Open the video notice");
                                }
                            }
                            // Briefly wakes the screen so the incoming notice is seen.
                            wakeUpAndUnlock(App.getInstance());
                            Intent mainIntent = new Intent(App.getInstance(), MainActivity.class);
                            // MainActivity receives the sender's userId, name, avatar and roomId
                            // from the message; any missing field throws JSONException and no
                            // notification is posted.
                            mainIntent.putExtra("otherUid",jsonObject.getString("userId"));
                            mainIntent.putExtra("name",jsonObject.getString("name"));
                            mainIntent.putExtra("avatar",jsonObject.getString("avatar"));
                            mainIntent.putExtra("roomId",jsonObject.getString("roomId"));
                            mainIntent.putExtra("iscall",false);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Request code 0 with FLAG_UPDATE_CURRENT makes every call notice
                            // share one PendingIntent whose extras are replaced by the latest
                            // message; FLAG_ONE_SHOT allows it to fire once.
                            PendingIntent pendingIntent = PendingIntent.getActivity(App.getInstance(),0,mainIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                            Notification notification = new NotificationCompat.Builder(App.getInstance(),"chat")
                                    .setContentTitle("A new message")
                                    .setContentText("Someone asked for you")
                                    .setWhen(System.currentTimeMillis())
                                    .setSmallIcon(R.mipmap.ic_launcher_circle)
                                    .setLargeIcon(BitmapFactory.decodeResource(App.getInstance().getResources(),R.mipmap.ic_launcher_circle))
                                    .setContentIntent(pendingIntent)
                                    .setPriority(NotificationCompat.PRIORITY_MAX)
                                    .setAutoCancel(true)
                                    .setSound(Uri.parse("android.resource://"+App.getInstance().getPackageName()+"/"+R.raw.kaiji))
                                    .setVibrate(new long[] {0,1000,1000,1000})
                                    .setLights(Color.GREEN, 1000, 2000)
                                    .build();
                            // FLAG_INSISTENT repeats the sound and vibration until the
                            // notification is opened or cancelled; the fixed id 273 lets a newer
                            // notice replace an older one.
                            notification.flags |= android.app.Notification.FLAG_INSISTENT;
                            notificationManager.notify(273,notification);
                        }

                        // The raw message is stored whenever the app is in the background, even
                        // with notifications disabled.
                        SPUtils.put("notify_video",text);
                    }
                    break;
                case "HANG_UP_NOTICE":
                    NotificationManager notificationManager=
                            (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                    // Cancels every notification of this app, not only the call notice with id
                    // 273, which also stops its repeating sound.
                    notificationManager.cancelAll();
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every text frame, parsed or not, is delivered to the listener on the main thread.
        if (messListener != null) {
            App.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    messListener.onWebSocketMessageReceived(text);
                }
            });
        }
    }



    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // Binary frames are only printed as hex and not dispatched.
        System.out.println("MESSAGE: " + bytes.hex());
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        Log.e("onClosing", "onClosing");
        // Answers the server's close with a normal 1000 close so the closing handshake completes.
        webSocket.close(1000, null);
        // Drops the shared instance and stops pinging; a reconnect scheduled below makes this
        // object the shared instance again.
        mChatWebSocket = null;
        cancelPing();
        if(listener != null) {
            listener.onWebSocketError();
        }
        if(!TextUtils.isEmpty(User.getAppUserId())){
            // Sticky, so a subscriber that registers later still receives the notice that the
            // socket dropped.
            EventBus.getDefault().postSticky(new MessageEvent(EventConstants.MAIN_HOME, EventConstants.SOCKET_MESSAGE));
            doForFailed();
        }

    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        //连接失败的操作
        Log.e("onFailure", "onFailure");
        if(listener != null) {
            listener.onWebSocketError();
        }
        // Reconnects only while a user id is set; with none, a failure leaves the socket down.
        if(!TextUtils.isEmpty(User.getAppUserId())){
            doForFailed();
        }

    }

    public void run() {

        // Without a stored SOCKET_DOMAIN no connection is tried and no callback fires, so the
        // doForFailed chain stops until run() is called again.
        String SOCKET_DOMAIN = String.valueOf(SPUtils.get("SOCKET_DOMAIN", ""));
        if(TextUtils.isEmpty(SOCKET_DOMAIN)){
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        Request request = new Request.Builder()
                .url("ws://" + SOCKET_DOMAIN + "/socket/video-call/monitor")
                .build();
        // Connects asynchronously with this object as listener, so the outcome arrives through
        // onOpen, onFailure and the other callbacks; shutting down the dispatcher's executor
        // afterwards still lets already submitted work finish.
        client.newWebSocket(request, this);
        // Trigger shutdown of the dispatcher's executor.
        client.dispatcher().executorService().shutdown();
    }


    /**
     * Acquires a wake lock with ACQUIRE_CAUSES_WAKEUP and releases it at once, which turns the
     * screen on without keeping it on.
     */
    public void wakeUpAndUnlock(Context context){
        KeyguardManager km= (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        //点亮屏幕
        PowerManager pm=(PowerManager)context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl=pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP|PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        //点亮屏幕
        wl.acquire();
        wl.release();
    }


    //发送消息
    public boolean sendMessage(String text) {
        // Returns send()'s result, which is false when the socket is closing or its outgoing queue
        // is full; with no socket yet, reports to the error listener and returns false.
        if(_WebSocket != null) {
            return  _WebSocket.send(text);
        } else {
            if (listener != null) {
                listener.onWebSocketError();
            }
        }
        return false;
    }

    //发送消息
    public boolean sendMessage(HashMap map) {
        // Same as the String overload after the map is serialised with Gson.
        if(_WebSocket != null) {
            return  _WebSocket.send(mGson.toJson(map));
        } else {
            if (listener != null) {
                listener.onWebSocketError();
            }
        }
        return false;
    }

    //关闭连接
    public void closeWebSocket() {
        // A doForFailed timer still pending then skips its reconnect, but it sets isTryAgain back
        // to true and connectNum to 0.
        isTryAgain =false;//关闭重连
        mChatWebSocket = null;
        if(_WebSocket != null) {
            _WebSocket.close(1000, "主动关闭");
        }
        // stop() flips isStop rather than setting it; the Timer itself is discarded by cancelPing
        // right after.
        stop();
        cancelPing();
        Log.e("close", "关闭成功");
    }

    /**
     * Cancels the ping Timer and forgets the task, since a cancelled TimerTask can't be scheduled
     * again; clearing isGOing lets the next start() build both anew.
     */
    private void cancelPing() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        task = null;
        isGOing = false;
    }



    /**
     * After onClosing or closeWebSocket this returns a new object, which has no listeners or
     * socket until they are set and run() is called.
     */
    public static ChatWebSocket getChartWebSocket() {
        if(mChatWebSocket == null) {
            mChatWebSocket = new ChatWebSocket();
        }

        return mChatWebSocket;
    }

    public interface OnWebSocketErrorListener {
        void onWebSocketError();
    }

    public interface OnMessageReceivedListener {
        void onWebSocketMessageReceived(String data);
    }

    public void setOnWebSocketErrorListener(OnWebSocketErrorListener listener) {
        this.listener = listener;
    }

    public void setOnMessageReceivedListener(OnMessageReceivedListener listener) {
        this.messListener = listener;
    }

    /**
     * 连接失败操作
     * 对连接重新进行操作
     */
    private void doForFailed() {
        // Example with maxCount 20: the first failure makes the count 1, and each timer fires
        // after 5 s and calls run() while the count is below 20; the 20th failure sets isTryAgain
        // false instead.
        connectNum++;

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {

                // Checked when the timer fires, not when it is scheduled, so a closeWebSocket
                // within those 5 seconds stops this attempt.
                if (isTryAgain && connectNum < maxCount) {
                    //进行重连
                    mChatWebSocket = ChatWebSocket.this;
                    ChatWebSocket.this.run();
                }
                else if(connectNum >= maxCount){
                    //失败次数达到上限 暂停訪問
                    isTryAgain = false;
                }else if(!isTryAgain){
                    // After a deliberate close this re-arms reconnecting, so a later failure
                    // starts counting again from 0.
                    isTryAgain = true;
                    connectNum = 0;
                    timer.cancel();
                }
                // Each failure gets its own one-shot Timer, cancelled here so its thread ends.
                timer.cancel();

            }
        }, 5000);
    }


    /*
    定时任务
     */
    private void restart() {

        // Both Timer and task are discarded first because a TimerTask that was cancelled or
        // already scheduled can't be scheduled again.
        if(mTimer!= null){
            mTimer.cancel();
            mTimer = null;
        }
        if (task!= null){
            task.cancel();
            task = null;
        }
        isStop = false;
        isGOing = false;

        start();
    }

    private void stop() {
        isStop = !isStop;
    }

    private void start() {
        // If pinging is already scheduled, only clears isStop so the existing ticks resume
        // sending.
        if (isGOing) {
            isStop= false;
            return;
        }
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    //ping 服务器之前 判断 stop位
                    if (isStop) {
                        return;
                    }
                    Log.e("ping", "ping" + User.getAppUserId());
                    HashMap map = new HashMap();
                    map.put("action", "PING");
                    map.put("userId", User.getAppUserId());
                    map.put("locale", "zh_CN");
                    map.put("device", "Android");
                    map.put("version", "2.2.4");
                    // Ticks keep firing while the user id is empty, but nothing is sent.
                    if(!TextUtils.isEmpty(User.getAppUserId())){
                        sendMessage(mGson.toJson(map));
                    }

                }
            };
        }
        if (mTimer != null && task != null) {
            // The first ping goes out one second after start, then every 15 seconds on the Timer's
            // own thread.
            mTimer.schedule(task, 1000, 15*1000);
        }
        isGOing = true;
    }
}
