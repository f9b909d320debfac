/*
 * Runs the room owner's side of a voice chat room. Once room details load, it enters the chat room
 * and joins the audio session. After that the owner can manage mic slots, members and gifts
 * through dialogs. Slot actions from those dialogs go through queueUp, which passes an operator
 * code to the base class's queueUpOrDown; mutedAudio instead writes the slot straight into the
 * chat-room queue. Queue changes, custom notifications and EventBus events update the slot list,
 * the gift animation and the public chat, and HTTP replies come back through onSuccess and onFaild
 * keyed by the request URL. The fragment registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.cn.obbedex.audioroom.fragment2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.utils.democonfig.DemoCache;
import com.cn.obbedex.audioroom.Audiointerface.AnchorIAudience;
import com.cn.obbedex.audioroom.ChooseInviteusersActivity;
import com.cn.obbedex.audioroom.JsonUtil;
import com.cn.obbedex.audioroom.RoomMemberCache;
import com.cn.obbedex.audioroom.RoomSettingActivity;
import com.cn.obbedex.audioroom.bean.UserData;
import com.cn.obbedex.audioroom.custom.RomUtils;
import com.cn.obbedex.audioroom.dialog.AnchorQueueNewInfoDialog;
import com.cn.obbedex.audioroom.dialog.AudioRoomUserClickDialog;
import com.cn.obbedex.audioroom.dialog.TipDialog;
import com.cn.obbedex.audioroom.dialog.UnmuteDialog;
import com.cn.obbedex.audioroom.model.AudioMixingInfo;
import com.cn.obbedex.audioroom.model.QueueInfo;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.audioroom.utils.P2PNotificationHelper;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.GiftDisplayBean;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.AnchorQueueinfoDialog;
import com.cn.obbedex.dialog.AudioRoomlistDialog;
import com.cn.obbedex.dialog.UnlockMicDialog;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.GsonUtil;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.netease.nim.avchatkit.config.AVPrivatizationConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteAddAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteRemoveAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房主
 */

public class AudioLiveFragment2 extends BaseAudioRoomFragment2 implements AnchorIAudience, View.OnClickListener {

    /**
     * Passed to AudioRoomUserClickDialog as the mute status. The QueueInfo form of showDialog
     * picks it whenever QueueInfo.getMute() is anything but 1, and the owner-avatar and no-slot
     * dialogs always use it.
     */
    private static final int STATUS_NO_MUTED_AUDIO = 0;//无限制
    /**
     * Picked by the QueueInfo form of showDialog when the slot's getMute() returns 1.
     */
    private static final int STATUS_BE_MUTED_AUDIO = 1;//语音权限被禁止
    /**
     * Latest slot seen for each queue key, filled from OFFER changes in onQueueChange. Offers with
     * index -1 are left out, and a DROP change rebuilds the list without touching this map.
     */
    private HashMap<String, QueueInfo> queueMap = new HashMap<String, QueueInfo>();
    /**
     * Written only by the status-3 branch of openAudio, which puts a text naming the slot index
     * here.
     */
    private String msg = "";

    /**
     * Copy of the persisted "isMin" flag, read in initDataAfterGetDetail before the stored flag is
     * reset to false.
     */
    Boolean isMin;

    private GiftDisplayBean.DataBean mSelectGiftBean;

    public int pageIndex = 0;

    public int pageSize = 10;

    private float musicVolume = 1.0F;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; the room id
     * travels through newInstance's arguments instead.
     */
    public AudioLiveFragment2() {
        // Required empty public constructor
    }

    /**
     * create fragment
     *
     * @param roomId 聊天房的roomId
     */
    public static AudioLiveFragment2 newInstance(String roomId) {
        // The roomId goes into the arguments Bundle, so it survives the fragment being recreated,
        // which a constructor parameter would not.
        AudioLiveFragment2 fragment = new AudioLiveFragment2();
        Bundle extras = new Bundle();
        extras.putString("roomId", roomId);
        fragment.setArguments(extras);
        return fragment;
    }

    protected AudioMixingInfo mixingInfo;

    private AudioRoomlistDialog audioRoomlistDialog;

    private AnchorQueueinfoDialog queueinfoDialog;

    /**
     * Replaced with a new dialog each time a slot with status 3 is clicked.
     */
    private UnlockMicDialog unlockMicDialog;

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy. giftEvent and onMain receive MessageEvent
        // posts only between those two calls.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // This fragment is the owner's view, so the flag is always stored as true here; nothing in
        // this class sets it back.
        SPUtils.put("isMyRoom", true);
    }

    @Override
    protected void setManagerView() {

    }

    public void onNewIntent(Intent intent) {
        // Only clears the persisted "isMin" flag; a new intent does not enter the room again.
        if ((Boolean) SPUtils.get("isMin", false)) {
            SPUtils.put("isMin", false);
        }
    }

    @Override
    protected int getContentViewID() {
        return 0;
    }

    @Override
    public void initDataAfterGetDetail(String accid) {
        super.initDataAfterGetDetail(accid);
        // Marks the owner as on the mic as soon as details arrive, before the chat room is
        // entered.
        SPUtils.put("isInMic", true);
        // The stored value is cast to Boolean with a default of false. When it is true it is reset
        // below, so a later entry starts from false.
        isMin = (Boolean) SPUtils.get("isMin", false);
        if (isMin) {
            // Coming back from the minimized state, RTC is enabled again with the private server
            // addresses before entering. Both branches then enter the same chat room.
            AVChatManager.getInstance().enableRtc(AVPrivatizationConfig.getServerAddresses(getActivity()));
            SPUtils.put("isMin", false);
            enterChatRoom(roomInfo.getNeteaseRoomId() + "");
        } else {
            enterChatRoom(roomInfo.getNeteaseRoomId() + "");
        }
    }

    @Override
    public void enterChatRoom(String neteaseRoomId) {
        // Success goes on to enterRoomSuccess, which joins the audio room. A failure code only
        // rebuilds the slot list with null, and an exception closes the hosting activity.
        onEnterChatRoomListener = new AudioService.OnEnterChatRoomListener() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                enterRoomSuccess(result);
            }

            @Override
            public void onFailed(int code) {
                // initQueue(null) is also what a DROP queue change runs, so the slot list is
                // rebuilt without server data.
                initQueue(null);
            }

            @Override
            public void onException(Throwable exception) {
                getActivity().finish();
            }
        };
        // The listener is stored on the shared AudioService before enterChatRoomEx runs, so its
        // callbacks reach this fragment.
        AudioService.getInstance()
                .setOnEnterChatRoomListener(onEnterChatRoomListener)
                .enterChatRoomEx(neteaseRoomId);
    }

    List<ChatRoomMember> muteList;

    /**
     * Thirty days in seconds: 30 × 24 × 60 × 60 = 2,592,000. mutePerson passes its own 180-second
     * value instead.
     */
    int muteTime = 30 * 24 * 60 * 60;

    @Override
    protected void memberMuteRemove(ChatRoomTempMuteRemoveAttachment attachment) {
        super.memberMuteRemove(attachment);
        // Keeps RoomMemberCache in step with server mute notices, keyed by the chat room id:
        // targets of a removal are flagged false, and targets of an addition below are flagged
        // true.
        RoomMemberCache.getInstance().muteChange(roomInfo.getNeteaseRoomId() + "", attachment.getTargets(), false);
    }

    @Override
    protected void memberMuteAdd(ChatRoomTempMuteAddAttachment attachment) {
        super.memberMuteAdd(attachment);
        RoomMemberCache.getInstance().muteChange(roomInfo.getNeteaseRoomId() + "", attachment.getTargets(), true);
    }

    /**
     * Shorthand for the four-argument form with more set to false; closeAudio and the bulk unlock
     * loop pass true.
     */
    private void queueUp(int index, String operator, QueueInfo queueInfo) {
        queueUp(index, operator, queueInfo, false);
    }

    /**
     * Every operator code used in this class, "4" through "8", reaches the base class's
     * queueUpOrDown through here, together with the slot index and the slot itself.
     */
    private void queueUp(int index, String operator, QueueInfo queueInfo, boolean more) {
        queueUpOrDown(index, operator, queueInfo, more);
    }

    @Override
    public void removeLink(QueueInfo queueInfo) {
        // Forced removal from the slot is sent as operator "4". The owner reaches this through
        // showDialog's onInvitation only after confirming in a TipDialog.
        queueUp(queueInfo.getIndex(), "4", queueInfo);
    }

    @Override
    public void mutedAudio(QueueInfo queueInfo) {
        // Skips queueUpOrDown. Status 5 is set on the local object first, then
        // queueInfo.toString() is written as the queue value under the slot's key, so the local
        // status stays 5 even if the update fails.
        queueInfo.setStatus(5);
        chatRoomService.updateQueue(roomInfo.getNeteaseRoomId() + "", queueInfo.getKey(), queueInfo.toString()).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ToastUtils.show("该麦位语音已被屏蔽，无法发言");
            }

            @Override
            public void onFailed(int code) {
                ToastUtils.show("屏蔽连麦请求失败 ， code = " + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.show("屏蔽连麦请求异常 ， e = " + exception);
            }
        });
    }

    @Override
    public void closeAudio(QueueInfo queueInfo) {
        // Sent as operator "4"'s sibling "7" with more set to true; onLockMic and the lock-all
        // loop in the empty-slot dialog both call this.
        queueUp(queueInfo.getIndex(), "7", queueInfo, true);
    }

    @Override
    public void openAudio(QueueInfo queueInfo) {
        // The slot's current status picks the action. Statuses 0, and 2 with mute other than 1,
        // send operator "5"; 2 with mute 1, 4 and 5 send "6". Statuses 3, 6, 7 and any other value
        // only change the local object and send nothing. For example, a slot at 6 becomes 7 and
        // one at 7 becomes 6, so two calls restore it.
        int index = queueInfo.getIndex();
        switch (queueInfo.getStatus()) {
            case 0:
                queueUp(index, "5", queueInfo);
                break;
            case 2:
                if (queueInfo.getMute() == 1) {//打开麦位
                    queueUp(index, "6", queueInfo);
                } else {
                    //关闭麦位
                    queueUp(index, "5", queueInfo);
                }
                break;
            case 3:
                // Status 3 is reset to 0 on the local object only, and no queue request is sent
                // from this branch.
                msg = "“麦位" + index + "”已打开”";
                queueInfo.setStatus(0);
                break;
            case 4:
                queueUp(index, "6", queueInfo);
                break;
            case 5:
                queueUp(index, "6", queueInfo);
                break;
            case 6:
                queueInfo.setStatus(7);
                break;
            case 7:
                queueInfo.setStatus(6);
                break;
            default:
                // Any status not listed becomes 5 when QueueInfo.hasOccupancy reports the slot as
                // occupied; otherwise it becomes 4 with reason 0.
                if (QueueInfo.hasOccupancy(queueInfo)) {
                    queueInfo.setStatus(5);
                } else {
                    queueInfo.setStatus(4);
                    queueInfo.setReason(0);
                }
                break;
        }
    }

    public void mutePerson(String accid) {
        // Temp-mutes the member in the chat room for 180 seconds. The backend is told through
        // roomMemberset only after the chat-room server accepts the mute, and a failure only shows
        // a retry toast.
        MemberOption memberOption = new MemberOption(roomInfo.getNeteaseRoomId() + "", accid);
        NIMClient.getService(ChatRoomService.class).markChatRoomTempMute(true, 180L, memberOption).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Type 1 is what a chat mute reports; kitRoom reports type 3 after a kick.
                roomMemberset(roomInfo.getId() + "", 1, accid);
            }

            @Override
            public void onFailed(int code) {
                ToastUtils.show("失败，请再试一次.");
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.show("失败，请再试一次.");
            }
        });
    }

    private void kitRoom(String accid, String name) {
        Map<String, Object> extension = new HashMap<>();
        // The kick request carries an extension map with the single entry reason = kick.
        extension.put("reason", "kick");
        NIMClient.getService(ChatRoomService.class).kickMember(roomInfo.getNeteaseRoomId() + "", accid, extension).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ToastUtils.show("踢出成功");
                // On success a room tip with state "3" and the member's name is posted, and the
                // backend is told with type 3. A failure only shows a toast and logs the code or
                // message.
                tipState("3", name);
                roomMemberset(roomInfo.getId() + "", 3, accid);
            }

            @Override
            public void onFailed(int code) {
                ToastUtils.show("踢出失败");
                LogUtils.showLogI("测试", "踢出失败原因" + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.show("踢出失败");
                LogUtils.showLogI("测试", "踢出错误原因" + exception.getMessage());

            }
        });
    }

    public void roomMemberset(String roomId, int type, String accid) {
        Map<String, String> params = new HashMap<>();
        String url = "http://203.0.113.10:81/voice-room/member/set";
        // Posts the member change to the backend with the room id, the type as text, the target
        // and the current app user. The type is also passed as the request type, so onSuccess and
        // onFaild get it back.
        mPostRequest.requestPost(url, HttpParam.voiceRoomMemberSet(roomId, String.valueOf(type), accid, User.getAppUserId()), this, type);
    }

    @Override
    public void onSuccess(String url, String result, int type) {
        // The base class handles the reply first; here replies are routed by the exact request
        // URL.
        super.onSuccess(url, result, type);
        switch (url) {
            case "http://203.0.113.10:81/voice-room/member/page":
                // Shows the member strip, then fills up to three circular avatars from the first
                // rows. One row shows only icon1, two rows show icon1 and icon2, and three or more
                // show all three. For example, five rows load avatars 0, 1 and 2 and ignore the
                // rest.
                ll_userList.setVisibility(View.VISIBLE);
                lineUserBeans = JsonUtils.listFromJson(JsonUtils.toJson(JsonObjectUtils.parseJsonToBean(result, CommonList.class).getData().getRows()), AudioRoomLineUserBean.class);
                if (lineUserBeans.size() == 1) {
                    icon1.setVisibility(View.VISIBLE);
                    Glide.with(this).load(lineUserBeans.get(0).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon1);
                    icon2.setVisibility(View.GONE);
                    icon3.setVisibility(View.GONE);
                    break;
                }
                if (lineUserBeans.size() == 2) {
                    icon1.setVisibility(View.VISIBLE);
                    Glide.with(this).load(lineUserBeans.get(0).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon1);
                    icon2.setVisibility(View.VISIBLE);
                    Glide.with(this).load(lineUserBeans.get(1).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon2);
                    icon3.setVisibility(View.GONE);
                    break;
                }
                if (lineUserBeans.size() > 2) {
                    icon1.setVisibility(View.VISIBLE);
                    Glide.with(this).load(lineUserBeans.get(0).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon1);
                    icon2.setVisibility(View.VISIBLE);
                    Glide.with(this).load(lineUserBeans.get(1).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon2);
                    icon3.setVisibility(View.VISIBLE);
                    Glide.with(this).load(lineUserBeans.get(2).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon3);
                    break;
                }
                // Reached only when the list is empty, since sizes 1, 2 and above 2 each break out
                // earlier.
                icon1.setVisibility(View.GONE);
                icon2.setVisibility(View.GONE);
                icon3.setVisibility(View.GONE);
                break;
            case "http://203.0.113.10:81/voice-room/mic/operate":
                // Clears the in-flight flag so another mic operation can be sent; onFaild clears
                // it for this URL too.
                voiceOperateLoading = false;
                break;
            // Member-set replies need no handling beyond the base class.
            case "http://203.0.113.10:81/voice-room/member/set":
            default:
                break;
        }
    }

    @Override
    public void onFaild(String url, String result, int type) {
        // Only mic-operate failures are handled here. The in-flight flag is cleared, request types
        // 2 and 8 each get their own retry toast, and any other type fails without a message.
        if (url.equals("http://203.0.113.10:81/voice-room/mic/operate")) {
            voiceOperateLoading = false;
            if (type == 2) {
                ToastUtils.show("无法下麦,请再试一次.");
            } else if (type == 8) {
                ToastUtils.show("解锁失败,请再试一次.");
            }
        }
    }


    /**
     * The log tag carries the base class's name, so this class's lines appear under the same tag
     * as the base class's.
     */
    private static final String TAG = "BaseAudioRoomFragment2";

    @Override
    protected void setupBaseView() {
        // Every view listed here is routed to onClick: ic_bt5 opens the gift dialog and ic_bt4
        // opens the music screen.
        ic_bt5.setOnClickListener(this);
        ic_bt4.setOnClickListener(this);
        ivSelfAudioSwitch.setOnClickListener(this);
        ivRoomAudioSwitch.setOnClickListener(this);
        roomSetingBt.setOnClickListener(this);
        userAvatar.setOnClickListener(this);
    }

    /**
     * Builds a gift broadcast from the current app user and mSelectGiftBean, which must be set
     * before this is called because its getters are read directly.
     */
    private SendGiftBean createGiftBean() {
        SendGiftBean bean = new SendGiftBean();
        bean.setUser_name(User.getAppUserName());
        bean.setUser_pic(User.getAppUserAvatar());
        bean.setGift_id(mSelectGiftBean.getId() + "");
        bean.setGift_name(mSelectGiftBean.getName());
        bean.setGift_pic(mSelectGiftBean.getIcon());
        return bean;
    }

    @Override
    protected void messageInComing(ChatRoomMessage msg) {
        super.messageInComing(msg);
    }

    /**
     * 是否打开自己麦克风
     */
    @Override
    protected void muteSelfAudio() {
        // Flips the microphone mute and the local audio mute, each from its own current value. The
        // icon, isCLoseMySay and the room info then follow the microphone flag only.
        AVChatManager.getInstance()
                .setMicrophoneMute(!AVChatManager.getInstance().isMicrophoneMute());
        AVChatManager.getInstance().muteLocalAudio(!AVChatManager.getInstance().isLocalAudioMuted());
        // When muted, the room info gets false and the closed-mic icon shows; when unmuted, it
        // gets true and the open-mic icon shows. Either way setHomeownerMikeData is then called
        // with the chat room id.
        if (AVChatManager.getInstance().isMicrophoneMute()) {
            updateMicrophoneRoomInfo(false);
            Glide.with(this).load(R.mipmap.ic_bootom_colese_mic).into(ivSelfAudioSwitch);
            isCLoseMySay = false;
        } else {
            updateMicrophoneRoomInfo(true);
            Glide.with(this).load(R.mipmap.ic_bootom_open_mic).into(ivSelfAudioSwitch);
            isCLoseMySay = true;
        }
        // The view's selected state mirrors the microphone mute flag, so selector drawables on it
        // can follow it.
        ivSelfAudioSwitch.setSelected(AVChatManager.getInstance().isMicrophoneMute());
        setHomeownerMikeData(NETEASE_ROOM_ID + "");
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity rather than by id, and only one branch runs per click.
        if (v == ivSelfAudioSwitch) {
            muteSelfAudio();
        } else if (v == ivRoomAudioSwitch) {
            muteRoomAudio();
        } else if (v == roomSetingBt) {
            // Opens room settings with the room id, a true flag, the owner id and the chat room
            // id.
            RoomSettingActivity.startRoomSettingActivity(getActivity(), roomInfo.getId() + "", true, roomInfo.getUserId() + "", roomInfo.getNeteaseRoomId());
        } else if (v == ic_bt4) {
            //音乐
            intoMusicActivity();
        } else if (v == userAvatar) {
            //房主头像
            AudioRoomUserClickDialog audioRoomUserClickDialog = AudioRoomUserClickDialog.newInstance("" + roomInfo.getUserId(), STATUS_NO_MUTED_AUDIO, false, roomId, true);
            // The owner's own avatar opens the member dialog for the owner id, always with the
            // no-mute status.
            setDialogTitleClickListener(audioRoomUserClickDialog);
            audioRoomUserClickDialog.show(getFragmentManager(), "语音房间弹窗");
            return;
        } else if (v == ic_bt5) {//发礼物
            // An empty string is passed as the gift target.
            showGiftDialog("");
        }
    }


    public void onActivityResultData(int requestCode, int resultCode, Intent data) {
        // RomUtils.onActivityResult below runs for every result, whatever the request code or
        // outcome; only OK results are read here.
        if (resultCode == Activity.RESULT_OK) {
            // 4372 is the request code both invite paths pass to ChooseInviteusersActivity. The
            // chosen user's id, slot index, avatar and nick come back as string extras.
            if (requestCode == 4372) {
                String userId = data.getStringExtra("userId");
                String index = data.getStringExtra("index");
                String avatar = data.getStringExtra("avatar");
                String name = data.getStringExtra("nick");
                // The index extra must parse as an int, or Integer.parseInt throws. The link
                // request's callbacks are all empty, so its outcome is not shown to the owner.
                P2PNotificationHelper.requestLink(Integer.parseInt(index), userId, name, avatar, roomId, new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {

                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            } else if (requestCode == 200 && isExist()) {
               // Request code 200 brings back the room's new name and tag. They are written into
               // the header only when isExist() is true, and tagUrl is only logged.
               String name = data.getStringExtra("name");
               String tag = data.getStringExtra("tag");
               String tagUrl = data.getStringExtra("tagUrl");
                LogUtils.showLogI(TAG, "测试   返回  name:"+name+"  tag:"+tag+" tagUrl:"+tagUrl);
                tvRoomName.setText(name);
                roomTag.setText(tag);
            }
        }
        RomUtils.onActivityResult(getActivity(), requestCode, resultCode, data);
    }


    @Override
    protected void onQueueChange(ChatRoomQueueChangeAttachment attachment) {
        // The base class sees the change first; after that nothing is done unless isExist()
        // returns true.
        super.onQueueChange(attachment);
        if (!isExist()) {
            return;
        }
        ChatRoomQueueChangeType changeType = attachment.getChatRoomQueueChangeType();
        // DROP rebuilds the whole slot list and skips the offer handling below.
        if (changeType == ChatRoomQueueChangeType.DROP) {
            initQueue(null);
            return;
        }
        final String content = attachment.getContent();
        // An OFFER with content is parsed into a slot and drawn on the matching adapter row. The
        // row update is posted to the RecyclerView, so it runs on the UI thread after any pending
        // layout.
        if (changeType == ChatRoomQueueChangeType.OFFER && !TextUtils.isEmpty(content)) {
            QueueInfo queueInfo = new QueueInfo(content);
            if (queueAdapter == null) {
                return;
            }
            QueueInfo item = queueAdapter.getItem(queueInfo.getIndex());
            if (item == null) {
                return;
            }
            // A row showing status 3 ignores an incoming status 1. For example, row 2 at status 3
            // plus an offer for index 2 with status 1 returns here, leaving both the row and
            // queueMap unchanged.
            if (queueAdapter.getItem(queueInfo.getIndex()).getStatus() == 3 && queueInfo.getStatus() == 1) {
                return;
            }
            if (rcyQueueRecyclerView != null && queueAdapter != null)
                rcyQueueRecyclerView.post(() -> queueAdapter.updateItem(queueInfo.getIndex(), queueInfo));
        }
        // The content is parsed a second time to store the slot in queueMap by its key. This step
        // is reached only when none of the early returns above fired, and an index of -1 is kept
        // out.
        if (changeType == ChatRoomQueueChangeType.OFFER && !TextUtils.isEmpty(content)) {
            QueueInfo queueInfo = new QueueInfo(content);
            if (queueInfo.getIndex() != -1) {
                queueMap.put(queueInfo.getKey(), queueInfo);
            }
        }
    }


    private void showDialog(QueueInfo queueInfo, boolean isOnl) {
        // Mute 1 maps to STATUS_BE_MUTED_AUDIO and any other value to STATUS_NO_MUTED_AUDIO. The
        // slot must carry a queue member, whose account is also compared with the owner id as a
        // string to fill the dialog's last argument.
        int status = queueInfo.getMute() == 1 ? STATUS_BE_MUTED_AUDIO : STATUS_NO_MUTED_AUDIO;
        AudioRoomUserClickDialog audioRoomUserClickDialog = AudioRoomUserClickDialog
                .newInstance(queueInfo.getQueueMember().getAccount()
                        , status, true, isOnl, "" + roomInfo.getId(), "" + roomInfo.getNeteaseRoomId(), queueInfo.getQueueMember().getAccount().equals(roomInfo.getUserId() + ""));
        setDialogTitleClickListener(audioRoomUserClickDialog);
        // Each destructive action opens a TipDialog and runs only on onSure: forced removal from
        // the mic, a 180-second chat mute, or a kick plus removal of the slot.
        audioRoomUserClickDialog.setOnButtonClickListener(new AudioRoomUserClickDialog.OnButtonClickListener() {
            @Override
            public void onInvitation() {
                TipDialog tipDialog = TipDialog.newInstance();
                tipDialog.setClickListener(new TipDialog.OnTipClickListener() {
                    @Override
                    public void onCancel() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onSure() {
                        removeLink(queueInfo);
                    }
                });
                tipDialog.setContent("确定对该用户强制下麦吗?");
                tipDialog.setTvCancel("取消");
                tipDialog.setTvOk("确认");

                tipDialog.show(getFragmentManager(), "二次确认");
            }

            @Override
            public void onLockMic() {
                // Lock toggling goes through openAudio, whose action depends on the slot's current
                // status.
                openAudio(queueInfo);
            }

            @Override
            public void onMuteMic() {
                TipDialog tipDialog = TipDialog.newInstance();
                tipDialog.setClickListener(new TipDialog.OnTipClickListener() {
                    @Override
                    public void onCancel() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onSure() {
                        mutePerson(queueInfo.getQueueMember().getAccount());
                    }
                });
                tipDialog.setContent("确定禁止该用户聊天?");
                tipDialog.show(getFragmentManager(), "二次确认");
            }

            @Override
            public void onKitroom() {
                TipDialog tipDialog = TipDialog.newInstance();
                tipDialog.setClickListener(new TipDialog.OnTipClickListener() {
                    @Override
                    public void onCancel() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onSure() {
                        // kitRoom and removeQueue both start at once, so the slot is removed
                        // without waiting for the kick result.
                        kitRoom(queueInfo.getQueueMember().getAccount(),queueInfo.getQueueMember().getNick());
                        removeQueue(queueInfo);
                    }
                });
                tipDialog.setContent("您确定要将该用户赶出房间吗??");
                tipDialog.setTvOk("确认");
                tipDialog.setTvCancel("取消");

                tipDialog.show(getFragmentManager(), "二次确认");

            }
        });
        audioRoomUserClickDialog.show(getFragmentManager(), "userControl");
    }

    @Override
    protected void onQueueItemClick(QueueInfo queueInfo, int position) {
        // -1 is folded into 0, so it opens the same menu as an empty slot. setNewLock then gets
        // the first chance at the click, and a true return stops here.
        if ((-1 == queueInfo.getStatus())) {
            queueInfo.setStatus(0);
        }
        if (setNewLock(queueInfo, position)) {
            return;
        }
        // Status 0 opens the empty-slot menu, 2 and 5 open the member dialog, 3 opens the unlock
        // dialog and 4 opens the unmute dialog; any other status does nothing.
        int status = queueInfo.getStatus();
        if (status == 0) {
            // getEmptyLockAll() is handed to the menu when it is created.
            AnchorQueueNewInfoDialog anchorQueueNewInfoDialog = AnchorQueueNewInfoDialog.newInstance(getEmptyLockAll());
            anchorQueueNewInfoDialog.setOnButtonClickListener(new AnchorQueueNewInfoDialog.OnButtonClickListener() {
                @Override
                public void onInvitation() {
                    // The invite screen gets the room id, this slot position and the owner id. It
                    // returns the pick with request code 4372 to onActivityResultData.
                    ChooseInviteusersActivity.actionStart(getActivity(), roomInfo.getId() + "", position + "", roomInfo.getUserId() + "", 4372);
                }

                @Override
                public void onMuteMic() {
                    openAudio(queueInfo);
                }

                @Override
                public void onLockMic() {
                    if (queueInfo != null) {
                        closeAudio(queueInfo);
                    }
                }

                @Override
                public void onLockMicAll(boolean locked) {
                    // Sends one closeAudio request for each slot returned by
                    // getQueueEmptyPosition; a null or empty result sends nothing.
                    List<QueueInfo> queueEmptyPosition = getQueueEmptyPosition();
                    if (queueEmptyPosition != null) {
                        if (queueEmptyPosition != null && queueEmptyPosition.size() > 0) {
                            for (QueueInfo info : queueEmptyPosition) {
                                closeAudio(info);
                            }
                        }
                    }
                }


                @Override
                public void onCancel() {

                }
            });
            anchorQueueNewInfoDialog.show(getFragmentManager(), "micControl");
        } else if (status == 2) {
            showDialog(queueInfo, true);
        } else if (status == 5) {
            showDialog(queueInfo, true);
        } else if (status == 3) {
            // A new UnlockMicDialog is built for each click and kept in the field.
            unlockMicDialog = new UnlockMicDialog(getActivity());
            unlockMicDialog.setOnButtonClickListener(new UnlockMicDialog.OnButtonClickListener() {
                @Override
                public void onUnlock() {//解锁
                    // Unlocks just this slot with operator "8" and more set to false, while
                    // onUnlockAll below sends "8" with more set to true for each empty slot.
                    queueUp(queueInfo.getIndex(), "8", queueInfo);
                }

                @Override
                public void onUnlockAll() {
                    List<QueueInfo> queueEmptyPosition = getQueueEmptyPosition();
                    if (queueEmptyPosition != null && queueEmptyPosition.size() > 0) {
                        for (QueueInfo info : queueEmptyPosition) {
                            queueUp(info.getIndex(), "8", info, true);
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            DialogUtil.showDialogCenter(unlockMicDialog);

            //已锁的麦位

        } else if (status == 4) {
            UnmuteDialog unmuteDialog = UnmuteDialog.newInstance();
            unmuteDialog.setOnButtonClickListener(new UnmuteDialog.OnButtonClickListener() {
                @Override
                public void onInvitation() {
                    ChooseInviteusersActivity.actionStart(getActivity(), roomInfo.getId() + "", position + "", roomInfo.getUserId() + "", 4372);
                }

                @Override
                public void onUnmuteMic() {

                    // Uses the adapter position, not queueInfo.getIndex(), as the slot index for
                    // operator "6".
                    queueUp(position, "6", queueInfo);
                }

                @Override
                public void onCancel() {
                    unmuteDialog.dismiss();
                }
            });
            unmuteDialog.show(getFragmentManager(), "解禁");
        }
    }

    @Override
    public void invitedLink(QueueInfo queueInfo) {
    }

    @Override
    protected boolean onQueueItemLongClick(QueueInfo queueInfo, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void muteTextAll() {

    }

    @Override
    public void mutedText() {

    }

    @Override
    public void linkCanceled() {

    }

    @Override
    protected void receiveNotification(CustomNotification customNotification) {
        LogUtils.showLogI(TAG, "测试消息  自定义消息:" + customNotification.getContent());
        // Only command 2 is handled: its "data" string is parsed into a SendGiftBean and played in
        // the gift layout. Other commands, empty content, unparsable JSON or an isExist() of false
        // are ignored. A missing "data" key throws JSONException, which is only printed.
        String content = customNotification.getContent();
        if (isExist() && !TextUtils.isEmpty(content)) {
            JSONObject jsonObject = JsonUtil.parse(content);
            if (jsonObject == null) {
                return;
            }
            switch (jsonObject.optInt("command", 0)) {
                case 2:
                    try {
                        SendGiftBean sendGiftBean = GsonUtil.parseJsonToBean(jsonObject.getString("data"), SendGiftBean.class);
                        {//调用礼物
                            mLlgiftcontent.showGift(sendGiftBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    @Override
    protected void onMessageItemClick(SimpleMessage simpleMessage, int position) {
        // Clicks are ignored until room details have loaded.
        if (!(roomInfo != null)) {
            return;
        }
        Log.i(TAG, "测试  初始化  消息 3");
        showDialog(simpleMessage.account, simpleMessage.nick);
    }

    private void showDialog(String account, String name) {
        // If the account sits on a slot, the slot dialog is reused. Otherwise a member dialog
        // opens whose invite and lock buttons do nothing, leaving only chat mute and kick.
        List<QueueInfo> dataList = queueAdapter.getDataList();
        QueueInfo finalQueueInfoNow = isInPosition(account);
        boolean isOnl = finalQueueInfoNow != null;
        if (isOnl) {
            showDialog(finalQueueInfoNow, isOnl);
        } else if (roomInfo != null && (!TextUtils.isEmpty(account))) {
            AudioRoomUserClickDialog audioRoomUserClickDialog = AudioRoomUserClickDialog
                    .newInstance(account, STATUS_NO_MUTED_AUDIO, true, isOnl, "" + roomInfo.getId(), "" + roomInfo.getNeteaseRoomId(), account.equals("" + roomInfo.getUserId()));
            setDialogTitleClickListener(audioRoomUserClickDialog);
            audioRoomUserClickDialog.setOnButtonClickListener(new AudioRoomUserClickDialog.OnButtonClickListener() {
                @Override
                public void onInvitation() {
                }

                @Override
                public void onLockMic() {

                }

                @Override
                public void onMuteMic() {
                    TipDialog tipDialog = TipDialog.newInstance();
                    tipDialog.setClickListener(new TipDialog.OnTipClickListener() {
                        @Override
                        public void onCancel() {
                            tipDialog.dismiss();
                        }

                        @Override
                        public void onSure() {
                            mutePerson(account);
                        }
                    });
                    tipDialog.setContent("确定禁止该用户聊天?");
                    tipDialog.show(getFragmentManager(), "二次确认");
                }

                @Override
                public void onKitroom() {
                    TipDialog tipDialog = TipDialog.newInstance();
                    tipDialog.setClickListener(new TipDialog.OnTipClickListener() {
                        @Override
                        public void onCancel() {
                            tipDialog.dismiss();
                        }

                        @Override
                        public void onSure() {
                            kitRoom(account, name);
                            removeQueue(finalQueueInfoNow);
                        }
                    });
                    tipDialog.setContent("您确定将这个用户踢出房间吗?");
                    tipDialog.setTvOk("确认");
                    tipDialog.setTvCancel("取消");
                    tipDialog.show(getFragmentManager(), "二次确认");
                }
            });
            audioRoomUserClickDialog.show(getFragmentManager(), "点对话框");
        }
    }

    public void onClickView(View view) {
        // Only ic_bt4 is matched; it leads to the same music screen as onClick.
        if (view.getId() == R.id.ic_bt4) {
            intoMusicActivity();
        }
    }

    private int currentPlayIndex;

    private String[] musicPathArray;

    /**
     * Priority 4 with POSTING mode runs this on the poster's thread ahead of lower-priority
     * subscribers. EventBus allows cancelEventDelivery only in POSTING mode, so this is what lets
     * it stop the event before they see it.
     */
    @Subscribe(priority = 4, threadMode = ThreadMode.POSTING)
    public void giftEvent(MessageEvent events) {
        if (events.getType() == EventConstants.VOICE_ROOM_GIFT) {
            // The event data is the target account. Its chat-room member record is fetched before
            // a gift dialog is picked.
            String mOtherUid = events.getData();
            List<String> accounts = new ArrayList<>();
            accounts.add(mOtherUid);
            NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(String.valueOf(NETEASE_ROOM_ID), accounts).setCallback(
                    new RequestCallback<List<ChatRoomMember>>() {
                        @Override
                        public void onSuccess(List<ChatRoomMember> param) {
                            // isOnLinei is true when the target holds a slot or is the room owner.
                            boolean isOnLinei = isInPosition(mOtherUid) != null || (roomInfo != null && String.valueOf(roomInfo.getUserId()).equals(mOtherUid));
                            // The room owner may always receive gifts. Anyone else must be found
                            // online in this chat room. For anyone else, an empty or null fetched
                            // list shows the toast.
                            if (!isHomeowner(mOtherUid) && (param == null || param.size() <= 0 || param.get(0) == null || !param.get(0).isOnline())) {
                                ToastUtils.show("请在同一聊天室内打赏哦");
                            } else {
                                // A target with a slot or the owner, whose fetched record matches
                                // the account, gets the room gift panel. Anyone else who passed
                                // the online check gets the one-to-one gift dialog; for example,
                                // an online listener without a slot fails isOnLinei and lands in
                                // showOneGiftDialog.
                                if (!isOnLinei || param == null || param.isEmpty() || param.get(0) == null || (!(param.get(0).getAccount().equals(mOtherUid)))) {
                                    showOneGiftDialog(mOtherUid, events);
                                } else {
                                    showRoomGift(mOtherUid, events);
                                }
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            LogUtils.showLogI(TAG, "测试  礼物 onFailed：" + code);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            LogUtils.showLogI(TAG, "测试  礼物 onException：" + exception.getMessage());
                        }
                    });
            // Delivery is cancelled right after the fetch starts and before its callback runs, so
            // lower-priority subscribers never receive this gift event.
            EventBus.getDefault().cancelEventDelivery(events);
        } else if (events.getType() == EventConstants.VOICE_ROOM_SMALL) {
            // VOICE_ROOM_SMALL passes its data to gotoMessage and is also consumed here.
            gotoMessage(events.getData());
            EventBus.getDefault().cancelEventDelivery(events);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMain(MessageEvent event) {
        // Runs on the main thread because every branch touches views, dialogs or the chat list.
        if (event.getType() == EventConstants.VOICE_ROOM_DIALOG) {//语音房间弹窗
            if (!isExist()) {
                return;
            }
            if (!(roomInfo != null)) {
                return;
            }
            // The data must be "account,nick"; without a comma, message[1] throws.
            String[] message = event.getData().split(",");
            showDialog(message[0], message[1]);
        } else if (event.getType() == EventConstants.VOICE_ROOM_MUTE_ALL) {
            // Only the exact string "1" mutes everyone; any other value, null included, unmutes.
            if ("1".equals(event.getData())) {
                muteAll(true);
            } else {
                muteAll(false);
            }
        } else if (event.getType() == EventConstants.VOICE_MUTE) {
            // The mute notice is appended to the public chat as a type-1 message signed with the
            // current app user. The append is posted to the RecyclerView, and the public-screen
            // fragment, its list and its adapter must all exist.
            String msg = event.getData() + " 被禁言";
            if (publicScreenFragment != null && publicScreenFragment.rcyChatMsgList != null && publicScreenFragment.msgAdapter != null) {
                publicScreenFragment.rcyChatMsgList.post(() -> publicScreenFragment.msgAdapter.appendItem(new SimpleMessage(1, User.getAppUserName(), User.getAppUserId(), msg.trim(), User.getAppUserSex() + "", User.getAppUserAge(), User.getUserBean().getRechargeIcon())));
                scrollToBottom();
            }
        } else if (event.getType() == EventConstants.RELEASE_ROOM) {
            release();
        } else if (event.getType() == EventConstants.LEVEL_UPDATE) {
            // On a level change, the owner's chat-room avatar, nick and extension data are
            // refreshed for this chat room.
            ChatRoomMemberUpdate chatRoomMemberUpdate =new ChatRoomMemberUpdate();
            chatRoomMemberUpdate.setAvatar(DemoCache.getAvatar());
            chatRoomMemberUpdate.setNick(User.getAppUserName());
            chatRoomMemberUpdate.setExtension(UserData.putUserData());
            NIMClient.getService(ChatRoomService.class).updateMyRoomRole(""+roomInfo.getNeteaseRoomId(),chatRoomMemberUpdate, true,new HashMap<>());

        } else if (EventConstants.RECEIVED_CALL == event.getType()) {
            // After a call, the owner's default mute is applied again and the slot data is pushed
            // again, the same two steps that run once joining completes.
            setDefaultMute2();
            setHomeownerMikeData(NETEASE_ROOM_ID + "");
        }else if (event.getType() == EventConstants.AUDIO_ROOM_MUTE_NOTIFICATION) {
            tipState("2", event.getData());
        } else if (event.getType() == EventConstants.AUDIO_ROOM_UNREAD_MESSAGE_NUMBER) {
            // The unread count arrives as text and must parse as an int.
            onUnreadNumChanged(Integer.parseInt(event.getData()));

        }
    }

    @Override
    protected void exitRoom() {

    }

    @Override

    protected void enterRoomSuccess(EnterChatRoomResultData result) {
        // After the base class handles entry, the audio room is created. Only when joining
        // completes are the mic info set to false, the default mute applied and the owner's slot
        // data pushed, in that order.
        super.enterRoomSuccess(result);
        createAudioRoom(roomInfo.getNeteaseRoomId() + "", result, new BaseAudioRoomFragment2.OnJoinAudioRoomListener() {
            @Override
            public void JoinAudioRoomComplete() {
                updateMicrophoneRoomInfo(false);
                setDefaultMute2();
                setHomeownerMikeData(NETEASE_ROOM_ID + "");
                LogUtils.showLogI(TAG, "测试加入聊天室 onSuccess:成功  禁麦:" + AVChatManager.getInstance().isMicrophoneMute());
            }
        });
    }

    @Override
    protected void gotoOnLineList() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep delivering to,
        // and holding, the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AVChatParameters getRtcParameters() {
        // The returned parameters set only the multi-mode user role key, to 0.
        AVChatParameters parameters = new AVChatParameters();
        parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        return parameters;
    }
}
