/*
 * Routes custom notifications by bizType to room features. Role updates go to a listener, and
 * headline or expansion beans go to the constructor listener. An effect change either refreshes
 * the user over HTTP or updates the room notification. Winning and public-screen messages go
 * through ChatMessageUtil to the public-screen listener, and site-wide gifts go to the top
 * activity. The class is its own OnRequestListener, so the user-detail reply comes back into
 * onSuccess, where request code 5 marks it as started by an effect message. Only
 * updateLevelListener is null-checked before use.
 */
package com.cn.obbedex.audioroom.observer;

import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.activity.WebActivity2;
import com.cn.obbedex.audioroom.fragment2.BaseAudioRoomFragment2;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.audioroom.newui.BaseAudioRoomActivity2;
import com.cn.obbedex.audioroom.utils.ChatMessageUtil;
import com.cn.obbedex.audioroom.utils.NeteaseUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.audio.BroadcastMessageBean;
import com.cn.obbedex.bean.audio.ExpandBean;
import com.cn.obbedex.bean.gift.AllSiteGiftBean;
import com.cn.obbedex.config.MyAppConfig;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.GsonUtil;
import com.cn.obbedex.utils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBroadcastMessage implements OnRequestListener {

    private static final String TAG = "MyBroadcastMessage";

    /**
     * These constants match the bizType field in the notification JSON. Types 1 and 2 are accepted
     * but do nothing.
     */
    public static final int BROADCAST_MESSAGE_TYPE_1 = 1;
    public static final int BROADCAST_MESSAGE_TYPE_2 = 2;
    public static final int BROADCAST_MESSAGE_TYPE_3 = 3; // 03 房间 聊天室 房间聊天在线群成员角色信息更新
    public static final int BROADCAST_MESSAGE_TYPE_4 = 4; // 04 房间 聊天室 房间通知 消息 主房间消息 拓展 头条
    public static final int BROADCAST_MESSAGE_TYPE_5 = 5; // 05 房间 聊天室 房间通知 消息 特效
    public static final int BROADCAST_MESSAGE_TYPE_6 = 6; //06 房间 聊天室 房间通知 消息 中奖
    public static final int BROADCAST_MESSAGE_TYPE_7 = 7; // 07 房间 聊天室 房间全站礼物
    public static final int BROADCAST_MESSAGE_TYPE_8 = 8; // 08 房间 聊天室 房间直播间公屏消息
    public static final int BROADCAST_MESSAGE_TYPE_9 = 9; // 09 房间 聊天室 房间直播间公屏消息


    private HttpPostRequest httpPostRequest = new HttpPostRequest();
    private HttpGetRequest httpGetRequest = new HttpGetRequest();
    /**
     * This listener is called without a null check when a headline or expansion arrives.
     */
    OnBroadcastMessageListener listener;
    OnAllGiftMessageListener allGiftMessageListener;
    OnUpdateLevelListener updateLevelListener;
    /**
     * Passed to ChatMessageUtil exactly as it is, even when no listener was set.
     */
    OnPublicScreenMessageListener onPublicScreenMessageListener;

    public MyBroadcastMessage(OnBroadcastMessageListener listener) {
        this.listener = listener;
    }

    public void setOnAllGiftMessageListener(OnAllGiftMessageListener allGiftMessageListener) {
        this.allGiftMessageListener = allGiftMessageListener;
    }

    public void setUpdateLevelListener(OnUpdateLevelListener updateLevelListener) {
        this.updateLevelListener = updateLevelListener;
    }

    public OnPublicScreenMessageListener getOnPublicScreenMessageListener() {
        return onPublicScreenMessageListener;
    }

    public void setOnPublicScreenMessageListener(OnPublicScreenMessageListener onPublicScreenMessageListener) {
        this.onPublicScreenMessageListener = onPublicScreenMessageListener;
    }

    /**
     * Content is parsed once here. The winning handler, however, parses the raw content string
     * again itself.
     */
    public Observer<CustomNotification> broadcastMessage = message -> {
        try {
            JSONObject jsonObject = new JSONObject(message.getContent());
            LogUtils.showLogD(TAG, "测试 收到了自定义消息通知03 内容是 = " + jsonObject);

            int bizType = jsonObject.getInt("bizType");
            switch (bizType) {
                case BROADCAST_MESSAGE_TYPE_1:
                case BROADCAST_MESSAGE_TYPE_2:
                    break;
                case BROADCAST_MESSAGE_TYPE_3: //03 房间 聊天室 房间聊天在线群成员角色信息更新
                    // The listener gets the raw notification, not the parsed JSON, so it must read
                    // the content itself.
                    if (updateLevelListener != null) updateLevelListener.updateLevel(message);
                    break;
                case BROADCAST_MESSAGE_TYPE_4: //04 房间 聊天室 房间通知 消息 主房间消息 拓展 头条
                    setExtendedOrHeadlines(jsonObject.getJSONObject("command").getJSONObject("body"));
                    break;
                case BROADCAST_MESSAGE_TYPE_5: //05 房间 聊天室 房间通知 消息 特效
                    setSpecialEfficacy(jsonObject);
                    break;
                case BROADCAST_MESSAGE_TYPE_6: // 06 房间 聊天室 房间通知 消息 中奖
                    LogUtils.showLogI(TAG, "中奖广播");
                    setWinningInformation(BROADCAST_MESSAGE_TYPE_6, message.getContent());
                    break;
                case BROADCAST_MESSAGE_TYPE_7: //07 房间 聊天室 房间全站礼物
                    setAllSiteGift(jsonObject);
                    break;
                case BROADCAST_MESSAGE_TYPE_8:// 08 房间 聊天室 房间直播间公屏消息
                    // Types 8 and 9 share one handler. bizType is written into the bean so later
                    // code can tell them apart.
                    publicScreenMessage(jsonObject, bizType);
                    break;
                case BROADCAST_MESSAGE_TYPE_9:// 09 房间 聊天室 房间直播间公屏消息
                    publicScreenMessage(jsonObject, bizType);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * 公屏消息
     *
     * @param jsonObject 信息
     * @param bizType    消息分类
     */
    private void publicScreenMessage(JSONObject jsonObject, int bizType) {
        try {
            JSONObject body = jsonObject.getJSONObject("command").getJSONObject("body");
            String s = body.toString();
            BroadcastMessageBean messageBean = GsonUtil.parseJsonToBean(s, BroadcastMessageBean.class);
            // Set after parsing, so bizType overrides any messageType the body carried.
            messageBean.setMessageType(bizType);
            ChatMessageUtil.setBroadcastMessageData(messageBean, onPublicScreenMessageListener);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 全站礼物信息
     */
    private void setAllSiteGift(JSONObject jsonObject) {
        try {
            JSONObject command = jsonObject.getJSONObject("command");
            JSONObject body = command.getJSONObject("body");
            String s = body.toString();
            AllSiteGiftBean siteGiftBean = GsonUtil.parseJsonToBean(s, AllSiteGiftBean.class);
            // The gift is shown only when the audio room activity is on top; otherwise the message
            // is dropped.
            if (MyAppConfig.getMainTopActivity() instanceof BaseAudioRoomActivity2) {
                ((BaseAudioRoomActivity2) MyAppConfig.getMainTopActivity()).showAllRoomGift(siteGiftBean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setWinningInformation(int type, String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            JSONObject command = jsonObject.getJSONObject("command");
            // All three values come straight from command. A missing key stops the method before
            // the web page or the public screen is updated.
            String body = command.getString("body");
            String htmlText = command.getString("htmlText");
            long userId = command.getLong("userId");

            // The web page gets the raw body only when WebActivity2 is on top. The public-screen
            // entry below is built either way.
            if (MyAppConfig.getMainTopActivity() instanceof WebActivity2) {
                ((WebActivity2) MyAppConfig.getMainTopActivity()).postNoticeInfo(body);
            }

            // Built by hand from command fields, with type 6, instead of parsed from a body object
            // as types 8 and 9 are.
            BroadcastMessageBean bean = new BroadcastMessageBean();
            bean.setMessageType(type);
            bean.setText(htmlText);
            bean.setUserId(userId);
            ChatMessageUtil.setBroadcastMessageData(bean, onPublicScreenMessageListener);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 头条、拓展
     */
    private void setExtendedOrHeadlines(JSONObject body) {
        try {
            String broadcastType = body.getString("broadcastType");
            switch (broadcastType) {
                case "1": //- 头条
                    ExpandBean.BroadUserVO data = GsonUtil.parseJsonToBean(body.toString(), ExpandBean.BroadUserVO.class);
                    listener.headlinesData(data); //- 头条
                    break;
                case "2": //- 拓展
                    ExpandBean.Row expand = GsonUtil.parseJsonToBean(body.toString(), ExpandBean.Row.class);
                    listener.expandData(expand);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 特效信息
     *
     * @param jsonObject 消息
     */
    private void setSpecialEfficacy(JSONObject jsonObject) {
        try {
            JSONObject command = jsonObject.getJSONObject("command");
            // itemType 1 means the current user's data changed, and 2 means the room's did. Other
            // values do nothing.
            int itemType = command.getInt("itemType"); // 【1-用户；2-房间】 发生了改变
            switch (itemType) {
                case 1: //用户
                    // 5 is passed as the request code so onSuccess knows to store the user and
                    // refresh the room role.
                    initAuthDetail(5);
                    break;
                case 2: //房间
                    // Uses the static room id held by BaseAudioRoomFragment2, meaning whichever
                    // room last set it.
                    NeteaseUtil.updateRoomNotification(BaseAudioRoomFragment2.NETEASE_ROOM_ID);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新用户信息
     *
     * @param CODE 请求码
     */
    private void initAuthDetail(int CODE) {
        HashMap<String, String> params = new HashMap<>(8);
        params.put("id", User.getAppUserId());
        // The reply arrives later through this object's onSuccess or onFaild, keyed by the same
        // URL string and code.
        httpGetRequest.requestGet("http://203.0.113.10:81/user/detail", params, this, CODE);

    }

    @Override
    public void onSuccess(String url, String result, int rquestCode) {
        // Dispatches on the request URL, so only the user-detail request is handled. Other URLs
        // are ignored.
        switch (url) {
            case "http://203.0.113.10:81/user/detail": {
                // The TypeToken keeps the generic type for parsing. The cast is unchecked.
                BaseObjectBean<UserBean> object = (BaseObjectBean<UserBean>) BaseHttpFragment.parseJsonToBean(result,
                        new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                UserBean data = object.getData();

                // Results with any other request code are parsed and then discarded.
                if (rquestCode == 5) {
                    User.putUserInfo(data);
                    // The role is refreshed after the user info is stored, so the refresh sees the
                    // new data.
                    NeteaseUtil.updateMyRoomRole(String.valueOf(BaseAudioRoomFragment2.NETEASE_ROOM_ID));
                }

                break;
            }
        }
    }

    @Override
    public void onFaild(String url, String result, int rquestCode) {

    }

    public interface OnBroadcastMessageListener {
        void headlinesData(ExpandBean.BroadUserVO headlinesDetail); //头条内容

        void expandData(ExpandBean.Row Expand);//拓展内容
    }

    public interface OnAllGiftMessageListener {
        void giftMessage();
    }

    public interface OnUpdateLevelListener {
        /**
         * 更新房间内的等级、角色信息
         *
         * @param message 通知
         */
        void updateLevel(CustomNotification message);
    }

    /**
     * ChatMessageUtil receives this listener with each broadcast bean and decides what is
     * delivered here.
     */
    public interface OnPublicScreenMessageListener {
        void publicScreenMessage(SimpleMessage msg);
    }

    public interface OnWinningInformationListener {
        void WinningInformation(String body);
    }

}
