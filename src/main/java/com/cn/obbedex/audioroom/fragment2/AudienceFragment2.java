/*
 * Runs the audio room screen for a member who is not the room's owner; initData stores isMyRoom as
 * false. Once room details arrive it enters the chat room, checks whether the user is muted, then
 * creates or joins the voice session depending on how many people are online. Mic seats are
 * QueueInfo entries with status codes; each seat click branches on that status and on isManager(),
 * and the dialog buttons send operation strings through queueUp or queueUpOrDown. Queue-change and
 * custom notifications from the chat room update selfQueue, currentIndex, the mic button image and
 * the "isInMic" preference. HTTP replies come back to onSuccess and onFaild and are routed by
 * request URL.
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
import com.cn.obbedex.audioroom.Audiointerface.IAudience;
import com.cn.obbedex.audioroom.ChooseInviteusersActivity;
import com.cn.obbedex.audioroom.JsonUtil;
import com.cn.obbedex.audioroom.RoomMemberCache;
import com.cn.obbedex.audioroom.RoomSettingActivity;
import com.cn.obbedex.audioroom.bean.UserData;
import com.cn.obbedex.audioroom.custom.RomUtils;
import com.cn.obbedex.audioroom.dialog.AnchorQueueNewInfoDialog2;
import com.cn.obbedex.audioroom.dialog.AudioRoomUserClickDialog;
import com.cn.obbedex.audioroom.dialog.TipDialog;
import com.cn.obbedex.audioroom.dialog.TipSingleDialog;
import com.cn.obbedex.audioroom.dialog.UnmuteDialog2;
import com.cn.obbedex.audioroom.model.QueueInfo;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.audioroom.utils.P2PNotificationHelper;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.FollowedAndLikedBean;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.InvitesMicDialog;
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
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.util.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//观众
public class AudienceFragment2 extends BaseAudioRoomFragment2 implements IAudience, AnchorIAudience, View.OnClickListener {
    private InvitesMicDialog invitesMicDialog;
    private String msg="";

    /**
     * Mute status passed to AudioRoomUserClickDialog. Only showManagerDialog ever passes
     * STATUS_BE_MUTED_AUDIO, when the seat's mute flag is 1; every other dialog here passes
     * STATUS_NO_MUTED_AUDIO.
     */
    private static final int STATUS_NO_MUTED_AUDIO = 0;
    private static final int STATUS_BE_MUTED_AUDIO = 1;

    /**
     * Puts the room id into the arguments under the key "roomId"; any code that reads it back has
     * to use the same key. onNewIntent later replaces the roomId field from an intent extra with
     * that same name.
     */
    public static AudienceFragment2 newInstance(String roomId) {
        AudienceFragment2 audioRoomFragment = new AudienceFragment2();

        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        audioRoomFragment.setArguments(bundle);
        return audioRoomFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registering here lets onMessageEvent, giftEvent and onUserLogin receive MessageEvent
        // posts. onDestroy unregisters; EventBus throws if the same object registers twice, so
        // this has to run once per instance.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // Stored in preferences so other readers see that the room currently open is not the
        // user's own room.
        SPUtils.put("isMyRoom", false);

    }

    @Override
    public void initDataAfterGetDetail(String s) {
        super.initDataAfterGetDetail(s);
        // Must run after the detail load, because roomInfo supplies the chat room id; the + ""
        // turns the numeric id into the string the chat room calls take.
        enterChatRoom(roomInfo.getNeteaseRoomId() + "");
        // A room-wide mute reported by the chat room leads to beMutedText; failures and exceptions
        // are ignored, so the room stays usable without this check.
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(roomInfo.getNeteaseRoomId() + "").setCallback(new RequestCallback<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo param) {
                final ChatRoomInfo info = param;
                if (info.isMute()) {
                    beMutedText();
                }
                if (info.getExtension() == null) {

                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        //全局禁言
        RoomMemberCache.getInstance().fetchMembers(roomInfo.getNeteaseRoomId() + "", 0, 100, new RequestCallback<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> param) {
                for (ChatRoomMember member : param) {
                    if (member.getAccount().equals(User.getAppUserId())) {
                        if (member.isTempMuted() || member.isMuted()) {
                            beMutedText();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        // Starts the follow-status request; its reply is handled in the followed branch of
        // onSuccess.
        initFollowed();

        // The rectangle image is the mic button's "not on a seat" state; updateUiByLeaveQueue and
        // the status-4 branch of onQueueChange set the same image when the user leaves a seat.
        Glide.with(getActivity()).load(R.mipmap.rectangle).into(ivSelfAudioSwitch);
    }

    /**
     * 进入聊天室
     * @param neteaseRoomId 聊天室id
     */
    @Override
    public void enterChatRoom(String neteaseRoomId) {
        // The listener is kept in the inherited field and handed to AudioService. Failure code
        // 1000 means a login is needed: the method logs in again with the stored third-party
        // token, and on success it calls enterChatRoom again with a new listener. There is no
        // retry counter, so each new 1000 repeats the login-then-enter cycle. Every other failure,
        // exception, or a missing token ends the activity.
        onEnterChatRoomListener = new AudioService.OnEnterChatRoomListener() {
            @Override
            public void onSuccess(EnterChatRoomResultData data) {
                enterRoomSuccess(data);
            }
            @Override
            public void onFailed(int code) {
                if (1000 == code) {
                    String thirdToken = String.valueOf(SPUtils.get("third_token_app", ""));
                    if (!TextUtils.isEmpty(thirdToken)) {
                        LogUtils.showLog("BaseAudioRoomFragment2", "  userId:" + User.getAppUserId());
                        LoginInfo info = new LoginInfo(User.getAppUserId(), thirdToken);
                        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback() {
                            @Override
                            public void onSuccess(Object param) {

                                enterChatRoom(roomInfo.getNeteaseRoomId() + "");

                            }

                            @Override
                            public void onFailed(int code) {
                                LogUtils.showLog("BaseAudioRoomFragment2", " 加入聊天室失败 onFailed  code ：" + code);
                                getActivity().finish();

                            }

                            @Override
                            public void onException(Throwable exception) {
                                LogUtils.showLog("BaseAudioRoomFragment2", " 加入聊天室失败 onException  throwable ：" + exception.getMessage());
                                getActivity().finish();

                            }
                        });
                    } else {
                        LogUtils.showLog("BaseAudioRoomFragment2", " 加入聊天室失败 thirdToken  null ");
                        getActivity().finish();
                    }
                } else {
                    LogUtils.showLog("BaseAudioRoomFragment2", " 加入聊天室失败 i数值不正确 ");
                    getActivity().finish();
                }
            }

            @Override
            public void onException(Throwable throwable) {
                getActivity().finish();

            }
        };
        // setOnEnterChatRoomListener returns the AudioService, which lets the enter call be
        // chained onto it.
        AudioService.getInstance().setOnEnterChatRoomListener(onEnterChatRoomListener).enterChatRoomEx(neteaseRoomId);
    }

    @Override
    public void queueLinkNormal(QueueInfo queueInfo) {
        // The whole seat is serialized with toString and stored as the queue value under the
        // seat's key; onQueueChange rebuilds a QueueInfo from that same string.
        chatRoomService.updateQueue(roomInfo.getNeteaseRoomId() + "", queueInfo.getKey(), queueInfo.toString());
    }

    @Override
    public void mutedText() {
    }

    @Override
    public void muteTextAll() {
    }

    @Override
    public void removed(QueueInfo queueInfo) {
        // Leaving a seat is handled by the same path that queue changes use, so the reason codes
        // in updateUiByLeaveQueue decide whether selfQueue is cleared.
        updateUiByLeaveQueue(queueInfo);
    }


    @Override
    public void cancelLink(int index) {
        // Operation "2" is the same code that the leave-confirmation dialogs send, so cancelling a
        // link and leaving one's own seat take one path.
        queueUpOrDown(index, "2");
    }

    @Override
    public void linkCanceled() {

    }

    @Override
    public void invitedLink(QueueInfo queueInfo) {

    }

    //管理员闭麦调用的方法
    @Override
    public void beMutedAudio(QueueInfo info) {
        // Keeps the seat as the user's own and calls updateRole(true), which writes role value 1,
        // before forcing the local mute through setDefaultMute2, so the muted state holds before
        // the tip appears.
        selfQueue = info;
        updateRole(true);
        setDefaultMute2();
        TipSingleDialog dialog = TipSingleDialog.newInstance();
        dialog.setContent("管理员关掉了麦克风，你不能进行语音聊天");
        dialog.show(getFragmentManager(), "提示");
    }

    @Override
    protected AVChatParameters getRtcParameters() {
        // The session starts with role value 0 under the same key that updateRole later rewrites
        // with 0 or 1.
        AVChatParameters parameters = new AVChatParameters();
        // 观众配置
        parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);

        return parameters;
    }

    @Override
    protected void onMessageItemClick(SimpleMessage msg, int index) {
        // Exits early if there is no room, no message or no sender account, because every dialog
        // below needs the account and the owner id.
        if (roomInfo == null || msg == null || TextUtils.isEmpty(msg.account)) {
            return;
        }
        AudioRoomUserClickDialog dialog;
        Log.i("BaseAudioRoomFragment2", "测试  初始化  消息 2 ：" + msg.getAccount());
        if (isManager()) {
            // isLine is true when the account holds a seat. Managers get the longer dialog
            // variant, which also takes managerList, the owner id, the chat room id and isLine;
            // other users get the short form that only knows whether the account is the owner.
            boolean isLine=isInPosition(msg.getAccount())!=null?true:false;
            dialog = AudioRoomUserClickDialog.newInstance(msg.account, STATUS_NO_MUTED_AUDIO, false, roomId, msg.account.equals(roomInfo.getUserId()+""),managerList,roomInfo.getUserId()+"",roomInfo.getNeteaseRoomId()+"",isLine);
        } else {
            dialog = AudioRoomUserClickDialog.newInstance(msg.account, STATUS_NO_MUTED_AUDIO, false, roomId, msg.account.equals(roomInfo.getUserId()+""));
        }
        setDialogTitleClickListener(dialog);

        dialog.setOnButtonClickListener(new AudioRoomUserClickDialog.OnButtonClickListener() {

            @Override
            public void onLockMic() {

            }

            @Override
            public void onInvitation() {

            }

            @Override
            public void onMuteMic() {
                TipDialog dialog = TipDialog.newInstance();
                dialog.setClickListener(new TipDialog.OnTipClickListener() {
                    @Override
                    public void onSure() {
                        // Picks the first seat whose status is not 0 and whose member is this
                        // account. If the account holds no such seat, nothing is muted, so this
                        // button has no effect for users who are not seated.
                        QueueInfo queueInfo = null;
                        for (QueueInfo info : queueAdapter.getDataList()) {
                            if (info.getStatus() != 0 && info.getQueueMember() != null
                                    && info.getQueueMember().getAccount().equals(msg.account)) {
                                queueInfo = info;
                                break;
                            }
                        }
                        if (queueInfo != null) {
                            mutePerson(queueInfo.getQueueMember().getAccount());
                        }
                    }

                    @Override
                    public void onCancel() {

                        dialog.dismiss();
                    }
                });
                dialog.setContent("确定禁止该用户聊天?");
                dialog.show(getFragmentManager(), "二次确认");
            }

            @Override
            public void onKitroom() {

                TipDialog dialog = TipDialog.newInstance();
                dialog.setClickListener(new TipDialog.OnTipClickListener() {
                    @Override
                    public void onSure() {
                        // The nick goes with the account so that kitRoom can show it in the
                        // tipState("3", …) notice after the kick succeeds.
                        kitRoom(msg.account,msg.nick);
                    }

                    @Override
                    public void onCancel() {

                        dialog.dismiss();
                    }
                });
                dialog.setContent("您确定将这个用户踢出房间吗?");
                dialog.setTvOk("确认");
                dialog.setTvCancel("取消");
                dialog.show(getFragmentManager(), "二次确认");
            }
        });
        dialog.show(getFragmentManager(), "点对话框");
    }

    @Override
    protected void enterRoomSuccess(EnterChatRoomResultData result) {
        super.enterRoomSuccess(result);

        Boolean isMin = (Boolean) SPUtils.get("isMin", false);
        // A count under 2 means nobody else is online, so this user creates the voice room; with 1
        // online the create path runs, and with 2 or more the user joins. Both paths end with
        // setDefaultMute4 once the join completes.
        if (result.getRoomInfo().getOnlineUserCount()  < 2) {
            createAudioRoom(roomInfo.getNeteaseRoomId() + "", result, new OnJoinAudioRoomListener() {
                @Override
                public void JoinAudioRoomComplete() {
                    setDefaultMute4();
                }
            });
        } else {
            joinAudioRoom(roomInfo.getNeteaseRoomId() + "", result, new OnJoinAudioRoomListener() {
                @Override
                public void JoinAudioRoomComplete() {
                    setDefaultMute4();
                }
            });
        }

    }

    @Override
    protected void setupBaseView() {
        // Every button is routed to onClick, which tells them apart by comparing the View
        // reference.
        iv_follow.setBackgroundResource(R.mipmap.follow_owner);

        ivSelfAudioSwitch.setOnClickListener(this);
        ivRoomAudioSwitch.setOnClickListener(this);
        ic_bt5.setOnClickListener(this);
        iv_follow.setOnClickListener(this);
        userAvatar.setOnClickListener(this); //房主用户名称头像
        setManagerView();
    }

    @Override
    public void onClick(View v) {
        // The self mic button only does something while isMuted() is false, so a user muted in the
        // room cannot take a seat or toggle the microphone from here.
        if (v == ivSelfAudioSwitch) {
            // 观众静音开关
            if (isMuted()==false) {
                muteSelfAudio();
            }
        }else if (v == ivRoomAudioSwitch) {

            muteRoomAudio();
        } else if (v == ic_bt5) {
            showGiftDialog("");
        }else  if(v==userAvatar)
        { //房主用户名称头像
            // The owner's avatar always opens the short dialog with the owner flag set to true,
            // whatever role the viewer has.
            AudioRoomUserClickDialog dialog = AudioRoomUserClickDialog.newInstance(roomInfo.getUserId()+"", STATUS_NO_MUTED_AUDIO, false, roomId, true);
            setDialogTitleClickListener(dialog);
            dialog.show(getFragmentManager(), "语音房间弹窗");
        }else if(v==iv_follow)
        {//  /fan/follow
            // The follow reply is matched in onSuccess, which shows a toast and hides the follow
            // button; a failure leaves the button visible.
            HashMap map=new HashMap<>();
            map.put("userId",roomInfo.getUserId()+"");
            postHttp("http://203.0.113.10:81/fan/follow",map);
        }
    }
    //我的关注数据
    private void initFollowed() {
        // The reply decides whether the follow button is shown; see the followed branch of
        // onSuccess.
        HashMap map=new HashMap<>();
        map.put("userId",roomInfo.getUserId()+"");
        getHttp("http://203.0.113.10:81/fan/followed",map);
    }

    @Override
    protected void muteSelfAudio() {
        LogUtils.showLogI("BaseAudioRoomFragment2", "测试  isCLoseMySay 5：" + isCLoseMySay);
        QueueInfo queueInfo1 = null;
        // When the user is not seated, the first unoccupied seat is taken; with seats 0 and 1
        // occupied and seat 2 free, index 2 is sent with operation "1". setDefaultMute2 runs
        // before that request, so the user joins muted. If every seat is occupied, a "mic seats
        // full" toast appears. A seated user toggles the microphone instead.
        if (isInPosition() == false) {

            for (QueueInfo info : queueAdapter.getDataList()) {
                if (QueueInfo.hasOccupancy(info) == false) {
                    queueInfo1 = info;
                    setDefaultMute2();
                    queueUpOrDown(queueInfo1.getIndex(), "1");
                    LogUtils.showLogI("BaseAudioRoomFragment2", "测试  isCLoseMySay 8：" + isCLoseMySay);
                    break;
                }
            }
            if (queueInfo1 == null) {
                ToastUtils.show("麦位已满");
            }
        } else {

            updateMicrophoneMute();

        }
    }
    /**
     * 开启/声音
     */
    private void updateMicrophoneMute() {
        // Microphone mute and local audio mute are each flipped from their own current value. The
        // icon and isCLoseMySay follow only the microphone state, and updateMikeData runs after
        // the flags are set.
        AVChatManager.getInstance().setMicrophoneMute(!AVChatManager.getInstance().isMicrophoneMute());

        AVChatManager.getInstance().muteLocalAudio(!AVChatManager.getInstance().isLocalAudioMuted());
        if (AVChatManager.getInstance().isMicrophoneMute()) {
            Glide.with(getActivity()).load(R.mipmap.ic_bootom_colese_mic).into(ivSelfAudioSwitch);
            isCLoseMySay = true;
        } else {
            Glide.with(getActivity()).load(R.mipmap.ic_bootom_open_mic).into(ivSelfAudioSwitch);
            isCLoseMySay = false;
        }
        updateMikeData();

    }

    @Override
    protected void onQueueItemClick(QueueInfo queueInfo, int index) {
        LogUtils.showLogI("BaseAudioRoomFragment2", "测试  上麦：" + queueInfo.getStatus());
        // A -1 (empty) status is rewritten to 0 on the passed object itself, so the rest of the
        // method and later readers of this QueueInfo see status 0.
        if (-1 == queueInfo.getStatus()) {  //空位
            queueInfo.setStatus(0);
        }
        // For managers, setNewLock gets the click first; if it returns true the click is consumed
        // and no status branch runs.
        if (isManager() && setNewLock(queueInfo, index)) return;  //麦位上锁

        // A lock flag of 1 blocks the click for everyone who reaches this point, including
        // managers whose setNewLock returned false.
        if (queueInfo.getLock() == 1) {
            ToastUtils.show("此麦位已上锁");
            return;
        }
        switch (queueInfo.getStatus()) {
            case 0:  //初始化状态（空麦麦位）
                if (isManager()) {  //主持人
                    // getEmptyLockAll is passed to the dialog when it is created, so the dialog
                    // reflects the empty seats as they were at click time.
                    AnchorQueueNewInfoDialog2 dialog2 = AnchorQueueNewInfoDialog2.newInstance(getEmptyLockAll());
                    dialog2.setOnButtonClickListener(new AnchorQueueNewInfoDialog2.OnButtonClickListener() {
                        @Override
                        public void onLockMic() {
                            if (queueInfo != null) {
                                closeAudio(queueInfo);
                            }
                        }

                        @Override
                        public void onInvitation() {
                            // Request code 4372 is matched in onActivityResultData, which sends
                            // the link invitation for the chosen user at this index.
                            ChooseInviteusersActivity.actionStart(getActivity(), roomInfo.getId()+"", index+"", String.valueOf(roomInfo.getUserId()), 4372);
                        }

                        @Override
                        public void onLockMicAll(boolean isLock) {
                            // Applies openAudio or closeAudio to each empty seat returned by
                            // getQueueEmptyPosition; a null or empty list does nothing.
                            List<QueueInfo> emptyList = getQueueEmptyPosition();
                            if (emptyList!=null&&emptyList.size()>0){
                                if (isLock) { //全麦开麦
                                    for (QueueInfo queue : emptyList) {
                                        openAudio(queue);
                                    }

                                } else {  //全麦闭麦
                                    for (QueueInfo queue : emptyList) {
                                        closeAudio(queue);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onMuteMic() {
                            openAudio(queueInfo);
                        }

                        @Override
                        public void onUp() {
                            upWheatDialog(index);
                        }

                        @Override
                        public void onCancel() {
                            //取消
                        }
                    });
                    dialog2.show(getFragmentManager(), "micControl");

                } else { //用户
                    upWheatDialog(index);
                }
                break;
            case 2: //麦位上有人
                if (isManager()) { //主持人
                    // checkQueue already shows the leave dialog when the seat is the user's own,
                    // so the manager dialog only opens for another member's seat.
                    if (!checkQueue(queueInfo, index)) {
                        showManagerDialog(queueInfo, true);
                    }
                } else { //用户
                    userDownWheat(queueInfo, index);
                }
                break;
            case 3: // 麦位已上锁
                if (!isManager()) { // 用户
                    ToastUtils.show("此麦位已上锁");

                } else { //主持人
                    UnlockMicDialog dialog=new UnlockMicDialog(getActivity());
                    dialog.setOnButtonClickListener(new UnlockMicDialog.OnButtonClickListener() {
                        @Override
                        public void onUnlock() {
                            // "8" is the unlock operation; the single unlock uses the
                            // three-argument queueUp, which sends isLock false.
                            queueUp(queueInfo.getIndex(), "8", queueInfo);
                        }

                        @Override
                        public void onUnlockAll() {
                            List<QueueInfo> emptyList = getQueueEmptyPosition();
                            if (emptyList!=null&&emptyList.size()>0){
                                for (QueueInfo queue : emptyList) {
                                    // Unlock-all sends "8" for every empty seat with isLock set to
                                    // true, unlike the single unlock.
                                    queueUp(queue.getIndex(), "8", queue, true);
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    DialogUtil.showDialogCenter(dialog);
                }

                break;
            case 4: // 麦位上没人，但是被主播屏蔽（没人）
                if (isManager()) {  //主持人
                    // The dialog is created before the ownership check but only shown when the
                    // seat does not belong to the user.
                    UnmuteDialog2 unmuteDialog2 = UnmuteDialog2.newInstance();
                    if (!checkQueue(queueInfo, index)) {
                        unmuteDialog2.setOnButtonClickListener(new UnmuteDialog2.OnButtonClickListener() {
                            @Override
                            public void onInvitation() {
                                ChooseInviteusersActivity.actionStart(getActivity(), roomInfo.getId()+"", index+"", String.valueOf(roomInfo.getUserId()), 4372);
                            }

                            @Override
                            public void onUnmuteMic() {
                                queueUp(index, "6", queueInfo);
                            }
                            @Override
                            public void onUp() {
                                upWheatDialog(index);
                            }

                            @Override
                            public void onCancel() {
                                unmuteDialog2.dismiss();
                            }
                        });
                        unmuteDialog2.show(getFragmentManager(), "解禁");
                    }
                } else {
                    upWheatDialog(index);
                }
                break;
            case 5:// 麦位上有人，但是语音被屏蔽（有人）
                if (!isManager()) {
                    userDownWheat(queueInfo, index);
                } else {
                    if (!checkQueue(queueInfo, index)) {
                        showManagerDialog(queueInfo, true);
                    }
                }

                break;
            case 6:
            case 7:
                // Statuses 6 and 7 go to userDownWheat for everyone; that method decides between
                // the leave confirmation and the member dialog based on whose seat it is.
                userDownWheat(queueInfo, index);
                break;

            default:
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // Both this subscriber and onUserLogin take MessageEvent on the main thread, so each
        // MessageEvent that reaches them is seen by both and filtered by type.
        if (event.getType() == EventConstants.VIDEO_ROOM) {

        }
    }

    @Override
    protected void receiveNotification(CustomNotification msg) {
        // Notification content is JSON with a "command" field. A content that is empty or does not
        // parse, or a fragment that no longer exists, ends handling without any change.
        String event = msg.getContent();
        LogUtils.showLogD("BaseAudioRoomFragment2", "测试消息  自定义消息02:" +event);
        if(isExist() && !TextUtils.isEmpty(event))
        {
            JSONObject object = JsonUtil.parse(event);
            if(object==null) return;
            int command= object.optInt("command", 0); //command为2代表送礼，为4时自动上麦
            switch (command)
            {
                case 2:
                    try {
                        // getString throws when "data" is missing; the exception is caught and
                        // printed, and that gift is not shown.
                        String giftJson=object.getString("data");
                        SendGiftBean sendGift=GsonUtil.parseJsonToBean(giftJson,SendGiftBean.class);

                        mLlgiftcontent.showGift(sendGift);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    // isWheat stays true only while no seat lists the current account. If the
                    // adapter, user or list is missing, it also stays true, because the scan is
                    // skipped.
                    int index=object.optInt("index");
                    //自己是否不在麦上
                    boolean isWheat=true;
                    if(queueAdapter!=null&& User.getUserBean()!=null&&queueAdapter.getDataList()!=null&& queueAdapter.getDataList().size()>0)
                    {
                        for (QueueInfo info:queueAdapter.getDataList())
                        {
                            if(info.getQueueMember()!=null)
                            {

                                if(User.getAppUserId().equals(info.getQueueMember().getAccount()))
                                {
                                    isWheat=false;
                                    break;
                                }
                            }
                        }
                    }
                    if(isWheat==true)
                    {
                        // isInPosition() is a second check on the same condition; a user found
                        // seated by it is not moved.
                        if(isInPosition()) return;
                        //找到第一个空麦位上麦
                        for (QueueInfo info:queueAdapter.getDataList())
                        {
                            if(QueueInfo.hasOccupancy(info)==false)
                            {
                                setDefaultMute2();
                                queueUpOrDown(info.getIndex(), "1");
                                break;
                            }
                        }
                    }

                    break;

                default:
                    break;
            }
        }else {
            LogUtils.showLogI("测试",  "测试  聊天室自定义类型 :空");
        }
    }


    @Override
    protected void cancelMute() {
        //取消禁言
        super.cancelMute();
    }


    @Override
    protected void initQueue(List<Entry<String, String>> entries) {
        super.initQueue(entries);
    }

    @Override
    protected boolean onQueueItemLongClick(QueueInfo queueInfo, int index) {
        return false;
    }

    @Override
    protected void onQueueChange(ChatRoomQueueChangeAttachment attachment) {
        // DROP means the whole queue was removed, so the seats are rebuilt with initQueue(null)
        // and nothing else is processed.
        super.onQueueChange(attachment);
        if(isExist()==false) return;
        ChatRoomQueueChangeType type = attachment.getChatRoomQueueChangeType();
        if (type == ChatRoomQueueChangeType.DROP) { //队列删除
            initQueue(null);
            return;
        }
        String content = attachment.getContent();
        // The seat is rebuilt from the queue value that queueLinkNormal and mutedAudio write with
        // QueueInfo.toString.
        final QueueInfo info = new QueueInfo(content);
        int status=info.getStatus();
        //队列更新
        if (type == ChatRoomQueueChangeType.OFFER && !TextUtils.isEmpty(content)) {
            if (rcyQueueRecyclerView != null && queueAdapter != null) {
                // The adapter update is posted to run later on the UI thread, so the check below
                // still reads the old item. That is why a seat already at status 3 can be detected
                // before a status-1 update overwrites it in the list.
                rcyQueueRecyclerView.post(() -> queueAdapter.updateItem(info.getIndex(), info));
            }
            // 已上锁的麦位收到状态1的更新时不再处理
            if (queueAdapter.getItem(info.getIndex())!=null&&queueAdapter.getItem(info.getIndex()).getStatus() == 3
                    && info.getStatus() == 1) {
                return;
            }
        }
        // Only changes to the user's own seat go on; changes to other users' seats end the method
        // here with no change to selfQueue or the isInMic flag.
        if (info.getQueueMember() != null && TextUtils.equals(User.getAppUserId(), info.getQueueMember().getAccount())) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 切换状态:" + status);

            switch ( status) {
                case 0:
                    //麦位初始化状态
                    LogUtils.showLogI("csc", "麦位初始化状态（没人）");
                    // Only reasons 3 and 4 count as a removal when the seat returns to status 0;
                    // other reasons leave selfQueue as it is.
                    if(info.getReason()==3||info.getReason()==4)
                    {
                        removed(info);
                    }
                    break;
                case 2:
                    LogUtils.showLogI("csc", "麦位上有人，且能正常发言（有人）");
                    // Puts the user into the seat, which sets role value 0 and the seat index,
                    // before goDownPlaceList runs with the same info.
                    updateUiByInQueue(info);
                    goDownPlaceList(info);
                    break;
                case 3:
                    LogUtils.showLogI("csc", "麦位关闭（没人）");
                    // removed forwards to updateUiByLeaveQueue, so this branch runs that method
                    // twice for the same info when the seat is still occupied.
                    if(QueueInfo.hasOccupancy(info)) {
                        removed(info);
                        updateUiByLeaveQueue(info);
                    }

                    break;
                case 4:
                    LogUtils.showLogI("csc", "麦位上没人，但是被主播屏蔽（没人）");
                    // Reasons 3 to 6 are the same set updateUiByLeaveQueue uses to clear
                    // selfQueue. This branch also clears it and resets the mic image after removed
                    // has run.
                    if(info.getReason()==4||info.getReason()==3||info.getReason()==6||info.getReason()==5)
                    {
                        removed(info);
                        selfQueue = null;
                        Glide.with(getActivity()).load(R.mipmap.rectangle).into(ivSelfAudioSwitch);

                    }
                    break;
                case 5:
                    // 麦位上有人，但是语音被屏蔽（有人）
                    LogUtils.showLogI("csc", "麦位上有人，但是语音被屏蔽（有人）");
                    beMutedAudio(info);
                    break;
                case 6:
                    LogUtils.showLogI("csc", "麦位上有人，但是他关闭了自己的语音（有人）(没有被屏蔽)");
                    // The user still holds the seat but has closed their own voice, so the local
                    // mute is forced on and the seat is kept as selfQueue.
                    setDefaultMute2();
                    selfQueue = info;
                    break;
                case 7:
                    //麦位上有人，但是他关闭了自己的语音且主播屏蔽了他
                    LogUtils.showLogI("csc", "麦位上有人，但是他关闭了自己的语音且主播屏蔽了他");
                    selfQueue = info;
                    break;

                default:
                    break;
            }
            // The preference mirrors selfQueue after every own-seat change, so readers of
            // "isInMic" see false once a removal reason has cleared the seat.
            if (selfQueue != null) {
                SPUtils.put("isInMic", true);
            } else {
                SPUtils.put("isInMic", false);

            }
            return;
        }
    }

    //观众
    private void updateRole(boolean isSpeaker) {
        // true writes role value 1 and false writes 0 under the multi-mode user role key. A
        // failure while setting the parameters is caught and printed, leaving the previous role in
        // place.
        try {
            AVChatParameters parameters = new AVChatParameters();
            int pt = isSpeaker ? 1 : 0;
            parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, pt);
            AVChatManager.getInstance().setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //观众
    private void updateUiByLeaveQueue(QueueInfo info) {
        // Role value 1 is always written, and currentIndex is always reset to -1. selfQueue, the
        // mic image and the isInMic flag are cleared only for reasons 3 to 6; with reason 2, for
        // example, selfQueue is kept while currentIndex becomes -1.
        updateRole(true);
        if (info.getReason()==4||info.getReason()==3||info.getReason()==6||info.getReason()==5) {
            selfQueue = null;
            Glide.with(getActivity()).load(R.mipmap.rectangle).into(ivSelfAudioSwitch);

            SPUtils.put("isInMic", false);

        }
        currentIndex = -1;
    }
    //观众
    private void updateUiByInQueue(QueueInfo info) {
        // Role value 0 is written and the seat and its index are recorded. A mute flag of 1 forces
        // the local mute, and the tip is shown only while the fragment still exists, using the
        // child fragment manager.
        updateRole(false);
        updateRoleViewData(info);
        selfQueue = info;
        currentIndex = info.getIndex();
        if (1 == info.getMute()) { //判断是否被禁言
            setDefaultMute2();
            if (isExist()) {
                TipSingleDialog dialog = new TipSingleDialog();
                dialog.setContent("管理员关掉了麦克风，你不能进行语音聊天");
                dialog.show(getChildFragmentManager(),"提示");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(String url, String body, int type) {
        // The base class handles every reply first; the branches below are chosen by matching the
        // full request URL string.
        super.onSuccess(url, body, type);
        switch (url)
        {
            case "http://203.0.113.10:81/voice-room/member/page"://房间麦上用户信息
                ll_userList.setVisibility(View.VISIBLE);
                // The rows are turned back into JSON and parsed again as AudioRoomLineUserBean,
                // converting the generic CommonList rows into typed beans. A missing data or rows
                // object would throw here.
                lineUserBeans=JsonUtils.listFromJson(JsonUtils.toJson(JsonObjectUtils.parseJsonToBean(body,CommonList.class).getData().getRows()),AudioRoomLineUserBean.class);
                int size=lineUserBeans.size();
                // Shows up to three avatars from the first rows. With 5 rows, icons 1 to 3 show
                // rows 0 to 2; with 1 row, only icon 1 shows; with 0 rows, all three are hidden.
                if(size==1)
                {
                    icon1.setVisibility(View.VISIBLE);
                    Glide.with(this).load(lineUserBeans.get(0).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon1);
                    icon2.setVisibility(View.GONE);
                    icon3.setVisibility(View.GONE);


                }else if (size==2)
                {
                    icon1.setVisibility(View.VISIBLE);
                    Glide.with(this).load(lineUserBeans.get(0).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon1);
                    icon2.setVisibility(View.VISIBLE);
                    Glide.with(this).load(lineUserBeans.get(1).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon2);
                    icon3.setVisibility(View.GONE);

                }else if (size>2)
                {
                    icon1.setVisibility(View.VISIBLE);
                    Glide.with(this).load(lineUserBeans.get(0).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon1);
                    icon2.setVisibility(View.VISIBLE);
                    Glide.with(this).load(lineUserBeans.get(1).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon2);
                    icon3.setVisibility(View.VISIBLE);
                    Glide.with(this).load(lineUserBeans.get(2).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon3);

                }else {
                    icon1.setVisibility(View.GONE);
                    icon2.setVisibility(View.GONE);
                    icon3.setVisibility(View.GONE);

                }

                break;
            case "http://203.0.113.10:81/fan/follow":
                ToastUtils.show("已关注");
                iv_follow.setVisibility(View.GONE);
                break;
            case "http://203.0.113.10:81/fan/followed":
                FollowedAndLikedBean followedBean=parseJsonToBean(body,FollowedAndLikedBean.class);
                // getData() is unboxed here, so a reply without data would throw; true hides the
                // follow button and false shows it.
                if(followedBean.getData())
                {
                    iv_follow.setVisibility(View.GONE);
                }else {
                    iv_follow.setVisibility(View.VISIBLE);

                }
                break;
            case "http://203.0.113.10:81/voice-room/mic/operate"://麦位操作
                // Clearing the loading flag lets another seat operation start. Type 1 also posts
                // tipState("1", …) with the user's own name.
                voiceOperateLoading=false;
                if (type == 1) {
                    tipState("1", User.getAppUserName());

                }
                break;

        }
    }

    @Override
    public void onFaild(String url, String body, int type) {
        switch (url) {
            case "http://203.0.113.10:81/voice-room/mic/operate"://麦位操作
                // The loading flag is cleared on failure as well, so a failed seat operation does
                // not block later ones.
                voiceOperateLoading=false;
                break;
            default:
                break;
        }
        // The failure body is parsed for a numeric code after the URL handling, whatever URL
        // failed.
        JSONObject ob= JsonUtil.parse(body);
        int code=JsonObjectUtils.getJsonInt(ob,"code");
        if(code==110001)
        {
            AudioRoomData gl = roomInfo;
        }
    }

    /**
     * 打赏事件
     */
    @Subscribe(priority = 4, threadMode = ThreadMode.POSTING)
    public void giftEvent(MessageEvent events) {
        // For a gift event, the data is the recipient's account; the chat room is asked whether
        // that account is a member and online before a gift dialog opens.
        if ((events.getType() == EventConstants.VOICE_ROOM_GIFT)) {
            String mOtherUid = events.getData();
            ArrayList<String> accounts = new ArrayList<>();
            accounts.add(mOtherUid);
            NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(String.valueOf(NETEASE_ROOM_ID), accounts).setCallback(new RequestCallback<List<ChatRoomMember>>() {
                @Override
                public void onSuccess(List<ChatRoomMember> param) {
                    // isWheat is true when the recipient holds a seat or is the room owner.
                    final boolean isWheat = isInPosition(mOtherUid) != null || (roomInfo!=null&&String.valueOf(roomInfo.getUserId()).equals(mOtherUid)) ? true : false;
                    // The owner always passes this check; anyone else must come back from the
                    // lookup as online. Anyone else gets a toast asking them to tip inside the
                    // same room.
                    if (isHomeowner(mOtherUid) == true || (param != null && param.size() > 0 && param.get(0) != null && param.get(0).isOnline())) {
                        if (isWheat == true) {
                            // For a seated recipient, the room gift panel opens only when the
                            // first returned member matches the account; otherwise, and for
                            // recipients not on a seat, the one-to-one gift dialog opens.
                            if (param.size() > 0 && param.get(0).getAccount().equals(mOtherUid)) {
                                showRoomGift(mOtherUid, events);
                            }else {
                                showOneGiftDialog(mOtherUid,events);
                            }
                        } else {
                            showOneGiftDialog(mOtherUid,events);
                        }
                    } else {
                        ToastUtils.show("请在同一聊天室内打赏哦");
                    }
                }

                @Override
                public void onFailed(int code) {
                    LogUtils.showLogI("BaseAudioRoomFragment2", "测试  礼物 onFailed：" +code);
                }

                @Override
                public void onException(Throwable exception) {
                    LogUtils.showLogI("BaseAudioRoomFragment2", "测试  礼物 onFailed：" +exception.getMessage());
                }
            });

            // Runs right after the asynchronous lookup starts, not after it finishes. This POSTING
            // subscriber has priority 4, so cancelling stops delivery to the lower-priority
            // MessageEvent subscribers in this class for gift and small-message events.
            EventBus.getDefault().cancelEventDelivery(events);

        }
        else if(events.getType()==EventConstants.VOICE_ROOM_SMALL)
        {//聊天消息
            gotoMessage(events.getData());
            EventBus.getDefault().cancelEventDelivery(events);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogin(MessageEvent event) {
        if(event.getType()==EventConstants.VOICE_ROOM_FOLLOW)
        { //关注房主
            // The event data is compared with the literal "true"; any other value, null included,
            // makes the follow button visible through updateListener.
            if("true".equals(event.getData()))
            {
                updateListener.setRoomFollowVisibility(View.GONE);
            }else {
                updateListener.setRoomFollowVisibility(View.VISIBLE);
            }
        }
        else  if (event.getType() == EventConstants.VOICE_ROOM_DIALOG) {
            if(isExist()==false||roomInfo==null) return;
            // The data is "account,nick" split on commas: arr[0] is the account and arr[1] holds
            // only the text up to the next comma. arr[1] is read only by the kick action.
            final String[] arr = event.getData().split(",");
            // 0 accountId,1 昵称
            AudioRoomUserClickDialog dialog;
            if (isManager()) {
                boolean isLine=isInPosition(arr[0])!=null?true:false;
                dialog = AudioRoomUserClickDialog.newInstance(arr[0], STATUS_NO_MUTED_AUDIO, false,roomId, arr[0].equals(roomInfo.getUserId()+""),managerList,roomInfo.getUserId()+"",roomInfo.getNeteaseRoomId()+"",isLine);
            } else {
                dialog = AudioRoomUserClickDialog.newInstance(arr[0], STATUS_NO_MUTED_AUDIO, false, roomId, arr[0].equals(roomInfo.getUserId()+""));
            }
            setDialogTitleClickListener(dialog);
            dialog.setOnButtonClickListener(new AudioRoomUserClickDialog.OnButtonClickListener() {

                @Override
                public void onLockMic() {

                }

                @Override
                public void onInvitation() {

                }

                @Override
                public void onMuteMic() {
                    TipDialog dialog = TipDialog.newInstance();
                    dialog.setClickListener(new TipDialog.OnTipClickListener() {
                        @Override
                        public void onSure() {
                            QueueInfo queueInfo = null;
                            // Like the message-click dialog, mutePerson is called only when the
                            // account holds a seat whose status is not 0.
                            for (QueueInfo info : queueAdapter.getDataList()) {
                                if (info.getStatus() != 0 && info.getQueueMember() != null
                                        && info.getQueueMember().getAccount().equals(arr[0])) {
                                    queueInfo = info;
                                    break;
                                }
                            }
                            if (queueInfo != null) {
                                mutePerson(queueInfo.getQueueMember().getAccount());
                            }
                        }

                        @Override
                        public void onCancel() {

                            dialog.dismiss();
                        }
                    });
                    dialog.setContent("确定禁止该用户聊天?");
                    dialog.show(getFragmentManager(), "二次确认");
                }

                @Override
                public void onKitroom() {

                    TipDialog dialog = TipDialog.newInstance();
                    dialog.setClickListener(new TipDialog.OnTipClickListener() {
                        @Override
                        public void onSure() {
                            kitRoom(arr[0],arr[1]);
                        }

                        @Override
                        public void onCancel() {

                            dialog.dismiss();
                        }
                    });
                    dialog.setContent("您确定将这个用户踢出房间吗?");
                    dialog.setTvOk("确认");
                    dialog.setTvCancel("取消");
                    dialog.show(getFragmentManager(), "二次确认");
                }
            });
            dialog.show(getFragmentManager(), "点对话框");
        }
        else if (event.getType() == EventConstants.RELEASE_ROOM) {
            release();
        }
        else if(event.getType()==EventConstants.LEVEL_UPDATE)
        { //等级更新
            // Sends the current avatar, name and user extension to the chat room so that other
            // members see the updated level data.
            ChatRoomMemberUpdate update=new ChatRoomMemberUpdate();
            update.setAvatar(DemoCache.getAvatar());
            update.setNick(User.getAppUserName());
            update.setExtension(UserData.putUserData());
            NIMClient.getService(ChatRoomService.class).updateMyRoomRole(roomInfo.getNeteaseRoomId()+"", update, true, new HashMap<>());
        }
        else if (EventConstants.RECEIVED_CALL == event.getType()) {
            //接电话后重新设置静音
            setDefaultMute2();
        }
        else if(event.getType()==EventConstants.AUDIO_ROOM_MUTE_NOTIFICATION)
        {
            tipState("2",event.getData());
        }
        else if(event.getType()==EventConstants.AUDIO_ROOM_UNREAD_MESSAGE_NUMBER)
        { //显示未读数量
            // The data must be a decimal integer; Integer.parseInt throws NumberFormatException
            // otherwise.
            onUnreadNumChanged(Integer.parseInt(event.getData()));
        }
    }

    @Override
    public void removeLink(QueueInfo queueInfo) {
        // "4" is the operation sent to remove a member from a seat, without the lock flag.
        queueUp(queueInfo.getIndex(), "4", queueInfo);
    }

    @Override
    public void mutedAudio(QueueInfo queueInfo) {
        // Only managers act. The status is set to 5 on the passed object before the update
        // request, so the local object keeps status 5 even if the request fails.
        if (isManager()) {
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
    }

    @Override
    public void closeAudio(QueueInfo queueInfo) {
        if (isManager()) {
            // Managers close a seat with operation "7" and the lock flag set; for anyone else the
            // call does nothing.
            queueUp(queueInfo.getIndex(), "7", queueInfo, true);
        }
    }

    @Override
    public void openAudio(QueueInfo queueInfo) {
        int index = queueInfo.getIndex();
        // Status 0 sends "5"; status 2 sends "6" when its mute flag is 1 and "5" otherwise;
        // statuses 4 and 5 send "6". Statuses 3, 6 and 7 and any other value only change the local
        // status. For example, 6 becomes 7 and 7 becomes 6 without a request.
        switch (queueInfo.getStatus()) {
            case 0:
                queueUp(index, "5", queueInfo);
                break;
            case 2:
                if (queueInfo.getMute() == 1) { //判断是否被禁言
                    queueUp(index, "6", queueInfo);
                } else {
                    queueUp(index, "5", queueInfo);
                }
                break;
            case 3:  //开麦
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
                // For an unknown status, an occupied seat becomes 5; an empty one becomes 4 with
                // its reason reset to 0.
                if (QueueInfo.hasOccupancy(queueInfo)) {
                    queueInfo.setStatus(5);
                } else {
                    queueInfo.setStatus(4);
                    queueInfo.setReason(0);
                }
                break;
        }
    }

    public void mutePerson(String userId) {
        MemberOption option = new MemberOption(roomInfo.getNeteaseRoomId()+"", userId);
        // The temporary mute is requested with a duration of 3 * 60 = 180. Only after it succeeds
        // is the member state recorded on the server with status 1; a failure shows a toast and
        // asks the user to try again.
        NIMClient.getService(ChatRoomService.class).markChatRoomTempMute(true, 3 * 60, option).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                roomMemberset(roomInfo.getId()+"",1,userId);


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
    public void roomMemberset(String roomId,int status,String accountId) {//设置房间成员状态
        Map<String,String> map=new HashMap<>();
        // The status is sent as a string in the request parameters and is also passed as the
        // request type to the onSuccess and onFaild callbacks: 1 after a mute and 3 after a kick.
        mPostRequest.requestPost("http://203.0.113.10:81/voice-room/member/set", HttpParam.voiceRoomMemberSet(roomId,status+"",accountId,User.getAppUserId()), AudienceFragment2.this,status);

    }
    /**
     * Short form used for ordinary seat operations; it always sends isLock false.
     */
    private void queueUp(int index, String position, QueueInfo selfQueue) {
        queueUp(index,position,selfQueue,false);
    }

    private void queueUp(int index, String position, QueueInfo info, boolean isLock) {
        queueUpOrDown(index, position, info, isLock);
    }

    private void kitRoom(String account,String name) {

        Map<String, String> notifyExtension = new HashMap<>();
        // The kick carries the reason "kick" in its notification extension.
        notifyExtension.put("reason", "kick");

        NIMClient.getService(ChatRoomService.class).kickMember(roomInfo.getNeteaseRoomId() + "", account, notifyExtension).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // After a successful kick, the room notice uses the name passed in and the server
                // record is set to status 3; a failure only shows a toast and logs the code.
                ToastUtils.show("踢出成功");
                tipState("3",name);
                roomMemberset(roomInfo.getId()+"",3,account);

            }

            @Override
            public void onFailed(int code) {
                ToastUtils.show("踢出失败");
                LogUtils.showLogI("csc", "原因" + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.show("踢出失败");
                LogUtils.showLogI("csc", "原因" + exception);
            }
        });

    }


    private void userDownWheat(QueueInfo info, int index) {

        // Tapping one's own seat asks for confirmation and then sends operation "2" to leave.
        // Tapping another member's seat opens the user dialog, and a seat with no member does
        // nothing.
        if (info != null && info.getQueueMember() != null && TextUtils.equals(info.getQueueMember().getAccount(), User.getAppUserId())) {
            TipDialog dialog = TipDialog.newInstance();
            dialog.setContent("你确定要下麦吗？?");
            dialog.setClickListener(new TipDialog.OnTipClickListener() {
                @Override
                public void onSure() {

                    queueUpOrDown(index, "2");
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show(getFragmentManager(), "tip");

        } else if (info != null && info.getQueueMember() != null) {
            AudioRoomUserClickDialog dialog;
            if (isManager()) {
                // The role check picks the long dialog variant for managers, as in
                // onMessageItemClick, so the buttons below act on this seat's member.
                boolean isLine=isInPosition(info.getQueueMember().getAccount())!=null?true:false;
                dialog = AudioRoomUserClickDialog.newInstance(info.getQueueMember().getAccount(), STATUS_NO_MUTED_AUDIO, false, roomId, info.getQueueMember().getAccount().equals(roomInfo.getUserId()+""),managerList,roomInfo.getUserId()+"",roomInfo.getNeteaseRoomId()+"",isLine);
            } else {
                dialog = AudioRoomUserClickDialog.newInstance(info.getQueueMember().getAccount(), STATUS_NO_MUTED_AUDIO, false, roomId, info.getQueueMember().getAccount().equals(roomInfo.getUserId()+""));
            }
            setDialogTitleClickListener(dialog);
            dialog.setOnButtonClickListener(new AudioRoomUserClickDialog.OnButtonClickListener() {
                @Override
                public void onInvitation() {
                    TipDialog dialog = TipDialog.newInstance();
                    dialog.setClickListener(new TipDialog.OnTipClickListener() {
                        @Override
                        public void onSure() {
                            // The onInvitation button of this dialog confirms and then forces the
                            // member off the seat through removeLink, which sends "4".
                            removeLink(info);
                        }

                        @Override
                        public void onCancel() {

                            dialog.dismiss();
                        }
                    });
                    dialog.setContent("确定对该用户强制下麦吗?");
                    dialog.setTvCancel("取消");
                    dialog.setTvOk("确认");
                    dialog.show(getFragmentManager(), "二次确认");
                }

                @Override
                public void onLockMic() {
                    openAudio(info);
                }

                @Override
                public void onMuteMic() {
                    TipDialog dialog = TipDialog.newInstance();
                    dialog.setClickListener(new TipDialog.OnTipClickListener() {
                        @Override
                        public void onSure() {
                            mutePerson(info.getQueueMember().getAccount());
                        }

                        @Override
                        public void onCancel() {

                            dialog.dismiss();
                        }
                    });
                    dialog.setContent("确定禁止该用户聊天?");
                    dialog.show(getFragmentManager(), "二次确认");
                }

                @Override
                public void onKitroom() {
                    TipDialog dialog = TipDialog.newInstance();
                    dialog.setClickListener(new TipDialog.OnTipClickListener() {
                        @Override
                        public void onSure() {

                            // removeQueue runs right away, without waiting for the kick's
                            // asynchronous result, so the seat is cleared even if the kick later
                            // fails.
                            kitRoom(info.getQueueMember().getAccount(),info.getQueueMember().getNick());

                            //离开队列
                            removeQueue(info);

                        }

                        @Override
                        public void onCancel() {

                            dialog.dismiss();
                        }
                    });
                    dialog.setContent("您确定要将该用户赶出房间吗?");
                    dialog.setTvOk("确认");
                    dialog.setTvCancel("取消");
                    dialog.show(getFragmentManager(), "二次确认");

                }
            });
            dialog.show(getFragmentManager(), "同级别");
        }
    }

    private void showManagerDialog(QueueInfo info, boolean b) {

        // A mute flag of 1 opens the dialog in the muted state; b is passed through unchanged as
        // the dialog's flag.
        int isOpen = info.getMute() == 1 ? STATUS_BE_MUTED_AUDIO : STATUS_NO_MUTED_AUDIO;
        AudioRoomUserClickDialog dialog = AudioRoomUserClickDialog.newInstance(info.getQueueMember().getAccount(), isOpen, false, b, roomInfo.getId()+"", roomInfo.getNeteaseRoomId()+"", info.getQueueMember().getAccount().equals(roomInfo.getUserId()+""),managerList,roomInfo.getUserId()+"");
        setDialogTitleClickListener(dialog);
        dialog.setOnButtonClickListener(new AudioRoomUserClickDialog.OnButtonClickListener() {


            @Override
            public void onInvitation() {
                TipDialog dialog = TipDialog.newInstance();
                dialog.setClickListener(new TipDialog.OnTipClickListener() {
                    @Override
                    public void onSure() {
                        removeLink(info);
                    }

                    @Override
                    public void onCancel() {

                        dialog.dismiss();
                    }
                });
                dialog.setContent("确定对该用户强制下麦吗?");
                dialog.setTvCancel("取消");
                dialog.setTvOk("确认");
                dialog.show(getFragmentManager(), "二次确认");
            }

            @Override
            public void onLockMic() {
                openAudio(info);
            }

            @Override
            public void onMuteMic() {
                TipDialog dialog = TipDialog.newInstance();
                dialog.setClickListener(new TipDialog.OnTipClickListener() {
                    @Override
                    public void onSure() {
                        mutePerson(info.getQueueMember().getAccount());
                    }

                    @Override
                    public void onCancel() {

                        dialog.dismiss();
                    }
                });
                dialog.setContent("确定禁止该用户聊天?");
                dialog.show(getFragmentManager(), "二次确认");
            }

            @Override
            public void onKitroom() {
                TipDialog dialog = TipDialog.newInstance();
                dialog.setClickListener(new TipDialog.OnTipClickListener() {
                    @Override
                    public void onSure() {

                        // As in userDownWheat, the seat is cleared immediately after the kick
                        // request, not after it succeeds.
                        kitRoom(info.getQueueMember().getAccount(),info.getQueueMember().getNick());
                        //离开队列
                        removeQueue(info);
                    }

                    @Override
                    public void onCancel() {

                        dialog.dismiss();
                    }
                });
                dialog.setContent("您确定要将该用户赶出房间吗?");
                dialog.setTvOk("确认");
                dialog.setTvCancel("取消");
                dialog.show(getFragmentManager(), "二次确认");

            }
        });

        dialog.show(getFragmentManager(), "userControl");
    }

    /**
     * Requires a seat member, because getQueueMember() is read directly. For the user's own seat,
     * it shows the leave dialog and returns true, so callers skip their own dialog.
     */
    private boolean checkQueue(QueueInfo info, int index) {
        if (TextUtils.equals(info.getQueueMember().getAccount(), User.getAppUserId())) {
            downWheatDialog(index);

        }
        return TextUtils.equals(info.getQueueMember().getAccount(), User.getAppUserId());
    }

    /**
     * Confirming sends operation "2" for this index, the same leave code that cancelLink and
     * userDownWheat use.
     */
    private void downWheatDialog(int index) {
        TipDialog dialog = TipDialog.newInstance();
        dialog.setContent("你确定要下麦吗？");
        dialog.setClickListener(new TipDialog.OnTipClickListener() {
            @Override
            public void onSure() {
                queueUpOrDown(index, "2");
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getFragmentManager(), "tip");

    }
    @Override
    public void setManagerView() {

        // The listener refresh runs for every role before the settings button's visibility is
        // decided.
        if (updateListener != null) {
            updateListener.setManagerUpdateView();
        }

        if (isManager()) {
            roomSetingBt.setVisibility(View.VISIBLE);
            // Only managers see the settings button; it opens the room settings with the room id,
            // the owner id and the chat room id.
            roomSetingBt.setOnClickListener(
                    v -> RoomSettingActivity.startRoomSettingActivity(getActivity(), roomInfo.getId()+"", false,String.valueOf(roomInfo.getUserId()),roomInfo.getNeteaseRoomId()));
        } else {
            roomSetingBt.setVisibility(View.GONE);
        }
        setMusicView();
    }

    /**
     * 音乐按键点击进入音乐页面
     */
    private void setMusicView() {
        // The music button works for every role, because setManagerView calls this whatever
        // isManager() returns.
        ic_bt4.setOnClickListener(v -> intoMusicActivity());
    }

    /**
     * 被顶时回调
     */
    public void onNewIntent(Intent intent) {
        Boolean isMin = (Boolean) SPUtils.get("isMin", false);
        // Only the roomId field is replaced from the new intent; nothing here re-enters the room
        // or reloads details.
        roomId = intent.getStringExtra("roomId");
        Log.i("BaseAudioRoomFragment2", "测试 房间ID  roomId：" + roomId);

    }

    public void onActivityResultData(int requestCode, int resultCode, Intent data) {
        LogUtils.showLogI("BaseAudioRoomFragment2", "测试  onActivityResult:    requestCode:"+requestCode+"   resultCode:"+resultCode);

        // Only RESULT_OK results are handled; RomUtils.onActivityResult still runs below for every
        // result.
        if(resultCode==Activity.RESULT_OK)
        {
            if(requestCode==4372)
            {
                String userId=  data.getStringExtra("userId");
                String index=  data.getStringExtra("index");
                String head=data.getStringExtra("avatar");
                String nick=data.getStringExtra("nick");

                // The index extra must be a decimal string, as ChooseInviteusersActivity receives
                // it as index + "". The invitation result is not acted on in any of the callbacks.
                P2PNotificationHelper.requestLink(Integer.parseInt(index),userId, nick, head, roomId, new RequestCallback<Void>() {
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

            }else if (requestCode==200)
            {//房间信息更新
                String name=data.getStringExtra("name");
                String series=data.getStringExtra("tag");
                String seriesUrl=data.getStringExtra("tagUrl");

                // Request code 200 returns from room settings; the new name and tag are copied
                // straight into the header views.
                tvRoomName.setText(name);
                roomTag.setText(series);
            }
        }
        RomUtils.onActivityResult(getActivity(),requestCode,resultCode,data);
    }

    @Override
    protected int getContentViewID() {
        return 0;
    }

    @Override
    protected void gotoOnLineList() {

    }

    @Override
    protected void beMutedText() {

    }
    @Override
    protected void exitRoom() {

    }

}
