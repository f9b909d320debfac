/*
 * Runs one voice call screen for either side. The caller side creates a server room, then creates
 * the RTC room with the returned id, and rings until a notice says the callee answered. The callee
 * side shows answer and decline buttons. Answering, or that notice for the caller, goes through a
 * permission check to startRtc, which joins the RTC room, binds it on the server and starts the
 * call timer. Every ending path calls hangup, to leave RTC and report a leave type, and then
 * finish. onDestroy removes the observers, the timer and the delayed tasks that were set up along
 * the way.
 */
package com.cn.obbedex.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.dialog.TipDialog;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.AnchorPriceBean;
import com.cn.obbedex.bean.CreateRoomBean;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.Url;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.AvchantBalanceTipDialog;
import com.cn.obbedex.nim.AVChatProfile;
import com.cn.obbedex.nim.AVChatUtils;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.Constants;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.rewardlayout.RewardLayout;
import com.netease.nim.avchatkit.common.log.LogUtil;
import com.netease.nim.avchatkit.common.permission.MPermission;
import com.netease.nim.avchatkit.common.permission.annotation.OnMPermissionDenied;
import com.netease.nim.avchatkit.common.permission.annotation.OnMPermissionGranted;
import com.netease.nim.avchatkit.common.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nim.avchatkit.config.AVChatConfigs;
import com.netease.nim.avchatkit.config.AVPrivatizationConfig;
import com.netease.nim.avchatkit.receiver.PhoneCallStateObserver;
import com.netease.nim.avchatkit.teamavchat.module.SimpleAVChatStateObserver;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates AVChatActiviityPermissionsDispatcher from this annotation. Its
 * startVideoWithCheck runs startVideo only once the listed permissions are granted, and
 * onRequestPermissionsResult must forward results to it.
 */
@RuntimePermissions
public class AVChatActiviity extends BaseHttpActivity {

    private static final String TAG = "AVChatActiviity";

    /**
     * The intent extra keys are written by startActivity and read back by onIntent, so both sides
     * must use these same constants.
     */
    private static final String KEY_ROOM_ID = "roomid";

    private static final String KEY_RECEIVED_CALL = "call";

    private static final String KEY_ACCOUNT="account";

    private static final String KEY_CALL_NAME="callName";

    private static final String KEY_CALL_AVATER="callAvater";


    /**
     * This flag is static, so all instances share it. startActivity clears it before launching,
     * and onDestroy sets it back to true. onCreate finishes at once while it is true, so an
     * instance only stays open when it was launched through startActivity and no destroy has run
     * since.
     */
    private static boolean needFinish = true;

    /**
     * True on the callee side and false on the caller side. It selects the ringtone, the layout,
     * the auto-reject type and which hang-up notices apply.
     */
    private boolean receivedCall;
    private String callName;
    private String callAvater;
    private String account;
    /**
     * For incoming calls this comes from the intent extra. For outgoing calls it is overwritten
     * with the id from the room-create response. hangup does nothing while it is empty.
     */
    private String roomId;
    /**
     * Set from joinRoom2's result and sent to the server as channelId by BindRoom.
     */
    private long chatId;
    /**
     * Elapsed call seconds. timerTask increments it on the Timer thread and formats it into
     * timetv.
     */
    private int seconds;
    private Timer timer;

    /**
     * Only the caller side sets this, after its RTC join succeeds. Once set, the hang-up button
     * ends the call with leave type 1 instead of cancelling it.
     */
    private boolean onUserJoined = false;
    /**
     * Registered in startRtc and unregistered in onDestroy. startRtc also removes an earlier one
     * before registering a new one.
     */
    private AVChatStateObserver stateObserver;

    /**
     * Replaced on each startRtc call, after the previous one is unregistered.
     */
    private Observer<AVChatControlEvent> notificationObserver;

    @BindView(R.id.timetv)
    TextView timetv;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.video_remaind)
    TextView videoRemaind;
    @BindView(R.id.noanswerName)
    TextView noanswerName;
    @BindView(R.id.sendGift)
    TextView sendGift;
    @BindView(R.id.hangup2)
    ImageView hangup2;
    @BindView(R.id.answer)
    ImageView answer;

    @BindView(R.id.name_ll)
    LinearLayout nameLl;

    @BindView(R.id.tv_calltext)
    TextView tvCalltext;
    @BindView(R.id.parent_noanswer_show)
    LinearLayout parentNoanswerShow;
    @BindView(R.id.parent_answer)
    FrameLayout parentAnswer;
    @BindView(R.id.parent_connect)
    RelativeLayout parentConnect;
    @BindView(R.id.hangup)
    ImageView hangup;
    TextView name;
    ImageView hangup3;
    @BindView(R.id.gift_linearLayout)
    LinearLayout giftLinearLayout;
    @BindView(R.id.gift_view)
    ImageView giftView;
    @BindView(R.id.reverse)
    LinearLayout reverse;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.sound_off)
    LinearLayout soundOff;
    @BindView(R.id.video_turn)
    ImageView videoTurn;
    @BindView(R.id.video_look)
    ImageView videoLook;
    @BindView(R.id.llgiftcontent)
    RewardLayout llgiftcontent;
    @BindView(R.id.img_blur)
    ImageView imgBlur;
    @BindView(R.id.blur)
    LinearLayout blur;
    @BindView(R.id.giftGridView)
    RecyclerView giftGridView;
    @BindView(R.id.tv_voice_chat)
    TextView tvVoiceChat;
    @BindView(R.id.alipay)
    TextView aliPay;



    /**
     * onInit creates this on the main looper, and onCreate runs onInit before showViews. Both the
     * auto-reject task and the network task post here, and onDestroy clears all of its callbacks
     * at once.
     */
    private Handler mainHandler;
    /**
     * Each runnable is built lazily the first time its start method runs, then reused for every
     * later post and removal.
     */
    private Runnable autoRejectTask;
    private Runnable networkRejectTask;

    /**
     * Built in onFaild when room creation returns code 30000, and shown 2 s later by
     * launchTimeout.
     */
    private AvchantBalanceTipDialog avchantBalanceTipDialog;

    /**
     * Each handler is created by showDialog or showfinsh. Each stays null unless its path ran,
     * which is why onDestroy checks them for null.
     */
    private Handler mDilogHandler;
    private Handler mDilogHandler2;



    /**
     * Both sides enter here. NEW_TASK lets a non-activity context start the screen, and SINGLE_TOP
     * reuses an instance already on top instead of stacking a new one. needFinish is cleared first
     * so onCreate does not close the screen straight away.
     */
    public static void startActivity(Context context, boolean received, String roomId, String account, String callName, String callAvater) {
        needFinish = false;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, AVChatActiviity.class);
        intent.putExtra(KEY_RECEIVED_CALL, received);
        intent.putExtra(KEY_ROOM_ID, roomId);

        intent.putExtra(KEY_CALL_NAME, callName);
        intent.putExtra(KEY_CALL_AVATER, callAvater);
        intent.putExtra(KEY_ACCOUNT,account);

        context.startActivity(intent);
    }

    /**
     * Called after joinRoom2 succeeds, to link the server room with the RTC channel id. In the
     * reply, only a 20008 error code has an effect: it ends the call with LEAVETYPE_FOUR.
     */
    private void BindRoom(String VideoTextId,String Chanelid) {
        Map map = new HashMap();
        map.put("roomId",VideoTextId);
        map.put("channelId",Chanelid);


        postHttp("http://203.0.113.1:81/message/room/join", map);

    }
    //价格
    private void getanchoprice(String VideoTextId) {
        // Requests the per-minute price for the given anchor user id. onSuccess puts the price in
        // tvVoiceChat. onIntent only calls this for a non-anchor callee.
        Map map = new HashMap();
        map.put("anchorUserId",VideoTextId);

        getHttp("http://203.0.113.1:81/user/anchor/price", map);

    }
    /**
     * Reports the leave to the server. The leave type is sent as its decimal string.
     */
    private void LeaveRoom(String VideoTextId,int LEAVETYPE) {
        Map map = new HashMap();
        map.put("roomId",VideoTextId);
        map.put("leaveType",LEAVETYPE+"");

        postHttp(Url.MESSAGE_ROOM_LEAVE, map);

    }
//创建房间

    private void createRoom(String content) {

        // Asks the server to create a room for calling content, which is the callee account. On
        // success the RTC room is created with the returned id. On failure onFaild handles the
        // balance, offline and 30009 codes.
        Map map = new HashMap();
        map.put("userId", content);

        postHttp("http://203.0.113.1:81/message/room/create", map);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check must come before everything else, so an instance that closes at once
        // registers nothing.
        if (needFinish) {
            finish();
            return;
        }
        dismissKeyguard();
        // The order matters. onInit must come before showViews, because the auto-reject task posts
        // on mainHandler. onIntent must come before showViews, because the layout reads
        // receivedCall, callName and callAvater.
        onInit();
        onIntent();
        llgiftcontent.setGiftItemRes(R.layout.gift_animation_item);
        showViews();

        // Marks the shared AVChatProfile as in a call. onDestroy sets it back to false.
        setChatting(true);
        EventBus.getDefault().register(this);
    }

    /**
     * Handles call-signalling events of type VIDEO on the main thread. CALL_HANG_UP_NOTICE only
     * ends an incoming call, and only for this roomId. RECEIVED_CALL_HANG_UP_NOTICE only ends an
     * outgoing call. RECEIVED_CALL_NOTICE means the callee answered, so the caller stops the
     * ringback and joins. OVERTIME_CALL_NOTICE ends either side with LEAVETYPE_SEVEN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == EventConstants.VIDEO) {
            if (event.getAction() == EventConstants.CALL_HANG_UP_NOTICE) {
                if (receivedCall) {
                    ToastUtils.show("Call Cancelled");
                    AVChatUtils.stopMusic();
                    // The toast and the music stop above happen for any room. Only a matching
                    // roomId hangs up and closes the screen. event.getData() is dereferenced here,
                    // so it must not be null.
                    if (event.getData().equals(roomId)) {
                        hangup(Constants.LEAVETYPE_TWO);
                        finish();
                    }
                }

            }  else {
                if (event.getAction() == EventConstants.RECEIVED_CALL_HANG_UP_NOTICE) {
                    if (!receivedCall) {
                        ToastUtils.show("Call Cancelled");
                        AVChatUtils.stopMusic();
                        hangup(Constants.LEAVETYPE_SIX);
                        finish();
                    }
                } else {
                    if (event.getAction() == EventConstants.RECEIVED_CALL_NOTICE) {
                        AVChatUtils.stopMusic();
                        // If the permissions are held, startVideo runs at once; otherwise they are
                        // requested first. startVideo then reaches startRtc through
                        // showSurfaceLayout.
                        AVChatActiviityPermissionsDispatcher.startVideoWithCheck(this);
                    } else {
                        if (event.getAction() == EventConstants.OVERTIME_CALL_NOTICE) {
                            if (receivedCall) {
                                ToastUtils.show("Call Wasn't Answered");
                                AVChatUtils.stopMusic();
                                hangup(Constants.LEAVETYPE_SEVEN);
                                finish();


                            } else {
                                ToastUtils.show("Call Wasn't Answered");
                                AVChatUtils.stopMusic();
                                hangup(Constants.LEAVETYPE_SEVEN);
                                finish();

                            }
                        }
                    }
                }
            }


        }
    }


    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keep-screen-on flag is set again on every resume, on top of the flags that
        // dismissKeyguard added in onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Undoes what onCreate and startRtc set up. Resetting needFinish means the next launch must
     * come through startActivity again. Each observer and handler is checked for null, because it
     * only exists if its path ran before the screen closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AVChatUtils.setIscreate(1);
        needFinish = true;

        // Without this cancel, the Timer thread would keep ticking and posting label updates after
        // the screen is gone.
        if (timer != null) {
            timer.cancel();
        }

        if (stateObserver != null) {
            AVChatManager.getInstance().observeAVChatState(stateObserver, false);
        }


        setChatting(false);

        EventBus.getDefault().unregister(this);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);

        }

        if (mDilogHandler != null) {
            mDilogHandler.removeCallbacks(launchTimeout);
        }
        if (mDilogHandler2 != null) {
            mDilogHandler2.removeCallbacks(launchTimeout2);
        }

        if (autoHangUpForLocalPhoneObserver != null) {
            PhoneCallStateObserver.getInstance().observeAutoHangUpForLocalPhone(autoHangUpForLocalPhoneObserver, false);
        }
    }

    @Override
    protected int getLayoutById() {

        return R.layout.activity_video3;
    }

    @Override
    protected void initData(Bundle saveInstanceState) {

    }

    @Override
    public void onSuccess(String url, String body, int id) {

        // Responses are dispatched by URL string. Each case label must exactly match the string
        // passed to postHttp or getHttp, or the response falls through to default and is ignored.
        switch (url) {
            case "http://203.0.113.1:81/message/room/create":
                AVChatUtils.setIscreate(1);
                CreateRoomBean createBean = parseJsonToBean(body, CreateRoomBean.class);
                // The numeric id is turned into a string by concatenation, so an id of 123 becomes
                // "123". It is stored in roomId, so hangup and the auto-reject signal refer to the
                // new room.
                String roomname = "" + createBean.getData().getRoomId();
                roomId=roomname;


                // The RTC room gets the same name as the server room. On success, the room name,
                // the callee account and this user's id, name and avatar go to
                // AVChatUtils.onCreateRoomSuccess. Failures are only logged, and the 30-second
                // auto-reject task still closes the screen.
                AVChatManager.getInstance().createRoom(roomname, null, new AVChatCallback<AVChatChannelInfo>() {

                    @Override
                    public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                        AVChatUtils.onCreateRoomSuccess(roomname,account, User.getAppUserId(),User.getAppUserName(),User.getAppUserAvatar());
                        Log.i("csc","打电话自定义创建成功=");
                    }
                    @Override
                    public void onFailed(int i) {
                        Log.i("csc","打电话自定义创建fail="+i);
                    }


                    @Override
                    public void onException(Throwable throwable) {
                        Log.i("csc","打电话自定义创建throwable="+throwable);
                    }

                });


                break;
            case "http://203.0.113.1:81/message/room/join":
                LogUtil.i(TAG, "BIND_CHANNEL_ID" + roomId + ", receivedCall=" + receivedCall+"");

                break;

            case "http://203.0.113.1:81/user/anchor/price":

                AnchorPriceBean anchorPriceBean = parseJsonToBean(body, AnchorPriceBean.class);
                // A price of 20, for example, shows "Voice Chat :20  coin/min".
                String price = anchorPriceBean.getData().getPrice()+"";
                if(!TextUtils.isEmpty(price)){
                    tvVoiceChat.setText("Voice Chat :"+price+"  coin/min");
                    tvVoiceChat.setVisibility(View.VISIBLE);

                }


                break;

            default:
                break;
        }

    }

    @Override
    public void onFaild(String url, String body, int id) {
        // A failure with an empty body is ignored entirely, so none of the codes below are checked
        // for it.
        if (TextUtils.isEmpty(body)) {
            return;
        }

        switch (url) {
            case "http://203.0.113.1:81/message/room/create":
                AVChatUtils.setIscreate(1);
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // For the room-create endpoint, code 30000 opens the balance dialog, 10001 shows a
                // toast and leaves the screen ringing until auto-reject, and 30009 closes the
                // screen after 2 s.
                int code = JsonObjectUtils.getJsonInt(jsonObject, "code");
                if (code == 30000) {
                    // This posts the dialog before the dialog object is created below. It still
                    // works because launchTimeout only reads the field 2 s later, on the same
                    // thread.
                    showDialog();
                   avchantBalanceTipDialog=new AvchantBalanceTipDialog(this);

                    // Both buttons stop the ringback and finish. Top-up also opens WalletActivity
                    // with name "Coin".
                    avchantBalanceTipDialog.setOnButtonClickListener(new AvchantBalanceTipDialog.OnButtonClickListener() {
                        @Override
                        public void onTopup() {
                            AVChatUtils.stopMusic();
                            finish();
                            Intent intent = new Intent(AVChatActiviity.this, WalletActivity.class);
                            intent.putExtra("name","Coin");
                            startActivity(intent);
                        }

                        @Override
                        public void onNotNow() {
                               AVChatUtils.stopMusic();
                               finish();
                        }
                    });
                } else if (code == 10001) {
                    ToastUtils.show("Talent Offline. Please try again later");
                }else if (code == 30009) {
                    showfinsh();
                }
                break;
            case "http://203.0.113.1:81/message/room/join":
                JSONObject jsonObject2 = null;
                try {
                    jsonObject2 = new JSONObject(body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                int code2 = JsonObjectUtils.getJsonInt(jsonObject2, "code");
                // Any other code from the join endpoint leaves the call running.
                if (code2 == 20008) {

                    hangup(Constants.LEAVETYPE_FOUR);
                    finish();

                } 

                break;
            default:
                break;
        }

    }
    private void showDialog(){

        // new Handler() binds to the calling thread's looper, here the main thread. onDestroy
        // removes launchTimeout from it so the dialog is not shown on a finished screen.
        mDilogHandler = new Handler();
        mDilogHandler.postDelayed(launchTimeout,2000);
    }
    private void showfinsh(){

        // Same pattern as showDialog. The 2 s delay lets the user see whatever the server response
        // triggered before the screen closes.
        mDilogHandler2 = new Handler();
        mDilogHandler2.postDelayed(launchTimeout2,2000);
    }
    private Runnable launchTimeout = new Runnable() {
        @Override
        public void run() {
            DialogUtil.showDialogCenter(avchantBalanceTipDialog);
        }
    };
    private Runnable launchTimeout2 = new Runnable() {
        @Override
        public void run() {

            AVChatUtils.stopMusic();
            finish();
        }
    };

    /**
     * The extras are null or false when absent. The anchor price is only fetched when this user is
     * not an anchor (flag 0), the call is incoming and the account is known.
     */
    private void onIntent() {
        Intent intent = getIntent();
        receivedCall = intent.getBooleanExtra(KEY_RECEIVED_CALL, false);
        roomId = intent.getStringExtra(KEY_ROOM_ID);
        account = intent.getStringExtra(KEY_ACCOUNT);
        callName = intent.getStringExtra(KEY_CALL_NAME);
        callAvater = intent.getStringExtra(KEY_CALL_AVATER);
        if (User.getAppAnchorFlag() == 0 && receivedCall) {
            if (!TextUtils.isEmpty(account)) {
                getanchoprice(account);
            }

        }

      LogUtil.i(TAG, "onIntent, roomId=" + roomId + ", receivedCall=" + receivedCall+"account="+account+"callName="+callName+"callAvater="+callAvater);
    }

    private void dismissKeyguard() {
        // These flags let an incoming call screen light up the display and appear over the lock
        // screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    /**
     * startRtc registers this observer. A local phone call ends this call with leave type 1 and
     * closes the screen.
     */
    Observer<Integer> autoHangUpForLocalPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer integer) {
            hangup(1);
            finish();
        }
    };

    @OnClick({R.id.hangup, R.id.answer, R.id.hangup2})
    public void onViewClicked(View view) {
        // Read on every click. A true value means the user is still in an audio room, which
        // changes answering and makes hangup skip leaving the RTC room.
        final Boolean isinroom = (Boolean) SPUtils.get("inRoomNow",false);
        switch (view.getId()) {
            case R.id.hangup:
                AVChatUtils.stopMusic();
                // onUserJoined is only set on the caller side, so an answered incoming call still
                // takes the LEAVETYPE_THREE branch. A caller who has not joined yet also sends
                // signal 10 with the room id, so the callee learns of the cancel.
                if (onUserJoined) {
                    ToastUtils.show("Call Ended");
                    hangup(1);
                    finish();
                } else {
                    if (receivedCall) {
                        ToastUtils.show("Call Ended");
                        hangup(Constants.LEAVETYPE_THREE);
                        finish();
                        Log.d(TAG, "被叫身份挂断");
                    } else {
                        Log.d(TAG, "主叫身份挂断");
                        ToastUtils.show("Cancelled");
                        AVChatUtils.onSendcallhangup(10,account, User.getAppUserId(),roomId);
                        hangup(Constants.LEAVETYPE_THREE);
                        finish();
                    }
                }
                break;
            case R.id.answer:
                // Answering from inside an audio room first asks for confirmation. No declines the
                // call the same way hangup2 does. Yes posts RELEASE_ROOM and closes both
                // audio-room activities, then runs the normal answer steps 500 ms later.
                if(isinroom){
                    TipDialog dialog = TipDialog.newInstance();
                    dialog.setContent("Answer the call and you will exit the room.");
                    dialog.setTvOk("Yes");
                    dialog.setTvCancel("No");
                    dialog.setClickListener(new TipDialog.OnTipClickListener() {
                        @Override
                        public void onCancel() {
                            ToastUtils.show("Declined");
                            AVChatUtils.onSendcallhangup(11, account, User.getAppUserId(), roomId);
                            AVChatUtils.stopMusic();
                            cancelAutoRejectTask();
                            hangup(Constants.LEAVETYPE_FIVE);
                            finish();
                        }

                        @Override
                        public void onSure() {

                            EventBus.getDefault().post(new MessageEvent(EventConstants.RELEASE_ROOM,0));
                            if (ActivityController.containsActivity(AudioRoomAudioLiveActivity.class)) {
                                ActivityController.closeActivity(AudioRoomAudioLiveActivity.class);
                            }
                            if (ActivityController.containsActivity(AudioRoomAudienceActivity.class)) {
                                ActivityController.closeActivity(AudioRoomAudienceActivity.class);
                            }


                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showSurfaceLayout();
                                    parentAnswer.setVisibility(View.GONE);
                                    hangup.setVisibility(View.VISIBLE);
                                    AVChatUtils.stopMusic();
                                    cancelAutoRejectTask();
                                    tvCalltext.setVisibility(View.GONE);
                                    if (User.getAppAnchorFlag() == 0 && receivedCall) {
                                        tvVoiceChat.setVisibility(View.GONE);


                                    }

                                }
                            }, 500);


                        }
                    });
                    dialog.show(getSupportFragmentManager(), "打电话");

                }else {
                    // showSurfaceLayout starts the permission check that leads to startRtc. The
                    // answer panel gives way to the hang-up button, and the auto-reject timer is
                    // cancelled so it cannot end the call once it is answered.
                    showSurfaceLayout();
                    parentAnswer.setVisibility(View.GONE);
                    hangup.setVisibility(View.VISIBLE);
                    AVChatUtils.stopMusic();
                    cancelAutoRejectTask();
                    tvCalltext.setVisibility(View.GONE);
                    if (User.getAppAnchorFlag() == 0 && receivedCall) {
                        tvVoiceChat.setVisibility(View.GONE);


                    }

                }




                break;

            case R.id.hangup2:
                // Declining sends signal 11 with this room id, cancels auto-reject and leaves with
                // LEAVETYPE_FIVE.
                ToastUtils.show("Declined");
                AVChatUtils.onSendcallhangup(11, account, User.getAppUserId(), roomId);
                AVChatUtils.stopMusic();
                cancelAutoRejectTask();

                hangup(Constants.LEAVETYPE_FIVE);
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * playMusic gets false on the callee side and true on the caller side. Both sides arm a 30 s
     * auto-reject: type 11 through showReceivedCallLayout, or type 10 here.
     */
    private void showViews() {
        if (receivedCall) {
            AVChatUtils.playMusic(this,false);

            showReceivedCallLayout();

        } else {
          AVChatUtils.playMusic(this,true);
            showSurfaceLayout2();

            startAutoRejectTask(10);

        }
    }
    private void setChatting(boolean chatting) {
        // onCreate sets this to true and onDestroy to false.
        AVChatProfile.sharedInstance().setTeamAVChatting(chatting);
    }

    private void showReceivedCallLayout() {
        hangup.setVisibility(View.GONE);
        parentAnswer.setVisibility(View.VISIBLE);
        // callAvater and callName come from the intent extras, so onIntent must have run before
        // this.
        ImageUtils.loadCircleImage(this, callAvater, icon);
        noanswerName.setText(callName);
        tvCalltext.setText("Invite you to make a voice call");
        startAutoRejectTask(11);
    }

    /**
     * Used after answering on either side. It refreshes the avatar and name, then joins RTC
     * through checkPermission and startRtc.
     */
    private void showSurfaceLayout() {


        ImageUtils.loadCircleImage(this, callAvater, icon);
        noanswerName.setText(callName);
        checkPermission();


    }
    /**
     * The caller side only creates the server room here. Joining RTC waits for
     * RECEIVED_CALL_NOTICE.
     */
    private void showSurfaceLayout2() {


        ImageUtils.loadCircleImage(this, callAvater, icon);
        noanswerName.setText(callName);
        createRoom(account);

    }


    private void onInit() {
        mainHandler = new Handler(getMainLooper());
    }


    /**
     * The type is captured from the first call only, because the runnable is built once. After 30
     * s, type 10 (caller) sends signal 14 and finishes without hangup. Any other type, such as the
     * callee's 11, shows a toast, sends signal 14, and hangs up with LEAVETYPE_TWO.
     */
    private void startAutoRejectTask(int type) {
        if (autoRejectTask == null) {
            autoRejectTask = new Runnable() {
                @Override
                public void run() {
                    if (type == 10) {
                        AVChatUtils.stopMusic();
                        AVChatUtils.onSendcallhangup(14,account,User.getAppUserId(),roomId);

                        finish();
                    } else {
                        ToastUtils.show("Call Wasn't Answered ");
                        AVChatUtils.onSendcallhangup(14,account,User.getAppUserId(),roomId);
                        AVChatUtils.stopMusic();
                        hangup(Constants.LEAVETYPE_TWO);
                        finish();

                    }
                }
            };
        }
        mainHandler.postDelayed(autoRejectTask, 30 * 1000);
    }

    /**
     * Answering, declining, or the caller's successful join removes the pending task, so it never
     * fires after those.
     */
    private void cancelAutoRejectTask() {
        if (autoRejectTask != null) {
            mainHandler.removeCallbacks(autoRejectTask);
        }
    }

    /**
     * Armed when the connection type reports 70. If no other type cancels it within 30 s, the call
     * ends and the screen closes without hangup.
     */
    private void startUnknownTask() {
        if (networkRejectTask == null) {
            networkRejectTask = new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("Call Ended");
                    finish();

                }
            };
        }
        mainHandler.postDelayed(networkRejectTask, 30 * 1000);
    }

    private void cancelUnKonwnTask() {
        if (networkRejectTask != null) {
            mainHandler.removeCallbacks(networkRejectTask);
        }
    }

    /**
     * Leaves the RTC room, disables RTC and reports the leave type to the server, but only when
     * roomId is set. Any exception is caught and only printed, so the finish that callers run next
     * still happens.
     */
    private void hangup(int leavetype) {
        try {
            // Leave only when the user is not still inside an audio room
            if (!TextUtils.isEmpty(roomId) && !(Boolean) SPUtils.get("inRoomNow", false)) {
                AVChatManager.getInstance().leaveRoom2(roomId, null);
                AVChatManager.getInstance().disableRtc();
                LeaveRoom(roomId, leavetype);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This log runs even when nothing was left.
        LogUtil.i(TAG, "destroy rtc & leave room, roomId=" + roomId + "leaveType!!!" + leavetype);
    }

    /**
     * Reached whether permissions were granted or denied, so a call always tries to join.
     */
    private void onPermissionChecked() {
        startRtc();
    }

    private void startRtc() {


        // enableRtc must come before joinRoom2 below. The server addresses come from
        // AVPrivatizationConfig.
        AVChatManager.getInstance().enableRtc(AVPrivatizationConfig.getServerAddresses(this));

        // 设置状态监听
        if (stateObserver != null) {
            AVChatManager.getInstance().observeAVChatState(stateObserver, false);
        }

        if (autoHangUpForLocalPhoneObserver != null) {
            PhoneCallStateObserver.getInstance().observeAutoHangUpForLocalPhone(autoHangUpForLocalPhoneObserver, true);
        }

        // This observer is recreated on every startRtc call, after the old one is removed above,
        // so repeated calls leave only one registered.
        stateObserver = new SimpleAVChatStateObserver() {
            @Override
            public void onUserJoined(String account) {
            }

            @Override
            public void onJoinedChannel(int code, String audioFile, String videoFile, int uid) {
                // The callee starts the timer when it joins channel with code 200. The caller
                // starts it in joinRoom2's success callback instead, so each side starts it from
                // one place.
                if (code == 200 && receivedCall) {
                    startTimer();
                }
            }

            @Override
            public void onUserLeave(String account, int event) {

                ToastUtils.show("Call Ended");
                hangup(Constants.LEAVETYPE_TWO);
                finish();
                LogUtil.i(TAG, "对方离开房间");
            }


            @Override
            public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
            }

            @Override
            public void onConnectionTypeChanged(int netType) {
                super.onConnectionTypeChanged(netType);
                LogUtil.i(TAG, "网络是==" + netType);
                // Connection type 70 arms the 30 s network task. Any other reported type cancels
                // it, so recovering in time keeps the call.
                if (netType == 70) {
                    startUnknownTask();
                } else {
                    cancelUnKonwnTask();

                }
            }


            @Override
            public void onDisconnectServer(int code) {
                super.onDisconnectServer(code);
                // Both branches act the same: any server disconnect ends the call with leave type
                // 1.
                if (code == 11004) {
                    ToastUtils.show("Call Ended");
                    hangup(1);

                    finish();

                } else {
                    ToastUtils.show("Call Ended");
                    hangup(1);

                    finish();


                }

            }
        };
        AVChatManager.getInstance().observeAVChatState(stateObserver, true);

        if (notificationObserver != null) {
            AVChatManager.getInstance().observeControlNotification(notificationObserver, false);
        }
        // A no-op observer, registered only so that control notifications have a listener.
        notificationObserver = new Observer<AVChatControlEvent>() {
            @Override
            public void onEvent(AVChatControlEvent event) {
                // Control commands need no handling in a voice call
            }
        };
        AVChatManager.getInstance().observeControlNotification(notificationObserver, true);

        // 设置音视频通话相关策略
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        // Speaker reports go to onReportSpeaker above, which ignores them.
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 4);
        AVChatConfigs conf = new AVChatConfigs(this);
        // Whether the server records audio and video is read from AVChatConfigs built on this
        // context.
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SERVER_AUDIO_RECORD, conf.isServerRecordAudio());
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SERVER_VIDEO_RECORD, conf.isServerRecordVideo());
        // On join success the chat id is stored and bound on the server. The caller stops the
        // ringback, starts the timer, cancels auto-reject, sends signal 16 and marks onUserJoined.
        // The callee sends signal 12. Failures are only logged.
        AVChatManager.getInstance().joinRoom2(roomId, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                chatId = avChatData.getChatId();
                LogUtil.i(TAG, "join room success, roomId=" + roomId + ", chatId=" + chatId);
                BindRoom(roomId,chatId+"");

                if (!receivedCall) {

                    AVChatUtils.stopMusic();
                    if (!receivedCall) {
                        startTimer();

                        cancelAutoRejectTask();

                        AVChatUtils.oncallSuccess(account,16,roomId);
                    }


                    onUserJoined = true;
                    tvCalltext.setVisibility(View.GONE);

                } else {

                    AVChatUtils.oncallSuccess(account,12,roomId);

                }


            }

            @Override
            public void onFailed(int code) {
                LogUtil.i(TAG, "join room failed, code=" + code + ", roomId=" + roomId);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.i(TAG, "join room failed, e=" + exception.getMessage() + ", roomId=" + roomId);
            }
        });
    LogUtil.i(TAG, "start join room, roomId=" + roomId);
}

    private void checkPermission() {
        // The SDK returns the permissions still missing. When the list is empty, RTC starts at
        // once. Otherwise MPermission requests them with code 256, and the annotated methods below
        // continue.
        List<String> lackPermissions = AVChatManager.getInstance().checkPermission(this);
        if (lackPermissions.isEmpty()) {
            onBasicPermissionSuccess();
        } else {
            String[] permissions = new String[lackPermissions.size()];
            for (int i = 0; i < lackPermissions.size(); i++) {
                permissions[i] = lackPermissions.get(i);
            }
            MPermission.with(this)
                    .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                    .permissions(permissions)
                    .request();
        }
    }


    private void startTimer() {
        // The task runs first with no delay, so seconds becomes 1 almost at once, and then every
        // 1000 ms. The label is reset to 00:00 before the first update arrives.
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
        timetv.setVisibility(View.VISIBLE);
        timetv.setText("00:00");

    }
    /**
     * Runs on the Timer thread. For seconds 125: minutes = 2 and the remainder is 5, giving
     * "02:05". The text is posted to the UI thread because views may only be changed there.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            seconds++;
            final int  minutes = seconds/60;
            int seconds2 =seconds%60;
            final String time =String.format(Locale.CHINA, "%02d:%02d", minutes, seconds2);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    timetv.setText(time+"");
                }
            });

        }


    };

    // Back is disabled while a call is in progress
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both permission libraries see every result. MPermission reacts to code 256, and the
        // generated dispatcher reacts to the request made for startVideo.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        AVChatActiviityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }

    /**
     * The same code is used for MPermission's request and for the three annotated callbacks;
     * changing it changes all of them.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 256;

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        onPermissionChecked();
    }

    /**
     * A denial, including "never ask again", only shows a toast. The call still goes on to
     * startRtc.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        ToastUtils.show("The authorization required by the call is incomplete. and some functions may not work properly");
        onPermissionChecked();
    }

    /**
     * The caller side reaches this through the dispatcher after RECEIVED_CALL_NOTICE.
     * showSurfaceLayout then runs the SDK's own permission check a second time before joining RTC.
     */
    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    protected void startVideo() {
        showSurfaceLayout();

        LogUtil.i(TAG, "BIND_CHANNEL_ID" + roomId + ", receivedCall=" + receivedCall+"showSurfaceLayout");
    }
}
