/*
 * Builds and sends NIM chat room requests for an audio room: seat ("queue") updates, the room
 * extension, the current user's member info and expression messages. updateQueue works out one
 * seat's status, mute, lock and member. It takes these from the given QueueInfo, or from the
 * current user's seat found in queueInfoList, and adjusts them by an operation code. The private
 * startUpdateQueue then serializes the fields to JSON and writes them under key "queue_" plus the
 * index with updateQueueEx. The public startUpdateQueue writes a QueueInfo as it is. Request
 * results are only logged.
 */
package com.cn.obbedex.audioroom.utils;

import android.text.TextUtils;

import com.cn.obbedex.audioroom.attachment.ExpressionAttachment;
import com.cn.obbedex.audioroom.bean.UserData;
import com.cn.obbedex.audioroom.model.QueueInfo;
import com.cn.obbedex.audioroom.model.QueueMember;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.LogUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NeteaseUtil {

    /**
     * Overwritten with the queueInfo argument, even when null, at the start of every updateQueue
     * call.
     */
    public static QueueInfo oldQueueInfoCache;

    /**
     * A non-null queueInfo supplies the defaults; its status 3 aborts the call and status 4 sets
     * reason "7". When queueInfo is null, the current user's own seat and a freshly built member
     * are used instead.
     */
    public static void updateQueue(String chatId, String index, String roomId, String operation, QueueInfo queueInfo, ArrayList<QueueInfo> queueInfoList){

        oldQueueInfoCache = queueInfo;

        String status = "2", reason = "0", mute = "0", lock = "0";
        QueueMember member = null;

        int odlIndex = -1;

        if(oldQueueInfoCache != null){
            if(oldQueueInfoCache.getStatus() == 3){
                return;
            }else if(oldQueueInfoCache.getStatus() == 4){
                reason = "7";
            }
            status = "0";
            mute = String.valueOf(oldQueueInfoCache.getMute());
            lock = String.valueOf(oldQueueInfoCache.getLock());
            member = oldQueueInfoCache.getQueueMember();
        }else{
            if(queueInfoList != null) {
                // Keeps the last matching seat. Its getIndex() value is later used as a list
                // position, so seat indexes must match their positions in queueInfoList.
                for (QueueInfo info : queueInfoList) {
                    if (info.getQueueMember() != null && User.getAppUserId().equals(info.getQueueMember().getAccount())) {
                        odlIndex = info.getIndex();
                    }
                }
            }
            if(odlIndex >= 0) {
                mute = String.valueOf(queueInfoList.get(odlIndex).getMute());
                lock = String.valueOf(queueInfoList.get(odlIndex).getLock());
            }
            // The final argument is 0 while the local microphone is muted and 1 otherwise.
            member = new QueueMember(User.getAppUserId(), User.getAppUserName(), User.getAppUserAvatar(), User.getUserBean().getUserPrizeInfoEntity(), AVChatManager.getInstance().isMicrophoneMute() ? 0 : 1);
        }

        // Operations 5 to 8 keep this status, so they change mute or lock without moving anyone.
        int curStatus = getOldStatus(oldQueueInfoCache, queueInfoList, odlIndex);

        // Codes not handled here, including "9", keep the status from above: "0" with a queueInfo,
        // "2" without.
        switch (operation){
            case "1"://上麦
                status = "2";
                try {
                    // The target index is parsed and used as a list position. A bad number or an
                    // out-of-range position is caught, and the earlier mute and lock are kept.
                    mute = String.valueOf(queueInfoList.get(Integer.parseInt(index)).getMute());
                    lock = String.valueOf(queueInfoList.get(Integer.parseInt(index)).getLock());
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case "8":
                lock = "2";
                status = String.valueOf(curStatus);
                break;
            case "2"://下麦
                status = "0";
                break;
            case "5":
                mute = "1";
                status = String.valueOf(curStatus);
                break;
            case "6":
                mute = "2";
                status = String.valueOf(curStatus);
                break;
            case "7":
                lock = "1";
                status = String.valueOf(curStatus);
                break;
        }
        LogUtils.showLogI("测试","测试更新 operateType："+operation+"  status："+status+"  odlIndex:"+odlIndex);
        // Sends two independent requests. For example, with the user on seat 1 and target "3",
        // queue_1 is written with status 0 and an empty member, then queue_3 is written; the
        // second does not wait for the first callback.
        if("9".equals(operation)){ //抱人
            if(odlIndex >= 0){//下麦
                startUpdateQueue(String.valueOf(queueInfoList.get(odlIndex).getIndex()),roomId, String.valueOf(0),reason,chatId,
                        String.valueOf(mute),String.valueOf(lock),null);
            }
            try {
                mute = String.valueOf(queueInfoList.get(Integer.parseInt(index)).getMute());
                lock = String.valueOf(queueInfoList.get(Integer.parseInt(index)).getLock());
            }catch (Exception e){
                e.printStackTrace();
            }
            startUpdateQueue(index,roomId,status, reason,chatId,
                    String.valueOf(mute),String.valueOf(lock),member);
        }else{//普通操作
            startUpdateQueue(index,roomId,status, reason,chatId,
                    String.valueOf(mute),String.valueOf(lock),member);
        }
    }

    /**
     * @param status 2：上麦，0：下麦
     */
    private static void startUpdateQueue(String index,String roomId, String status, String reason ,
                                         String chatId, String mute, String lock, QueueMember member){
        // Unlike the public overload, every field here is a string, so the JSON carries string
        // values.
        ChatRoomService service = NIMClient.getService(ChatRoomService.class);
        // 更新队列
        Map<String, Object> content = new HashMap<>();
        content.put("roomId", roomId);
        content.put("index",index);
        content.put("status", status);
        content.put("reason", reason);
        content.put("mute", mute);
        content.put("lock", lock);
        // The member is sent only when the seat becomes occupied (status "2"); any other status
        // writes an empty QueueMember, which clears the occupant.
        if("2".equals(status) && member != null){
            content.put("member", member);
        }else{
            content.put("member", new QueueMember());
        }

        final String json = JsonUtils.toJson(content);
        service.updateQueueEx(chatId, "queue_" + index, json, true).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                LogUtils.showLogI("测试","测试更新 onSuccess："+json);
            }

            @Override
            public void onFailed(int i) {
                LogUtils.showLogI("测试","测试更新 onFailed："+i);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtils.showLogI("测试","测试更新 onException："+throwable.getMessage());
            }
        });
    }

    /**
     * 更新队列
     */
    public static void startUpdateQueue(String chatId,String roomId,QueueInfo queueInfo){
        // Writes the QueueInfo fields as stored, as numeric values, with the same rule that a
        // member is sent only for status 2.
        if(queueInfo == null)return;

        ChatRoomService service = NIMClient.getService(ChatRoomService.class);
        // 更新队列
        Map<String, Object> content = new HashMap<>();
        content.put("roomId", roomId);
        content.put("index",queueInfo.getIndex());
        content.put("status", queueInfo.getStatus());
        content.put("reason", queueInfo.getReason());
        content.put("mute", queueInfo.getMute());
        content.put("lock", queueInfo.getLock());
        if(2 == queueInfo.getStatus() && queueInfo.getQueueMember() != null){
            content.put("member", queueInfo.getQueueMember());
        }else{
            content.put("member", new QueueMember());
        }

        final String json = JsonUtils.toJson(content);
        service.updateQueueEx(chatId, "queue_" + queueInfo.getIndex(), json, true).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                LogUtils.showLogI("测试","测试更新 onSuccess："+json);
            }

            @Override
            public void onFailed(int i) {
                LogUtils.showLogI("测试","测试更新 onFailed："+i);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtils.showLogI("测试","测试更新 onException："+throwable.getMessage());
            }
        });
    }

    /**
     * A negative index is treated as not found here, so the status falls back to 0.
     */
    private static int getOldStatus(QueueInfo queueInfo, ArrayList<QueueInfo> queueInfoList,int odlIndex){
        // The given queueInfo wins; next comes the user's seat in the list, and otherwise 0.
        if(queueInfo != null){
            return queueInfo.getStatus();
        }else if(odlIndex >= 0){
            return queueInfoList.get(odlIndex).getStatus();
        }
        return 0;
    }

    /**
     * 更新扩展信息，通知
     */
    public static void updateRoomNotification(int playType) {
        // playType is converted to text and passed as the room id. The same {"audio_theme":"1"}
        // map is used both as the room extension and as the notification extension.
        ChatRoomService service = NIMClient.getService(ChatRoomService.class);
        // 更新扩展
        ChatRoomUpdateInfo info = new ChatRoomUpdateInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("audio_theme", "1");
        info.setExtension(map);
        service.updateRoomInfo(String.valueOf(playType), info, true, map);
    }

    /**
     * 更新用户扩展信息
     */
    public static void updateMyRoomRole(String roomId) {
        // Returns early for an empty room id or "-1".
        if(TextUtils.isEmpty(roomId) || "-1".equals(roomId))return;
        ChatRoomService service = NIMClient.getService(ChatRoomService.class);
        ChatRoomMemberUpdate updateMe = new ChatRoomMemberUpdate();
        updateMe.setAvatar(User.getAppUserAvatar());
        updateMe.setNick(User.getAppUserName());
        // putUserData() is called twice: once for the stored member extension and once for the
        // notification extension.
        updateMe.setExtension(UserData.putUserData());
        // 更新属于“我”的用户信息
        service.updateMyRoomRole(String.valueOf(roomId), updateMe, true, UserData.putUserData());
    }

    public static void sendExpressionNotification(String roomId,String url,int runNumber,String gifUrl) {
        // An empty url is logged and nothing is sent; gifUrl is not checked.
        if(TextUtils.isEmpty(url)){
            LogUtils.showLogI("测试","表情 空");
            return;
        }
        // runNumber is sent as a string inside the custom attachment.
        ChatRoomMessage mMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, new ExpressionAttachment("1",
                url, null, null, String.valueOf(runNumber), gifUrl));
        // Plain text content is set alongside the custom attachment.
        mMessage.setContent("表情动画【请升级新版本】");

        // The outcome is only logged, and a failed send is not retried.
        NIMClient.getService(ChatRoomService.class).sendMessage(mMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtils.showLogI("测试","表情 success");
            }

            @Override
            public void onFailed(int code) {
                LogUtils.showLogI("测试","表情 i="+code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.showLogI("测试","表情 throwable="+exception.getMessage());
            }
        });
    }

}
