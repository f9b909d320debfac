/*
 * Runs a voice chat room screen that subclasses build on: it fetches the room detail over HTTP,
 * joins the NIM chat room and RTC audio channel, and keeps the seat grid, chat list, gift banners
 * and owner header in step with room events. Control starts in initData, which requests the room
 * detail; that HTTP reply comes back through onSuccess into initDataAfterGetDetail, which sets up
 * views, listeners and phone-call handling. Chat room messages arrive through messageObserver and
 * are routed by notification type to memberIn, memberExit, onQueueChange, the mute handlers or
 * messageInComing. Backing out minimizes the room to a floating view and saves its data, and
 * release tears down RTC and the chat room before finishing. Subclasses supply the adapters,
 * parameters and click handling through the abstract methods.
 */
package com.cn.obbedex.audioroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Selection;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.acsc.utils.democonfig.DemoCache;
import com.cn.obbedex.acsc.utils.democonfig.Preferences;
import com.cn.obbedex.app.App;
import com.cn.obbedex.audioroom.adapter.MessageListAdapter;
import com.cn.obbedex.audioroom.adapter.QueueAdapter;
import com.cn.obbedex.audioroom.attachment.AudioGiftAttachmentNew;
import com.cn.obbedex.audioroom.attachment.RoomOwnerAttachment;
import com.cn.obbedex.audioroom.base.BaseAdapter;
import com.cn.obbedex.audioroom.custom.AudioCustomAttachParser;
import com.cn.obbedex.audioroom.custom.FloatingView;
import com.cn.obbedex.audioroom.custom.MyPhoneCallListener;
import com.cn.obbedex.audioroom.dialog.ExitDialog;
import com.cn.obbedex.audioroom.dialog.TipSingleDialog;
import com.cn.obbedex.audioroom.fragment2.BaseAudioRoomFragment2;
import com.cn.obbedex.audioroom.model.QueueInfo;
import com.cn.obbedex.audioroom.model.QueueMember;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.reminder.ReminderItem;
import com.cn.obbedex.reminder.ReminderManager;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.utils.util.SoftKeyBoardListener;
import com.cn.obbedex.view.rewardlayout.AnimUtils;
import com.cn.obbedex.view.rewardlayout.BaseGiftBean;
import com.cn.obbedex.view.rewardlayout.NumAnim;
import com.cn.obbedex.view.rewardlayout.RewardLayout;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.avchatkit.config.AVPrivatizationConfig;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomPartClearAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomRoomMemberInAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteAddAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteRemoveAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.util.Entry;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语聊房base
 */
public abstract class BaseAudioRoomActivity extends BaseHttpActivity implements ReminderManager.UnreadNumChangedCallback {

    /**
     * Intent extra key for passing room info to this screen.
     */
    public static final String ROOM_INFO_KEY = "room_info_key";
    /**
     * Room extension key that updateMicrophoneRoomInfo writes: 0 when the anchor microphone is
     * open, 1 when it is closed.
     */
    public static final String ROOM_MICROPHONE_OPEN = "anchorMute";
    public static final String ROOM_VOICE_OPEN = "room_voice_open";

    public static final String TAG = "AudioRoom";

    /*********************
     * 继承BaseAudioRoomActivity需要定义xml中必须包含以下布局
     ********************/
    private RelativeLayout baseAudioView; // 根动画底部View
    protected TextView tvRoomName; // 房间名称
    protected TextView userName; // 房主名称
    protected ImageView userAvatar; // 房主头像
    public ImageView user_avater_status;
    protected TextView userId; // 房主ID

    protected TextView onlineCount; //在线人数
    protected TextView roomTag; // 房间标签
    protected ImageView iv_room_tag; // 房间标签
    private ImageView iv_sex;
    private TextView sex_tv;
    protected ImageView ivSelfAudioSwitch; // 房间内的语音开关

    protected ImageView ivRoomAudioSwitch; // 房间内语音关闭
    protected ImageView roomSetingBt; // 房间设置按钮
    protected ImageView iv_follow; // 加关注
    private RelativeLayout ll_seting; // 底部
    private RelativeLayout ll_send; // 底部

    protected ImageView ic_bt4;
    protected ImageView ic_bt5;

    protected RewardLayout mLlgiftcontent;

    protected RecyclerView rcyQueueRecyclerView; // 麦上下队列

    protected RecyclerView rcyChatMsgList; // 文字内容列表

    protected EditText edtInput; // 文字输入

    protected ImageView sendButton; // 发送按钮

    private ImageView closeButton; // 关闭按钮


    /****************** 通用变量 ********************/

    protected String roomId;

    //房间信息类
    protected AudioRoomData roomInfo;

    // 是否正在忙于麦上麦下操作
    protected boolean voiceOperateLoading = false;

    /**
     * Single-thread scheduler that getHotLoop uses to poll the room sentiment count; onDestroy
     * shuts it down.
     */
    private ScheduledExecutorService hotLoop = Executors.newScheduledThreadPool(1);

    /**
     * Gate checked on every poll tick; while true each tick sends a sentiment request.
     */
    private boolean isHotLoop = true;

    /**
     * Gift payload slot that subclasses can fill when sending a gift.
     */
    protected SendGiftBean giftBean;

    /**
     * Online users parsed from the member page reply; onSuccess uses its first three entries for
     * the avatar strip.
     */
    protected List<AudioRoomLineUserBean> lineUserBeans;

    /**
     * Read once when the activity object is built, so it reflects the user bean at that moment.
     */
    UserBean userBean = User.getUserBean();


    //获取房间成功以后初始化
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Entry point of setup: views are looked up first because every later step touches them,
        // then the room detail request is sent; most setup waits for that reply in
        // initDataAfterGetDetail.
        Log.i(TAG, "测试  错误页");
        registerMsgUnreadInfoObserver(true);
        Intent intent= getIntent();
        // Room id and manager id list come from the launching intent; managerList becomes null if
        // the extra is absent, which isManager tolerates.
        roomId = intent.getStringExtra("roomId");
        managerList = intent.getLongArrayExtra("managerList");
        // Throws IllegalStateException when the layout lacks the base room view, so it must run
        // before any view field is used.
        findBaseView();
        // On devices where App.hasNotchInVivo is true, bottom padding equal to the status bar
        // height is added to the root view.
        if (App.hasNotchInVivo(getApplicationContext())){
            baseAudioView.setPadding(0,0,0,getStatusBarHeight(BaseAudioRoomActivity.this));
        }
        // Configures the gift banner layout before any gift message can arrive and call showGift.
        initGif();
        // Asynchronous; the reply is handled in onSuccess under the room detail path, which calls
        // initDataAfterGetDetail.
        getRoomdetail();
        // A style directory under the app files folder is used when styles were downloaded or the
        // user has no level style string.
        if ((boolean) SPUtils.get("isDownLoadStyle", false) || TextUtils.isEmpty(User.getUserLevelStyle())) {
            file = new File(getFilesDir().getAbsolutePath() + "style");
        }
        // Marks the user as inside a room; onDestroy sets the flag back to false.
        SPUtils.put("inRoomNow",true);
        // Start time used by the 5000 ms checks in the member-in and call-end handlers.
        inRoomTime = System.currentTimeMillis();
        // Starts polling with zero initial delay, so the first sentiment request goes out right
        // away.
        getHotLoop();
        // Lets the subclass draw manager controls from the intent's managerList before any 321
        // update arrives.
        setManagerView();

    }

    /**
     * Reads the platform status_bar_height dimension by name and returns its pixel size, or 0 when
     * the resource id is not found.
     */
    public int getStatusBarHeight(Context context){
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height","dimen", "android");

        if (resourceId > 0){
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Requests the owner's user detail; the reply fills the level tag, level text and sex icon in
     * onSuccess, so roomInfo must already be set.
     */
    private void initAuthDetail(){

        //获取房主的用户详情
        HashMap<String,String> map = new HashMap<>();
        map.put("id",roomInfo.getUserId()+"");
        getHttp("http://203.0.113.1:81/user/detail",map);

    }
    /**
     * Runs when the room detail reply arrives; parses it into roomInfo and finishes the screen if
     * the data is null.
     */
    protected void initDataAfterGetDetail(String response){
        roomInfo = ((BaseObjectBean<AudioRoomData>)parseJsonToBean(response,new TypeToken<BaseObjectBean<AudioRoomData>>(){}.getType())).getData();
        if (roomInfo == null) {
            ToastUtils.show("聊天室信息不能为空");
            finish();
            return;
        }
        Log.i("csc","user_avater_status="+roomInfo.getCreatorInvitingFlag());
        // An inviting flag of 1 shows the owner status badge; other values leave it as the layout
        // set it.
        if(roomInfo.getCreatorInvitingFlag() == 1){
            user_avater_status.setVisibility(View.VISIBLE);
        }
        // Saves the cover image under inRoomAvatar for use elsewhere.
        SPUtils.put("inRoomAvatar",roomInfo.getCoverImage());

        initAuthDetail();
        // A room saved by an earlier minimize; if it has a different id from this one, that room's
        // RTC session and server presence are released and the minimized state is cleared.
        AudioRoomData audioRoomData = (AudioRoomData) SPUtils.readObject("audioRoomData");
        if (audioRoomData!=null && audioRoomData.getId()!=roomInfo.getId()){
            release(audioRoomData);
            SPUtils.put("isMin",false);
            SPUtils.put("simpleList", "");
            Log.i("csc","baseAudio1");
            Log.i("csc","FloatingView.get()1"+(FloatingView.get()==null));
            if (FloatingView.get().remove()!=null){

                FloatingView.get().remove();
                Log.i("csc","FloatingView.get()2"+(FloatingView.get()==null));

            }

        }

        // Assigned before the subclass setup so setupBaseView and every later chat room call have
        // a service to use.
        chatRoomService = NIMClient.getService(ChatRoomService.class);

        // Base views first, then subclass views, so subclasses can rely on the adapters being
        // attached to their lists.
        setupBaseViewInner();
        setupBaseView();
        requestLivePermission();
        // Registers for phone call state so the room mutes during calls.
        telephony();

        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        // Pads the content view by the keyboard height instead of relying on window resizing; see
        // getGlobalLayoutListener.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
        // When the keyboard shows, the bottom control bar and seat grid are hidden and the send
        // bar is shown with focus on the input; hiding reverses this.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //显示软键盘时候的状态
                ll_seting.setVisibility(View.GONE);
                ll_send.setVisibility(View.VISIBLE);
                edtInput.setFocusable(true);
                edtInput.setFocusableInTouchMode(true);
                edtInput.requestFocus();
                rcyQueueRecyclerView.setVisibility(View.GONE);
            }
            @Override
            public void keyBoardHide(int height) {
                //隐藏软键盘时候的状态
                ll_seting.setVisibility(View.VISIBLE);
                ll_send.setVisibility(View.GONE);
                rcyQueueRecyclerView.setVisibility(View.VISIBLE);
            }
        });
        // Swaps the send button image between the active and inactive icon depending on whether
        // the input holds any text.
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>0){
                    Glide.with(BaseAudioRoomActivity.this).load(R.mipmap.send_on).into(sendButton);
                }else {
                    Glide.with(BaseAudioRoomActivity.this).load(R.mipmap.ic_send_room_msg_no).into(sendButton);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Fetches the room record by roomId; its reply drives initDataAfterGetDetail.
     */
    public void getRoomdetail(){
        HashMap<String, String> param = new HashMap<>();
        param.put("id",roomId);
        getHttp("http://203.0.113.1:81/voice-room/detail", param);
    }

    /**
     * Builds a layout listener that sets the content view bottom padding to the keyboard height.
     * Example: screen 2340 px, visible bottom 1500 px gives 840; with a container measured at 2200
     * px the padding becomes 840 + 2200 - 2340 = 700. Padding is changed only when it differs, so
     * repeated layout passes do not trigger further layouts.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Visible window frame; its bottom edge rises when the keyboard covers the screen.
                Rect r = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                //此处就是用来获取键盘的高度的，根据每台手机布局情况计算，一般来说这里出来的结果就是键盘距离底部的高度，但加了安卓虚拟导航栏之后是报虚拟导航栏的高度+键盘的高度，所以就减掉一个虚拟导航栏的高度。
                int keyboardHeight = screenHeight - r.bottom;
                //首页的容器
                ViewGroup mContainer = (ViewGroup)getWindow().findViewById(android.R.id.content);
                //判断键盘是否弹出
                if (keyboardHeight > 0) {
                    // 当键盘弹出时
                    // 不使用adjustResize属性解决键盘弹起输入框不能正常显示的问题，使用虚拟导航高度加上容器的高度减去屏幕高度等于键盘的高度
                    keyboardHeight = keyboardHeight + mContainer.getMeasuredHeight() - screenHeight;
                    // Skipping an unchanged padding avoids setPadding requesting another layout,
                    // which would fire this listener again.
                    if (contentView.getPaddingBottom() != keyboardHeight) {
                        contentView.setPadding(0, 0, 0, keyboardHeight);
                    }
                } else {
                    // 当键盘隐藏时
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }
    /**
     * Clears the room flags in preferences, releases RTC and chat room state, removes observers
     * and the unread callback, stops polling and unregisters the call listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.put("isMin",false);
        SPUtils.put("musicPlaying",false);
        SPUtils.put("isInMic",false);
        SPUtils.put("inRoomNow",false);
        // If roomInfo is still set this sends leave requests and leaves the RTC room; the
        // callbacks may run after this method returns.
        release();
        // Passes false so the three NIM observers registered through registerObserver are removed.
        registerObserver(false);
        registerMsgUnreadInfoObserver(false);

        // shutdown lets an in-flight poll finish but accepts no new runs.
        if (hotLoop != null){
            hotLoop.shutdown();
        }
        // LISTEN_NONE detaches the call listener that telephony registered; skipped if telephony
        // never ran.
        if (myPhoneCallListener != null) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                telephonyManager.listen(myPhoneCallListener, PhoneStateListener.LISTEN_NONE);
            }
        }

    }

    /**
     * Looks up all base views inside the root container; the root id must exist in the layout, or
     * IllegalStateException is thrown.
     */
    private void findBaseView() {
        baseAudioView = findViewById(R.id.rl_base_audio_ui);
        if (baseAudioView == null) {
            throw new IllegalStateException("xml layout must include base_audio_ui.xml layout");
        }
        tvRoomName = baseAudioView.findViewById(R.id.tv_chat_room_name);
        userName = baseAudioView.findViewById(R.id.tv_user_name);
        userAvatar = baseAudioView.findViewById(R.id.user_avater);
        user_avater_status= baseAudioView.findViewById(R.id.user_avater_status);
        userId = baseAudioView.findViewById(R.id.tv_user_id);
        onlineCount = baseAudioView.findViewById(R.id.tv_people);
        roomTag = baseAudioView.findViewById(R.id.tv_room_tag);
        iv_room_tag = baseAudioView.findViewById(R.id.iv_room_tag);
        sex = baseAudioView.findViewById(R.id.sex);
        sex_tv = baseAudioView.findViewById(R.id.sex_tv);
        ivSelfAudioSwitch = baseAudioView.findViewById(R.id.iv_close_self_audio_switch);
        ivRoomAudioSwitch = baseAudioView.findViewById(R.id.iv_close_room_audio_switch);
        roomSetingBt = baseAudioView.findViewById(R.id.seting_btn);
        iv_follow = baseAudioView.findViewById(R.id.iv_follow);
        ll_seting = baseAudioView.findViewById(R.id.ll_bootom);
        ll_send = baseAudioView.findViewById(R.id.send_ll);
        ic_bt4 = baseAudioView.findViewById(R.id.ic_bt4);
        ic_bt5 = baseAudioView.findViewById(R.id.ic_bt5);
        mLlgiftcontent = baseAudioView.findViewById(R.id.llgiftcontent);
        rcyQueueRecyclerView = baseAudioView.findViewById(R.id.rcy_queue_list);
        rcyChatMsgList = baseAudioView.findViewById(R.id.rcy_chat_message_list);
        edtInput = baseAudioView.findViewById(R.id.edt_input_text);
        // Caps the input at 100 characters. Example: pasting 120 characters with the cursor at 120
        // cuts the text to the first 100 and moves the cursor to 100.
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入内容最多 100 个字符
                Editable editable = edtInput.getText();
                // setText below fires this listener again, but the text is then exactly 100 long,
                // so the branch does not recurse.
                if (editable.length() > 100) {
                    // Cursor position is read before setText, which replaces the Editable and
                    // would reset the selection.
                    int index = Selection.getSelectionEnd(editable);
                    String content = editable.toString().substring(0, 100);
                    edtInput.setText(content);
                    editable = edtInput.getText();
                    // Clamps the old cursor to the new length so setSelection never receives an
                    // index beyond the text.
                    Selection.setSelection(editable, index > editable.length() ? editable.length() : index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sendButton = baseAudioView.findViewById(R.id.send_bt);
        // Send, close, message and member list clicks go to this class or to subclass hooks.
        sendButton.setOnClickListener(v -> sendTextMessage());
        closeButton = baseAudioView.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(v -> closeRoom());
        baseAudioView.findViewById(R.id.to_message).setOnClickListener(v -> gotoMessage());
        ll_userList= baseAudioView.findViewById(R.id.ll_userList);
        ll_userList.setOnClickListener(v -> gotoOnLineList());
        icon1= baseAudioView.findViewById(R.id.icon1);
        icon2= baseAudioView.findViewById(R.id.icon2);
        icon3= baseAudioView.findViewById(R.id.icon3);
        img_icon1 = baseAudioView.findViewById(R.id.img_icon1);
        img_icon2 = baseAudioView.findViewById(R.id.img_icon2);
        img_icon3 = baseAudioView.findViewById(R.id.img_icon3);
        tv_pop = baseAudioView.findViewById(R.id.tv_pop);
        fl_pop = baseAudioView.findViewById(R.id.fl_pop);
        tag_box = baseAudioView.findViewById(R.id.tag_box);
        tag_img = baseAudioView.findViewById(R.id.tag_img);
        tv_level = baseAudioView.findViewById(R.id.tv_level);
        iv_sex= baseAudioView.findViewById(R.id.iv_sex);
        iv_input = baseAudioView.findViewById(R.id.iv_input);
        iv_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInputFromWindow(edtInput);
            }
        });
    }
    /**
     * Focuses the field and asks the input method to show; does nothing if the service is
     * unavailable.
     */
    public void showSoftInputFromWindow(EditText editText){
        InputMethodManager inputMethodManager= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager !=null) {
            editText.requestFocus();
            inputMethodManager.showSoftInput(editText, 0);
        }
    }

    private LinearLayout tag_box;
    private ImageView tag_img;
    private ImageView sex;
    protected ImageView img_icon1,img_icon2,img_icon3;
    protected FrameLayout icon1,icon2,icon3;

    protected LinearLayout ll_userList;
    private TextView tv_level;
    ImageView iv_input;
    /**
     * Style directory chosen in initData.
     */
    private File file;

    /**
     * Wires the gift banner callbacks: onInit builds a fresh banner at count 1, onUpdate
     * increments the count on a repeat gift, addAnim plays entry animations and outAnim supplies
     * the exit animation.
     */
    protected void initGif() {
        mLlgiftcontent.setGiftItemRes(R.layout.gift_animation_item);
        mLlgiftcontent.setInitListener(new RewardLayout.GiftListener() {
            @Override
            public View onInit(View giftView, BaseGiftBean model) {
                ImageView gift_img = giftView.findViewById(R.id.iv_gift_img);
                ImageView user_pic = giftView.findViewById(R.id.user_pic);
                TextView tv_gift_amount = giftView.findViewById(R.id.tv_gift_amount);
                TextView tv_user_name = giftView.findViewById(R.id.tv_user_name);
                TextView tv_gift_title = giftView.findViewById(R.id.tv_gift_name);
                // A new banner always starts at count 1 and shows x1 regardless of the model's
                // previous count.
                tv_gift_amount.setText("x1");
                model.setGiftCount(1);
                ImageUtils.loadCircleImage(BaseAudioRoomActivity.this,model.getUserPic(),user_pic);

                ImageUtils.loadCircleImage(BaseAudioRoomActivity.this,model.getGiftImg(),gift_img);
                tv_user_name.setText(model.getUserName());
                String receiver = model.getReceiver().trim(), giftName = model.getGiftName().trim();
                tv_gift_title.setText("");
                return giftView;
            }

            @Override
            public View onUpdate(View giftView, BaseGiftBean model) {
                ImageView gift_img = giftView.findViewById(R.id.iv_gift_img);
                ImageView user_pic = giftView.findViewById(R.id.user_pic);
                TextView tv_gift_amount = giftView.findViewById(R.id.tv_gift_amount);
                // Adds one to the stored count: a model at count 3 shows x4 and stores 4, and the
                // refresh time is bumped with it.
                int count = Integer.valueOf(model.getGiftCount()) + 1;
                tv_gift_amount.setText("x" + count);
                ImageUtils.loadCircleImage(BaseAudioRoomActivity.this,model.getUserPic(),user_pic);
                ImageUtils.loadCircleImage(BaseAudioRoomActivity.this,model.getGiftImg(),gift_img);
                new NumAnim().start(tv_gift_amount);
                model.setGiftCount(count);
                model.setLatestRefreshTime(System.currentTimeMillis());
                // Stores the updated model on the view as its tag.
                giftView.setTag(model);
                return giftView;
            }

            @Override
            public void addAnim(View animView) {
                final TextView tv_gift_amount = animView.findViewById(R.id.tv_gift_amount);
                ImageView gift_img = animView.findViewById(R.id.iv_gift_img);

                // Two separate in-animations: one for the whole banner and one for the gift image,
                // whose listener hides the count while it runs and then shows it with the number
                // animation.
                Animation a1 = AnimUtils.getInAnimation(BaseAudioRoomActivity.this);
                Animation giftAnima = AnimUtils.getInAnimation(BaseAudioRoomActivity.this);
                final NumAnim anim = new NumAnim();

                giftAnima.setStartTime(500);//延迟加载动画
                giftAnima.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tv_gift_amount.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tv_gift_amount.setVisibility(View.VISIBLE);
                        anim.start(tv_gift_amount);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                animView.startAnimation(a1);
                gift_img.startAnimation(giftAnima);
            }


            // Exit animation supplied to the reward layout for removing a banner.
            @Override
            public AnimationSet outAnim() {
                return AnimUtils.getOutAnimation(BaseAudioRoomActivity.this);
            }
        });
    }
    /**
     * Requests the first page of up to 10 members currently in the room; the reply fills the
     * three-avatar strip in onSuccess.
     */
    public void roomMeberList(){
        HashMap<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(0));
        param.put("size", String.valueOf(10));
        param.put("roomId", roomId);
        param.put("inRoomFlag", "1");
        postHttp("http://203.0.113.1:81/voice-room/member/page", param);
    }

    // 在线用户列表
    protected abstract void gotoOnLineList();

    // 跳转到消息页
    protected void gotoMessage() {
        // Minimizes the room as onBackPressed does, then posts a sticky event so a subscriber
        // registered later still receives it.
        onBackPressed();
        EventBus.getDefault().postSticky(new MessageEvent(1200, EventConstants.REFRESH));
    }

    /**
     * Shows the exit dialog with the room cover; roomInfo must be loaded or this throws.
     */
    private void closeRoom() {
        ExitDialog dialog = ExitDialog.newInstance(roomInfo.getCoverImage());
        dialog.show(getSupportFragmentManager(), "exit");
    }

    /**
     * Subclasses join the chat room here.
     */
    public abstract void enterChatRoom(String roomId);

    // 退出房间操作
    protected abstract void exitRoom();

    // 接收消息
    protected void messageInComing(ChatRoomMessage roomMessage) {
        // Handles a non-notification room message: gift attachments drive a gift banner, owner
        // attachments toggle the owner's inviting badge, and text messages end with the chat list
        // scrolled down.
        MsgAttachment attachment = roomMessage.getAttachment();
        int msgType = roomMessage.getMsgType().getValue();
        ChatRoomMessageExtension messageExtension = roomMessage.getChatRoomMessageExtension();
        // For a gift only the first receiver name is used on the banner.
        if (attachment instanceof AudioGiftAttachmentNew) {
            final AudioGiftAttachmentNew attachment1= (AudioGiftAttachmentNew) roomMessage.getAttachment();
            final SendGiftBean giftBean = new SendGiftBean();
            giftBean.setReceiver(attachment1.getReceiverNames()[0]);
            giftBean.setGift_id(attachment1.getGiftId());
            giftBean.setGift_name(attachment1.getGiftName());
            giftBean.setGift_pic(attachment1.getGiftIcon());
            giftBean.setUser_name(attachment1.getSenderName());
            giftBean.setOther_user_id(attachment1.getSenderId());
            giftBean.setUser_pic(attachment1.getSenderAvater());
            // Queues the banner in the reward layout; repeated gifts reach onUpdate there.
            mLlgiftcontent.showGift(giftBean);
            String sender_name = giftBean.getReceiver();
            String wename = giftBean.getGift_name();

            if (messageExtension.getSenderExtension() != null) {
                return;
            }
        } else if (attachment instanceof RoomOwnerAttachment){
            RoomOwnerAttachment messageAttachment = (RoomOwnerAttachment)roomMessage.getAttachment();
            String userId = messageAttachment.getRoomId();
            if (TextUtils.equals(""+roomInfo.getNeteaseRoomId(),userId)){
                if (messageAttachment.getInvitingFlag() ==1)
                    user_avater_status.setVisibility(View.VISIBLE);
                else
                    user_avater_status.setVisibility(View.GONE);
            }
        }

        if (roomMessage.getRemoteExtension() != null) {
            int extension = (int) roomMessage.getRemoteExtension().get("type");
        }
        // Non-text messages stop here after any attachment handling above.
        if (roomMessage.getMsgType() != MsgTypeEnum.text) {
            return;
        }
        if (roomMessage.getRemoteExtension() == null) {
            String userContent = roomMessage.getContent();

            Map<String, Object> senderExtension = messageExtension.getSenderExtension();
            if (senderExtension != null) {
                String sex = String.valueOf(senderExtension.get("sex"));
                String age = String.valueOf(senderExtension.get("age"));
                String level = String.valueOf(senderExtension.get("level"));
                String levelColor = String.valueOf(senderExtension.get("levelColor"));
                String levelIcon = String.valueOf(senderExtension.get("levelIcon"));
                return;
            }
        }

        // Reached only by text messages that were not stopped by a return above.
        scrollToBottom();

    }

    // 更新房间扩展中的主播闭麦状态
    protected void updateMicrophoneRoomInfo(boolean open) {
        // Writes the anchor microphone state into the room extension and sends the same map as the
        // notification extension, with notification enabled, so other members receive the change.
        ChatRoomUpdateInfo updateInfo = new ChatRoomUpdateInfo();
        Map<String, Object> extension = new HashMap<>();
        if (open) {
            extension.put(ROOM_MICROPHONE_OPEN, 0);
        } else {
            extension.put(ROOM_MICROPHONE_OPEN, 1);
        }
        updateInfo.setExtension(extension);
        // Requires chatRoomService and roomInfo to be set.
        chatRoomService.updateRoomInfo(roomInfo.getNeteaseRoomId() + "", updateInfo, true, extension);
    }


    //消息列表适配器
    protected MessageListAdapter msgAdapter;

    /**
     * Kept so scrollToBottom can scroll the chat list directly.
     */
    private LinearLayoutManager msgLayoutManager;

    //队列适配器
    protected QueueAdapter queueAdapter;



    /**
     * Fills the owner header from roomInfo and attaches the seat and chat lists. queueAdapter and
     * msgAdapter must already be assigned by the subclass; the listener calls on them throw if
     * either is null.
     */
    private void setupBaseViewInner() {
        //基础View数据
        if (roomInfo != null) {
            tvRoomName.setText(roomInfo.getName());
            //设置房主基础信息
            ImageUtils.loadCircleImage(this, roomInfo.getUserAvatar(), userAvatar);
            userName.setText(roomInfo.getUserName());
            userId.setText("ID:" + roomInfo.getUserId());

            if (roomInfo != null){
                ImageUtils.loadImageKeep(this, roomInfo.getTagUrl(), iv_room_tag);
            }
        }
        //初始化麦位列表
        rcyQueueRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The seat list is laid out as a 4-column grid.
        rcyQueueRecyclerView.setAdapter(queueAdapter);
        queueAdapter.setItemClickListener(itemClickListener);
        queueAdapter.setItemLongClickListener(itemLongClickListener);
        //初始化聊天列表
        msgLayoutManager = new LinearLayoutManager(this);
        rcyChatMsgList.setLayoutManager(msgLayoutManager);
        // Adds 9 dp vertical spacing between chat items.
        rcyChatMsgList.addItemDecoration(new VerticalItemDecoration(0, ScreenUtil.dip2px(this, 9)));
        rcyChatMsgList.setAdapter(msgAdapter);
        msgAdapter.setItemClickListener(msgItemClickListener);
    }

    // 加载UI
    protected abstract void setupBaseView();

    //队列子类继承实现点击
    private BaseAdapter.ItemClickListener<QueueInfo> itemClickListener = this::onQueueItemClick;

    /**
     * Subclass response to a tap on a seat at the given position.
     */
    protected abstract void onQueueItemClick(QueueInfo queueInfo, int position);

    //消息点击
    private BaseAdapter.ItemClickListener<SimpleMessage> msgItemClickListener = this::onMessageItemClick;

    /**
     * Subclass response to a tap on a chat message.
     */
    protected abstract void onMessageItemClick(SimpleMessage message, int position);


    //队列长按
    private BaseAdapter.ItemLongClickListener<QueueInfo> itemLongClickListener = this::onQueueItemLongClick;

    /**
     * Subclass response to a long press on a seat; the boolean is returned to the list's
     * long-click handling.
     */
    protected abstract boolean onQueueItemLongClick(QueueInfo queueInfo, int position);

    /**
     * Scrolls to the last chat item; callers invoke it after events that may add chat content.
     */
    protected void scrollToBottom() {
        msgLayoutManager.scrollToPosition(msgAdapter.getItemCount() - 1);
    }

    //管理员房卡列表
    protected long[] managerList = new long[0];

    /**
     * Frees a seat in the server queue: statuses 7 and 5 become 4, any other becomes 0, the reason
     * is set to 3, and the entry is written back under the seat's key as info.toString(). The
     * result callbacks do nothing.
     */
    protected void removeQueue(QueueInfo info) {
        if (info.getStatus() == 7 || info.getStatus() == 5) {
            info.setStatus(4);
        } else {
            info.setStatus(0);
        }
        info.setReason(3);
        String name = info.getQueueMember().getNick();
        chatRoomService.updateQueue(roomInfo.getNeteaseRoomId() + "", info.getKey(), info.toString()).setCallback(new RequestCallback<Void>() {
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
    }

    /**
     * Number of seats in the grid; initQueue always builds this many slots.
     */
    private static final int QUEUE_SIZE = 8;

    /**
     * Seat lookup keyed by QueueInfo.getKeyByIndex, read by queueUpOrDown.
     */
    protected HashMap<String, QueueInfo> queueMap = new HashMap<>();

    /**
     * Seat index of the current user, with -1 meaning none; release sends a leave-seat request
     * only when it is not -1.
     */
    protected int currentIndex = -1;

    /**
     * Builds the 8-seat list for the adapter: empty slots indexed 0 to 7, then each stored seat
     * placed at the index parsed from its value. A null entry list shows 8 empty seats.
     */
    protected void initQueue(List<Entry<String, String>> entries) {
        ArrayList<QueueInfo> queueInfos = new ArrayList<>();
        for (int i = 0; i < QUEUE_SIZE; i++) {
            QueueInfo info = new QueueInfo();
            info.setIndex(i);
            queueInfos.add(info);
        }
        // A null list from the server still shows the empty grid.
        if (entries == null) {
            queueAdapter.setItems(queueInfos);
            return;
        }
        // Only keys starting with queue_ and having a non-empty value count as seats; other queue
        // entries are ignored.
        for (Entry<String, String> entry : entries) {
            if (TextUtils.isEmpty(entry.key) || entry.key.startsWith("queue_") != true) {
                continue;
            }
            if (TextUtils.isEmpty(entry.value)){
                continue;
            }
            // The slot comes from the index inside the value, not from the key; an index outside 0
            // to 7 makes set throw IndexOutOfBoundsException.
            QueueInfo queueInfo = new QueueInfo(entry.value);
            queueInfos.set(queueInfo.getIndex(), queueInfo);
            QueueMember queueMember = queueInfo.getQueueMember();
            // When the seat belongs to the current user, selfQueue and the microphone icon are
            // updated: an occupied seat shows the icon chosen by isCLoseMySay, otherwise selfQueue
            // is cleared and the plain rectangle image is shown.
            if (queueMember != null &&
                    TextUtils.equals(queueMember.getAccount(), Preferences.getUserAccount(App.getInstance()))) {
                if (QueueInfo.hasOccupancy(queueInfo)) {
                    selfQueue = queueInfo;
                    if (isCLoseMySay) {
                        Glide.with(this).load(R.mipmap.ic_bootom_open_mic).into(ivSelfAudioSwitch);
                    } else {
                        Glide.with(this).load(R.mipmap.ic_bootom_colese_mic).into(ivSelfAudioSwitch);
                    }
                } else {
                    selfQueue = null;
                    // Glide is not called for a finishing activity.
                    if(!isFinishing()){
                        Glide.with(this).load(R.mipmap.rectangle).into(ivSelfAudioSwitch);
                    }
                }
            }
        }
        // Replaces the whole adapter list at once.
        queueAdapter.setItems(queueInfos);
    }



    //成员进入：刷新成员列表并播放进场动画
    protected void memberIn(ChatRoomRoomMemberInAttachment memberInAttachment, final ChatRoomMessage message) {
        // Handles a member-in notification: refreshes room info, reloads the avatar strip after
        // 2000 ms and plays the join animation once the avatar and level icon bitmaps are loaded.
        ArrayList<String> targetNicks = memberInAttachment.getTargetNicks();
        // Array holder so the Glide callbacks can store bitmaps that the retry runnable reads:
        // slot 0 is the avatar, slot 1 the level icon.
        final Bitmap[] bitmaps = {null, null};
        // No target nicknames means no refresh and no animation.
        if (CommonUtil.isEmpty(targetNicks)) {
            return;
        }
        for (String target : targetNicks) {
            updateRoomInfo();
        }
        scrollToBottom();
        // The member list is reloaded 2000 ms later on the main thread via a new Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                roomMeberList();
            }
        },2000);

        // Name, avatar, level, level icon and SVGA style URL come from the sender extension, which
        // must be present.
        Map<String, Object> senderExtension = message.getChatRoomMessageExtension().getSenderExtension();
        String level = String.valueOf(senderExtension.get("level"));
        String levelColor = String.valueOf(senderExtension.get("levelColor"));
        String levelIcon = String.valueOf(senderExtension.get("levelIcon"));
        String name = String.valueOf(senderExtension.get("name"));
        String avatar = String.valueOf(senderExtension.get("avater"));
        String levelStyle = String.valueOf(senderExtension.get("levelStyle"));
        //动画
        Glide.with(BaseAudioRoomActivity.this)
                .asBitmap().load(avatar).apply(new RequestOptions().circleCrop()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                bitmaps[0] =resource;
            }
        });
        Glide.with(BaseAudioRoomActivity.this)
                .asBitmap().load(levelIcon).apply(new RequestOptions().circleCrop()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                bitmaps[1] =resource;
            }
        });

        // Checks for the bitmaps immediately, then at 1 s and 2 s; the run at 3 s sees times 3 and
        // stops. If either bitmap is still missing by then no animation plays.
        SVGAImageView svga = baseAudioView.findViewById(R.id.svga);
        final Handler handler = new Handler();
        final int[] times = {0};
        // 等待头像和等级图标加载完成，最多重试两次
        Runnable o = new Runnable() {
            public void run() {
                times[0]++;
                if (times[0] < 3){
                    if (bitmaps[0] != null && bitmaps[1] != null){
                        showAnm(bitmaps,svga,levelStyle,level,name);
                    }else {
                        handler.postDelayed(this, 1000);
                    }

                }
            }
        };

        // Synchronous check; Glide normally delivers later, so the delayed runnable usually does
        // the work.
        if (bitmaps[0] != null && bitmaps[1] != null){
            showAnm(bitmaps,svga,levelStyle,level,name);
        }else {
            handler.postDelayed(o, 1000);
        }
    }

    /**
     * Downloads the SVGA from the levelStyle URL and fills its dynamic slots avatar, level,
     * level_icon and whocome; these keys must match layer names in the SVGA file. The animation is
     * stopped after 3000 ms. A malformed URL is only printed.
     */
    private void showAnm(Bitmap[] bitmaps ,SVGAImageView svga,String levelStyle,String level,String name){
        SVGAParser parser = new SVGAParser(BaseAudioRoomActivity.this);
        try {
            parser.decodeFromURL(new URL(levelStyle), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    // Slot 0 must hold the avatar and slot 1 the level icon.
                    dynamicEntity.setDynamicImage(bitmaps[0], "avatar");
                    TextPaint textPaint1 = new TextPaint();
                    textPaint1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textPaint1.setTextSize(AdaptScreenUtils.pt2Px(10));
                    textPaint1.setColor(Color.parseColor("#FFFFFF"));
                    dynamicEntity.setDynamicText(level, textPaint1, "level");
                    dynamicEntity.setDynamicImage(bitmaps[1],"level_icon");
                    // The same paint is set to 13 pt for the join line after being used at 10 pt
                    // for the level text.
                    textPaint1.setTextSize(AdaptScreenUtils.pt2Px(13));

                    // On API 23 and up the join text is one line inside 192 pt, with the middle
                    // elided when too long; older versions pass the plain text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        StaticLayout staticLayout = StaticLayout.Builder.obtain(name + " 加入房间", 0, (name + " 加入房间").length(), textPaint1, AdaptScreenUtils.pt2Px(192)).setMaxLines(1).setEllipsize(TextUtils.TruncateAt.MIDDLE).build();
                        dynamicEntity.setDynamicText(staticLayout,"whocome");
                    }else {
                        dynamicEntity.setDynamicText(name + " 加入房间", textPaint1, "whocome");
                    }

                    SVGADrawable drawable = new SVGADrawable(videoItem,dynamicEntity);
                    svga.setImageDrawable(drawable);
                    svga.startAnimation();
                    // Stops the animation 3000 ms after it starts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            svga.stopAnimation();
                        }
                    }, (long) (3000));
                }

                @Override
                public void onError() {
                    LogUtils.showLog(TAG,"测试 动画 播放失败:");
                }
            });
        }catch (MalformedURLException e){
            e.printStackTrace();
        }
    }

    // 被禁言后的处理，由子类实现
    protected void beMutedText(){
    }

    //成员退出：刷新成员列表
    protected void memberExit(ChatRoomQueueChangeAttachment changeAttachment) {
        // Same refresh as memberIn: room info, scroll, and a member list reload after 2000 ms,
        // with no animation.
        ArrayList<String> targetNicks = changeAttachment.getTargetNicks();
        if (CommonUtil.isEmpty(targetNicks)) {
            return;
        }
        for (String target : targetNicks) {
            updateRoomInfo();
        }
        scrollToBottom();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                roomMeberList();
            }
        },2000);
    }

    /**
     * Hook for queue change notifications; empty here, subclasses override to update seats.
     */
    protected void onQueueChange(ChatRoomQueueChangeAttachment changeAttachment) {

    }

    /**
     * Adds or removes the chat room message, custom notification and kick-out observers with the
     * same flag, so a call with false undoes an earlier call with true.
     */
    @Override
    protected void registerObserver(boolean register) {
        super.registerObserver(register);
        NIMClient.getService(ChatRoomServiceObserver.class).
                observeReceiveMessage(messageObserver, register);

        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotification, register);

        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }

    //被管理帅踢出房间的消息监听
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        // For the five listed reasons shows a non-cancelable dialog whose confirm calls release,
        // then immediately frees the user's seat and mutes both the microphone and all remote
        // audio.
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            switch (chatRoomKickOutEvent.getReason()){
                case BE_BLACKLISTED:
                case CHAT_ROOM_INVALID:
                case ILLEGAL_STAT:
                case KICK_OUT_BY_CONFLICT_LOGIN:
                case KICK_OUT_BY_MANAGER:
                    TipSingleDialog dialog = TipSingleDialog.newInstance();
                    dialog.setContent("你被赶出了房间，请联系聊天室管理员 ");
                    dialog.setDialogCancelable(false);
                    dialog.setClickListener(new TipSingleDialog.OnTipClickListener() {
                        @Override
                        public void onSure() {
                            release();
                        }
                    });
                    dialog.show(getSupportFragmentManager(),"被踢出房间");
                    // Frees the user's seat only if initQueue found one.
                    if (selfQueue != null){
                        removeQueue(selfQueue);
                    }
                    Glide.with(BaseAudioRoomActivity.this).load(R.mipmap.ic_bootom_open_mic).into(ivSelfAudioSwitch);
                    // Microphone and remote audio are muted at once, before the dialog is
                    // confirmed.
                    AVChatManager.getInstance().setMicrophoneMute(true);
                    ivRoomAudioSwitch.setSelected(true);
                    muteRoomAudio(true);
                    break;
                default:
                    break;
            }
        }
    };

    //我的队列信息
    protected QueueInfo selfQueue;

    /**
     * Main NIM message handler: drops messages from other sessions, handles type 321 manager
     * updates, routes notification attachments by type and sends everything else to
     * messageInComing.
     */
    private Observer<List<ChatRoomMessage>> messageObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            if (messages != null){
                Log.i("测试","测试 消息："+messages.size());
            }
            // Nothing is processed until roomInfo is loaded.
            if (messages == null || messages.isEmpty() || roomInfo == null) {
                return;
            }

            StringBuffer buffer = new StringBuffer();

            for (ChatRoomMessage roomMessage : messages) {

                // Only messages for this chat room id are handled.
                if (roomMessage.getSessionType() != SessionTypeEnum.ChatRoom || !TextUtils.equals(
                        roomMessage.getSessionId(), roomInfo.getNeteaseRoomId() + "")) {
                    continue;
                }
                if (roomMessage != null) {
                    Log.i("测试","测试  聊天室消息类型 扩展:"+roomMessage.getRemoteExtension());

                    if(roomMessage.getRemoteExtension() != null){
                        // type 321：管理员列表更新
                        if ((Integer) roomMessage.getRemoteExtension().get("type") == 321){
                            //获取到这个值，就可以获取最新的管理员id列表了
                            //把这个值从中括号里面截取出来，然后用", "分割

                            //先还原列表
                            managerList = new long[0];
                            // Parses a bracketed id list. Example: ext "[12, 34]" becomes "12,
                            // 34", splits on ", " into 12 and 34, and sets managerList to those
                            // two. An ext of length 2 or less, such as "[]", leaves the list
                            // empty.
                            if (roomMessage.getRemoteExtension().get("ext") != null){
                                String ext = String.valueOf(roomMessage.getRemoteExtension().get("ext"));
                                if (ext != null && ext.length()>2){
                                    String idsStr = ext.substring(1,ext.length()-1).trim();
                                    // The separator must be exactly comma plus space; any other
                                    // text makes Long.parseLong throw NumberFormatException.
                                    String[] ids = idsStr.split(", ");
                                    managerList = new long[ids.length];
                                    for (int i = 0;i<ids.length;i++){
                                        managerList[i] = Long.parseLong(ids[i]);
                                    }
                                }
                            }

                            // Lets the subclass redraw manager controls from the new list; the
                            // message is then skipped without further routing.
                            setManagerView();
                            continue;
                        }
                    }

                    if (roomMessage.getAttachment() instanceof ChatRoomNotificationAttachment) {
                        NotificationType notificationType =
                                ((ChatRoomNotificationAttachment) roomMessage.getAttachment()).getType();
                        Log.i("测试","测试  聊天室消息类型 :"+notificationType);

                        switch (notificationType) {
                            case ChatRoomMemberIn:
                                ChatRoomRoomMemberInAttachment memberInAttachment =
                                        (ChatRoomRoomMemberInAttachment) roomMessage.getAttachment();
                                buffer.append("成员进入聊天室：nick =  ");
                                buffer.append(memberInAttachment.getOperatorNick());
                                buffer.append(", account = ");
                                buffer.append(memberInAttachment.getOperator());
                                LogUtils.showLog("测试", "聊天室:" + buffer);
                                // Join animation and member refresh run for every member-in
                                // notification.
                                memberIn(memberInAttachment, roomMessage);
                                // When the current user is the first target, the server enter
                                // endpoint is called with channel id 0.
                                if (Preferences.getUserAccount(App.getInstance()).equals(memberInAttachment.getTargets().get(0))) {
                                    enterRoom(roomInfo.getId()+"","0");
                                }
                                updateRoomInfo();
                                // After 5000 ms in the room, the stored room-audio mute state and
                                // its selector are applied again 900 ms later.
                                if (System.currentTimeMillis() - inRoomTime > 5000){
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            muteRoomAudio(isCloseVoice);
                                            ivRoomAudioSwitch.setSelected(isCloseVoice);
                                        }
                                    },900);
                                }
                                break;
                            // Member exit is cast to a queue change attachment and handled by
                            // memberExit.
                            case ChatRoomMemberExit:
                                ChatRoomQueueChangeAttachment queueChangeAttachment =
                                        (ChatRoomQueueChangeAttachment) roomMessage.getAttachment();
                                buffer.append("成员退出聊天室：nick = ");
                                buffer.append(queueChangeAttachment.getOperatorNick());
                                buffer.append(",  account = ");
                                buffer.append(queueChangeAttachment.getOperator());
                                LogUtils.showLog("测试", "聊天室:" + buffer);
                                memberExit(queueChangeAttachment);
                                break;
                            case ChatRoomQueueChange:
                                ChatRoomQueueChangeAttachment changeAttachment =
                                        (ChatRoomQueueChangeAttachment) roomMessage.getAttachment();
                                buffer.append("队列变更：");
                                buffer.append("type = ");
                                buffer.append(changeAttachment.getChatRoomQueueChangeType());
                                buffer.append(", key = ");
                                buffer.append(changeAttachment.getKey());
                                buffer.append(", value = ");
                                buffer.append(changeAttachment.getContent());
                                Log.i("测试","测试 队列变更："+buffer);
                                // Seat changes go to the subclass hook.
                                onQueueChange(changeAttachment);
                                break;
                            // Batch queue changes are only written to the log buffer.
                            case ChatRoomQueueBatchChange:
                                Log.i("测试","测试 队列批量变更");
                                ChatRoomPartClearAttachment partClearAttachment =
                                        (ChatRoomPartClearAttachment) roomMessage.getAttachment();
                                buffer.append("队列批量变更：");
                                buffer.append(partClearAttachment.getChatRoomQueueChangeType());
                                for (String key : partClearAttachment.getContentMap().keySet()) {
                                    buffer.append("key = ");
                                    buffer.append(key);
                                    buffer.append(", value= ");
                                    buffer.append(partClearAttachment.getContentMap().get(key));
                                    buffer.append(" ");
                                }
                                break;
                            // Temporary mute of the current user calls the subclass mute hooks and
                            // shows a toast; a null account skips it.
                            case ChatRoomMemberTempMuteAdd:
                                ChatRoomTempMuteAddAttachment tempMuteAddAttachment =
                                        (ChatRoomTempMuteAddAttachment) roomMessage.getAttachment();
                                if (Preferences.getUserAccount(App.getInstance()) == null){
                                    break;
                                }
                                // Only the first target is compared with the current account.
                                if(Preferences.getUserAccount(App.getInstance()).equals(tempMuteAddAttachment.getTargets().get(0))){
                                    memberMuteAdd(tempMuteAddAttachment);
                                    beMutedText();
                                    ToastUtils.show("您已被禁言");
                                }
                                break;
                            case ChatRoomMemberTempMuteRemove:
                                ChatRoomTempMuteRemoveAttachment tempMuteRemoveAttachment =
                                        (ChatRoomTempMuteRemoveAttachment) roomMessage.getAttachment();
                                if (Preferences.getUserAccount(App.getInstance()) == null){
                                    break;
                                }
                                if(User.getAppUserName().equals(tempMuteRemoveAttachment.getTargetNicks().get(0))){
                                    // Fetches the user's member record and calls cancelMute only
                                    // when it is neither temporarily nor permanently muted.
                                    RoomMemberCache.getInstance().fetchMember(roomInfo.getNeteaseRoomId()+"", User.getAppUserId(),new RequestCallback<List<ChatRoomMember>>() {
                                        @Override
                                        public void onSuccess(List<ChatRoomMember> members) {
                                            ChatRoomMember crm = members.get(0);
                                            if (!crm.isTempMuted() && !crm.isMuted()) {
                                                cancelMute();
                                            }
                                        }
                                        @Override
                                        public void onFailed(int code) {
                                        }
                                        @Override
                                        public void onException(Throwable exception) {
                                        }
                                    });
                                    memberMuteRemove(tempMuteRemoveAttachment);
                                }
                                break;
                            // Room-wide mute calls the same hook as a personal mute.
                            case ChatRoomRoomMuted:
                                beMutedText();
                                break;

                            // Room-wide unmute fetches the user's member record and restores input
                            // only if no personal mute remains.
                            case ChatRoomRoomDeMuted:
                                //全员解除禁言后，若本人也未被单独禁言则恢复输入
                                RoomMemberCache.getInstance().fetchMember(roomInfo.getNeteaseRoomId()+"", User.getAppUserId(),new RequestCallback<List<ChatRoomMember>>() {
                                    @Override
                                    public void onSuccess(List<ChatRoomMember> members) {
                                        ChatRoomMember crm = members.get(0);
                                        if (!crm.isTempMuted() && !crm.isMuted()) {
                                            cancelMute();
                                        }
                                    }
                                    @Override
                                    public void onFailed(int code) {
                                    }
                                    @Override
                                    public void onException(Throwable exception) {
                                    }
                                });
                                break;
                            // When the current account is the first target, calls the mute hook,
                            // shows a toast and swaps the input icon to the muted image.
                            case ChatRoomMemberMuteAdd:
                                ChatRoomNotificationAttachment addAttachment = (ChatRoomNotificationAttachment) roomMessage.getAttachment();
                                if (Preferences.getUserAccount(App.getInstance()) != null
                                        && Preferences.getUserAccount(App.getInstance()).equals(addAttachment.getTargets().get(0))) {//判断返回对象
                                    beMutedText();
                                    ToastUtils.show("您已被禁言.");
                                    iv_input.setImageResource(R.mipmap.audio_is_mute);
                                }
                                // Joins all target nicknames with commas.
                                StringBuffer buffer1 = new StringBuffer();
                                if(addAttachment != null && addAttachment.getTargetNicks() != null){
                                    for (int i = 0; i < addAttachment.getTargetNicks().size(); i++) {
                                        if(i == 0){
                                            buffer1.append(addAttachment.getTargetNicks().get(i));
                                        }else{
                                            buffer1.append( "," + addAttachment.getTargetNicks().get(i));
                                        }
                                    }
                                }
                                String content = buffer1 + " 被禁言";
                                scrollToBottom();
                                break;
                            case ChatRoomMemberMuteRemove:
                                ChatRoomNotificationAttachment removeAttachment = (ChatRoomNotificationAttachment) roomMessage.getAttachment();
                                if (Preferences.getUserAccount(App.getInstance()) == null){
                                    break;
                                }
                                if (User.getAppUserName().equals(removeAttachment.getTargetNicks().get(0))){
                                    RoomMemberCache.getInstance().fetchMember(roomInfo.getNeteaseRoomId()+"", User.getAppUserId(),new RequestCallback<List<ChatRoomMember>>() {
                                        @Override
                                        public void onSuccess(List<ChatRoomMember> members) {
                                            ChatRoomMember crm = members.get(0);
                                            if (!crm.isTempMuted() && !crm.isMuted()) {
                                                cancelMute();
                                            }
                                        }
                                        @Override
                                        public void onFailed(int code) {
                                        }
                                        @Override
                                        public void onException(Throwable exception) {
                                        }
                                    });
                                }
                                break;

                            // Room info update notification.
                            case ChatRoomInfoUpdated:
                                ChatRoomNotificationAttachment updateAttachment =
                                        (ChatRoomNotificationAttachment) roomMessage.getAttachment();
                                Map<String, Object> updateExtension = updateAttachment.getExtension();
                                if (updateExtension == null) {
                                    return;
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        messageInComing(roomMessage);
                    }
                }
            }
            // Logs the whole batch summary once.
            if (buffer.length() > 0) {
                Log.i(TAG, buffer.toString());
            }
        }
    };




    /**
     * Custom notifications go straight to the subclass.
     */
    private Observer<CustomNotification> customNotification = this::receiveNotification;

    /**
     * Subclass handler for custom notifications from the observer above.
     */
    protected abstract void receiveNotification(CustomNotification customNotification);

    //管理员房卡视图设置
    protected abstract void setManagerView();

    /**
     * Hook for opening the gift dialog for a user; empty here.
     */
    protected void showGiftDialog(String userId){

    }

    /**
     * Parser for room custom attachments.
     */
    private AudioCustomAttachParser audioCustomAttachParser = new AudioCustomAttachParser();

    /**
     * Audio parameters applied in joinAudioRoom after the base settings.
     */
    protected abstract AVChatParameters getRtcParameters();

    //是否关闭房间内所有人的声音，默认不关闭
    protected boolean isCloseVoice = false;
    //是否关闭我的声音，默认不关闭
    protected boolean isCLoseMySay = false;

    //文字禁言处理
    protected void memberMuteAdd(ChatRoomTempMuteAddAttachment muteAddAttachment){

    }
    //解除文字禁言处理
    protected void memberMuteRemove(ChatRoomTempMuteRemoveAttachment muteRemoveAttachment) {
    }

    /**
     * Sends a text message announcing room-wide chat ban or lift, with remote extension type 1.
     */
    protected void muteAll(boolean mute) {
        String  content = mute ? "禁止所有人聊天" : "取消禁止所有人聊天";
        scrollToBottom();
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(
                roomInfo.getNeteaseRoomId() + "",content.trim());
        Map<String, Object> remote = new HashMap<>();
        remote.put("type", 1);
        message.setRemoteExtension(remote);

        // Sent without a result callback.
        chatRoomService.sendMessage(message, true);
    }

    /**
     * Sends a status line for type 1 (on seat), 2 (muted) or 3 (kicked); any other type sends an
     * empty message. The remote extension type is 1.
     */
    protected void tipState(String type,String nick){
        String content = "";
        if ("1".equals(type)) {
            content = nick + " 上麦";
        } else if ("2".equals(type)) {
            content = nick + " 被禁言";
        } else if ("3".equals(type)) {
            content = nick + " 被踢出房间";
        }
        scrollToBottom();
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(
                roomInfo.getNeteaseRoomId() + "",content.trim());
        Map<String, Object> remote = new HashMap<>();
        remote.put("type", 1);
        message.setRemoteExtension(remote);

        chatRoomService.sendMessage(message, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.i("csc","发送成功");
            }
            @Override
            public void onFailed(int code) {
                Log.i("csc","i="+code);

            }
            @Override
            public void onException(Throwable exception) {
                Log.i("csc","throwable="+exception);
            }
        });
    }

    /**
     * Restores the normal input icon and tells the user the mute was lifted.
     */
    protected void cancelMute(){
        ToastUtils.show("您已被解除禁言");
        iv_input.setImageResource(R.mipmap.audio_input_iocn);
    }

    /**
     * Creates the RTC room and then joins it; failure to create also continues to join, while an
     * exception does not.
     */
    protected void createAudioRoom(String roomId, final EnterChatRoomResultData resultData) {
        AVChatManager.getInstance().createRoom(roomId, "",
                new AVChatCallback<AVChatChannelInfo>() {
                    @Override
                    public void onSuccess(AVChatChannelInfo info) {
                        Log.d("csc","createAudioRoom 聊天室id"+roomId);
                        joinAudioRoom(resultData);
                    }
                    @Override
                    public void onFailed(int code) {
                        Log.e("csc", "创建音频房间失败，"
                                + " code = " + code
                                + " , room id = " + roomId);
                        // Joining still proceeds because the room may already exist.
                        joinAudioRoom(resultData);
                    }
                    @Override
                    public void onException(Throwable e) {
                        Log.e("csc", "创建音频房间失败 , e = " + e.getMessage());
                    }
                });
    }

    /**
     * Maps a volume to a step from 0 to 8: divide by 40, then count halvings until 0. Example: 200
     * gives level 5, halving 5, 2, 1 gives step 3; 39 gives 0; 5120 or more reaches the cap of 8.
     */
    private int findVolumeStep(int volume) {
        // 每 40 为一档，按倍数递增换算等级，最多 8 级
        int level = volume / 40;
        int step = 0;
        while (level > 0) {
            ++step;
            level = level / 2;
        }
        return step > 8 ? 8 : step;
    }

    /**
     * 点击上下麦
     */
    protected void queueUpOrDown(int index, String operate) {
        // Sends a seat up or down request to the server. Only one request may be in flight:
        // voiceOperateLoading is set here and cleared in onSuccess or onFaild for the mic operate
        // path.
        if (voiceOperateLoading){
            //上一次上下麦操作尚未返回
            return;
        }
        voiceOperateLoading = true;
        // Operates 1 and 9 count as going up; method 1 or 2 is passed through to the request.
        boolean isUP = operate.equals("1")
                                                        || operate.equals("9");
        int method = isUP ? 1 : 2;

        HashMap param = new HashMap<>();
        param.put("index",index+"");
        param.put("roomId",roomInfo.getId()+"");
        param.put("operateType",operate);
        String userName = User.getAppUserName();
        String userIcon = DemoCache.getAvatar();
        String userId = User.getAppUserId();
        // The member payload carries the user id, name, avatar, prize info and the current
        // microphone mute state.
        param.put("member", new QueueMember(userId,userName,userIcon, User.getUserBean().getUserPrizeInfoEntity(), BaseAudioRoomFragment2.getMicrophoneMute()));

        // status is 1 when queueMap holds the seat and 2 when it does not; reason is 0 unless the
        // seat status is 4, which gives 7.
        String state = "1";
        String reason = "0";
        QueueInfo queueInfo = queueMap.get(QueueInfo.getKeyByIndex(index));
        if (queueInfo != null){
            // Status 3 stops without a request and clears the loading flag so later taps still
            // work.
            if (queueInfo.getStatus() == 3){
                //该麦位不可操作，不发请求
                voiceOperateLoading = false;
                return;
            }else if (queueInfo.getStatus() == 4){
                reason = "7";
            }
        }else {
            state = "2";
        }
        param.put("status",state);

        param.put("reason",reason);
        // The result returns to onSuccess or onFaild with the path as key.
        mPostRequest.requestPost2("http://203.0.113.1:81/voice-room/mic/operate", param,this,method);
    }

    /**
     * Dispatches HTTP replies by request path; each branch updates the view tied to that endpoint.
     */
    @Override
    public void onSuccess(String path, String success, int code) {
        switch (path){
            case "http://203.0.113.1:81/voice-room/member/page":
                ll_userList.setVisibility(View.VISIBLE);
                CommonList commonList = JsonObjectUtils.parseJsonToBean(success, CommonList.class);
                // An empty or missing row list hides all three avatar slots.
                if (commonList == null || commonList.getData().getRows() == null || commonList.getData().getRows().size()<=0){
                    icon1.setVisibility(View.GONE);
                    icon2.setVisibility(View.GONE);
                    icon3.setVisibility(View.GONE);
                }else {
                    lineUserBeans= JsonUtils.listFromJson(JsonUtils.toJson(commonList.getData().getRows()), AudioRoomLineUserBean.class);
                    // One or two rows show that many avatars; three or more show only the first
                    // three.
                    if (lineUserBeans.size() == 1) {
                        icon1.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomActivity.this).load(lineUserBeans.get(0).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon1);
                        icon2.setVisibility(View.GONE);
                        icon3.setVisibility(View.GONE);
                    } else if (lineUserBeans.size() == 2) {
                        icon1.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomActivity.this).load(lineUserBeans.get(0).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon1);
                        icon2.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomActivity.this).load(lineUserBeans.get(1).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon2);
                        icon3.setVisibility(View.GONE);
                    } else if (lineUserBeans.size() > 2) {
                        icon1.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomActivity.this).load(lineUserBeans.get(0).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon1);
                        icon2.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomActivity.this).load(lineUserBeans.get(1).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon2);
                        icon3.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomActivity.this).load(lineUserBeans.get(2).getAvatar()).apply(new RequestOptions().circleCrop()).into(img_icon3);
                    }else {
                        icon1.setVisibility(View.GONE);
                        icon2.setVisibility(View.GONE);
                        icon3.setVisibility(View.GONE);
                    }
                }
                break;
            // A successful enter resets the retry flag and reloads the avatar strip.
            case "http://203.0.113.1:81/voice-room/enter":
                Log.d("AudioRoom", "加入聊天室接口成功");
                enterRetried = false;
                roomMeberList();
                break;
            // Clears the seat request guard set in queueUpOrDown.
            case "http://203.0.113.1:81/voice-room/mic/operate":
                voiceOperateLoading = false;
                break;
            case "http://203.0.113.1:81/voice-room/leave":
                Log.d("AudioRoom", "离开聊天室接口成功");
                break;
            // The room detail reply continues setup in initDataAfterGetDetail.
            case "http://203.0.113.1:81/voice-room/detail":
                initDataAfterGetDetail(success);
                break;
            // The owner's level tag background takes the style colour when present, and the sex
            // icon is male for sex 1, female otherwise.
            case "http://203.0.113.1:81/user/detail":
                UserBean userBean = ((BaseObjectBean<UserBean>)parseJsonToBean(success,new TypeToken<BaseObjectBean<UserBean>>(){}.getType())).getData();
                if (userBean.getLevelStyle()!=null&&!TextUtils.isEmpty(userBean.getLevelStyle().getColor())) {
                    GradientDrawable myGrad = (GradientDrawable) tag_box.getBackground();
                    if (myGrad!=null) {
                        myGrad.setColor(Color.parseColor(userBean.getLevelStyle().getColor()));
                    }
                }
                tv_level.setText(userBean.getLevel()+"");
                if (userBean.getSex()==1){
                    iv_sex.setImageResource(R.mipmap.item_male);
                }else{
                    iv_sex.setImageResource(R.mipmap.item_woman);
                }

                // Nested thresholds each load a later image over the last. Example: level 50 loads
                // star then moon, so moon shows; 100 and up ends on king; below 30 loads nothing.
                if (30 <= userBean.getLevel()) {
                    Glide.with(this).load(R.drawable.level_tag_star).into(tag_img);
                    if (45 <= userBean.getLevel()) {
                        Glide.with(this).load(R.drawable.level_tag_moon).into(tag_img);
                        if (70 <= userBean.getLevel()) {
                            Glide.with(this).load(R.drawable.level_tag_sun).into(tag_img);
                            if (100 <= userBean.getLevel()) {
                                Glide.with(this).load(R.drawable.level_tag_king).into(tag_img);
                            }
                        }
                    }
                }
                break;
            // The online count shows the reply's data string; a parse error is only printed.
            case "http://203.0.113.1:81/voice-room/getRoomSentiment":
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    String data = jsonObject.getString("data");
                    onlineCount.setText(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:break;
        }
    }

    /**
     * A failed enter is retried once with the stored RTC chat id; enterRetried blocks a second
     * retry until a success resets it.
     */
    @Override
    public void onFaild(String s, String error, int code) {
        switch (s){
            case "http://203.0.113.1:81/voice-room/enter":
                if (roomInfo != null && !enterRetried) {
                    enterRetried = true;
                    enterRoom(roomInfo.getId()+"",chatId+"");
                }
                break;
            // Any mic operate failure clears the guard; only codes 2 and 8 show a toast.
            case "http://203.0.113.1:81/voice-room/mic/operate":
                voiceOperateLoading = false;
                if (code == 2) {
                    ToastUtils.show("操作失败，请再试一次.");
                } else if (code == 8) {
                    ToastUtils.show("操作失败. 请再试一次.");
                }
                break;
            default:break;
        }
    }
    /**
     * Tells the server the user entered the room with the given channel id.
     */
    public void enterRoom(String id,String channelId){
        HashMap<String, String> param = new HashMap<>();
        param.put("roomId", id);
        // The member-in path sends 0 and the retry path sends the RTC chat id.
        param.put("channelId", channelId);
        postHttp("http://203.0.113.1:81/voice-room/enter", param);
    }

    /**
     * Tells the server the user left the room.
     */
    public void leaveRoom(String id){
        HashMap<String, String> param = new HashMap<>();
        param.put("roomId", id);
        postHttp("http://203.0.113.1:81/voice-room/leave", param);
    }



    // 设置麦克风状态
    protected void muteSelfAudio() {
        // Toggles the microphone from its current state. Example: if muted, the closed icon is
        // loaded, isCLoseMySay becomes false and the microphone is unmuted.
        if (AVChatManager.getInstance().isMicrophoneMute()) {
            Glide.with(this).load(R.mipmap.ic_bootom_colese_mic).into(ivSelfAudioSwitch);
            isCLoseMySay = false;//开启麦克风
        }else {
            Glide.with(this).load(R.mipmap.ic_bootom_open_mic).into(ivSelfAudioSwitch);
            isCLoseMySay = true;
        }
        // Reads the mute state again and sets its opposite, so the flag set above and the real
        // state stay in step.
        AVChatManager.getInstance().setMicrophoneMute(!AVChatManager.getInstance().isMicrophoneMute());
    }

    // 设置房间语音允许关闭
    protected void muteRoomAudio(boolean mute) {
        // Mutes or unmutes all remote audio and stores the same value in isCloseVoice.
        AVChatManager.getInstance().muteAllRemoteAudio(mute);
        if (mute){
            isCloseVoice = true;
        }else {
            isCloseVoice = false;
        }
    }

    /**
     * Assigned in initDataAfterGetDetail; calls made before the room detail reply arrive find it
     * null.
     */
    protected ChatRoomService chatRoomService;

    //拉取聊天室信息，结果未使用
    protected void updateRoomInfo() {
        chatRoomService.fetchRoomInfo(roomInfo.getNeteaseRoomId()+"").setCallback(new RequestCallback<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo param) {
            }
            @Override
            public void onFailed(int code) {
            }
            @Override
            public void onException(Throwable exception) {
            }
        });

    }

    /**
     * Joins with an empty room id argument.
     */
    protected void joinAudioRoom(final EnterChatRoomResultData resultData) {
        joinAudioRoom("", resultData);
    }


    /**
     * RTC chat id from the last successful join, sent by the enter retry.
     */
    private String chatId = "";
    /**
     * Allows only one retry of the enter request per failure run.
     */
    private boolean enterRetried = false;
    /**
     * Kept so onDestroy can unregister it.
     */
    private MyPhoneCallListener myPhoneCallListener;
    /**
     * Turns on RTC with the configured servers, applies quality and subclass parameters, then
     * joins the audio room named by the NIM room id. A successful join loads the seats; code 404
     * creates the room first; other failures finish the screen.
     */
    protected void joinAudioRoom(String roomId, final EnterChatRoomResultData resultData) {
        try {
            AVChatManager.getInstance().enableRtc(AVPrivatizationConfig.getServerAddresses(this));
            // High quality audio and speaker reporting are set only when their keys report
            // themselves writable.
            if(AVChatParameters.KEY_AUDIO_HIGH_QUALITY.writable()) {
                AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_HIGH_QUALITY, true);
            }
            AVChatManager.getInstance().setChannelProfile(1);

            // Subclass parameters are applied after the base ones, so they override the settings
            // above.
            AVChatManager.getInstance().setParameters(getRtcParameters());
            if(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER.writable()) {
                AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
            }
            LogUtils.showLog(TAG, "测试 开始加入聊天室 ："+System.currentTimeMillis());
            // Uses roomInfo's NIM id, so roomInfo must be loaded.
            AVChatManager.getInstance().joinRoom2(roomInfo.getNeteaseRoomId()+"", AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
                @Override
                public void onSuccess(AVChatData data) {
                    enterRoomSuccess2(resultData);
                    LogUtils.showLog(TAG, "测试 加入聊天室成功 joinAudioRoom + onSuccess："+ System.currentTimeMillis());
                    // Stored for the enter retry in onFaild.
                    chatId = data.getChatId()+"";
                }

                @Override
                public void onFailed(int code) {
                    LogUtils.showLog(TAG, "测试 加入聊天室失败 code："+code);
                    // 404 leads to createAudioRoom, which calls this method again after creating.
                    if (404 == code) {
                        // 音频房间不存在时先创建
                        createAudioRoom(roomInfo.getNeteaseRoomId() + "", resultData);
                        return;
                    }
                    finish();
                }

                @Override
                public void onException(Throwable exception) {
                    LogUtils.showLog(TAG, "测试 加入聊天室错误 onException ："+exception.getMessage());
                    finish();
                }
            });
        } catch (Exception e) {
            // A setup exception releases the room and finishes the screen.
            LogUtils.showLog(TAG, "测试 加入聊天室异常 e ："+e.getMessage());
            release();
            finish();
        }
    }
    /**
     * Loads the server queue into the seat grid and removes any floating room view.
     */
    protected void enterRoomSuccess(EnterChatRoomResultData result) {
        chatRoomService.fetchQueue(roomInfo.getNeteaseRoomId() + "").setCallback(new RequestCallback<List<Entry<String, String>>>() {
            @Override
            public void onSuccess(List<Entry<String, String>> param) {
                initQueue(param);
            }
            @Override
            public void onFailed(int code) {
                ToastUtils.show("获取队列失败 ，  code = " + code);
            }
            @Override
            public void onException(Throwable exception) {
                ToastUtils.show("获取队列异常，  e = " + exception);
            }
        });
        if (FloatingView.get().remove()!=null){
            FloatingView.get().remove();
        }
    }
    /**
     * Called after a successful RTC join; fetches the queue into initQueue and removes the
     * floating view.
     */
    public void enterRoomSuccess2(EnterChatRoomResultData result) {
        chatRoomService.fetchQueue(roomInfo.getNeteaseRoomId() + "").setCallback(new RequestCallback<List<Entry<String, String>>>() {
            @Override
            public void onSuccess(List<Entry<String, String>> param) {
                initQueue(param);
            }
            @Override
            public void onFailed(int code) {
                ToastUtils.show("获取队列失败 ，  code = " + code);
            }
            @Override
            public void onException(Throwable exception) {
                ToastUtils.show("获取队列异常，  e = " + exception);
            }
        });
        if (FloatingView.get().remove()!=null){
            FloatingView.get().remove();
        }
    }

    private void sendTextMessage() {
    }

    /**
     * Clears the saved minimized room; if a room is loaded, leaves the seat when occupied, calls
     * the leave endpoint and leaves RTC. The screen finishes in every RTC callback outcome.
     */
    protected void release() {
        SPUtils.saveObject("audioRoomData",null);
        if (roomInfo != null) {
            // A seat down request is sent only when the user holds a seat.
            if (currentIndex != -1){
                queueUpOrDown(currentIndex,"2");
            }
            leaveRoom(roomInfo.getId()+"");
            // Leaving RTC is asynchronous; the chat room exit and finish happen in the callback.
            AVChatManager.getInstance().leaveRoom2(roomInfo.getNeteaseRoomId()+"", new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.i(TAG,"测试 离开聊天室 onSuccess");
                    AVChatManager.getInstance().disableRtc();
                    // The null check lets only the first successful callback exit the chat room,
                    // since roomInfo is then cleared.
                    if(roomInfo != null){
                        //聊天室释放
                        chatRoomService.exitChatRoom(roomInfo.getNeteaseRoomId() + "");
                        roomInfo = null;
                    }
                    finish();
                }
                @Override
                public void onFailed(int i) {
                    Log.i(TAG,"测试 离开聊天室 onFailed："+i);
                    finish();
                }
                @Override
                public void onException(Throwable throwable) {
                    Log.i(TAG,"测试 离开聊天室 onException："+throwable.getMessage());
                    finish();
                }
            });
        }

    }
    /**
     * Leaves a previously minimized room given as data, without touching this screen's own room;
     * only failure or exception finishes this screen.
     */
    protected void release(AudioRoomData audioRoomData) {
        SPUtils.saveObject("audioRoomData",null);
        if (audioRoomData != null) {
            leaveRoom(audioRoomData.getId()+"");
            AVChatManager.getInstance().leaveRoom2(audioRoomData.getNeteaseRoomId()+"", new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // On success RTC is disabled but the screen stays open.
                    AVChatManager.getInstance().disableRtc();
                }
                @Override
                public void onFailed(int i) {
                    finish();
                }
                @Override
                public void onException(Throwable throwable) {
                    finish();
                }
            });
        }

    }

    /**
     * Base layout inflated by the parent class; findBaseView requires it to contain the root view.
     */
    @Override
    protected int getLayoutById() {
        return R.layout.base_audio_ui;
    }

    /**
     * Layout id that subclasses provide.
     */
    protected abstract int getContentViewID();

    /**
     * Set in initData; compared with the current time in 5000 ms checks.
     */
    protected long inRoomTime = 0;

    /**
     * Builds an outgoing gift bean with the current user as sender and the gift and receiver
     * fields copied from the base bean.
     */
    private SendGiftBean createGiftBean(BaseGiftBean baseGiftBean) {
        SendGiftBean sendBean = new SendGiftBean();
        sendBean.setUser_name(User.getAppUserName());
        sendBean.setUser_pic(User.getAppUserAvatar());
        sendBean.setGift_id(baseGiftBean.getGiftId());
        sendBean.setGift_name(baseGiftBean.getGiftName());
        sendBean.setGift_pic(baseGiftBean.getGiftImg());
        sendBean.setReceiver(baseGiftBean.getReceiver());
        sendBean.setOther_user_id(baseGiftBean.getReceiverId());
        return sendBean;
    }

    /**
     * 电话变化回调控麦
     */
    private void telephony() {
        // Registers a call state listener: ringing or talking mutes microphone and remote audio,
        // ending a call restores them. Registration errors are swallowed.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                // Held in a field so onDestroy can detach it.
                myPhoneCallListener = new MyPhoneCallListener();
                myPhoneCallListener.setCallListener(new MyPhoneCallListener.CallListener() {
                    @Override
                    public void onCallRinging() {
                        Glide.with(BaseAudioRoomActivity.this).load(R.mipmap.ic_bootom_open_mic).into(ivSelfAudioSwitch);
                        // During a call the microphone and all remote audio are muted;
                        // muteRoomAudio also sets isCloseVoice to true.
                        AVChatManager.getInstance().setMicrophoneMute(true);
                        ivRoomAudioSwitch.setSelected(true);
                        muteRoomAudio(true);
                    }
                    @Override
                    public void onCallTalking() {
                        Glide.with(BaseAudioRoomActivity.this).load(R.mipmap.ic_bootom_open_mic).into(ivSelfAudioSwitch);
                        AVChatManager.getInstance().setMicrophoneMute(true);
                        ivRoomAudioSwitch.setSelected(true);
                        muteRoomAudio(true);
                    }
                    @Override
                    public void onCallEnd() {

                        // The icon is redrawn from the seat flag and isCLoseMySay; without a seat
                        // the plain rectangle image is shown.
                        if ((boolean)SPUtils.get("isInMic", false)){
                            if (isCLoseMySay){//为false开麦
                                Glide.with(BaseAudioRoomActivity.this).load(R.mipmap.ic_bootom_open_mic).into(ivSelfAudioSwitch);

                            }else {
                                Glide.with(BaseAudioRoomActivity.this).load(R.mipmap.ic_bootom_colese_mic).into(ivSelfAudioSwitch);
                            }
                        }else {
                            Glide.with(BaseAudioRoomActivity.this).load(R.mipmap.rectangle).into(ivSelfAudioSwitch);

                        }
                        // The microphone stays muted if the user chose mute or holds no seat.
                        // Example: on a seat with isCLoseMySay false, the microphone is unmuted.
                        AVChatManager.getInstance().setMicrophoneMute(isCLoseMySay || !(boolean)SPUtils.get("isInMic", false));
                        ivRoomAudioSwitch.setSelected(false);
                        // Remote audio is unmuted only after 5000 ms in the room.
                        if (System.currentTimeMillis() - inRoomTime > 5000){
                            muteRoomAudio(false);
                        }
                    }
                });
                // LISTEN_CALL_STATE delivers ringing, talking and idle changes to the listener.
                telephonyManager.listen(myPhoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
            }
        }

    }

    /**
     * With a loaded room, back minimizes instead of leaving: flags and room data are saved, a
     * floating view with the cover is shown and MainActivity is launched without finishing this
     * screen. Without a room it simply finishes.
     */
    @Override
    public void onBackPressed() {
        // The saved room data is later compared in initDataAfterGetDetail to release it if a
        // different room is opened.
        if(roomInfo != null){
            SPUtils.put("isMin",true);
            SPUtils.saveObject("audioRoomData",roomInfo);
            SPUtils.put("roomId",roomId);
            FloatingView.get().add().icon(roomInfo.getCoverImage());
            Intent intent = new Intent(BaseAudioRoomActivity.this, MainActivity.class);
            // Starts MainActivity with FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            Log.i("csc555",ActivityController.activityList.toString());
        }else {
            finish();
        }
    }

    /**
     * Returning to the screen removes the floating view shown by onBackPressed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(FloatingView.get().remove()!=null){
            FloatingView.get().remove();
            Log.i("csc","FloatingView.get()2"+(FloatingView.get()==null));
        }
    }
    //未读消息
    private TextView tv_pop;
    /**
     * Unread badge container hidden when the count is 0.
     */
    private FrameLayout fl_pop;

    /**
     * Adds or removes this activity as the unread count callback; initData adds and onDestroy
     * removes.
     */
    private void registerMsgUnreadInfoObserver(boolean register) {
        if (register) {
            ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
        } else {
            ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
        }
    }

    /**
     * Shows the unread count on the badge, capped as 99+. Example: 5 shows 5, 99 or more shows
     * 99+, and 0 hides the badge.
     */
    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        int unread = item.unread();
        if (unread < 99){
            tv_pop.setText(String.valueOf(unread));
        }else{
            tv_pop.setText("99+");
        }
        // Visibility is changed only when different, which avoids redundant layout requests.
        if (unread==0){
            if (View.GONE != fl_pop.getVisibility()) {
                fl_pop.setVisibility(View.GONE);
            }
        }else {
            if (fl_pop.getVisibility() != View.VISIBLE) {
                fl_pop.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Polls the sentiment endpoint every 10 minutes on the executor thread, starting immediately.
     */
    private void getHotLoop(){
        hotLoop.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (isHotLoop){
                    getRoomSentiment();
                }
            }
        },0, 10, TimeUnit.MINUTES);

    }

    /**
     * The reply text is shown in the online count view by onSuccess.
     */
    private void getRoomSentiment(){
        getHttp("http://203.0.113.1:81/voice-room/getRoomSentiment", HttpParam.getRoomSentiment(roomId));
    }

    /**
     * Returns true when the current user id string equals the string form of any manager id.
     * Example: ids 12 and 34 with user 34 gives true; a null or empty list gives false.
     */
    public boolean isManager(){
        boolean isExist = false;
        if (managerList!= null && managerList.length>0){
            String userIdNow = User.getAppUserId();
            // The loop keeps going after a match; the result is the same.
            for (long id:managerList){
                String idStr = String.valueOf(id);
                if (!TextUtils.isEmpty(userIdNow) && userIdNow.equals(idStr)){
                    isExist = true;
                }
            }
        }

        return isExist;
    }

}
