/*
 * Handles custom notifications whose JSON bizType is 4. It reads command.body, turns it into a
 * headline or expansion bean with Gson, and passes the bean to the listener given at construction.
 * The observer is the entry point, and setExtendedOrHeadlines chooses the bean type by
 * broadcastType.
 */
package com.cn.obbedex.audioroom.observer;

import com.cn.obbedex.bean.audio.ExpandBean;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.utils.LogUtils;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeBroadcastMessage {

    private static final String TAG = "HomeBroadcastMessage";

    private HttpPostRequest httpPostRequest = new HttpPostRequest() ;
    private HttpGetRequest httpGetRequest = new HttpGetRequest() ;
    OnBroadcastMessageListener listener;

    public HomeBroadcastMessage(OnBroadcastMessageListener listener){
        this.listener = listener;
    }

    /**
     * Message content must be a JSON object string. If parsing fails, or bizType, command or body
     * is missing, nothing reaches the listener.
     */
    public Observer<CustomNotification> broadcastMessage = message -> {
        try {
            JSONObject jsonObject1 = new JSONObject(message.getContent());
            LogUtils.showLogD(TAG, "测试 收到了自定义消息通知04 内容是 = " + jsonObject1);
            if (jsonObject1.getInt("bizType") == 4) {
                setExtendedOrHeadlines(jsonObject1.getJSONObject("command").getJSONObject("body"));
            }
        } catch (Exception e) {
    }
    };


    /**
     * 广播：头条、拓展
     */
    private void setExtendedOrHeadlines(JSONObject body) {
        try {
            // Values other than "1" and "2" fall through the switch, and no callback runs.
            String broadcastType = body.getString("broadcastType"); //【1-头条；2-拓展】
            Gson gson = new Gson();
            switch (broadcastType) {
                case "1": //- 头条
                    // The whole body is serialised again and read into the bean, so body's keys
                    // map directly onto the bean's fields.
                    ExpandBean.BroadUserVO headlines = gson.fromJson(body.toString(), ExpandBean.BroadUserVO.class);
                    listener.headlinesData(headlines);
                    break;
                case "2": //- 拓展
                    ExpandBean.Row expand = gson.fromJson(body.toString(), ExpandBean.Row.class);
                    listener.expandData(expand);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Each handled message calls exactly one of these methods, on the thread that delivered the
     * notification.
     */
    public interface OnBroadcastMessageListener{
        void headlinesData(ExpandBean.BroadUserVO headlinesDetail); //头条内容
        void expandData(ExpandBean.Row Expand);//拓展内容

    }
}
