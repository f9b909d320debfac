/*
 * Turns incoming chat room messages into SimpleMessage rows for the room's public screen, and
 * routes broadcast beans to a listener and to AudioService's message store. messageInComing checks
 * the attachment kind first (gift, expression), then a remote-extension flag, then plain text.
 * Each branch that produces rows returns at once, and one that does not match falls through to the
 * next check. The first SimpleMessage argument is the row kind used here: 1 for rows built from
 * the logged-in user's own fields, 2 for sender text and gifts, 3 for expressions, 4 for
 * broadcasts.
 */
package com.cn.obbedex.audioroom.utils;

import android.text.TextUtils;

import com.cn.obbedex.audioroom.attachment.AudioGiftAttachmentNew;
import com.cn.obbedex.audioroom.attachment.ExpressionAttachment;
import com.cn.obbedex.audioroom.attachment.RoomOwnerAttachment;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.audioroom.observer.MyBroadcastMessage;
import com.cn.obbedex.bean.audio.BroadcastMessageBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ChatMessageUtil {

    /**
     * Returns a list of rows, or null when the message yields nothing to show. That happens for a
     * non-text message that matched no branch, and for a text message carrying a remote extension
     * other than type 1. A gift gives one row per receiver; every other accepted message gives
     * exactly one row.
     */
    public static List<SimpleMessage> messageInComing(ChatRoomMessage msg) {
        List<SimpleMessage> messageList = new ArrayList<>();
        MsgAttachment attachment = msg.getAttachment();
        int type = msg.getMsgType().getValue();

        ChatRoomMessageExtension messageExtension = msg.getChatRoomMessageExtension();
        if (attachment instanceof AudioGiftAttachmentNew) {

            //礼物
            AudioGiftAttachmentNew giftAttachment = (AudioGiftAttachmentNew) msg.getAttachment();
            if (giftAttachment == null) {
                return null;
            }


            SendGiftBean giftBean = new SendGiftBean();
            // Only the first receiver name is kept as the single receiver; the full id and name
            // lists are copied below.
            if (giftAttachment.getReceiverNames() != null && giftAttachment.getReceiverNames().length > 0) {
                giftBean.setReceiver(giftAttachment.getReceiverNames()[0]);
            }
            giftBean.setGift_id(giftAttachment.getGiftId());
            giftBean.setGift_name(giftAttachment.getGiftName());
            giftBean.setGift_pic(giftAttachment.getGiftIcon());
            giftBean.setUser_name(giftAttachment.getSenderName());
            giftBean.setOther_user_id(giftAttachment.getSenderId());
            giftBean.setUser_pic(giftAttachment.getSenderAvater());
            giftBean.setGiftCount(giftAttachment.getCount());
            giftBean.setInIcon(giftAttachment.getInIcon());
            giftBean.setPlayIcon(giftAttachment.getPlayIcon());
            giftBean.setGiftType(giftAttachment.getGiftType());
            giftBean.setFlag(giftAttachment.getFlag());
            giftBean.setSenderId(giftAttachment.getSenderId());

            if (giftAttachment.getReceiverIds() != null && giftAttachment.getReceiverIds().length > 0) {
                // Arrays.asList gives a fixed-size view over the array, so it is copied into an
                // ArrayList before being stored on the bean.
                ArrayList receiverIds = new ArrayList<>(Arrays.asList(giftAttachment.getReceiverIds()));
                giftBean.setReceiverIds(receiverIds);
            }
            if (giftAttachment.getReceiverNames() != null && giftAttachment.getReceiverNames().length > 0) {
                ArrayList receiverNames = new ArrayList<>(Arrays.asList(giftAttachment.getReceiverNames()));
                giftBean.setReceiverNames(receiverNames);
            }

            String receiverName = giftBean.getReceiver();
            String giftName = giftBean.getGift_name();

            Map<String, Object> sendExMap = messageExtension.getSenderExtension();
            // With no sender extension or no receiver ids, no gift row is built and control falls
            // through to the remote-extension and text checks after the if chain.
            if (sendExMap != null) {

                if (giftBean.getReceiverIds() != null && giftBean.getReceiverIds().size() > 0) {
                    // Builds one row per receiver, pairing receiver and gift names by index. For
                    // example, receivers [A, B] with gift Rose give two rows, "A,Rose" and
                    // "B,Rose". Index i of the id list reads index i of the name list.
                    for (int i = 0; i < giftBean.getReceiverIds().size(); i++) {
                        LogUtils.showLogI("测试", "测试  礼物 ：名字：" + giftBean.getReceiverNames().get(i));
                        String giftOut = giftBean.getReceiverNames().get(i) + "," + giftBean.getGift_name();


                        // String.valueOf turns a missing map key into the text "null" rather than
                        // a Java null, so each field holds a string either way.
                        String sex = String.valueOf(sendExMap.get("sex"));
                        String age = String.valueOf(sendExMap.get("age"));
                        String level = String.valueOf(sendExMap.get("level"));
                        String levelColor = String.valueOf(sendExMap.get("levelColor"));
                        String levelIcon = String.valueOf(sendExMap.get("levelIcon"));
                        String levelStyle = String.valueOf(sendExMap.get("levelStyle"));
                        String rechargeIcon = String.valueOf(sendExMap.get("rechargeIcon"));//充值图标

                        // Nickname and account come from the chat room message itself, while gift
                        // icon and count come from the attachment.
                        SimpleMessage simpleMessage = new SimpleMessage(2, msg.getChatRoomMessageExtension().getSenderNick(),
                                msg.getFromAccount(), giftOut.trim(), sex, age, rechargeIcon);
                        simpleMessage.setLevel(level);
                        simpleMessage.setLevelColor(levelColor);
                        simpleMessage.setLevelIcon(levelIcon);
                        simpleMessage.setLevelStyle(levelStyle);
                        simpleMessage.setGiftIcon(giftBean.getGift_pic());
                        simpleMessage.setGiftCount(giftBean.getGiftCount());
                        messageList.add(simpleMessage);

                    }
                    return messageList;
                }
            }


        } else if (attachment instanceof RoomOwnerAttachment) {

            // 欢迎信息

        } else if (attachment instanceof ExpressionAttachment) {
            // 表情
            ExpressionAttachment lotteryAttachment = (ExpressionAttachment) msg.getAttachment();
            if (lotteryAttachment != null) {

                Map<String, Object> senderMap = msg.getChatRoomMessageExtension().getSenderExtension();
                // These stay null when the sender extension is missing, whereas the gift branch
                // skips its rows entirely in that case.
                String level = null;
                String levelColor = null;
                String levelIcon = null;
                String levelStyle = null;
                String sex = null;
                String age = null;
                String name = null;
                String head_ico = null;
                String rechargeIcon = null;//充值图标
                if (senderMap != null) {
                    sex = String.valueOf(senderMap.get("sex"));
                    age = String.valueOf(senderMap.get("age"));
                    name = String.valueOf(senderMap.get("name"));
                    head_ico = String.valueOf(senderMap.get("avatar"));
                    level = String.valueOf(senderMap.get("level"));
                    levelColor = String.valueOf(senderMap.get("levelColor"));
                    levelIcon = String.valueOf(senderMap.get("levelIcon"));
                    levelStyle = String.valueOf(senderMap.get("levelStyle"));
                    rechargeIcon = String.valueOf(senderMap.get("rechargeIcon"));//充值图标
                }

                String myType = lotteryAttachment.getMyType();
                String urlYuan = lotteryAttachment.getUrl();
                String iconUrl = lotteryAttachment.getLinkUrl();
                String id = lotteryAttachment.getText();
                String playNum = lotteryAttachment.getPlayNum();
                String lastIcon = lotteryAttachment.getLastIcon();
                // Only myType "1" produces an expression row; any other value falls through to the
                // checks after the if chain.
                if ("1".equals(myType)) {
                    messageList.add(new SimpleMessage(3, sex, age, level, levelColor, levelIcon, levelStyle, name, msg.getFromAccount(), head_ico, myType, urlYuan, iconUrl, id, playNum, rechargeIcon, lastIcon));
                    return messageList;

                }

            }
        }
        // A remote extension whose "type" is 1 yields a kind-1 row built from the locally stored
        // user's name, id, sex, age and recharge icon rather than from the sender. The value is
        // cast to Integer, so a value of another type throws ClassCastException.
        if(msg.getRemoteExtension() != null){
            Integer type1 = (Integer) msg.getRemoteExtension().get("type");
            if(type1 != null && type1 == 1){
                SimpleMessage simpleMessage1 =new SimpleMessage(1, User.getAppUserName(), User.getAppUserId(), msg.getContent().trim(),User.getAppUserSex()+"", User.getAppUserAge(),User.getUserBean().getRechargeIcon());
                messageList.add(simpleMessage1);
                return messageList;
            }
        }
        // Everything past here handles plain text only.
        if (msg.getMsgType() != MsgTypeEnum.text) {
            return null;
        }

        // 普通消息


        String content;
        // A text message with any remote extension other than type 1 is dropped, so content only
        // comes from messages without one.
        if (msg.getRemoteExtension() == null) {
            content = msg.getContent();
        } else {
            return null;
        }
        Map<String, Object> senderMap = msg.getChatRoomMessageExtension().getSenderExtension();
        // With sender data the text becomes a kind-2 row, like a gift row but without a gift icon
        // or count.
        if (senderMap != null) {
            String sex = String.valueOf(senderMap.get("sex"));
            String age = String.valueOf(senderMap.get("age"));
            String level = String.valueOf(senderMap.get("level"));
            String levelColor = String.valueOf(senderMap.get("levelColor"));
            String levelIcon = String.valueOf(senderMap.get("levelIcon"));
            String levelStyle = String.valueOf(senderMap.get("levelStyle"));
            String rechargeIcon = String.valueOf(senderMap.get("rechargeIcon"));//充值图标
            SimpleMessage simpleMessage = new SimpleMessage(2, msg.getChatRoomMessageExtension().getSenderNick(), msg.getFromAccount(), content.trim(), sex, age, rechargeIcon);
            simpleMessage.setLevel(level);
            simpleMessage.setLevelColor(levelColor);
            simpleMessage.setLevelIcon(levelIcon);
            simpleMessage.setLevelStyle(levelStyle);
            messageList.add(simpleMessage);
        } else {
            // Without sender data the text is shown as a kind-4 broadcast row of message type 9
            // with room id -1. The sender account must parse as a long, or Long.parseLong throws
            // NumberFormatException.
            BroadcastMessageBean messageBean = new BroadcastMessageBean(9, -1L, content.trim(), Long.parseLong(msg.getFromAccount()));
            messageList.add(new SimpleMessage(4, msg.getFromAccount(), messageBean));

        }
        return messageList;
    }

    /**
     * Types 9 and 6 are shown whatever room is open. Type 8 is shown only when the current room id
     * is non-empty and equals the bean's room id as text; for example, room "1024" matches a bean
     * whose room id prints as 1024. Each accepted row goes to the listener when one is given and
     * is added to AudioService even when the listener is null. Null beans and any other type are
     * ignored.
     */
    public static void setBroadcastMessageData(BroadcastMessageBean messageBean, MyBroadcastMessage.OnPublicScreenMessageListener listener) {
        if (messageBean != null) {
            String roomID = AudioService.getInstance().getRoomId();
            SimpleMessage simpleMessage = new SimpleMessage(4, String.valueOf(messageBean.getUserId()), messageBean);
            if (messageBean.getMessageType() == 9 || messageBean.getMessageType() == 6) {
                if (listener != null) {
                    LogUtils.showLogI("测试", "测试  房间ID 05：" + roomID + "  type:" + messageBean.getMessageType());
                    LogUtils.showLogI("测试", "测试  房间ID 06：" + messageBean.getRoomId());
                    listener.publicScreenMessage(simpleMessage);
                }
                AudioService.getInstance().addChatRoomMessage(simpleMessage);
            } else if (messageBean.getMessageType() == 8) {
                if (!TextUtils.isEmpty(roomID) && TextUtils.equals(roomID, String.valueOf(messageBean.getRoomId()))) {
                    if (listener != null) {
                        LogUtils.showLogI("测试", "测试  房间ID 03：" + roomID + "  type:" + messageBean.getMessageType());
                        LogUtils.showLogI("测试", "测试  房间ID 04：" + messageBean.getRoomId());
                        listener.publicScreenMessage(simpleMessage);
                    }
                    AudioService.getInstance().addChatRoomMessage(simpleMessage);
                }
            }

        }

    }


}
