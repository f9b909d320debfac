/*
 * Drives the shared part of a voice chat room screen: it loads the room detail over HTTP, builds
 * the header, the eight-seat grid, the chat and broadcast tabs, the gift animations and the music
 * bar, and leaves room-specific behaviour to subclasses through abstract hooks. The usual order is
 * initView (views and tabs), then initData (room detail request), then initDataAfterGetDetail when
 * the detail arrives (room state, chat-room service, subclass setupBaseView), then joinAudioRoom,
 * whose success callback registers the chat-room, kick-out, audio-state and broadcast observers.
 * Incoming chat-room messages are filtered to this room and dispatched by notification type.
 * Seat-queue changes rebuild the seats from entries whose keys start with "queue_", mute notices
 * update the chat input, and other messages become chat lines, gifts or expressions. Gifts wait in
 * a FIFO list and play one at a time, and onDestroy unregisters the observers, cancels timers and
 * dialogs, and resets the static room id.
 */
package com.cn.obbedex.audioroom.fragment2;

import android.animation.AnimatorSet;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout2;
import com.cn.obbedex.adapter.recycler.audio.RoomSendMsgAdapter;
import com.cn.obbedex.adapter.recycler.audio.RoomSvgAdapter;
import com.cn.obbedex.audioroom.adapter.QueueAdapter;
import com.cn.obbedex.audioroom.base.BaseAdapter;
import com.cn.obbedex.audioroom.fragment2.message.ExpandFragment;
import com.cn.obbedex.audioroom.fragment2.message.PublicScreenFragment;
import com.cn.obbedex.audioroom.model.QueueInfo;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.audioroom.observer.MyBroadcastMessage;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.bean.audio.LanguageListBean;
import com.cn.obbedex.dialog.RoomGiftDialog2;
import com.cn.obbedex.dialog.RoomMessageDialog;
import com.cn.obbedex.dialog.audio.AudioExpandDialog;
import com.cn.obbedex.dialog.audio.EmoticonsDialog;
import com.cn.obbedex.dialog.web.WebGameDialog;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.view.rewardlayout.RewardLayout;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.opensource.svgaplayer.SVGAImageView;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import android.text.TextUtils;
import com.cn.obbedex.audioroom.RoomMemberCache;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.audio.RoomThemeBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.GsonUtil;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomPartClearAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomRoomMemberInAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteAddAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteRemoveAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.activity.WebActivity2;
import com.cn.obbedex.audioroom.custom.AudioCustomAttachParser;
import com.cn.obbedex.audioroom.dialog.TipSingleDialog;
import com.cn.obbedex.audioroom.utils.MusicUtil;
import com.cn.obbedex.audioroom.utils.ReconnectUtil;
import com.cn.obbedex.bean.MusicBean2;
import com.cn.obbedex.bean.audio.ExpandBean;
import com.cn.obbedex.config.MainConfig;
import com.cn.obbedex.nim.AVChatProfile;
import com.cn.obbedex.utils.APPUtil;
import com.cn.obbedex.utils.AnimationUtil;
import com.cn.obbedex.utils.KeyboardUtil;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.util.SoftKeyBoardListener;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.avchatkit.module.SimpleAVChatStateObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import java.util.HashMap;
import android.text.Selection;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.cn.obbedex.audioroom.utils.NeteaseUtil;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import androidx.fragment.app.Fragment;
import com.cn.obbedex.adapter.viewpager.ExclusiveEventAdapter;
import com.cn.obbedex.audioroom.adapter.MessageListAdapter;
import com.cn.obbedex.audioroom.dialog.ExitDialog;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.view.rewardlayout.AnimUtils;
import com.cn.obbedex.view.rewardlayout.BaseGiftBean;
import com.cn.obbedex.view.rewardlayout.NumAnim;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import java.util.ArrayList;
import com.cn.obbedex.audioroom.attachment.AudioGiftAttachmentNew;
import com.cn.obbedex.audioroom.attachment.ExpressionAttachment;
import com.cn.obbedex.audioroom.attachment.RoomOwnerAttachment;
import com.cn.obbedex.audioroom.model.QueueMember;
import com.cn.obbedex.bean.audio.BroadcastMessageBean;
import com.cn.obbedex.utils.JsonUtils;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.util.Entry;
import java.util.Arrays;
import android.graphics.Bitmap;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.utils.SvgMoveUtil;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import android.graphics.drawable.GradientDrawable;
import com.cn.obbedex.acsc.bean.BaseArrayBean2;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.audioroom.newui.BaseAudioRoomActivity2;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.audio.BannedUserBean;
import com.cn.obbedex.config.MyAppConfig;
import com.cn.obbedex.dialog.real.RealAudioDialog;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.inputmethod.InputMethodManager;
import com.cn.obbedex.audioroom.dialog.AudioRoomUserClickDialog;
import com.cn.obbedex.audioroom.utils.IntoAudioRoomUtil;
import com.cn.obbedex.audioroom.utils.P2PNotificationHelper;
import com.cn.obbedex.bean.AudioRoomLineUserBean2;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.fragment.gift.RoomGiftFragment;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import java.util.concurrent.TimeUnit;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import com.cn.obbedex.audioroom.ChooseInviteusersActivity;
import com.cn.obbedex.audioroom.bean.GiftLocationBean;
import com.cn.obbedex.audioroom.dialog.UnmuteDialog2;
import com.cn.obbedex.dialog.UnlockMicDialog;
import com.cn.obbedex.utils.DialogUtil;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.cn.obbedex.audioroom.bean.AvatarMessageTextBean;
import com.cn.obbedex.audioroom.config.AudioConfig;
import com.cn.obbedex.audioroom.music.MusicActivity;
import com.cn.obbedex.dialog.music.MusicVolumeDialog;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

/**
 * Subclasses supply the layout-specific setup (setupBaseView), the manager view refresh, seat and
 * message click handling, custom notification handling and the RTC parameters. Everything else,
 * including the chat-room observers, the seat queue and the gift queue, lives here and reaches
 * subclass code only through those hooks and the empty protected methods near the end.
 */
public abstract class BaseAudioRoomFragment2 extends BaseHttpFragment {

    /**
     * Seat count of a room; the queue builders below create the same number of placeholder seats,
     * indexed 0 to 7, and the seat grid lays them out four per row.
     */
    private final static int      QUEUE_SIZE      = 8;
    public static final String ROOM_INFO_KEY = "room_info_key";
    /**
     * Room-extension key for the owner's microphone: updateMicrophoneRoomInfo writes 0 under this
     * key when the microphone is open and 1 when it is closed.
     */
    public static final String ROOM_MICROPHONE_OPEN = "anchorMute";
    public static final String ROOM_VOICE_OPEN = "room_voice_open";

    protected RecyclerView     rcyQueueRecyclerView;
    protected RecyclerView    recycler_svg, recycler_send_msg;
    public TextView          sendButton;
    protected ImageView        userAvatar;
    protected TextView         userName, userId;
    private TextView sex_tv, tv_level;
    protected ImageView        roomSetingBt;
    protected FrameLayout      icon1, icon2, icon3;
    protected ImageView        img_icon1, img_icon2, img_icon3, iv_follow, iv_user_avatar_frame, iv_homeowner_status, iv_room_tag;
    protected ImageView        ic_bt4,ic_bt5, ivRoomAudioSwitch, ivSelfAudioSwitch, iv_user_status_mike;
    protected TextView         roomTag, tvRoomName, onlineCount;
    protected GridLayoutManager gridLayoutManagerQueue;
    protected List<SendGiftBean> svgMiniList;
    /**
     * Wall-clock time in milliseconds taken in initData, when the room detail is first requested.
     */
    protected long             inRoomTime;
    protected QueueAdapter queueAdapter;
    protected RoomSvgAdapter roomSvgAdapter;
    protected ChatRoomService  chatRoomService;
    protected AudioRoomData roomInfo;
    public String              roomId;
    /**
     * Chat-room id of the current room, static so static helpers can read it without an instance.
     * It is set from the room detail in initDataAfterGetDetail and reset to -1 in onDestroy;
     * expression notifications and queue writes through startUpdateQueue read it, so they target
     * -1 until the detail has arrived.
     */
    public static int          NETEASE_ROOM_ID = -1;
    public static final String TAG            = "BaseAudioRoomFragment2";
    /**
     * First tag of the current room, taken from the detail; release and dialogReadyLeaveRoom set
     * it back to null.
     */
    public static String       ROOM_TAG;

    /**
     * Callbacks into the host screen. This class calls setCurrentItem with 0 from the member strip
     * and with 2 from the hot button, updateRoomView when the room theme changes, and the loading
     * pair around gift sending.
     */
    public static interface OnUpdateListener {
        void setRoomFollowVisibility(int visibility);
        void updateRoomView();
        void showLoadingDialog();
        void dismissLoadingDialog();
        void setCurrentItem(int position);

        void setManagerUpdateView();
    }
    /**
     * Receives premium gifts once their flying images have started.
     */
    public static interface OnUpdateSvgListener {
        void setGorgeousGift(List<SendGiftBean> sendGiftBeans);

    }
    /**
     * Called by showPremiumGifts without a null check, so it must be set before any gift with a
     * play icon arrives.
     */
    OnUpdateSvgListener svgListener;

    OnUpdateListener          updateListener;

    /**
     * Seat of the current user as kept by subclasses; on a kick-out it is cleared through
     * removeQueue when it is not null.
     */
    protected QueueInfo selfQueue;
    /**
     * Last member page parsed in onSuccess; both the in-room page (flag 0) and the manager page
     * (flag 1) overwrite it.
     */
    protected List<AudioRoomLineUserBean> lineUserBeans;
    protected LinearLayout ll_userList;
    protected RelativeLayout rl_room_user;
    protected RewardLayout mLlgiftcontent;
    private RelativeLayout baseAudioView;
    /**
     * Room-sound switch, true while all remote audio is muted. muteRoomAudio sets it, and member
     * joins and seat-queue changes apply it again to the audio engine so the choice survives those
     * events.
     */
    protected boolean isCloseVoice = false;
    /**
     * Set to true by every setDefaultMute variant, including setDefaultMute5, which unmutes.
     */
    protected boolean isCLoseMySay = false;
    protected SVGAImageView  svga_expression;
    protected SVGAImageView  svgInto;
    private LinearLayoutManager msgLayoutManager;
    protected SVGAImageView  svga_user_avatar_frame;

    private ImageView iv_limited_gifts;
    private ImageView circle;
    private LinearLayout tag_box;
    private ImageView tag_img;
    private ImageView iv_sex;
    private ImageView iv_h5;
    private ImageView iv_feed_game;
    private LinearLayout ll_input_layout;
    private ImageView closeButton;
    private FrameLayout ll_seting;
    protected RelativeLayout rl_room_head;
    public FrameLayout ll_send;
    private LinearLayout ll_send_confirm;
    private ImageView iv_expression;
    private FrameLayout fl_pop;
    private ImageView sex;
    private TextView tv_pop;
    protected EditText edtInput;
    public ImageView user_avater_status;
    ImageView iv_input;
    ImageView rv_avatar_volume;
    LinearLayout ll_room_hot;
    /**
     * Chat mute of the current user, separate from the seat mute read by isMuted(). While true,
     * tapping the input icon on the chat page does nothing and the icon shows the muted image.
     */
    boolean isMuted = false;
    /**
     * 观察服务器通知的监听
     */
    private Observer<CustomNotification> customNotification = this::receiveNotification;
    /**
     * Listeners handed to the seat adapter and the chat list; they forward to the abstract
     * onQueueItemClick, onMessageItemClick and onQueueItemLongClick.
     */
    private BaseAdapter.ItemClickListener<QueueInfo>     itemClickListener      = this::onQueueItemClick;
    private BaseAdapter.ItemClickListener<SimpleMessage> msgItemClickListener   = this::onMessageItemClick;
    private BaseAdapter.ItemLongClickListener<QueueInfo> itemLongClickListener  = this::onQueueItemLongClick;
    /**
     * Account ids of room managers. It is replaced whole by a type 321 chat-room message or by the
     * manager page response (flag 1); setManagerView runs after each replacement and isManager
     * scans it.
     */
    protected long[]                             managerList = {};
    /**
     * Chat id of the joined audio channel, stored when the join succeeds.
     */
    private   String                             chatId      = "";
    /**
     * Busy flag for the microphone operate request; onSuccess and onFaild clear it when that
     * request returns.
     */
    protected boolean voiceOperateLoading = false;



    /**
     * Guards the room switch started from a user card so a second tap cannot start another switch;
     * the callbacks in dialogRelease set it back to false.
     */
    protected boolean isDialogReadyLeaveRoom = false;
    /**
     * Single-thread scheduler for the periodic sentiment refresh; getHotLoop schedules it every
     * ten minutes starting at once, and onDestroy and dialogReadyLeaveRoom shut it down.
     */
    private ScheduledExecutorService hotLoop  = Executors.newScheduledThreadPool(1);
    private boolean isHotLoop = true;
    /**
     * Set while a seat operation started by queueUpOrDown is in flight and cleared when the next
     * ChatRoomQueueChange notification arrives. While set, calls to queueUpOrDown without skip are
     * dropped.
     */
    public boolean isQueueUpOrDown = false;


    /**
     * Microphone and local-audio mute states saved by startAudioRecord and restored by
     * endAudioRecord, so recording a voice message leaves the live microphone as it was.
     */
    private boolean startAudioRecordStatusMicrophone = true;
    private boolean startAudioRecordStatusLocal = true;

    WebGameDialog webGameDialog;
    /**
     * Last value passed to registerObserver.
     */
    private boolean isRegisterObserver = true;

    private RoomGiftDialog2 roomGiftDialog2;
    AudioExpandDialog audioExpandDialog;
    EmoticonsDialog emoticonsDialog;
    /**
     * Held weakly; every use checks get() for null before touching the dialog.
     */
    WeakReference<RoomMessageDialog> roomMessageDialog;
    /**
     * Weak reference to this fragment, created in initView. isExist and many callbacks go through
     * it, so late SDK or Glide callbacks do nothing once the fragment is gone.
     */
    WeakReference<BaseAudioRoomFragment2> mBaseAudioRoomFragment2;

    /**
     * Running gift flight animations keyed by a long id; SvgMoveUtil fills the map and stopSvg
     * cancels every entry.
     */
    Map<Long, AnimatorSet> animatorSets;
    /**
     * Running avatar text-bubble animations, filled by SvgMoveUtil.setAvatarMessageTextView and
     * cancelled by stopAvatarMessageText.
     */
    Map<String, AnimatorSet> avatarMessageTextSets;
    /**
     * FIFO of gifts waiting to play; the head is the gift currently on screen. addGiftData starts
     * playback only when the queue goes from empty to one entry, and showGiftListRemove drops the
     * head and plays the next.
     */
    LinkedList<SendGiftBean> giftBeanAll;
    /**
     * Free-gift countdown, rebuilt by each call to setFreeGiftsCountdown and cancelled in
     * onDestroy.
     */
    CountDownTimer freeGiftsTimer;
    /**
     * Chat-mute countdown; setTemporarySilenceCountdown cancels any previous one before starting a
     * new one.
     */
    CountDownTimer temporarySilenceTimer;

    ExpandFragment expandFragment;
    PublicScreenFragment publicScreenFragment;
    XTabLayout2 tab_msg_expand;
    ViewPager vp_msg_expand;
    RoomSendMsgAdapter roomSendMsgAdapter;
    List<LanguageListBean> sendMsgList;
    /**
     * Holder of the broadcast notification observer; created in initBroadcastMessage, and
     * registerObserver registers its observer two seconds late.
     */
    MyBroadcastMessage myBroadcastMessage;

    /**
     * Observers added to AudioService after a successful join; the music and reconnection
     * observers are removed in onDestroy, and onLeaveRoomListener is created by release.
     */
    AudioService.MusicObserver musicObserver;
    AudioService.OnEnterChatRoomListener onEnterChatRoomListener;
    AudioService.OnLeaveRoomListener onLeaveRoomListener;
    AudioService.ReconnectionObserver reconnectionObserver;

    /**
     * Floating music bar; onViewClicked handles its buttons, and updateMusicDataView keeps its
     * visibility and labels in line with MusicUtil.
     */
    FrameLayout fl_music;
    LinearLayout ll_music_expand;
    RelativeLayout rl_music_avatar;
    ImageView iv_music_avatar;
    ImageView iv_music_close_audio;
    ImageView iv_music_enlarge_audio;
    TextView iv_music_name;
    ImageView iv_music_next_audio;
    ImageView iv_music_play_audio;
    ImageView iv_music_volume_audio;
    TextView          iv_music_user_name;

    /**
     * 聊天室消息观察者
     */
    private Observer<List<ChatRoomMessage>> messageObserver =
            new Observer<List<ChatRoomMessage>>() {
                // Handles one batch of chat-room messages. Messages for other sessions are
                // skipped, a remote extension with type 321 replaces managerList and skips the
                // rest of that message, notification attachments are dispatched by type below, and
                // all other messages go to messageInComing.
                @Override
                public void onEvent(List<ChatRoomMessage> messages) {
                    LogUtils.showLogI("测试", "测试消息 聊天室消息观察者 0");
                    if (messages != null) {
                        LogUtils.showLogI("测试", "测试消息 聊天室消息观察者：" + messages.size());
                    }
                    // Nothing runs until roomInfo is loaded and the fragment still exists, so
                    // messages arriving before the detail are dropped.
                    if (messages == null || messages.isEmpty() || roomInfo == null || !isExist()) {
                        return;
                    }
                    // Collects log text for the whole batch; it is written once after the loop.
                    StringBuffer msg = new StringBuffer();

                    for (ChatRoomMessage message : messages) {
                        // Only chat-room messages whose session id equals this room's chat-room
                        // id, compared as strings, are handled.
                        if (message.getSessionType() == SessionTypeEnum.ChatRoom && TextUtils.equals(message.getSessionId(), roomInfo.getNeteaseRoomId() + "")) {
                            // Stays true for a ChatRoomMyRoomRoleUpdated message when none of its
                            // extension keys is handled, which then clears an avatar frame at the
                            // end of that case; the other cases never read it.
                            boolean update = true;
                            if (message != null) {
                                LogUtils.showLogI("测试", "测试  聊天室消息类型 扩展:" + message.getRemoteExtension());
                                if (message.getRemoteExtension() != null) {
                                    // type 321 carries the updated manager id list
                                    Integer status = (Integer) message.getRemoteExtension().get("type");
                                    if (status != null && status == 321) {
                                        // Reset first, so a missing or too short ext value leaves
                                        // an empty manager list.
                                        managerList = new long[0];
                                        if (message.getRemoteExtension().get("ext") != null) {
                                            String tmp = String.valueOf(message.getRemoteExtension().get("ext"));
                                            // The ext value is read in list form: "[12, 34]" has
                                            // length 8, loses its brackets to "12, 34", splits on
                                            // ", " into "12" and "34", and gives managerList {12,
                                            // 34}. "[]" has length 2 and leaves the list empty; a
                                            // non-numeric item makes Long.parseLong throw.
                                            if (tmp != null && tmp.length() > 2) {
                                                tmp = tmp.substring(1, tmp.length() - 1);
                                                tmp = tmp.trim();
                                                String[] temp = tmp.split(", ");
                                                managerList = new long[temp.length];
                                                for (int n = 0; n < temp.length; n++) {
                                                    managerList[n] = Long.parseLong(temp[n]);
                                                }
                                            }
                                        }
                                        // continue moves to the next message, so a type 321
                                        // message is never also treated as a notification or a
                                        // chat line.
                                        setManagerView();
                                        continue;
                                    }
                                }
                            }
                            if (message.getAttachment() instanceof ChatRoomNotificationAttachment) {
                                ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
                                NotificationType type = attachment.getType();
                                LogUtils.showLogI("测试", "测试  聊天室消息类型 type:" + type);
                                switch (type) {
                                    // A join: memberIn shows the greeting and refreshes data, and
                                    // an event tells the member list screen to refresh.
                                    case ChatRoomMemberIn:
                                        ChatRoomRoomMemberInAttachment memberInAttachment = (ChatRoomRoomMemberInAttachment) message.getAttachment();
                                        msg.append("成员进入聊天室：nick =  ").append(memberInAttachment.getOperatorNick()).append(", account = ").append(memberInAttachment.getOperator());
                                        LogUtils.showLogI("测试", "聊天室:" + msg);
                                        memberIn(memberInAttachment, message);
                                        //刷新用户列表页面
                                        EventBus.getDefault().post(new MessageEvent(EventConstants.AUDIO_ROOM_USER_LIST, EventConstants.REFRESH));
                                        try {
                                            // One second later the room-sound switch is applied
                                            // again through the weak reference, which skips the
                                            // call if the fragment has gone by then; failures are
                                            // only logged.
                                            if (AVChatManager.getInstance() != null && mBaseAudioRoomFragment2 != null && mBaseAudioRoomFragment2.get() != null && mBaseAudioRoomFragment2.get().baseAudioView != null) {
                                                mBaseAudioRoomFragment2.get().baseAudioView.postDelayed(() -> {
                                                    try {
                                                        if (AVChatManager.getInstance() != null && mBaseAudioRoomFragment2 != null && mBaseAudioRoomFragment2.get() != null) {
                                                            LogUtils.showLogI("测试", "测试 扬声器 加入：" + AVChatManager.getInstance().isAllRemoteAudioMuted());
                                                            AVChatManager.getInstance().muteAllRemoteAudio(mBaseAudioRoomFragment2.get().isCloseVoice);
                                                            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 新人加入是否关闭聊天室声音2  isCloseVoice：" + mBaseAudioRoomFragment2.get().isCloseVoice);
                                                        }
                                                    } catch (Exception e) {
                                                        LogUtils.showLogI("BaseAudioRoomFragment2", "测试 新人加入是否关闭聊天室声音 2");
                                                        e.printStackTrace();
                                                    }
                                                }, 1000L);
                                            }
                                        } catch (Exception e) {
                                            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 新人加入是否关闭聊天室声音  未查到用户ID");
                                            e.printStackTrace();
                                        }
                                        break;
                                    // A leave: memberExit updates the header, fetchQueue2 rebuilds
                                    // the seats, and the account leaves AudioService's join map,
                                    // so a later rejoin passes the checkInInJoinUserMap test in
                                    // memberIn and shows the join line again.
                                    case ChatRoomMemberExit:
                                        ChatRoomQueueChangeAttachment memberExitAttachment = (ChatRoomQueueChangeAttachment) message.getAttachment();
                                        msg.append("成员退出聊天室：nick = ").append(memberExitAttachment.getOperatorNick()).append(",  account = ").append(memberExitAttachment.getOperator());
                                        LogUtils.showLog("测试", "聊天室:" + msg);
                                        memberExit(memberExitAttachment);
                                        fetchQueue2();//更新麦位状态
                                        AudioService.getInstance().removeJoinUserMap(memberExitAttachment.getOperator());//移除加入房间列表用户
                                        break;
                                    // Temporary mute: it acts only when the first target is the
                                    // current user, so mutes of other users change nothing on this
                                    // screen.
                                    case ChatRoomMemberTempMuteAdd:
                                        ChatRoomTempMuteAddAttachment muteAddAttachment = (ChatRoomTempMuteAddAttachment) message.getAttachment();
                                        List<String> tempMuteList = muteAddAttachment.getTargets();
                                        // Sets the chat mute, starts a 180 second countdown
                                        // matching the three-minute toast, and swaps the input
                                        // icon to the muted image.
                                        if (User.getAppUserId() != null && User.getAppUserId().equals(tempMuteList.get(0))) {
                                            memberMuteAdd(muteAddAttachment);
                                            beMutedText2();
                                            ToastUtils.show("您已被禁言三分钟");
                                            // 180 seconds become 180000 ms inside
                                            // setTemporarySilenceCountdown; when it ends the
                                            // member setting is posted and the chat mute is
                                            // cleared.
                                            setTemporarySilenceCountdown(180L, User.getAppUserId(), roomId);
                                            meMute();
                                        }
                                        break;
                                    //禁言 解除
                                    case ChatRoomMemberTempMuteRemove:
                                        LogUtils.showLogI("BaseAudioRoomFragment2", "主动解除禁言");
                                        ChatRoomTempMuteRemoveAttachment muteRemoveAttachment = (ChatRoomTempMuteRemoveAttachment) message.getAttachment();
                                        List<String> remove2Nicks = muteRemoveAttachment.getTargetNicks();
                                        // The target is matched by nickname against the current
                                        // user's name. The server member record is fetched, and
                                        // the chat mute is lifted only when neither a temporary
                                        // nor a permanent mute remains.
                                        if (User.getAppUserId() != null && User.getAppUserName().equals(remove2Nicks.get(0))) {
                                            RoomMemberCache.getInstance().fetchMember(roomInfo.getNeteaseRoomId() + "", User.getAppUserId(), new RequestCallback<List<ChatRoomMember>>() {
                                                @Override
                                                public void onSuccess(List<ChatRoomMember> param) {
                                                    if (!isExist()) {
                                                        return;
                                                    }
                                                    if (param != null) {
                                                        if (param.size() > 0) {
                                                            ChatRoomMember chatRoomMember = param.get(0);
                                                            if (!chatRoomMember.isTempMuted() && !chatRoomMember.isMuted()) {
                                                                cancelMute();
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
                                            memberMuteRemove(muteRemoveAttachment);
                                        }
                                        break;
                                    // A single seat change clears the busy flag so the next seat
                                    // operation can run, calls the onQueueChange hook, and
                                    // re-applies the room-sound switch to the audio engine.
                                    case ChatRoomQueueChange:
                                        ChatRoomQueueChangeAttachment queueChangeAttachment = (ChatRoomQueueChangeAttachment) message.getAttachment();
                                        msg.append("队列变更：type = ").append(queueChangeAttachment.getChatRoomQueueChangeType()).append(", key = ").append(queueChangeAttachment.getKey()).append(", value = ").append(queueChangeAttachment.getContent());
                                        LogUtils.showLogI("测试", "测试 队列变更：" + msg);
                                        isQueueUpOrDown = false;
                                        onQueueChange(queueChangeAttachment);
                                        try {
                                            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 新人加入是否关闭聊天室声音 变更  isCloseVoice：" + isCloseVoice);
                                            if (AVChatManager.getInstance() != null && mBaseAudioRoomFragment2 != null && mBaseAudioRoomFragment2.get() != null) {
                                                AVChatManager.getInstance().muteAllRemoteAudio(mBaseAudioRoomFragment2.get().isCloseVoice);
                                            }
                                        } catch (Exception e) {
                                            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 新人加入是否关闭聊天室声音  变更 失败 ");
                                            e.printStackTrace();
                                        }
                                        break;
                                    // Batch seat changes are only logged; the seats are not
                                    // rebuilt here.
                                    case ChatRoomQueueBatchChange:
                                        LogUtils.showLogI("测试", "测试 队列批量变更");
                                        ChatRoomPartClearAttachment batchChangeAttachment = (ChatRoomPartClearAttachment) message.getAttachment();
                                        msg.append("队列批量变更：").append(batchChangeAttachment.getChatRoomQueueChangeType());
                                        for (String key : batchChangeAttachment.getContentMap().keySet()) {
                                            msg.append("key = " + key + ", value= " + batchChangeAttachment.getContentMap().get(key));
                                            msg.append(" ");
                                        }
                                        LogUtils.showLogI("测试", "测试 队列变更：" + msg);
                                        break;
                                    // Whole-room mute goes to the beMutedText hook, which is empty
                                    // in this class.
                                    case ChatRoomRoomMuted:
                                        beMutedText();
                                        break;
                                    case ChatRoomRoomDeMuted:
                                        // Room unmute: the current user's member record decides
                                        // whether the personal chat mute is lifted too, as in the
                                        // temporary-unmute case.
                                        RoomMemberCache.getInstance().fetchMember(roomInfo.getNeteaseRoomId() + "", User.getAppUserId(), new RequestCallback<List<ChatRoomMember>>() {
                                            @Override
                                            public void onSuccess(List<ChatRoomMember> param) {
                                                if (!isExist()) {
                                                    return;
                                                }
                                                // The first member of the result is read directly.
                                                ChatRoomMember chatRoomMember = param.get(0);
                                                if (!chatRoomMember.isTempMuted() && !chatRoomMember.isMuted()) {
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
                                    // Member mute: the toast shows only when the first target is
                                    // the current user. Every target nickname is then joined with
                                    // commas, so targets A and B give "A,B 被静音", and that line
                                    // goes to the chat list.
                                    case ChatRoomMemberMuteAdd:
                                        ChatRoomNotificationAttachment chatRoomNotificationAttachment = (ChatRoomNotificationAttachment) message.getAttachment();
                                        if (User.getAppUserId() != null && User.getAppUserId().equals(chatRoomNotificationAttachment.getTargets().get(0))) {
                                            ToastUtils.show("您已被静音");
                                        }
                                        StringBuffer targetNicksBuffer = new StringBuffer();
                                        if (chatRoomNotificationAttachment != null && chatRoomNotificationAttachment.getTargetNicks() != null) {
                                            for (int i = 0; i < chatRoomNotificationAttachment.getTargetNicks().size(); i++) {
                                                if (i == 0) {
                                                    targetNicksBuffer.append(chatRoomNotificationAttachment.getTargetNicks().get(i));
                                                } else {
                                                    targetNicksBuffer.append("," + chatRoomNotificationAttachment.getTargetNicks().get(i));
                                                }

                                            }
                                        }
                                        String text = targetNicksBuffer + " 被静音";
                                        if (publicScreenFragment != null && publicScreenFragment.rcyChatMsgList != null && publicScreenFragment.msgAdapter != null) {
                                            publicScreenFragment.rcyChatMsgList.post(() -> {
                                                // The system line carries the current user's own
                                                // name, id and profile fields as its sender fields.
                                                publicScreenFragment.msgAdapter.appendItem(new SimpleMessage(1, User.getAppUserName(), User.getAppUserId(), text.trim(), User.getAppUserSex() + "", User.getAppUserAge(), User.getUserBean().getRechargeIcon()));
                                                scrollToBottom();
                                            });
                                        }
                                        // This call runs at once; the call inside the posted block
                                        // runs after the new line is in the list.
                                        scrollToBottom();
                                        break;
                                    case ChatRoomMemberMuteRemove:
                                        // Permanent unmute: the same nickname match and server
                                        // check as the temporary-unmute case, without the
                                        // memberMuteRemove hook.
                                        ChatRoomNotificationAttachment chatRoomNotificationAttachment1 = (ChatRoomNotificationAttachment) message.getAttachment();
                                        if (User.getAppUserId() != null && User.getAppUserName().equals(chatRoomNotificationAttachment1.getTargetNicks().get(0))) {
                                            RoomMemberCache.getInstance().fetchMember(roomInfo.getNeteaseRoomId() + "", User.getAppUserId(), new RequestCallback<List<ChatRoomMember>>() {
                                                @Override
                                                public void onSuccess(List<ChatRoomMember> param) {
                                                    if (!isExist()) {
                                                        return;
                                                    }
                                                    ChatRoomMember chatRoomMember = param.get(0);
                                                    if (!chatRoomMember.isTempMuted() && !chatRoomMember.isMuted()) {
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
                                    // A kick only refreshes the member list screen; the kicked
                                    // user's own removal is handled by kickOutObserver.
                                    case ChatRoomMemberKicked:
                                        //刷新用户列表页面
                                        EventBus.getDefault().post(new MessageEvent(EventConstants.AUDIO_ROOM_USER_LIST, EventConstants.REFRESH));
                                        break;
                                    case ChatRoomInfoUpdated:
                                        // continue skips this message entirely when the update
                                        // carries no extension.
                                        if (((ChatRoomNotificationAttachment) message.getAttachment()).getExtension() == null) {
                                            LogUtils.showLogI("测试", "测试 ChatRoomInfoUpdated：空");
                                            continue;
                                        }
                                        LogUtils.showLogI("测试", "测试 ChatRoomInfoUpdated：" + ((ChatRoomNotificationAttachment) message.getAttachment()).getExtension().toString());
                                        // Only the audio_theme key triggers a room redraw.
                                        // String.valueOf turns a null value into "null", which is
                                        // not empty, so a null theme value also triggers it.
                                        for (Map.Entry<String, Object> objectEntry : ((ChatRoomNotificationAttachment) message.getAttachment()).getExtension().entrySet()) {
                                            if (objectEntry.getKey().equals("audio_theme") && !TextUtils.isEmpty(String.valueOf(objectEntry.getValue()))) {
                                                updateListener.updateRoomView();
                                            }
                                        }
                                        break;
                                    // Role update about its own sender. When the sender is not the
                                    // owner, only the current user's own update is applied, to
                                    // that user's seat avatar frame; when the sender is the owner,
                                    // the header frame and the owner's microphone indicator are
                                    // updated.
                                    case ChatRoomMyRoomRoleUpdated:
                                        if (((ChatRoomQueueChangeAttachment) message.getAttachment()).getExtension() == null) {
                                            LogUtils.showLogI("测试", "测试 ChatRoomMyRoomRoleUpdated：空");
                                            continue;
                                        }
                                        LogUtils.showLogI("BaseAudioRoomFragment2", "测试  ChatRoomMyRoomRoleUpdated1:" + message.getSessionId() + "  id2:" + message.getFromAccount());
                                        //排除房主操作
                                        if (roomInfo == null || !String.valueOf(roomInfo.getUserId()).equals(message.getFromAccount())) {
                                            // Updates from other non-owner users are ignored here;
                                            // they reach the seats through the queue instead.
                                            if (!TextUtils.isEmpty(User.getAppUserId()) && TextUtils.equals(User.getAppUserId(), message.getFromAccount())) {
                                                for (Map.Entry<String, Object> objectEntry : ((ChatRoomQueueChangeAttachment) message.getAttachment()).getExtension().entrySet()) {
                                                    if (objectEntry.getKey().equals("userPrizeInfoEntity")) {
                                                        String tmp = String.valueOf(objectEntry.getValue());
                                                        RoomThemeBean roomThemeBean;
                                                        if (!TextUtils.isEmpty(tmp)) {
                                                            // An empty value yields a new, blank RoomThemeBean
                                                            // instead of a parse.
                                                            roomThemeBean = GsonUtil.parseJsonToBean(tmp, RoomThemeBean.class);
                                                        } else {
                                                            roomThemeBean = new RoomThemeBean();
                                                        }
                                                        updateAvatarFrame(roomThemeBean);
                                                        update = false;
                                                    }
                                                }
                                            }
                                        } else {
                                            for (Map.Entry<String, Object> objectEntry : ((ChatRoomQueueChangeAttachment) message.getAttachment()).getExtension().entrySet()) {

                                                // userPrizeInfoEntity sets the owner's header frame
                                                // and mike sets the microphone indicator; both mark
                                                // the message as handled.
                                                if (objectEntry.getKey().equals("userPrizeInfoEntity")) {
                                                    String tmp = String.valueOf(objectEntry.getValue());
                                                    RoomThemeBean roomThemeBean;
                                                    if (!TextUtils.isEmpty(tmp)) {
                                                        roomThemeBean = GsonUtil.parseJsonToBean(tmp, RoomThemeBean.class);
                                                    } else {
                                                        roomThemeBean = new RoomThemeBean();
                                                    }
                                                    updateAvatarFrameRoom(roomThemeBean);
                                                    update = false;
                                                } else if (objectEntry.getKey().equals("mike")) {
                                                    // The mike value is cast straight to Integer; 0
                                                    // shows the owner's microphone-off indicator and any
                                                    // other value hides it.
                                                    int mike = (Integer) objectEntry.getValue();
                                                    updateMike(mike);
                                                    update = false;
                                                }
                                            }
                                        }
                                        // nothing handled above: clear the avatar frame
                                        if (update) {
                                            // An owner update with no handled key clears the
                                            // header frame, and the current user's own update
                                            // clears the frame on that user's seat.
                                            if (roomInfo != null && String.valueOf(roomInfo.getUserId()).equals(message.getFromAccount())) {
                                                updateAvatarFrameRoom(null);
                                            } else {
                                                if (!TextUtils.isEmpty(User.getAppUserId()) && TextUtils.equals(User.getAppUserId(), message.getFromAccount())) {
                                                    updateAvatarFrameClear(message.getFromAccount());
                                                }
                                            }
                                        }
                                        break;

                                }
                            } else {
                                // Anything without a notification attachment is a chat, gift,
                                // owner-status or expression message.
                                messageInComing(message);
                            }
                        }
                    }

                    // One log line per batch, written only if some case added text.
                    if (msg.length() > 0) {
                        LogUtils.showLogI("BaseAudioRoomFragment2", msg.toString());
                    }
                }
            };

    private AudioCustomAttachParser audioCustomAttachParser = new AudioCustomAttachParser();
    /**
     * Seats by key. queueUpOrDown looks seats up here with QueueInfo.getKeyByIndex when no seat is
     * passed, and the reconnection observer stores the user's own seat under the user id.
     */
    protected HashMap<String, QueueInfo> queueMap = new HashMap<>();
    /**
     * Seat index of the current user, -1 when not seated; handed to AudioService in onDestroy and
     * used by dialogRelease to leave the seat before switching rooms.
     */
    protected int currentIndex = -1;

    /**
     * OK results for request codes 260, 262, 516 and 518 are forwarded to the message dialog while
     * it exists. A result for 3001 refreshes the music bar only when resultCode is not RESULT_OK,
     * because that check sits in the else branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if ((requestCode == 260 || requestCode == 262 || requestCode == 516 || requestCode == 518) && isExist()
                    && mBaseAudioRoomFragment2.get().roomMessageDialog != null
                    && mBaseAudioRoomFragment2.get().roomMessageDialog.get() != null
                    && mBaseAudioRoomFragment2.get().roomMessageDialog.get().getDialog() != null) {
                mBaseAudioRoomFragment2.get().roomMessageDialog.get().onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 3001) {
            updateMusicDataView(MusicUtil.getSelectedMusicBean());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAudioRoomFragment2 = new WeakReference<>(this);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (roomInfo != null && AudioService.getInstance() != null
                && AudioService.getInstance().getMyAvChatData() != null) {
            upadteRoomDetail();
            updateUserDetail();
            fetchQueue2();
            ReconnectUtil.checkLogin(User.getAppToken(), User.getAppUserId(), getHttpPostRequest());
            AudioService.getInstance().checkReconnectInto();
        }
    }

    /**
     * Shared click handler for the game, limited-gift and music-bar views wired in findBaseView;
     * taps are ignored until the room detail has loaded. The music avatar and zoom-out buttons
     * toggle the expanded music panel.
     */
    public void onViewClicked(View view) {
        if (roomInfo != null) {
            switch (view.getId()) {
                case R.id.iv_feed_game:
                    showWebGameDialog();
                    break;
                case R.id.iv_limited_gifts:
                    WebActivity2.jumpWebActivity(getActivity(), "http://203.0.113.10:85/", "购买礼物");
                    break;
                case R.id.iv_music_close_audio:
                    fl_music.setVisibility(View.GONE);
                    MusicUtil.closeMusic();
                    break;
                case R.id.iv_music_enlarge_audio:
                    intoMusicActivity();
                    break;
                case R.id.iv_music_next_audio:
                    updateMusicDataView(MusicUtil.nextMusicManual());
                    break;
                case R.id.iv_music_play_audio:
                    updateMusicDataView(MusicUtil.playSelectedMusic());
                    break;
                case R.id.iv_music_volume_audio:
                    showMusicVolumeDialog();
                    break;
                case R.id.iv_music_zoom_out_audio:
                case R.id.rl_music_avatar:
                    if (ll_music_expand.getVisibility() == View.GONE) {
                        ll_music_expand.setVisibility(View.VISIBLE);
                        break;
                    }
                    ll_music_expand.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Views must be found before the helpers that attach adapters and listeners to them. roomId
     * comes from the "roomId" argument and is the id getRoomdetail sends.
     */
    public void init() {
        findBaseView();
        initSendMsgView();
        initRecyclerSvgView();
        initGif();
        initExpandViewPager();
        initOther();
        setAvatarAnimation();
        roomId = getArguments().getString("roomId");
    }

    @Override
    protected void initData() {
        getRoomdetail();
        SPUtils.put("inRoomNow", true);
        inRoomTime = System.currentTimeMillis();
        getHotLoop();
        roomLanguageList();
    }

    /**
     * True only while the weak self-reference still holds this fragment and
     * APPUtil.checkFragmentNull reports false; async callbacks check it before touching views.
     */
    protected boolean isExist() {
        return mBaseAudioRoomFragment2 != null && mBaseAudioRoomFragment2.get() != null
                && !APPUtil.checkFragmentNull(mBaseAudioRoomFragment2.get());
    }

    /**
     * Looks up the platform status_bar_height dimension; returns 0 when the resource id is not
     * found.
     */
    public int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
    }

    private void setAvatarAnimation() {
        AnimationUtil.setUnlimitedRotation(iv_music_avatar);
    }


    /**
     * Creates the animation maps and the gift queue; addGiftData and the stop helpers treat a null
     * collection as nothing to do.
     */
    private void initOther() {
        animatorSets = new HashMap<>();
        giftBeanAll = new LinkedList<>();
        avatarMessageTextSets = new HashMap<>();
    }

    public void setSvgListener(OnUpdateSvgListener svgListener) {
        this.svgListener = svgListener;
    }

    public void setUpdateListener(OnUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * Called from the join success callback, so it runs once per successful join. It sets up the
     * broadcast holder, registers the chat-room observers, and adds music and reconnection
     * observers that onDestroy removes.
     */
    private void initObserver() {
        initBroadcastMessage();
        LogUtils.showLogI("BaseAudioRoomFragment2", "测试 消息 registerObserver 02  roomId:" + AudioService.getInstance().getRoomId());
        LogUtils.showLogI("BaseAudioRoomFragment2", "测试 消息 registerObserver 02  roomId 2 :" + roomInfo.getId());
        registerObserver(true);
        musicObserver = new AudioService.MusicObserver() {
            @Override
            public void nextMusic(MusicBean2 playingMusic) {
                updateMusicDataView(playingMusic);
            }

            @Override
            public void musicProgressUpdated(long position, long duration) {

            }
        };

        AudioService.getInstance().addMusicObserver(musicObserver);
        // After a reconnect the owner just rebuilds the seats. Anyone else first captures their
        // currently held seat, fetches the queue, stores that seat in queueMap under their user id
        // and then calls fetchQueue, which fetches again and rebuilds the seats through initQueue.
        reconnectionObserver = () -> {
            if (roomInfo != null && isExist() && queueAdapter != null && queueAdapter.getDataList() != null && queueAdapter.getDataList().size() > 0 && chatRoomService != null) {
                if (!TextUtils.isEmpty(User.getAppUserId()) && User.getAppUserId().equals(String.valueOf(roomInfo.getUserId()))) {
                    //房主
                    fetchQueue2();
                } else {
                    //非房主
                    QueueInfo info = isInPosition(User.getAppUserId());
                    chatRoomService.fetchQueue("" + roomInfo.getNeteaseRoomId()).setCallback(new RequestCallback<List<Map.Entry<String, String>>>() {
                        @Override
                        public void onSuccess(List<Map.Entry<String, String>> entries) {
                            if (!isExist()) {
                                return;
                            }
                            if (info != null) {
                                queueMap.put(User.getAppUserId(), info);
                            }
                            fetchQueue();
                        }

                        @Override
                        public void onFailed(int code) {

                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
                }
            }
        };
        AudioService.getInstance().addReconnectionObserver(reconnectionObserver);


    }

    /**
     * 头条消息  首页信息
     */

    private void initBroadcastMessage() {
        // Headline data goes to both tabs, expansion rows only to the expansion tab, level changes
        // to AVChatProfile, and public-screen broadcasts are appended to the chat list.
        myBroadcastMessage = new MyBroadcastMessage(new MyBroadcastMessage.OnBroadcastMessageListener() {
            @Override
            public void headlinesData(ExpandBean.BroadUserVO list) {
                if (isExist() && expandFragment != null && publicScreenFragment != null) {
                    expandFragment.setTopData2(list);
                    publicScreenFragment.setTopData2(list);
                }

            }

            @Override
            public void expandData(ExpandBean.Row row) {
                if (isExist() && expandFragment != null) {
                    expandFragment.setExpandData2(row);
                }
            }
        });
        myBroadcastMessage.setUpdateLevelListener(notification -> AVChatProfile.levelUpdate(notification));
        myBroadcastMessage.setOnPublicScreenMessageListener(new MyBroadcastMessage.OnPublicScreenMessageListener() {
            @Override
            public void publicScreenMessage(SimpleMessage simpleMessage) {
                if (simpleMessage != null) {
                    LogUtils.showLogI("BaseAudioRoomFragment2", "测试  房间ID 01：" + AudioService.getInstance().getRoomId());
                    LogUtils.showLogI("BaseAudioRoomFragment2", "测试  房间ID 02：" + roomInfo.getId());
                    setBroadcastMessageData(simpleMessage);
                }
            }
        });

    }

    /**
     * Fetches the owner's profile with flag 0; onSuccess uses it for the header level tag, sex
     * icon, avatar frame and owner presence.
     */
    private void initAuthDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + roomInfo.getUserId());
        getHttpGetRequest().requestGet("http://203.0.113.10:81/user/detail", params, this, 0);
    }

    /**
     * Fetches the current user's own profile with flag 1 on the same endpoint; onSuccess stores it
     * through User.putUserInfo.
     */
    private void updateUserDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", User.getAppUserId());
        getHttpGetRequest().requestGet("http://203.0.113.10:81/user/detail", params, this, 1);
    }


    /**
     * Per-account volume reports drive the seat speaking rings through the adapter and the owner's
     * ring through setHomeownerVolume.
     */
    private AVChatStateObserver avChatStateObserver = new SimpleAVChatStateObserver() {
        @Override
        public void onReportSpeaker(Map<String, Integer> map, int mixedAudioLevel) {
            super.onReportSpeaker(map, mixedAudioLevel);
            if (isExist() && queueAdapter != null) {
                queueAdapter.onAudioVolume(map);
            }

            setHomeownerVolume(map);

        }
    };


    /**
     * The five listed reasons all show the same non-cancelable dialog whose confirm button leaves
     * through release; at once the user's seat is cleared and the microphone muted. Other reasons
     * are ignored.
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {

        @Override
        public void onEvent(ChatRoomKickOutEvent event) {
            if (event == null) {
                return;
            }
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试消息    踢出消息:" + event.getReason());
            switch (event.getReason()) {
                case CHAT_ROOM_INVALID:   //直播间已关闭
                case ILLEGAL_STAT: //因状态非法导致被踢
                case KICK_OUT_BY_MANAGER: //被管理员踢出
                case KICK_OUT_BY_CONFLICT_LOGIN: // 短时间内数次尝试同名登录，踢掉前一个
                case BE_BLACKLISTED:  //聊天室被拉黑
                    TipSingleDialog dialog = TipSingleDialog.newInstance();
                    dialog.setContent("你被赶出了房间，请联系聊天室管理员 ");
                    dialog.setDialogCancelable(false);
                    dialog.setClickListener(new TipSingleDialog.OnTipClickListener() {
                        @Override
                        public void onSure() {
                            if (isExist()) {
                                mBaseAudioRoomFragment2.get().release();
                            }

                        }
                    });
                    // The dialog is shown first; the seat and microphone changes below do not wait
                    // for it.
                    dialog.show(getChildFragmentManager(), "被踢出房间");
                    if (selfQueue != null) {
                        removeQueue(selfQueue);
                    }
                    setDefaultMute2();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 房间详情请求成功后初始化
     *
     * @param mResultStr
     */
    public void initDataAfterGetDetail(String mResultStr) {
        // Main setup after the room detail arrives with flag 0. A missing data object finishes the
        // activity. Otherwise it stores the room, id and tag, fills the header, fetches the owner
        // profile, gets the chat-room service, builds seats and chat, runs the subclass
        // setupBaseView, installs keyboard handling and starts the free-gift countdown.
        BaseObjectBean<AudioRoomData> bean = (BaseObjectBean<AudioRoomData>) parseJsonToBean(mResultStr, new TypeToken<BaseObjectBean<AudioRoomData>>() {
        }.getType());
        roomInfo = bean.getData();
        if (roomInfo == null) {
            ToastUtils.show("聊天室信息不能为空");
            getActivity().finish();
            return;
        }
        // Set before setupBaseView, so subclass code and the static helpers that read
        // NETEASE_ROOM_ID see this room.
        NETEASE_ROOM_ID = roomInfo.getNeteaseRoomId();

        if (roomInfo.getTags() != null && roomInfo.getTags().size() > 0) {
            ROOM_TAG = (String) roomInfo.getTags().get(0);
        }
        LogUtils.showLogI("csc", "user_avater_status=" + roomInfo.getCreatorInvitingFlag());

        if (roomInfo.getCreatorInvitingFlag() == 1) {
            user_avater_status.setVisibility(View.VISIBLE);
        }

        SPUtils.put("inRoomAvatar", roomInfo.getCoverImage());
        onlineCount.setText(String.valueOf(roomInfo.getSentiment()));

        initAuthDetail();

        // A cached room from an earlier session that is not this room resets the minimised flag
        // and the cached message list.
        AudioRoomData audioRoomData = (AudioRoomData) SPUtils.readObject("audioRoomData");
        if (audioRoomData != null && audioRoomData.getId() != roomInfo.getId()) {
            SPUtils.put("isMin", false);
            SPUtils.put("simpleList", "");
        }

        // Must be set before setupBaseViewInner and setupBaseView, and before any method that
        // sends messages or updates the queue, since those use it without a null check.
        chatRoomService = NIMClient.getService(ChatRoomService.class);
        setupBaseViewInner();
        setupBaseView();
        telephony();

        // The decor view's layout listener pads the content above the keyboard; when the keyboard
        // hides, the page leaves input mode.
        View root = getActivity().getWindow().getDecorView();
        View contentView = getActivity().findViewById(android.R.id.content);
        try {
            root.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(root, contentView));
            SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

                @Override
                public void keyBoardShow(int height) {
                }

                @Override
                public void keyBoardHide(int height) {
                    setSendView(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Second watcher on the input: the send label turns orange while text is present and grey
        // when the field is empty. The length cap is the watcher added in findBaseView.
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    sendButton.setTextColor(Color.parseColor("#F47334"));
                } else {
                    sendButton.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (rcyQueueRecyclerView != null && queueAdapter != null) {
            // Posted to the seat list's message queue, so the adapter gets the room's auth flag on
            // the UI thread after the current work.
            rcyQueueRecyclerView.post(() -> queueAdapter.setAuthFlag(roomInfo.getAuthFlag()));
        }

        // Starts the free-gift countdown unless five free gifts have already been earned.
        setFreeGiftsCountdown();

        //设置限时
        setLimitedGiftsView(View.VISIBLE);
        // Shows the current unread count from MainConfig on the message badge.
        onUnreadNumChanged(MainConfig.UNREAD_MESSAGE_NUMBER);
    }

    public void hideSendView() {
        // Leaves input mode only when the send bar is visible, then hides the keyboard.
        if (ll_send.getVisibility() == View.VISIBLE) {
            setSendView(false);
            KeyboardUtil.hideInput(getActivity());
        }
    }

    /**
     * Input mode hides the toolbar buttons, header, member strip and seats and focuses the edit
     * box; the send bar itself changes only while the chat page (item 0) is current. Leaving
     * restores all of them and hides the keyboard.
     */
    private void setSendView(boolean isSend) {
        if (!isExist()) {
            return;
        }
        if (isSend) {
            ll_seting.setVisibility(View.GONE);
            iv_h5.setVisibility(View.GONE);
            iv_expression.setVisibility(View.GONE);
            iv_feed_game.setVisibility(View.GONE);
            setLimitedGiftsView(View.GONE);
            if (vp_msg_expand.getCurrentItem() == 0) {
                ll_send.setVisibility(View.VISIBLE);
            }
            // Focus must be allowed in touch mode before requestFocus can succeed.
            edtInput.setFocusable(true);
            edtInput.setFocusableInTouchMode(true);
            edtInput.requestFocus();

            rl_room_head.setVisibility(View.GONE);
            rl_room_user.setVisibility(View.GONE);
            rcyQueueRecyclerView.setVisibility(View.GONE);

        } else {
            KeyboardUtil.hideInput(getActivity());
            ll_seting.setVisibility(View.VISIBLE);
            iv_h5.setVisibility(View.VISIBLE);
            iv_expression.setVisibility(View.VISIBLE);
            iv_feed_game.setVisibility(View.VISIBLE);
            setLimitedGiftsView(View.VISIBLE);
            if (vp_msg_expand.getCurrentItem() == 0) {
                ll_send.setVisibility(View.GONE);
            }

            rl_room_head.setVisibility(View.VISIBLE);
            rl_room_user.setVisibility(View.VISIBLE);
            rcyQueueRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The limited-gift button is shown only to the owner of a room with auth flag 1; for anyone
     * else it stays gone whatever visibility is asked for.
     */
    private void setLimitedGiftsView(int visibility) {
        if (roomInfo != null && roomInfo.getAuthFlag() == 1 && TextUtils.equals(String.valueOf(roomInfo.getUserId()), User.getAppUserId())) {
            iv_limited_gifts.setVisibility(visibility);
        } else {
            iv_limited_gifts.setVisibility(View.GONE);
        }
    }


    /**
     * Room detail with flag 0: onSuccess runs the full initDataAfterGetDetail setup.
     */
    public void getRoomdetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", roomId);
        getHttpGetRequest().requestGet("http://203.0.113.10:81/voice-room/detail", params, this, 0);
    }


    /**
     * Same request with flag 1: onSuccess only replaces roomInfo; onResume uses this.
     */
    public void upadteRoomDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", roomId);
        getHttpGetRequest().requestGet("http://203.0.113.10:81/voice-room/detail", params, this, 1);
    }


    /**
     * Keyboard height is the screen height minus the bottom of the visible frame, corrected by the
     * content view's height: with a 2000 px screen, a visible bottom of 1200 and content measured
     * at 1900, the padding is 800 + 1900 - 2000 = 700.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View root, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    root.getWindowVisibleDisplayFrame(r);
                    int screenHeight = root.getContext().getResources().getDisplayMetrics().heightPixels;
                    //键盘高度
                    int keyboardHeight = screenHeight - r.bottom;
                    ViewGroup mParentView = (ViewGroup) getActivity().getWindow().findViewById(android.R.id.content);
                    if (keyboardHeight > 0) {
                        keyboardHeight = keyboardHeight + mParentView.getMeasuredHeight() - screenHeight;
                        // Padding is written only when it differs from the current value, and it
                        // drops back to 0 when no keyboard height remains.
                        if (contentView.getPaddingBottom() != keyboardHeight) {
                            contentView.setPadding(0, 0, 0, keyboardHeight);
                        }
                    } else {
                        //隐藏键盘时
                        if (contentView.getPaddingBottom() != 0) {
                            contentView.setPadding(0, 0, 0, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * Teardown: stops animations, removes the AudioService observers, clears the in-room flags,
     * unregisters the chat-room observers, stops the sentiment loop and both timers, dismisses
     * open dialogs, saves the seat index, and resets roomId and the static room id before the
     * framework teardown.
     */
    @Override
    public void onDestroy() {
        stopSvg();
        stopAvatarMessageText();
        if (iv_music_avatar != null) {
            iv_music_avatar.clearAnimation();
        }
        if (svga_user_avatar_frame != null) {
            svga_user_avatar_frame.stopAnimation();
        }
        if (svga_expression != null) {
            svga_expression.stopAnimation();
        }
        if (musicObserver != null) {
            AudioService.getInstance().removeMusicObserver(musicObserver);
        }
        if (reconnectionObserver != null){
            AudioService.getInstance().removeReconnectionObserver(reconnectionObserver);
        }
        // Resets the preference flags that initData and the room switch also write.
        SPUtils.put("isMin", false);
        SPUtils.put("musicPlaying", false);
        SPUtils.put("isInMic", false);
        SPUtils.put("inRoomNow", false);
        LogUtils.showLogI("BaseAudioRoomFragment2","测试  registerObserver 01");
        // Unregisters with the same observer instances that were registered, which the observe
        // calls need to find them.
        registerObserver(false);

        if (hotLoop != null) {
            hotLoop.shutdown();
        }

        if (freeGiftsTimer != null) {
            freeGiftsTimer.cancel();
        }

        if (roomGiftDialog2 != null) {
            roomGiftDialog2.dismissDialog();
            roomGiftDialog2 = null;
        }

        if (roomMessageDialog != null && roomMessageDialog.get() != null) {
            roomMessageDialog.get().dismissDialog();
            roomMessageDialog = null;
        }

        if (audioExpandDialog != null) {
            audioExpandDialog.dismissDialog();
            audioExpandDialog = null;
        }

        if (emoticonsDialog != null) {
            emoticonsDialog.dismissDialog();
            emoticonsDialog = null;
        }

        if (webGameDialog != null) {
            webGameDialog.dismissDialog();
            webGameDialog = null;
        }

        if (temporarySilenceTimer != null) {
            temporarySilenceTimer.cancel();
        }

        // The seat index goes to AudioService, so it outlives this fragment.
        AudioService.getInstance().setCurrentIndex(currentIndex);

        // With the static id back at -1, later static calls no longer target this room.
        roomId = null;
        NETEASE_ROOM_ID = -1;
        super.onDestroy();
    }

    private void findBaseView() {
        // Binds every shared view from the rl_base_audio_ui container and wires their clicks; a
        // layout without that container fails here with IllegalStateException instead of later
        // with null views.
        baseAudioView = mView.findViewById(R.id.rl_base_audio_ui);
        if (baseAudioView == null) {
            throw new IllegalStateException("xml layout must include base_audio_ui.xml layout");
        }
        rl_room_head = baseAudioView.findViewById(R.id.rl_room_head);
        rl_room_user = baseAudioView.findViewById(R.id.rl_room_user);
        tvRoomName = baseAudioView.findViewById(R.id.tv_chat_room_name);
        userName = baseAudioView.findViewById(R.id.tv_user_name);
        userAvatar = baseAudioView.findViewById(R.id.user_avater);
        user_avater_status = baseAudioView.findViewById(R.id.user_avater_status);
        userId = baseAudioView.findViewById(R.id.tv_user_id);
        onlineCount = baseAudioView.findViewById(R.id.tv_people);
        roomTag = baseAudioView.findViewById(R.id.tv_room_tag);
        iv_room_tag = baseAudioView.findViewById(R.id.iv_room_tag);
        sex = baseAudioView.findViewById(R.id.sex);
        sex_tv = baseAudioView.findViewById(R.id.sex_tv);
        iv_homeowner_status = baseAudioView.findViewById(R.id.iv_homeowner_status);
        svgInto = baseAudioView.findViewById(R.id.svg_into);
        ivSelfAudioSwitch = baseAudioView.findViewById(R.id.iv_close_self_audio_switch);
        ivRoomAudioSwitch = baseAudioView.findViewById(R.id.iv_close_room_audio_switch);

        roomSetingBt = baseAudioView.findViewById(R.id.seting_btn);
        iv_follow = baseAudioView.findViewById(R.id.iv_follow);
        iv_user_avatar_frame = baseAudioView.findViewById(R.id.iv_user_avatar_frame);
        svga_user_avatar_frame = baseAudioView.findViewById(R.id.svga_user_avatar_frame);
        iv_user_status_mike = baseAudioView.findViewById(R.id.iv_user_status_mike);
        svga_expression = baseAudioView.findViewById(R.id.svga_expression);
        ll_seting = baseAudioView.findViewById(R.id.ll_bootom);
        ll_send = baseAudioView.findViewById(R.id.send_ll);
        ll_input_layout = baseAudioView.findViewById(R.id.ll_input_layout);
        ic_bt4 = baseAudioView.findViewById(R.id.ic_bt4);
        ic_bt5 = baseAudioView.findViewById(R.id.ic_bt5);
        mLlgiftcontent = baseAudioView.findViewById(R.id.llgiftcontent);
        iv_h5 = baseAudioView.findViewById(R.id.iv_h5);
        iv_expression = baseAudioView.findViewById(R.id.iv_expression);
        iv_feed_game = baseAudioView.findViewById(R.id.iv_feed_game);
        iv_limited_gifts = baseAudioView.findViewById(R.id.iv_limited_gifts);
        recycler_send_msg = baseAudioView.findViewById(R.id.recycler_send_msg);
        recycler_svg = baseAudioView.findViewById(R.id.recycler_svg);
        rv_avatar_volume = baseAudioView.findViewById(R.id.rv_avatar_volume);
        rcyQueueRecyclerView = baseAudioView.findViewById(R.id.rcy_queue_list);
        edtInput = baseAudioView.findViewById(R.id.edt_input_text);
        fl_music = baseAudioView.findViewById(R.id.fl_music);

        rl_music_avatar = baseAudioView.findViewById(R.id.rl_music_avatar);
        iv_music_avatar = baseAudioView.findViewById(R.id.iv_music_avatar);
        ll_music_expand = baseAudioView.findViewById(R.id.ll_music_expand);
        iv_music_name = baseAudioView.findViewById(R.id.iv_music_name);
        iv_music_user_name = baseAudioView.findViewById(R.id.iv_music_user_name);
        iv_music_play_audio = baseAudioView.findViewById(R.id.iv_music_play_audio);
        iv_music_next_audio = baseAudioView.findViewById(R.id.iv_music_next_audio);
        iv_music_volume_audio = baseAudioView.findViewById(R.id.iv_music_volume_audio);
        iv_music_enlarge_audio = baseAudioView.findViewById(R.id.iv_music_enlarge_audio);
        iv_music_close_audio = baseAudioView.findViewById(R.id.iv_music_close_audio);
        // Nine views share onViewClicked, which switches on the view id.
        for (View view : new View[]{iv_feed_game, iv_limited_gifts, rl_music_avatar, iv_music_play_audio, iv_music_next_audio,
                iv_music_volume_audio, iv_music_enlarge_audio, iv_music_close_audio, baseAudioView.findViewById(R.id.iv_music_zoom_out_audio)}) {
            view.setOnClickListener(this::onViewClicked);
        }

        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int s1) {
                // Caps the input at 100 characters: pasting 120 characters with the cursor at 120
                // keeps the first 100 and moves the cursor to 100.
                Editable editable = edtInput.getText();
                int len = editable.length();

                // setText calls this watcher again, but with 100 characters the check fails, so it
                // stops after one level.
                if (len > 100) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 100);
                    edtInput.setText(newStr);
                    editable = edtInput.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ll_send_confirm = baseAudioView.findViewById(R.id.ll_send_confirm);
        sendButton = baseAudioView.findViewById(R.id.send_bt);

        // Every bottom button checks checkRoomFinished first, so nothing acts before the room
        // detail has loaded.
        ll_send_confirm.setOnClickListener(v -> {
            if (checkRoomFinished()) {
                sendTextMessage();
                KeyboardUtil.hideInput(getActivity());
            }
        });

        closeButton = baseAudioView.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(v -> {
            if (checkRoomFinished()) {
                closeRoom();
            }
        });

        // Opens the message dialog with no preset text.
        baseAudioView.findViewById(R.id.to_message).setOnClickListener(v -> {
            if (checkRoomFinished()) {
                gotoMessage(null);
            }
        });

        ll_userList = (LinearLayout) baseAudioView.findViewById(R.id.ll_userList);
        ll_userList.setOnClickListener(view1 -> {
            //去用户列表
            if (checkRoomFinished()) {
                if (updateListener != null) {
                    updateListener.setCurrentItem(0);
                }
            }
        });
        icon1 = (FrameLayout) baseAudioView.findViewById(R.id.icon1);
        icon2 = (FrameLayout) baseAudioView.findViewById(R.id.icon2);
        icon3 = (FrameLayout) baseAudioView.findViewById(R.id.icon3);
        img_icon1 = (ImageView) baseAudioView.findViewById(R.id.img_icon1);
        img_icon2 = (ImageView) baseAudioView.findViewById(R.id.img_icon2);
        img_icon3 = (ImageView) baseAudioView.findViewById(R.id.img_icon3);
        tv_pop = (TextView) baseAudioView.findViewById(R.id.tv_pop);
        fl_pop = (FrameLayout) baseAudioView.findViewById(R.id.fl_pop);
        tag_box = (LinearLayout) baseAudioView.findViewById(R.id.tag_box);
        tag_img = (ImageView) baseAudioView.findViewById(R.id.tag_img);
        tv_level = (TextView) baseAudioView.findViewById(R.id.tv_level);
        iv_sex = (ImageView) baseAudioView.findViewById(R.id.iv_sex);
        iv_input = (ImageView) baseAudioView.findViewById(R.id.iv_input);
        // On the chat page the icon opens input mode unless the user is chat-muted, when the tap
        // does nothing; on the broadcast page it opens the expansion dialog.
        iv_input.setOnClickListener((view1) -> {
            if (checkRoomFinished()) {
                //第一页弹出输入框，其他页打开扩展弹窗
                if (vp_msg_expand.getCurrentItem() == 0) {
                    if (!isMuted) {
                        setSendView(true);
                        showSoftInputFromWindow(edtInput);
                    }
                } else {
                    showAudioExpandDialog();
                }
            }

        });
        ll_room_hot = (LinearLayout) baseAudioView.findViewById(R.id.ll_room_hot);
        ll_room_hot.setOnClickListener(view -> {
            if (checkRoomFinished()) {
                // Asks the host to show its page 2.
                updateListener.setCurrentItem(2);
            }
        });
        vp_msg_expand = baseAudioView.findViewById(R.id.vp_msg_expand);
        tab_msg_expand = baseAudioView.findViewById(R.id.tab_msg_expand);


        iv_h5.setOnClickListener(view -> {
            if (checkRoomFinished()) {
                WebActivity2.jumpWebActivity(getActivity(), "http://203.0.113.10:83/", "星座祈福");
            }
        });

        iv_expression.setOnClickListener(view -> {
            // An open emoticon dialog is dismissed and a fresh one built, so only one exists at a
            // time.
            if (emoticonsDialog != null && emoticonsDialog.getDialog() != null && emoticonsDialog.getDialog().isShowing()) {
                emoticonsDialog.dismissDialog();
            }

            // The pick callback checks isExist and ignores a null emoticon.
            emoticonsDialog = EmoticonsDialog.newInstance(new WeakReference<EmoticonsDialog.OnEmoticonItemListener>(bean -> {
                if (!isExist()) return;
                if (bean == null) return;

                // Emoticon types 2 and 3 are sent as type 1 and every other type as 0; the type
                // travels with the notification and, as a string, in the local message.
                int type = 0;
                if (bean.getType() == 2) {
                    type = 1;
                } else if (bean.getType() == 3) {
                    type = 1;
                }

                // The notification goes to the static room id, not to roomInfo.
                NeteaseUtil.sendExpressionNotification(String.valueOf(NETEASE_ROOM_ID), bean.getDynamicIcon(), type, bean.getLastIcon());

                if (publicScreenFragment == null || publicScreenFragment.rcyChatMsgList == null || publicScreenFragment.msgAdapter == null)
                    return;

                //延迟发送消息
                int finalType = type;
                // After 200 ms the local copy is built by setExpressionData, which adds it to the
                // chat list and plays it on the sender's avatar, and the result is cached in
                // AudioService.
                publicScreenFragment.rcyChatMsgList.postDelayed(() -> {
                    SimpleMessage simpleMessage = setExpressionData(String.valueOf(User.getAppUserSex()), User.getAppUserAge(), String.valueOf(User.getUserLevel()), User.getUserLevelColor(), User.getUserLevelIcon(), User.getUserLevelStyle(), User.getAppUserId(),
                        User.getAppUserName(), User.getAppUserAvatar(),String.valueOf(1), bean.getDynamicIcon(), null, null, String.valueOf(finalType), User.getUserBean().getRechargeIcon(), bean.getLastIcon());
                    AudioService.getInstance().addChatRoomMessage(simpleMessage);
                }, 200);

            }).get());

            emoticonsDialog.show(getChildFragmentManager(), "BaseAudioRoomFragment2");
        });

        // Tapping the input area's background leaves input mode.
        ll_input_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSendView(false);
            }
        });

        CircleCrop centerCrop = new CircleCrop();
        // Loads the owner's speaking ring; the extra WebP transformation keeps the circle crop on
        // animated WebP frames as well.
        Glide.with(this)
            .load(R.mipmap.audio_room_volume)
            .optionalTransform(centerCrop)
            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)) //针对webp动图的处理
            .into(rv_avatar_volume);
    }

    private boolean checkRoomFinished() {
        // True once the room detail has loaded; the buttons use it as their go-ahead.
        return roomInfo != null;
    }

    // 快捷发送消息view初始化
    private void initSendMsgView() {
        // Quick-send phrases come from the language list response; tapping one fills the input,
        // moves the cursor to its end and sends it at once.
        sendMsgList = new ArrayList<>();
        roomSendMsgAdapter = new RoomSendMsgAdapter(getActivity(), sendMsgList, (position, bean) -> {
            edtInput.setText(bean.getContent());
            if (!TextUtils.isEmpty(bean.getContent())) {
                if (checkRoomFinished()) {
                    edtInput.setSelection(bean.getContent().length());
                    sendTextMessage();
                    KeyboardUtil.hideInput(getActivity());
                }
            }

        });
        recycler_send_msg.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycler_send_msg.setAdapter(roomSendMsgAdapter);
    }

    private void initRecyclerSvgView() {
        // Small gift animation list. The adapter asks to remove an item when its animation ends;
        // the removal is posted to the list's queue so it happens on the UI thread.
        svgMiniList = new ArrayList<>();
        roomSvgAdapter = new RoomSvgAdapter(getActivity(), svgMiniList, new RoomSvgAdapter.OnRoomSvgListener() {
            @Override
            public void itemClick(int pos, SendGiftBean recordBean) {

            }

            @Override
            public void removeData(int pos, final SendGiftBean recordBean) {
                if (isExist()) {
                    if (svgMiniList != null && roomSvgAdapter != null) {
                        recycler_svg.post(() -> {
                            svgMiniList.remove(recordBean);
                            roomSvgAdapter.notifyDataSetChanged();
                        });
                    }
                }
            }
        });
        recycler_svg.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_svg.setAdapter(roomSvgAdapter);
    }

    /**
     * 礼物动画
     */
    protected void initGif() {
        // Configures the gift banner layout. A gift's first appearance shows its count, at least
        // 1; each repeat of the same banner adds one to the stored count, so a banner at x3
        // becomes x4, pulses the number and records the refresh time.
        mLlgiftcontent.setGiftItemRes(R.layout.gift_animation_item);
        mLlgiftcontent.setInitListener(new RewardLayout.GiftListener() {
            //礼物第一次进入动画显示时要做的操作,view为礼物的item布局
            @Override
            public View onInit(View viewItem, BaseGiftBean baseGiftBean) {
                ImageView ivGiftImg = viewItem.findViewById(R.id.iv_gift_img);
                ImageView iuUserPic = viewItem.findViewById(R.id.user_pic);
                TextView tvGiftAmount = viewItem.findViewById(R.id.tv_gift_amount);
                TextView tvUserName = viewItem.findViewById(R.id.tv_user_name);
                TextView tvGiftName = viewItem.findViewById(R.id.tv_gift_name);

                if (baseGiftBean.getGiftCount() < 1) {
                    baseGiftBean.setGiftCount(1);
                }
                tvGiftAmount.setText("x" + baseGiftBean.getGiftCount());
                ImageUtils.loadCircleImage(getActivity(), baseGiftBean.getUserPic(), iuUserPic);
                ImageUtils.loadCircleImage(getActivity(), baseGiftBean.getGiftImg(), ivGiftImg);
                tvUserName.setText(baseGiftBean.getUserName());
                tvGiftName.setText(baseGiftBean.getReceiver().trim() + " " + baseGiftBean.getGiftName().trim());
                return viewItem;
            }

            //礼物再次进入动画显示时要做的操作,view为礼物的item布局
            @Override
            public View onUpdate(View viewItem, BaseGiftBean baseGiftBean) {

                ImageView ivGiftImg = viewItem.findViewById(R.id.iv_gift_img);
                ImageView iuUserPic = viewItem.findViewById(R.id.user_pic);
                TextView tvGiftAmount = viewItem.findViewById(R.id.tv_gift_amount);

                // Integer.valueOf only boxes the count; the new value is stored back, so the next
                // repeat counts on from it.
                int count = Integer.valueOf(baseGiftBean.getGiftCount()) + 1;
                tvGiftAmount.setText("x" + count);
                ImageUtils.loadCircleImage(getActivity(), baseGiftBean.getUserPic(), iuUserPic);
                ImageUtils.loadCircleImage(getActivity(), baseGiftBean.getGiftImg(), ivGiftImg);
                new NumAnim().start(tvGiftAmount);
                baseGiftBean.setGiftCount(count);
                baseGiftBean.setLatestRefreshTime(System.currentTimeMillis());
                viewItem.setTag(baseGiftBean);
                return viewItem;
            }

            //礼物进入动画
            @Override
            public void addAnim(View viewItem) {
                TextView tvAmount = viewItem.findViewById(R.id.tv_gift_amount);
                ImageView ivImg = viewItem.findViewById(R.id.iv_gift_img);
                Animation amountBase = AnimUtils.getInAnimation(getActivity());
                Animation imgBase = AnimUtils.getInAnimation(getActivity());
                final NumAnim numAnim = new NumAnim();
                // The count stays hidden while the gift image animation runs and appears with the
                // number animation when it ends.
                imgBase.setStartTime(500);
                imgBase.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvAmount.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tvAmount.setVisibility(View.VISIBLE);
                        numAnim.start(tvAmount);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                viewItem.startAnimation(amountBase);
                ivImg.startAnimation(imgBase);
            }

            //礼物退出动画
            @Override
            public AnimationSet outAnim() {
                return AnimUtils.getOutAnimation(getActivity());
            }
        });
    }

    private void initExpandViewPager() {
        // Two tabs: the public chat screen at position 0 and the expansion broadcast at 1.
        // Existing child fragments with the matching tag are reused, and page and tab selection
        // are kept in step, each updating the input icon.
        List<Fragment> fmList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        // Taps on a gift's sender or recipient become a SimpleMessage holding only the account and
        // go to onMessageItemClick.
        publicScreenFragment = PublicScreenFragment.newInstance(new MessageListAdapter.OnMessageItemListener() {

            @Override
            public void giftSender(int position, String account) {
                SimpleMessage data = new SimpleMessage();
                data.setAccount(account);
                onMessageItemClick(data, position);
            }

            @Override
            public void giftRecipient(int position, String account) {
                SimpleMessage data = new SimpleMessage();
                data.setAccount(account);
                onMessageItemClick(data, position);
            }
        });
        expandFragment = ExpandFragment.newInstance();

        titleList.add("聊天公屏");
        titleList.add("扩列广播");
        fmList.add(instantiateFragment(vp_msg_expand, 0, publicScreenFragment));
        fmList.add(instantiateFragment(vp_msg_expand, 1, expandFragment));

        // An offscreen limit equal to the page count keeps both pages alive, so the chat list
        // survives while the broadcast tab is shown.
        vp_msg_expand.setOffscreenPageLimit(fmList.size());
        vp_msg_expand.setAdapter(new ExclusiveEventAdapter<>(getChildFragmentManager(), fmList, titleList));
        vp_msg_expand.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab also fires its listener, which sets the same page again and
                // refreshes the icon a second time.
                tab_msg_expand.getTabAt(position).select();
                setExpandOrMessageIcon(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tab_msg_expand.addTab(tab_msg_expand.newTab().setText(titleList.get(0)));
        tab_msg_expand.addTab(tab_msg_expand.newTab().setText(titleList.get(1)));
        tab_msg_expand.setOnTabSelectedListener(new XTabLayout2.OnTabSelectedListener() {

            @Override
            public void onTabSelected(XTabLayout2.Tab tab) {
                vp_msg_expand.setCurrentItem(tab.getPosition());
                setExpandOrMessageIcon(tab.getPosition());

            }

            @Override
            public void onTabUnselected(XTabLayout2.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout2.Tab tab) {
            }

        });
    }

    private void setExpandOrMessageIcon(int position) {
        // On the chat page the icon shows muted or input according to the chat mute; on any other
        // page it shows the broadcast icon.
        if (position == 0) {
            if (isMuted) {
                iv_input.setImageResource(R.mipmap.audio_muted);
            } else {
                iv_input.setImageResource(R.mipmap.audio_input_iocn);
            }
        } else {
            iv_input.setImageResource(R.mipmap.expand_broadcast);
        }
    }

    /**
     * 在房成员列表
     **/
    public void roomMeberList() {
        // First 10 in-room members (page 0, flag 0); onSuccess shows up to three of their avatars.
        // Nothing is sent while roomId is empty.
        if (!TextUtils.isEmpty(roomId)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(0));
            params.put("size", String.valueOf(10));
            params.put("roomId", roomId);
            params.put("inRoomFlag", "1");
            getHttpPostRequest().requestPost("http://203.0.113.10:81/voice-room/member/page", params, this, 0);
        }
    }

    /**
     * 管理员列表
     **/
    public void getRoomManagerList() {
        // First 30 manager entries (flag 1); onSuccess rebuilds managerList and then requests the
        // mute list.
        if (!TextUtils.isEmpty(roomId)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(0));
            params.put("size", String.valueOf(30));
            params.put("roomId", roomId);
            params.put("creatorFlag", "1");
            getHttpPostRequest().requestPost("http://203.0.113.10:81/voice-room/member/page", params, this, 1);
        }
    }

    /**
     * 禁语列表
     **/
    public void muteMeberList(String roomId) {
        // Up to 50 muted members (flag 2); onSuccess checks each of them with the chat-room
        // server.
        if (!TextUtils.isEmpty(roomId)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(0));
            params.put("size", String.valueOf(50));
            params.put("roomId", roomId);
            params.put("muteFlag", String.valueOf(1));
            postHttp("http://203.0.113.10:81/voice-room/member/page", params);
            getHttpPostRequest().requestPost("http://203.0.113.10:81/voice-room/member/page", params, this, 2);
        }
    }

    /** ******************************************** 弹窗控制 ****************************************************** */
    // 弹出消息输入框
    protected void gotoMessage(String cantent) {
        // Replaces any showing message dialog with a new one whose voice callbacks mute and
        // restore the live microphone around recording.
        isExist();
        if (roomMessageDialog != null && roomMessageDialog.get() != null && roomMessageDialog.get().getDialog() != null && roomMessageDialog.get().getDialog().isShowing()) {
            roomMessageDialog.get().dismissDialog();
        }
        roomMessageDialog = new WeakReference<>(RoomMessageDialog.newInstance(cantent, new InputPanel.OnVoiceMessagesListener() {

            @Override
            public void onStartAudioRecord() {
                if (isExist()) mBaseAudioRoomFragment2.get().startAudioRecord();
            }

            @Override
            public void onEndAudioRecord() {
                if (isExist()) mBaseAudioRoomFragment2.get().endAudioRecord();
            }

        }));
        roomMessageDialog.get().show(getChildFragmentManager(), "BaseAudioRoomFragment2");

    }

    
    //开始无声录音
    private void startAudioRecord() {
        // Saves both mute states, then mutes microphone and local audio so a recording does not go
        // out live. The owner then publishes anchorMute 1, since the microphone is now muted and
        // !true gives false, plus a role update; a seated user updates their seat's mike field
        // instead.
        if (roomInfo == null || !isExist()) return;
        LogUtils.showLogI("BaseAudioRoomFragment2", " 录制 startAudioRecord：开始 ");

        startAudioRecordStatusMicrophone = AVChatManager.getInstance().isMicrophoneMute();
        startAudioRecordStatusLocal = AVChatManager.getInstance().isLocalAudioMuted();
        AVChatManager.getInstance().setMicrophoneMute(true);
        AVChatManager.getInstance().muteLocalAudio(true);
        if (User.getAppUserId().equals(String.valueOf(roomInfo.getUserId()))) {
            LogUtils.showLogI("BaseAudioRoomFragment2", " 录制 startAudioRecord：房主 01 ：" + AVChatManager.getInstance().isMicrophoneMute());
            updateMicrophoneRoomInfo(!AVChatManager.getInstance().isMicrophoneMute());
            Glide.with(this).load(R.mipmap.ic_bootom_colese_mic).into(ivSelfAudioSwitch);
            setHomeownerMikeData(String.valueOf(roomInfo.getNeteaseRoomId()));

        } else if (isInPosition()) {
            LogUtils.showLogI("BaseAudioRoomFragment2", " 录制 startAudioRecord：用户 01 ：" + AVChatManager.getInstance().isMicrophoneMute());
            updateMikeData();
            Glide.with(getActivity()).load(R.mipmap.ic_bootom_colese_mic).into(ivSelfAudioSwitch);
        }
    }

    //结束录制，恢复原来麦状态
    private void endAudioRecord() {
        // Restores the saved states and publishes them the same way as startAudioRecord, choosing
        // the open or closed microphone icon from the restored state.
        if (roomInfo == null || !isExist()) return;
        AVChatManager.getInstance().setMicrophoneMute(startAudioRecordStatusMicrophone);
        AVChatManager.getInstance().muteLocalAudio(startAudioRecordStatusLocal);

        if (User.getAppUserId().equals(String.valueOf(roomInfo.getUserId()))) {
            LogUtils.showLogI("BaseAudioRoomFragment2", " 录制 endAudioRecord：房主 1 ：" + AVChatManager.getInstance().isMicrophoneMute());
            updateMicrophoneRoomInfo(!AVChatManager.getInstance().isMicrophoneMute());

            if (AVChatManager.getInstance().isMicrophoneMute()) {
                LogUtils.showLogI("BaseAudioRoomFragment2", " 录制 endAudioRecord：房主 2 ：");
                Glide.with(getActivity()).load(R.mipmap.ic_bootom_colese_mic).into(ivSelfAudioSwitch);
            } else {
                LogUtils.showLogI("BaseAudioRoomFragment2", " 录制 endAudioRecord：房主 3 ：");
                Glide.with(getActivity()).load(R.mipmap.ic_bootom_open_mic).into(ivSelfAudioSwitch);
            }
            setHomeownerMikeData(String.valueOf(roomInfo.getNeteaseRoomId()));

        } else if (isInPosition()) {
            updateMikeData();
            if (AVChatManager.getInstance().isMicrophoneMute()) {
                Glide.with(getActivity()).load(R.mipmap.ic_bootom_colese_mic).into(ivSelfAudioSwitch);
            } else {
                Glide.with(getActivity()).load(R.mipmap.ic_bootom_open_mic).into(ivSelfAudioSwitch);
            }
        }
    }

    /**
     * 退出房间
     **/
    private void closeRoom() {
        // Shows the exit dialog with the room cover image.
        ExitDialog.newInstance(roomInfo.getCoverImage()).show(getChildFragmentManager(), "exit");
    }

    /** ******************************************** 接口请求 ****************************************************** */

    //获取语言List
    private void roomLanguageList() {
        // Quick-send phrases; the response is handled in onSuccess.
        getHttp("http://203.0.113.10:81/voice-room/languageList", new HashMap<>());
    }

    /**
     * 发送文本消息
     */
    private void sendTextMessage() {
        // Sends the trimmed input to the chat room and appends the same text locally as a user
        // line with the current level fields; a blank input sends nothing. After 200 ms the text
        // also floats from the sender's avatar, and the message is cached in AudioService.
        String content = edtInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage("" + roomInfo.getNeteaseRoomId(), content.trim());
        chatRoomService.sendMessage(message, false);
        SimpleMessage data = new SimpleMessage(2, User.getAppUserName(), User.getAppUserId(), content.trim(), User.getAppUserSex() + "", User.getAppUserAge(), User.getUserBean().getRechargeIcon());
        data.setLevelStyle(User.getUserLevelStyle());
        data.setLevel(User.getUserLevel() + "");
        data.setLevelIcon(User.getUserLevelIcon());
        data.setLevelColor(User.getUserLevelColor());
        if (publicScreenFragment != null && publicScreenFragment.rcyChatMsgList != null && publicScreenFragment.msgAdapter != null) {
            publicScreenFragment.rcyChatMsgList.post(() -> {
                publicScreenFragment.msgAdapter.appendItem(data);
                scrollToBottom();
            });
            publicScreenFragment.rcyChatMsgList.postDelayed(() -> moveAvatarMessageText(content, User.getAppUserId()), 200);
        }

        edtInput.setText("");
        scrollToBottom();
        AudioService.getInstance().addChatRoomMessage(data);

    }

    protected void messageInComing(ChatRoomMessage msg) {
        // Handles non-notification messages in order: gift attachments (returning early when a
        // sender extension exists), owner-status attachments, expressions, lines marked with
        // remote type 1, and finally plain text, shown as a user line or, without a sender
        // extension, as a broadcast-style line.
        MsgAttachment attachment = msg.getAttachment();
        LogUtils.showLogI("BaseAudioRoomFragment2", "测试 礼物消息" + msg.getMsgType().getValue());
        ChatRoomMessageExtension extension = msg.getChatRoomMessageExtension();

        if (attachment instanceof AudioGiftAttachmentNew) {
            AudioGiftAttachmentNew audioGiftAttachment = (AudioGiftAttachmentNew) msg.getAttachment();
            if (audioGiftAttachment == null) {
                return;
            }
            SendGiftBean sendGiftBean = new SendGiftBean();
            if (null != audioGiftAttachment.getReceiverNames() && audioGiftAttachment.getReceiverNames().length > 0) {
                sendGiftBean.setReceiver(audioGiftAttachment.getReceiverNames()[0]);
            }
            sendGiftBean.setGift_id(audioGiftAttachment.getGiftId());
            sendGiftBean.setGift_name(audioGiftAttachment.getGiftName());
            sendGiftBean.setGift_pic(audioGiftAttachment.getGiftIcon());
            sendGiftBean.setUser_name(audioGiftAttachment.getSenderName());
            sendGiftBean.setOther_user_id(audioGiftAttachment.getSenderId());
            sendGiftBean.setUser_pic(audioGiftAttachment.getSenderAvater());
            sendGiftBean.setGiftCount(audioGiftAttachment.getCount());
            sendGiftBean.setInIcon(audioGiftAttachment.getInIcon());
            sendGiftBean.setPlayIcon(audioGiftAttachment.getPlayIcon());
            sendGiftBean.setGiftType(audioGiftAttachment.getGiftType());
            sendGiftBean.setFlag(audioGiftAttachment.getFlag());
            sendGiftBean.setSenderId(audioGiftAttachment.getSenderId());

            if (null != audioGiftAttachment.getReceiverIds() && audioGiftAttachment.getReceiverIds().length > 0) {
                sendGiftBean.setReceiverIds(new ArrayList<>(Arrays.asList(audioGiftAttachment.getReceiverIds())));
            }

            if (null != audioGiftAttachment.getReceiverNames() && audioGiftAttachment.getReceiverNames().length > 0) {
                sendGiftBean.setReceiverNames(new ArrayList<>(Arrays.asList(audioGiftAttachment.getReceiverNames())));
            }

            sendGiftBean.getReceiver();
            sendGiftBean.getGift_name();

            Map<String, Object> sendExtension = extension.getSenderExtension();

            if (null != sendExtension) {

                // One chat line per receiver, made of the receiver name and gift name joined by a
                // comma, with the sender's level fields from the extension. receiverNames and
                // receiverIds are read with the same index, so both lists must have the same
                // length.
                if (sendGiftBean.getReceiverIds() != null && sendGiftBean.getReceiverIds().size() > 0) {
                    for (int i = 0; i < sendGiftBean.getReceiverIds().size(); i++) {

                        LogUtils.showLogI("BaseAudioRoomFragment2", "测试  礼物 ：名字：" + sendGiftBean.getReceiverNames().get(i));
                        String mName = sendGiftBean.getReceiverNames().get(i) + "," +
                                sendGiftBean.getGift_name();
                        String sex = String.valueOf(sendExtension.get("sex"));////性别
                        String age = String.valueOf(sendExtension.get("age"));////年龄
                        String level = String.valueOf(sendExtension.get("level")); //等级
                        String levelColor = String.valueOf(sendExtension.get("levelColor")); //等级颜色
                        String levelIcon = String.valueOf(sendExtension.get("levelIcon")); // 等级图片
                        String levelStyle = String.valueOf(sendExtension.get("levelStyle")); //等级类型

                        String rechargeIcon = String.valueOf(sendExtension.get("rechargeIcon"));
                        SimpleMessage message = new SimpleMessage(2, msg.getChatRoomMessageExtension().getSenderNick(), msg.getFromAccount(), mName.trim(), sex, age, rechargeIcon);

                        message.setLevel(level);
                        message.setLevelColor(levelColor);
                        message.setLevelIcon(levelIcon);
                        message.setLevelStyle(levelStyle);
                        message.setGiftIcon(sendGiftBean.getGift_pic());
                        message.setGiftCount(sendGiftBean.getGiftCount());
                        message.setReceiverId(sendGiftBean.getReceiverIds().get(i));
                        if(publicScreenFragment!=null&& publicScreenFragment.rcyChatMsgList!=null&& publicScreenFragment.msgAdapter!=null)
                            publicScreenFragment.rcyChatMsgList.post(() -> {
                                publicScreenFragment.msgAdapter.appendItem(message);
                                scrollToBottom();
                            });
                    }
                }

                // Flag 1 strips both icons: showGiftList then picks the ordinary path because the
                // play icon is empty, and updateMiniGiftData skips the gift because the in icon is
                // empty.
                if (null != sendGiftBean.getFlag() && 1 == sendGiftBean.getFlag()) {
                    sendGiftBean.setInIcon(null);
                    sendGiftBean.setPlayIcon(null);
                }

                // Queued for the banner and flight animations; the return skips the text handling
                // below. Without a sender extension the gift is neither shown nor queued.
                addGiftData(sendGiftBean);
                return;
            }

        } else if (attachment instanceof RoomOwnerAttachment) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试  公屏消息  2");
            RoomOwnerAttachment roomOwnerAttachment = (RoomOwnerAttachment) msg.getAttachment();
            String neteaseRoomId = roomOwnerAttachment.getRoomId();
            // Only an attachment for this room toggles the owner's inviting badge.
            if (TextUtils.equals("" + roomInfo.getNeteaseRoomId(), neteaseRoomId)) {
                if (roomOwnerAttachment.getInvitingFlag() == 1) {
                    user_avater_status.setVisibility(View.VISIBLE);
                } else {
                    user_avater_status.setVisibility(View.GONE);
                }
            }
        } else if (attachment instanceof ExpressionAttachment) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试  公屏消息  3");
            ExpressionAttachment expressionAttachment = (ExpressionAttachment) msg.getAttachment();
            if (expressionAttachment != null) {
                Map<String, Object> sendExtension = extension.getSenderExtension();

                String sex;
                String age;
                String levelColor;
                String levelIcon;
                String userName;
                String userAvater;
                String rechargeIcon;
                String level;
                String levelStyle;
                if (null != sendExtension) {
                    sex = String.valueOf(sendExtension.get("sex"));//性别
                    age = String.valueOf(sendExtension.get("age"));//年龄
                    userName = String.valueOf(sendExtension.get("name"));
                    userAvater = String.valueOf(sendExtension.get("avatar"));
                    level = String.valueOf(sendExtension.get("level")); //等级
                    levelColor = String.valueOf(sendExtension.get("levelColor")); //等级颜色
                    levelIcon = String.valueOf(sendExtension.get("levelIcon")); // 等级图片
                    levelStyle = String.valueOf(sendExtension.get("levelStyle")); //等级类型
                    rechargeIcon = String.valueOf(sendExtension.get("rechargeIcon"));
                } else {
                    sex = null;//性别
                    age = null;//年龄
                    level = null; //等级
                    levelColor = null; //等级颜色
                    levelIcon = null; // 等级图片
                    userName = null;
                    userAvater = null;
                    rechargeIcon = null;
                    levelStyle = null;
                }
                String account = msg.getFromAccount();
                String msgType = expressionAttachment.getMyType();
                String msgUrl = expressionAttachment.getUrl();
                String linkUrl = expressionAttachment.getLinkUrl();
                String text = expressionAttachment.getText();
                String playNum = expressionAttachment.getPlayNum();
                String lastIcon = expressionAttachment.getLastIcon();
                // Only type "1" is shown; other expression types are ignored.
                if ("1".equals(msgType)) {//表情信息
                    setExpressionData(sex, age, level, levelColor, levelIcon, levelStyle, account, userName, userAvater, msgType, msgUrl, linkUrl, text, playNum, rechargeIcon, lastIcon);

                }
            }
        }


        if (msg.getRemoteExtension() != null) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试  公屏消息  4");
            Integer type = (Integer) msg.getRemoteExtension().get("type");
            // Remote type 1 marks a system line, as sent by muteAll and tipState; it is shown with
            // the current user's own profile fields.
            if (type != null && type == 1) {
                if(publicScreenFragment!=null&& publicScreenFragment.rcyChatMsgList!=null&& publicScreenFragment.msgAdapter!=null)
                    publicScreenFragment.rcyChatMsgList.post(() -> {
                        publicScreenFragment.msgAdapter.appendItem(new SimpleMessage(1, User.getAppUserName(), User.getAppUserId(), msg.getContent().trim(), "" + User.getAppUserSex(), User.getAppUserAge(), User.getUserBean().getRechargeIcon()));
                        scrollToBottom();
                    });
            }
        }
        // Non-text messages stop here after the attachment handling above.
        if (msg.getMsgType() != MsgTypeEnum.text) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试  公屏消息  5");
            //其他类型消息（礼物、弹幕等）
            return;
        }

        if (msg.getRemoteExtension() == null) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试  公屏消息  6");
            String content = msg.getContent();
            Map<String, Object> sendExtension = extension.getSenderExtension();
            String sex;
            String age;
            String levelColor;
            String levelIcon;
            String rechargeIcon;
            SimpleMessage simpleMessage;
            if (null != sendExtension) {
                sex = String.valueOf(sendExtension.get("sex"));//性别
                age = String.valueOf(sendExtension.get("age"));//年龄
                String level = String.valueOf(sendExtension.get("level")); //等级
                levelColor = String.valueOf(sendExtension.get("levelColor")); //等级颜色
                levelIcon = String.valueOf(sendExtension.get("levelIcon")); // 等级图片
                String levelStyle = String.valueOf(sendExtension.get("levelStyle")); //等级类型
                rechargeIcon = String.valueOf(sendExtension.get("rechargeIcon"));
                simpleMessage = new SimpleMessage(2, msg.getChatRoomMessageExtension().getSenderNick(), msg.getFromAccount(), content.trim(), sex, age, rechargeIcon);
                simpleMessage.setLevel(level);
                simpleMessage.setLevelColor(levelColor);
                simpleMessage.setLevelIcon(levelIcon);
                simpleMessage.setLevelStyle(levelStyle);
            } else {
                // Without a sender extension the text becomes a type 4 broadcast line; the sender
                // account is parsed as a long, so a non-numeric account throws
                // NumberFormatException.
                BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean(9, -1L, content.trim(), Long.parseLong(msg.getFromAccount()));
                simpleMessage = new SimpleMessage(4, msg.getFromAccount(), broadcastMessageBean);
            }
            if(publicScreenFragment!=null&& publicScreenFragment.rcyChatMsgList!=null&& publicScreenFragment.msgAdapter!=null) {
                SimpleMessage finalSimpleMessage = simpleMessage;
                // Posted through the seat list's view, which runs it on the same UI thread as the
                // chat list; the avatar bubble is shown only for messages with a sender extension.
                rcyQueueRecyclerView.post(() -> {
                    publicScreenFragment.msgAdapter.appendItem(finalSimpleMessage);

                    if (null != sendExtension) {
                        moveAvatarMessageText(content, msg.getFromAccount());
                    }
                    scrollToBottom();
                });
            }
        } else {
            // Text that carries a remote extension was handled above or not at all, so only the
            // scroll runs.
            scrollToBottom();
        }


    }


    /**
     * 更新房间信息
     */
    protected void updateMicrophoneRoomInfo(boolean isOpen) {
        // Writes anchorMute 0 when open and 1 when closed into the room extension and sends the
        // update with notification turned on; nothing happens before the room and service exist.
        if (roomInfo != null && chatRoomService != null) {
            ChatRoomUpdateInfo chatRoomUpdateInfo = new ChatRoomUpdateInfo();
            Map<String, Object> updateExtension = new HashMap<>();
            if (isOpen) {
                updateExtension.put("anchorMute", 0);
            } else {
                updateExtension.put("anchorMute", 1);
            }
            LogUtils.showLogI("BaseAudioRoomFragment2", " 录制 startAudioRecord：房主 02  isOpenMicrophone：" + isOpen);

            chatRoomUpdateInfo.setExtension(updateExtension);
            chatRoomService.updateRoomInfo("" + roomInfo.getNeteaseRoomId(), chatRoomUpdateInfo, true, updateExtension);
        }
    }

    private void setupBaseViewInner() {
        // Header avatar and name first, then a four-column seat grid (eight seats in two rows),
        // the message click listener, and the room greeting as the first chat line.
        if (this.roomInfo != null) {
            ImageUtils.loadCircleImage(this, roomInfo.getUserAvatar(), userAvatar);
            if (null != this.userName) {
                this.userName.post(() -> this.userName.setText(roomInfo.getUserName()));
            }
        }
        gridLayoutManagerQueue = new GridLayoutManager(getContext(), 4);
        rcyQueueRecyclerView.setLayoutManager(gridLayoutManagerQueue);
        queueAdapter = new QueueAdapter(null, BaseAudioRoomFragment2.this, rcyQueueRecyclerView);
        rcyQueueRecyclerView.setAdapter(queueAdapter);
        queueAdapter.setItemClickListener(itemClickListener);
        queueAdapter.setItemLongClickListener(itemLongClickListener);


        msgLayoutManager = new LinearLayoutManager(getContext());
        if(publicScreenFragment!=null&& publicScreenFragment.msgAdapter!=null)
            publicScreenFragment.msgAdapter.setItemClickListener(msgItemClickListener);
        SimpleMessage greeting = new SimpleMessage(1, User.getAppUserName(), User.getAppUserId(), roomInfo.getGreeting(), "" + User.getAppUserSex(), User.getAppUserAge(), User.getUserBean().getRechargeIcon());
        greeting.setClolor(R.color.coming_color);
        if(publicScreenFragment!=null&& publicScreenFragment.rcyChatMsgList!=null&& publicScreenFragment.msgAdapter!=null)
            publicScreenFragment.rcyChatMsgList.post(() -> {
                publicScreenFragment.msgAdapter.appendItem(greeting);
                scrollToBottom();
            });
    }

    protected void scrollToBottom(){
        // Delegates to the chat tab, which init creates.
        publicScreenFragment.scrollToBottom();
    }

    private void setHomeownerVolume(Map<String, Integer> map) {
        // Shows the owner's speaking ring while the owner's account reports a volume above 0 and
        // hides it otherwise; an account missing from the map counts as 0.
        if (!isExist()) return;
        if (roomInfo != null) {
            Integer integer = map.get(String.valueOf(roomInfo.getUserId()));
            int volume = integer != null ? integer : 0;
            if (volume > 0) {
                if (isExist()) {
                    rv_avatar_volume.setVisibility(View.VISIBLE);
                }
            } else {
                rv_avatar_volume.setVisibility(View.INVISIBLE);
            }
        }
    }



    /**
     * 队列：移除队列用户
     *
     * @param info 队列信息
     */
    protected void removeQueue(QueueInfo info) {
        // Clears a seat and writes it back to the chat-room queue under its key: status 7 or 5
        // becomes 4, any other status 0, reason becomes 3 and the member is removed. The seat is
        // serialised with toString; null does nothing.
        if (info == null) {
            return;
        }
        if (info.getStatus() == 7 || info.getStatus() == 5) {
            info.setStatus(4);
        } else {
            info.setStatus(0);
        }
        info.setReason(3);
        info.setQueueMember(null);
        LogUtils.showLogI("BaseAudioRoomFragment2", "测试  removeQueue:" + info.toString());
        chatRoomService.updateQueue("" + roomInfo.getNeteaseRoomId(), info.getKey(), info.toString()).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (!isExist()) {
                    return;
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

    protected void initQueue(List<Entry<String, String>> queueMap) {
        // Rebuilds the eight seats from queue entries. A null list shows eight empty seats.
        if (!isExist()) {
            return;
        }
        ArrayList<QueueInfo> queueInfoList = new ArrayList();
        boolean isSend = false;
        // Placeholders carry their own index, so a seat with no entry still shows in its place.
        for (int i = 0; i < 8; i++) {
            QueueInfo info = new QueueInfo();
            info.setIndex(i);
            queueInfoList.add(info);
        }
        if (queueMap == null) {
            if (rcyQueueRecyclerView != null && queueAdapter != null) {
                rcyQueueRecyclerView.post(() -> queueAdapter.setItems(queueInfoList));
            }
            return;
        }
        for (Entry<String, String> entry : queueMap) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试队列 " + JsonUtils.toJson(entry));
            String key = entry.key;
            String value = entry.value;
            // Entries without a "queue_" key or without a value are skipped. Each kept entry is
            // placed at its own index; an index outside 0 to 7, such as 9, is dropped.
            if (TextUtils.isEmpty(key) || !key.startsWith("queue_") || TextUtils.isEmpty(value)) {
                continue;
            }
            QueueInfo queueInfo = new QueueInfo(value);
            if (queueInfo.getIndex() >= 0 && queueInfo.getIndex() < queueInfoList.size()) {
                queueInfoList.set(queueInfo.getIndex(), queueInfo);
            }
            QueueMember queueMember = queueInfo.getQueueMember();
            if (queueMember != null) {
                // Marks whether the current user sits on any seat, whatever its status.
                if (TextUtils.equals(User.getAppUserId(), queueMember.getAccount())) {
                    isSend = true;
                }
            }
        }
        // A seated user gets the closed-microphone icon, a non-owner who is not seated gets the
        // plain rectangle, and the owner's icon is left alone.
        if (isSend) {
            Glide.with(this).load(R.mipmap.ic_bootom_colese_mic).into(ivSelfAudioSwitch);
        } else {
            if (roomInfo == null || !TextUtils.equals(User.getAppUserId(), String.valueOf(roomInfo.getUserId()))) {
                Glide.with(this).load(R.mipmap.rectangle).into(ivSelfAudioSwitch);
            }
        }
        if (rcyQueueRecyclerView != null && queueAdapter != null) {
            rcyQueueRecyclerView.post(() -> queueAdapter.setItems(queueInfoList));
        }
    }

    /**
     * 初始化队列
     *
     */
    protected void initQueue2(List<Entry<String, String>> queueMap) {

        // Same rebuild as initQueue without touching the microphone icon; it runs even when
        // isExist is false, but not without an adapter.
        if (queueAdapter == null) {
            return;
        }
        ArrayList<QueueInfo> queueInfoList = new ArrayList();
        for (int i = 0; i < 8; i++) {
            QueueInfo info = new QueueInfo();
            info.setIndex(i);
            queueInfoList.add(info);
        }
        if (queueMap == null) {
            if (rcyQueueRecyclerView != null && queueAdapter != null) {
                rcyQueueRecyclerView.post(() -> queueAdapter.setItems(queueInfoList));
            }
            return;
        }
        for (Entry<String, String> entry : queueMap) {
            String key = entry.key;
            String value = entry.value;
            if (TextUtils.isEmpty(key) || !key.startsWith("queue_") || TextUtils.isEmpty(value)) {
                continue;
            }
            QueueInfo queueInfo = new QueueInfo(value);
            if (queueInfo.getIndex() >= 0 && queueInfo.getIndex() < queueInfoList.size()) {
                queueInfoList.set(queueInfo.getIndex(), queueInfo);
            }
        }
        if (rcyQueueRecyclerView != null && queueAdapter != null) {
            rcyQueueRecyclerView.post(() -> queueAdapter.setItems(queueInfoList));
        }

    }

    /**
     * Pure version that returns the eight seats; the entry list must not be null.
     */
    protected ArrayList<QueueInfo> initQueueList(List<Entry<String, String>> queueMap) {

        ArrayList<QueueInfo> queueInfoList = new ArrayList();
        for (int i = 0; i < 8; i++) {
            QueueInfo info = new QueueInfo();
            info.setIndex(i);
            queueInfoList.add(info);
        }


        for (Entry<String, String> entry : queueMap) {
            String key = entry.key;
            String value = entry.value;
            if (TextUtils.isEmpty(key) || !key.startsWith("queue_") || TextUtils.isEmpty(value)) {
                continue;
            }
            QueueInfo queueInfo = new QueueInfo(value);
            if (queueInfo.getIndex() >= 0 && queueInfo.getIndex() < queueInfoList.size()) {
                queueInfoList.set(queueInfo.getIndex(), queueInfo);
            }
        }
        return queueInfoList;
    }

    /**
     * Seats are fetched once the chat room has been entered.
     */
    protected void enterRoomSuccess(EnterChatRoomResultData result) {
        fetchQueue();

    }

    /**
     * Fetches the queue and rebuilds the seats through initQueue.
     */
    private void fetchQueue() {

        if (!isExist()) {
            return;
        }
        if (roomInfo != null) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试队列  01：" + roomInfo.getNeteaseRoomId());
            chatRoomService.fetchQueue(roomInfo.getNeteaseRoomId() + "").setCallback(new RequestCallback<List<Entry<String, String>>>() {
                @Override
                public void onSuccess(List<Entry<String, String>> infos) {
                    if (!isExist()) {
                        return;
                    }
                    initQueue(infos);
                }

                @Override
                public void onFailed(int code) {
                    if (!isExist()) {
                        return;
                    }
                    LogUtils.showLog("BaseAudioRoomFragment2", "获取队列失败 ，  code = " + code);
                    // A 408 failure retries straight away, with no limit, for as long as the
                    // fragment exists.
                    if (code == 408) {
                        fetchQueue();
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    LogUtils.showLog("BaseAudioRoomFragment2", "获取队列异常，  e = " + exception);
                }
            });
        }
    }

    /**
     * Queue fetch that rebuilds through initQueue2 and never retries; used after exits, resume and
     * owner reconnects.
     */
    private void fetchQueue2() {

        if (roomInfo != null) {
            if (chatRoomService != null) {
                chatRoomService.fetchQueue(roomInfo.getNeteaseRoomId() + "").setCallback(new RequestCallback<List<Entry<String, String>>>() {
                    @Override
                    public void onSuccess(List<Entry<String, String>> infos) {
                        if (!isExist()) {
                            return;
                        }
                        initQueue2(infos);
                    }

                    @Override
                    public void onFailed(int code) {
                        if (!isExist()) {
                            return;
                        }
                        LogUtils.showLog("BaseAudioRoomFragment2", "获取队列失败 ，  code = " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtils.showLog("BaseAudioRoomFragment2", "获取队列异常，  e = " + exception);
                    }
                });
            }
        }


    }

    //离开房间
    protected void memberExit(ChatRoomQueueChangeAttachment info) {
        // Refreshes member data when a user leaves; a notice with no target nicknames does
        // nothing.
        List<String> infoTargetNicks = info.getTargetNicks();
        if (CommonUtil.isEmpty(infoTargetNicks)) {
            return;
        }
        for (String nick : infoTargetNicks) {

        }

        updateRoomInfo();
        roomMeberList();//人员信息变更
        if (info != null) {
            if (info.getTargets() != null && info.getTargets().size() > 0) {
                // The owner leaving turns the header avatar grey.
                checkHomeownerStatus(info.getTargets().get(0), false);
                if (roomInfo != null) {
                    String userId = String.valueOf(roomInfo.getUserId());
                    if (!TextUtils.isEmpty(userId)) {
                        if (!TextUtils.isEmpty(info.getTargets().get(0))) {
                            // The owner leaving also shows the owner's microphone-off indicator.
                            if (userId.equals(info.getTargets().get(0))) {
                                updateMike(0);
                            }

                        }
                    }

                }

            }
        }
    }

    //进入房间
    protected void memberIn(ChatRoomRoomMemberInAttachment memberIn, ChatRoomMessage message) {
        // A join notice: refreshes member data, applies the joiner's avatar frame to the seats,
        // and, for a joiner not yet in AudioService's join map, shows a join line and the entry
        // animation. The owner presence check runs for every joiner, even without a sender
        // extension.
        List<String> memberInTargetNicks = memberIn.getTargetNicks();
        String operatorNick;
        // Avatar in slot 0 and level icon in slot 1; each Glide callback fills its slot and calls
        // checkAnm, so the entry animation starts only after both images have loaded, from
        // whichever arrives second.
        final Bitmap[] mResources = new Bitmap[2];
        if (CommonUtil.isEmpty(memberInTargetNicks)) {
            return;
        }


        updateRoomInfo();
        roomMeberList();//人员信息变更

        String _level;
        String _levelIcon;
        String _name;
        String _avatar;
        String _style;
        String userPrizeInfo;
        // The sender extension carries the joiner's level, name, avatar, style and prize data.
        Map<String, Object> senderExtension = message.getChatRoomMessageExtension().getSenderExtension();
        if(senderExtension != null){
             _level = String.valueOf(senderExtension.get("level"));
             String.valueOf(senderExtension.get("levelColor"));
             _levelIcon = String.valueOf(senderExtension.get("levelIcon"));
             _name = String.valueOf(senderExtension.get("name"));
             _avatar = String.valueOf(senderExtension.get("avatar"));
             _style = String.valueOf(senderExtension.get("levelStyle"));
            // String.valueOf turns a missing key into the text "null", which is not empty, so it
            // is still handed to the parser.
            userPrizeInfo = String.valueOf(senderExtension.get("userPrizeInfoEntity"));

            if(queueAdapter != null && !TextUtils.isEmpty(userPrizeInfo)){
                RoomThemeBean  roomThemeBean = GsonUtil.parseJsonToBean(userPrizeInfo, RoomThemeBean.class);
                queueAdapter.checkAvatarFrame(roomThemeBean);
            }



            // Accounts already in the join map get no join line and no animation.
            if (!AudioService.getInstance().checkInInJoinUserMap(memberIn.getOperator())) {
                operatorNick = memberIn.getOperatorNick() + " 加入房间";
                // In rooms with auth flag 1 a non-empty announcement replaces the join text.
                if (roomInfo != null && roomInfo.getAuthFlag() == 1) {

                    if (!TextUtils.isEmpty(roomInfo.getAnnouncement())) {
                        int digits = roomInfo.getAnnouncement().indexOf("@");
                        if (digits >= 0) {
                            // The joiner's nickname goes right after the first "@": "Hi @!" with
                            // nickname Ann gives "Hi @Ann!". Without "@" the announcement is shown
                            // as written.
                            StringBuffer stringBuffer = new StringBuffer(roomInfo.getAnnouncement());
                            stringBuffer.insert(digits + 1, memberIn.getOperatorNick());
                            operatorNick = stringBuffer.toString();
                        } else {
                            operatorNick = roomInfo.getAnnouncement();
                        }

                    }
                }
                SimpleMessage simpleMessage = new SimpleMessage(1, memberIn.getOperatorNick(), memberIn.getOperator(),
                        operatorNick, User.getAppUserSex() + "", User.getAppUserAge(), User.getUserBean().getRechargeIcon());
                if (publicScreenFragment != null && publicScreenFragment.rcyChatMsgList != null && publicScreenFragment.msgAdapter != null) {
                    publicScreenFragment.rcyChatMsgList.post(() -> {
                        publicScreenFragment.msgAdapter.appendItem(simpleMessage);
                        scrollToBottom();
                    });
                }

                // Both loads run in parallel; the order in which they finish does not matter.
                Glide.with(this).asBitmap().load(_avatar).apply(new RequestOptions().circleCrop()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mResources[0] = resource;
                        if (mBaseAudioRoomFragment2 != null && mBaseAudioRoomFragment2.get() != null) {
                            mBaseAudioRoomFragment2.get().checkAnm(mResources, _style, _level, _name, memberIn.getOperator());
                        }

                    }
                });
                Glide.with(this).asBitmap().load(_levelIcon).apply(new RequestOptions().circleCrop()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mResources[1] = resource;
                        if (mBaseAudioRoomFragment2 != null && mBaseAudioRoomFragment2.get() != null) {
                            mBaseAudioRoomFragment2.get().checkAnm(mResources, _style, _level, _name, memberIn.getOperator());
                        }
                    }
                });


            }
        }


        // A join by the owner clears the grey owner avatar.
        checkHomeownerStatus(memberIn.getOperator(), true);

    }

    private void checkAnm(Bitmap[] mResources, String _style, String _level, String _name, String userId) {
        // Runs the entry animation only when both bitmaps are present.
        if (mResources != null && mResources[0] != null && mResources[1] != null)
            showAnm(mResources, _style, _level, _name, userId);
    }


    private void showAnm(Bitmap[] mResources, String _style, String _level, String _name, String userId) {
        SvgMoveUtil.showIntoRoom(getContext(), svgInto, mResources, _style, _level, _name);
    }

    /**
     * Shows the all-mute or unmute line locally, then sends it with remote type 1, so other
     * clients show it as a system line in messageInComing.
     */
    protected void muteAll(boolean isMute) {//模拟房间发送消息
        String msgTxt;
        if (isMute) {
            msgTxt = "禁止所有人聊天";
        } else {
            msgTxt = "取消禁止所有人聊天";
        }
        if (publicScreenFragment != null && publicScreenFragment.rcyChatMsgList != null && publicScreenFragment.msgAdapter != null) {
            publicScreenFragment.rcyChatMsgList.post(() -> {
                publicScreenFragment.msgAdapter.appendItem(new SimpleMessage(1, User.getAppUserName(), User.getAppUserId(),
                        msgTxt.trim(), User.getAppUserSex() + "", User.getAppUserAge(), User.getUserBean().getRechargeIcon()));
                scrollToBottom();
            });
        }


        scrollToBottom();
        // roomInfo and chatRoomService must already exist here.
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomInfo.getNeteaseRoomId() + "", msgTxt.trim());
        Map<String, Object> extension = new HashMap<>();
        extension.put("type", 1);
        chatRoomMessage.setRemoteExtension(extension);
        chatRoomService.sendMessage(chatRoomMessage, true);


    }

    /**
     * Acts "1", "2" and "3" produce the seat, mute and kick texts; any other act gives an empty
     * text, which is still shown and sent.
     */
    protected void tipState(String act, String nickname) {
        String text = "";
        if ("1".equals(act)) {
            text = nickname + " 上麦";
        } else if ("2".equals(act)) {
            text = nickname + " 被禁言";
        } else if ("3".equals(act)) {
            text = nickname + " 被踢出房间";
        }

        if (publicScreenFragment != null && publicScreenFragment.rcyChatMsgList != null && publicScreenFragment.msgAdapter != null) {
            String finalText = text;
            publicScreenFragment.rcyChatMsgList.post(() -> {
                publicScreenFragment.msgAdapter.appendItem(new SimpleMessage(1, User.getAppUserName(), User.getAppUserId(),
                        finalText.trim(), User.getAppUserSex() + "", User.getAppUserAge(), User.getUserBean().getRechargeIcon()));
                scrollToBottom();
            });
        }


        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomInfo.getNeteaseRoomId() + "", text.trim());
        Map<String, Object> extension = new HashMap<>();
        extension.put("type", 1);
        chatRoomMessage.setRemoteExtension(extension);
        // Sent with remote type 1 like muteAll; the callback only logs.
        chatRoomService.sendMessage(chatRoomMessage, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (!isExist()) {
                    return;
                }
                LogUtils.showLogI("测试", "发送成功");
            }

            @Override
            public void onFailed(int code) {
                LogUtils.showLogI("测试", "i=" + code);

            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.showLogI("测试", "throwable=" + exception.getMessage());

            }


        });

    }

    /**
     * Only sets the chat-mute flag; meMute changes the icon.
     */
    private void beMutedText2() {
        isMuted = true;
    }

    //被禁言
    protected void meMute() {
        // Shows the muted icon on the chat page while the chat mute is on.
        if (iv_input != null && vp_msg_expand != null && vp_msg_expand.getCurrentItem() == 0) {
            if (isMuted) {
                iv_input.setImageResource(com.cn.obbedex.R.mipmap.audio_muted);
            }
        }
    }

    //取消禁言
    protected void cancelMute() {
        // Toast, then reset of the chat mute and icon.
        ToastUtils.show("您已被解除禁言");
        cancelMuteView();
    }

    private void cancelMuteView() {
        // Clears the chat mute and restores the chat page icon; on other pages the icon stays as
        // it is.
        isMuted = false;
        if (vp_msg_expand != null && vp_msg_expand.getCurrentItem() == 0) {
            if (vp_msg_expand != null)
                setExpandOrMessageIcon(vp_msg_expand.getCurrentItem());
        }
    }

    /*
     *创建音频房间后加入
     * */
    protected void createAudioRoom(final String roomId, EnterChatRoomResultData res, OnJoinAudioRoomListener listener) {
        // Creates the audio channel and then joins it whether creation succeeds or fails; on an
        // exception only the audience screen goes on to join.
        AVChatManager.getInstance().createRoom(roomId, "", new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                LogUtils.showLogI("测试", "  创建音频房间 聊天室id" + roomId);
                joinAudioRoom(res, listener);

            }

            @Override
            public void onFailed(int i) {
                LogUtils.showLog("测试", "创建音频房间失败， code = " + i + " , room id = " + roomId);
                joinAudioRoom(res, listener);

            }

            @Override
            public void onException(Throwable throwable) {
                LogUtils.showLog("测试", "创建音频房间失败 , e = " + throwable.getMessage());
                if (getActivity() instanceof AudioRoomAudienceActivity) {
                    joinAudioRoom(res, listener);
                }

            }
        });
    }

    protected void joinAudioRoom(EnterChatRoomResultData res, OnJoinAudioRoomListener listener) {
        // Joins with an empty room id, which then reaches getMemberInformation and the mute
        // countdown.
        joinAudioRoom("", res, listener);
    }

    /*
     *加入房间
     * */
    protected void joinAudioRoom(final String roomId, EnterChatRoomResultData results, OnJoinAudioRoomListener listener) {
        // Joins through AudioService with the subclass RTC parameters. On success it records the
        // chat id, tells the caller, registers the observers and refreshes music, owner data, own
        // mute state and managers. A 404 failure creates the channel and retries; other failures
        // leave and close the screen.
        if (!isExist()) {
            return;
        }
        try {
            AudioService.getInstance().setAvChatParameters(getRtcParameters());
            AudioService.getInstance().setOnJoinRoomListener(new AudioService.OnJoinRoomListener() {
                @Override
                public void onSuccess(AVChatData data, boolean isOnlyForCache) {
                    LogUtils.showLogI("BaseAudioRoomFragment2", "测试加入聊天室 onSuccess:成功");

                    // The caller hears of the join before the observers exist, so its callback
                    // runs without them.
                    chatId = data.getChatId() + "";
                    listener.JoinAudioRoomComplete();
                    initObserver();
                    //查询当前的歌曲播放的状态
                    updateMusicDataView(MusicUtil.getSelectedMusicBean());
                    getChatRoomHomeownerData();
                    // The room id passed here is the one later used when the mute countdown posts
                    // its member setting.
                    getMemberInformation(User.getAppUserId(), roomId);
                    getRoomManagerList();

                    if (!isOnlyForCache) {//非缓存时设置缓存的公屏消息
                        setCachePublicScreenMessage();

                    }


                }

                @Override
                public void onFailed(int code) {
                    LogUtils.showLog("BaseAudioRoomFragment2", "测试 加入聊天室失败 code：" + code);
                    // 404 leads to createAudioRoom, which calls this method again.
                    if (404 == code) {//创建房间
                        createAudioRoom(roomId, results, listener);
                        return;
                    }
                    // Any other failure leaves the room before closing the screen.
                    AudioService.getInstance().levelRoom();
                    ToastUtils.show("加入聊天室失败,请重新加入");
                    getActivity().finish();
                }

                @Override
                public void onException(Throwable throwable) {
                    getActivity().finish();
                    LogUtils.showLog("BaseAudioRoomFragment2", "测试 加入聊天室错误 onException ：" + throwable.getMessage());

                }


            }).intoRoom(String.valueOf(roomInfo.getNeteaseRoomId()), String.valueOf(roomInfo.getId()), roomInfo);

        } catch (Exception e) {
            LogUtils.showLog("BaseAudioRoomFragment2", "测试 加入聊天室异常 e ：" + e.getMessage());
            e.printStackTrace();
            // Any exception while joining leaves the room and closes the screen.
            release();
            getActivity().finish();
        }

    }


    /**
     * Told once the audio join has succeeded, before the observers are registered.
     */
    public interface OnJoinAudioRoomListener {
        void JoinAudioRoomComplete();
    }

    @Override
    protected void initEvent() {
        super.initEvent();


    }

    /**
     * Seat operation with the seat looked up from queueMap by index.
     */
    protected void queueUpOrDown(int index, String userId) {
        queueUpOrDown(index, userId, null);
    }

    protected void queueUpOrDown(int index, String userId, QueueInfo queueInfo) {
        queueUpOrDown(index, userId, queueInfo, false);
    }

    /**
     * @param index     麦位序号
     * @param queueInfo 为空时按序号取麦位
     * @param skip      为true时不检查是否正在操作
     */
    protected void queueUpOrDown(int index, String opUserId, QueueInfo queueInfo, boolean skip) {
        // Applies the local mute for operation codes "1" and "2" (see setMuteUser) and sends the
        // seat update with the current seat list. Nothing happens before the room, adapter and
        // user profile exist.
        if (roomInfo == null || queueMap == null || queueAdapter == null || User.getUserBean() == null) {
            return;
        }

        if (queueInfo == null) {
            // Without a seat passed in, the seat comes from queueMap by its key.
            queueInfo = queueMap.get(QueueInfo.getKeyByIndex(index));
        }

        // skip lets batch callers, such as unlock-all, update several seats in a row without the
        // busy flag dropping them.
        if (skip == true) {
            setMuteUser(opUserId);
            NeteaseUtil.updateQueue(String.valueOf(roomInfo.getNeteaseRoomId()), String.valueOf(index), String.valueOf(roomInfo.getId()), opUserId, queueInfo, queueAdapter.getDataList());
        } else {
            // Without skip, a call while a previous operation is pending is dropped; the flag
            // stays set until a queue change notification arrives.
            if (isQueueUpOrDown == true) {
                return;
            }
            isQueueUpOrDown = true;
            setMuteUser(opUserId);
            NeteaseUtil.updateQueue(String.valueOf(roomInfo.getNeteaseRoomId()), String.valueOf(index), String.valueOf(roomInfo.getId()), opUserId, queueInfo, queueAdapter.getDataList());
        }
    }

    /**
     * Dispatches HTTP results by endpoint and then by the flag given with the request.
     */
    @Override
    public void onSuccess(String url, String result, int flag) {
        switch (url) {
            case "http://203.0.113.10:81/voice-room/detail":
                //房间信息
                if (flag == 0) {
                    initDataAfterGetDetail(result);
                } else if (flag == 1) {
                    //更新下房间信息
                    roomInfo = ((BaseObjectBean<AudioRoomData>) parseJsonToBean(result, new TypeToken<BaseObjectBean<AudioRoomData>>() {
                    }.getType())).getData();
                }
                return;
            case "http://203.0.113.10:81/voice-room/member/page":
                // Member pages are ignored once the activity is gone or the fragment is detached
                // or being removed.
                if (getActivity() == null || (getActivity() != null && getActivity().isDestroyed()) || isDetached() || isRemoving())
                    return;

                // Flag 0: the member strip shows one avatar per member for up to the first three
                // members and hides the rest; an empty page hides all three.
                if (flag == 0) {
                    ll_userList.setVisibility(View.VISIBLE);
                    CommonList commonList = (CommonList) JsonObjectUtils.parseJsonToBean(result, CommonList.class);
                    if (commonList == null
                            || commonList.getData().getRows() == null
                            || commonList.getData().getRows().size() <= 0) {
                        icon1.setVisibility(View.GONE);
                        icon2.setVisibility(View.GONE);
                        icon3.setVisibility(View.GONE);
                        return;
                    }
                    // Rows are converted by serialising them to JSON and parsing that back as the
                    // line user type.
                    lineUserBeans = JsonUtils.listFromJson(JsonUtils.toJson(commonList.getData().getRows()), AudioRoomLineUserBean.class);
                    if (lineUserBeans.size() == 1) {
                        icon1.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomFragment2.this)
                                .load(lineUserBeans.get(0).getAvatar())
                                .apply(new RequestOptions().circleCrop())
                                .into(img_icon1);
                        icon2.setVisibility(View.GONE);
                        icon3.setVisibility(View.GONE);
                    } else if (lineUserBeans.size() == 2) {
                        icon1.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomFragment2.this)
                                .load(lineUserBeans.get(0).getAvatar())
                                .apply(new RequestOptions().circleCrop())
                                .into(img_icon1);
                        icon2.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomFragment2.this)
                                .load(lineUserBeans.get(1).getAvatar())
                                .apply(new RequestOptions().circleCrop())
                                .into(img_icon2);
                        icon3.setVisibility(View.GONE);
                    } else if (lineUserBeans.size() > 2) {
                        icon1.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomFragment2.this)
                                .load(lineUserBeans.get(0).getAvatar())
                                .apply(new RequestOptions().circleCrop())
                                .into(img_icon1);
                        icon2.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomFragment2.this)
                                .load(lineUserBeans.get(1).getAvatar())
                                .apply(new RequestOptions().circleCrop())
                                .into(img_icon2);
                        icon3.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomFragment2.this)
                                .load(lineUserBeans.get(2).getAvatar())
                                .apply(new RequestOptions().circleCrop())
                                .into(img_icon3);
                    } else {
                        icon1.setVisibility(View.GONE);
                        icon2.setVisibility(View.GONE);
                        icon3.setVisibility(View.GONE);
                    }
                } else if (flag == 1) {
                    // Flag 1: managerList is rebuilt from the page, or emptied when it has no
                    // rows; then setManagerView runs and the mute list is requested.
                    LogUtils.showLogI("BaseAudioRoomFragment2", "测试  后台禁言：管理员");

                    //设置管理员
                    CommonList commonList = (CommonList) JsonObjectUtils.parseJsonToBean(result, CommonList.class);
                    if (commonList == null
                            || commonList.getData().getRows() == null
                            || commonList.getData().getRows().size() <= 0) {
                        managerList = new long[0];
                    } else {
                        lineUserBeans = JsonUtils.listFromJson(JsonUtils.toJson(commonList.getData().getRows()), AudioRoomLineUserBean.class);
                        managerList = new long[lineUserBeans.size()];
                        for (int i = 0; i < lineUserBeans.size(); i++) {
                            managerList[i] = lineUserBeans.get(i).getId();
                        }
                    }
                    setManagerView();
                    muteMeberList(roomId);
                } else if (flag == 2) {
                    // Flag 2: for each muted member, an owner or manager checks the chat-room
                    // record and clears the member setting when no temporary mute remains there.
                    CommonList commonList = (CommonList) parseJsonToBean(result, CommonList.class);
                    List<BannedUserBean> list = JsonUtils.listFromJson(JsonUtils.toJson(commonList.getData().getRows()), BannedUserBean.class);
                    if (list != null && list.size() > 0) {
                        for (BannedUserBean item : list) {
                            if (isManager() || User.getAppUserId().equals(String.valueOf(roomInfo.getUserId()))) {
                                getCancelMemberList(String.valueOf(item.getId()), roomId);
                            }
                        }
                    }
                }
                return;
            case "http://203.0.113.10:81/voice-room/getRoomSentiment":
                JSONObject jsonObject1 = null;
                try {
                    jsonObject1 = new JSONObject(result);
                    // The data field holds the online count as text.
                    String online = jsonObject1.getString("data");
                    onlineCount.setText(online);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case "http://203.0.113.10:81/voice-room/enter":
                LogUtils.showLogI("BaseAudioRoomFragment2", "加入聊天室接口成功");
                return;
            case "http://203.0.113.10:81/voice-room/leave":
                LogUtils.showLogI("测试", "离开聊天室接口成功");
                return;
            case "http://203.0.113.10:81/user/detail":
                UserBean userInfoData = ((BaseObjectBean<UserBean>) parseJsonToBean(result, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType())).getData();
                // Flag 0 is the owner: level tag colour, level, sex icon, header frame and level
                // badge.
                if (flag == 0) {
                    if (userInfoData.getLevelStyle() != null && !TextUtils.isEmpty(userInfoData.getLevelStyle().getColor())) {
                        // Only a GradientDrawable background can be recoloured; the cast fails for
                        // any other background type.
                        GradientDrawable gradientDrawable = (GradientDrawable) tag_box.getBackground();
                        if (gradientDrawable != null) {
                            gradientDrawable.setColor(Color.parseColor(userInfoData.getLevelStyle().getColor()));
                        }
                    }

                    tv_level.setText(userInfoData.getLevel() + "");
                    if ("1".equals(userInfoData.getSex() + "")) {
                        iv_sex.setImageResource(R.mipmap.item_male);
                    } else {
                        iv_sex.setImageResource(R.mipmap.item_woman);
                    }

                    updateAvatarFrameRoom(userInfoData.getUserPrizeInfoEntity());

                    // The badge thresholds overwrite in turn, so level 50 loads the star and then
                    // the moon, and the moon stays; below 30 the badge is not set.
                    if(30<=userInfoData.getLevel()){
                        Glide.with(this)
                                .load(R.drawable.level_tag_star)
                                .into(tag_img);

                        if(45<=userInfoData.getLevel()){
                            Glide.with(this)
                                    .load(R.drawable.level_tag_moon)
                                    .into(tag_img);

                            if(70<=userInfoData.getLevel()){
                                Glide.with(this)
                                        .load(R.drawable.level_tag_sun)
                                        .into(tag_img);

                                if(100<=userInfoData.getLevel()){
                                    Glide.with(this)
                                            .load(R.drawable.level_tag_king)
                                            .into(tag_img);
                                }
                            }
                        }
                    }

                    //查询用户是否是房主
                    checkHomeownerStatus2(String.valueOf(userInfoData.getId()), userInfoData.getInRoomFlag());
                } else if (flag == 1) {
                    //更新下用户信息
                    User.putUserInfo(userInfoData);
                }
                return;
            case "http://203.0.113.10:81/voice-room/mic/operate":
                voiceOperateLoading = false;
                return;
            case "http://203.0.113.10:81/voice-room/languageList":
                // Replaces the quick-send phrases with the returned list; nothing changes if the
                // list or adapter is not built yet.
                BaseArrayBean2<LanguageListBean> arrayBean2 = (BaseArrayBean2<LanguageListBean>) parseJsonToBean(result, new TypeToken<BaseArrayBean2<LanguageListBean>>() {
                }.getType());

                List<LanguageListBean> data = arrayBean2.getData();
                if (sendMsgList == null) {
                    return;
                }
                if (roomSendMsgAdapter == null) {
                    return;
                }

                sendMsgList.clear();
                sendMsgList.addAll(data);
                roomSendMsgAdapter.notifyDataSetChanged();
                return;
        }
    }

    /**
     * Only the microphone operate failure is handled: the busy flag is cleared, with a toast for
     * flags 2 and 8.
     */
    @Override
    public void onFaild(String url, String data, int flag) {
        switch (url) {
            case "http://203.0.113.10:81/voice-room/mic/operate":
                voiceOperateLoading = false;

                if (flag == 2) {
                    ToastUtils.show("操作失败，请再试一次.");
                } else if (flag == 8) {
                    ToastUtils.show("操作失败. 请再试一次.");
                }
                return;
        }
    }

    /**
     * 静音房间
     */
    protected void muteRoomAudio() {
        // Toggles the room-sound switch: the new selected state is the mute value, so the first
        // tap mutes every remote stream and the next restores them.
        try {
            // isCloseVoice only changes when the audio manager exists, while the selected state
            // always flips.
            boolean enable = !ivRoomAudioSwitch.isSelected();
            if (AVChatManager.getInstance() != null) {
                AVChatManager.getInstance().muteAllRemoteAudio(enable);//true为关闭语音连麦
                isCloseVoice = enable;
            }
            ivRoomAudioSwitch.setSelected(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放 离开聊天室 同步麦位信息
     */
    public void release() {
        // Leaves the audio room through AudioService. On success the user's seat is freed,
        // roomInfo cleared and the screen finished; without a loaded room nothing happens.
        SPUtils.saveObject("audioRoomData", null);

        ROOM_TAG = null;
        if (roomInfo != null) {
            roomInfo.getId();
            onLeaveRoomListener = new AudioService.OnLeaveRoomListener() {


                @Override
                public void onSuccess(Void aVoid) {
                    LogUtils.showLogI("BaseAudioRoomFragment2", "测试 离开聊天室2");
                    //可以去除多余麦位
                    goDownPlace();
                    // roomInfo is cleared after goDownPlace, which still needs the seat list.
                    if (roomInfo != null) {
                        roomInfo = null;
                    }
                    if (isExist()) {
                        getActivity().finish();
                    } else {
                        // If this fragment has already gone, the top activity is finished only
                        // when it is a room activity.
                        if (MyAppConfig.getMainTopActivity() instanceof BaseAudioRoomActivity2) {
                            MyAppConfig.getMainTopActivity().finish();
                        }
                    }
                }

                @Override
                public void onFailed(int i) {
                }

                @Override
                public void onException(Throwable throwable) {
                }
            };
            AudioService.getInstance()
                    .setOnLeaveRoomListener(onLeaveRoomListener)
                    .levelRoom();//离开房间
        }
    }

    public void showRealAudioDialog() {
        RealAudioDialog.getInstance().show(getChildFragmentManager(), BaseAudioRoomFragment2.class.getSimpleName());
    }

    /**
     * Registers or unregisters, with the same instances, the chat-room message, custom
     * notification, kick-out and audio-state observers.
     */
    public void registerObserver(boolean register) {
        isRegisterObserver = register;
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotification, register);
        /**
         * 聊天室状态通知回调
         */
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
        AVChatManager.getInstance().observeAVChatState(avChatStateObserver, register);//网络监听
        /**
         * 消息订阅
         */
        if (myBroadcastMessage != null) {
            if (myBroadcastMessage.broadcastMessage != null) {
                if (register) {
                    if (baseAudioView != null) {
                        // The broadcast observer is registered two seconds later, and only if the
                        // fragment still exists then, but it is unregistered at once.
                        baseAudioView.postDelayed(() -> {
                            if (isExist()) {
                                //延迟2秒注册
                                NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(myBroadcastMessage.broadcastMessage, register);
                            }
                        }, 2000);
                    }
                } else {
                    NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(myBroadcastMessage.broadcastMessage, register);
                }
            }
        }
        // Unregistering also drops the broadcast holder's listeners.
        if (myBroadcastMessage != null && register == false) {
            myBroadcastMessage.setUpdateLevelListener(null);
            myBroadcastMessage.setOnPublicScreenMessageListener(null);
        }
    }

    /**
     * Badge text is the count below 99 and "99+" from 99 up, so 98 shows "98" and 99 shows "99+";
     * the badge hides at 0 and shows for any other value.
     */
    public void onUnreadNumChanged(int unreadNum) {
        if(unreadNum<99){
            tv_pop.setText(String.valueOf(unreadNum));
        }else{
            tv_pop.setText("99+");
        }

        if (unreadNum == 0) {
            if (View.GONE != fl_pop.getVisibility()) {
                fl_pop.setVisibility(View.GONE);
            }
        } else {
            if (fl_pop.getVisibility() != View.VISIBLE) {
                fl_pop.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Builds the queued gift from the dialog's gift with the current user as sender; the receiver
     * lists are taken over as given.
     */
    private SendGiftBean createGiftBean(BaseGiftBean baseGiftBean) {
        SendGiftBean sendGiftBean = new SendGiftBean();
        sendGiftBean.setUser_name(User.getAppUserName());
        sendGiftBean.setUser_pic(User.getAppUserAvatar());
        sendGiftBean.setGift_id(baseGiftBean.getGiftId());
        sendGiftBean.setGift_name(baseGiftBean.getGiftName());
        sendGiftBean.setGift_pic(baseGiftBean.getGiftImg());
        sendGiftBean.setReceiver(baseGiftBean.getReceiver());
        sendGiftBean.setOther_user_id(baseGiftBean.getReceiverId());
        sendGiftBean.setGiftCount(baseGiftBean.getGiftCount());
        sendGiftBean.setInIcon(baseGiftBean.getInIcon());
        sendGiftBean.setPlayIcon(baseGiftBean.getPlayIcon());
        sendGiftBean.setGiftType(baseGiftBean.getGiftType());
        sendGiftBean.setFlag(baseGiftBean.getFlag());
        sendGiftBean.setReceiverIds(baseGiftBean.getReceiverIds());
        sendGiftBean.setReceiverNames(baseGiftBean.getReceiverNames());
        sendGiftBean.setSenderId(String.valueOf(baseGiftBean.getSenderId()));
        sendGiftBean.setIsPlay(baseGiftBean.getIsPlay());

        return sendGiftBean;
    }

    /**
     * Frees the first seat holding the current user, whatever its status, by writing an empty seat
     * with status 0.
     */
    private void goDownPlace() {
        QueueInfo queueInfo = isInPositionData(String.valueOf(User.getUserBean().getId()));
        if (queueInfo != null) {
            queueInfo.setQueueMember(null);
            queueInfo.setStatus(0);
            NeteaseUtil.startUpdateQueue(String.valueOf(NETEASE_ROOM_ID), roomId, queueInfo);
        }
    }

    /**
     * Frees the given seat the same way; null does nothing.
     */
    private void goDownPlace(QueueInfo queueInfo) {
        if (queueInfo != null) {
            queueInfo.setQueueMember(null);
            queueInfo.setStatus(0);
            NeteaseUtil.startUpdateQueue(String.valueOf(NETEASE_ROOM_ID), roomId, queueInfo);
        }
    }

    /**
     * When the given seat is the current user's, frees every other held seat (status 2) with the
     * same account, so the user keeps only one seat.
     */
    public void goDownPlaceList(QueueInfo queueInfo) {
        if (queueInfo != null && queueInfo.getQueueMember() != null && User.getAppUserId().equals(queueInfo.getQueueMember().getAccount())) {
            List<QueueInfo> queueInfoList = isInPositionList(queueInfo.getQueueMember().getAccount());
            if (queueInfoList != null && queueInfoList.size() > 0) {
                for (QueueInfo queueInfo2 : queueInfoList) {
                    // Seats with a negative index are never freed, and the given seat itself is
                    // kept.
                    if (queueInfo.getIndex() != queueInfo2.getIndex()
                            && queueInfo.getIndex() >= 0
                            && queueInfo2.getIndex() >= 0
                            && queueInfo2.getStatus() == 2
                            && queueInfo2.getQueueMember() != null
                            && queueInfo.getQueueMember().getAccount().equals(queueInfo2.getQueueMember().getAccount())) {
                        LogUtils.showLogI("BaseAudioRoomFragment2", "测试  重复麦位 queueInfo:" + queueInfo.getIndex() + "   queueInfo2:" + queueInfo2.getIndex());
                        goDownPlace(queueInfo2);
                    }
                }
            }
        }
    }

    /**
     * 离开聊天室
     */
    protected void release(final AudioRoomData roomInfo) {
        // Leaves the audio room without finishing the screen or touching the seat; subclasses call
        // it.
        SPUtils.saveObject("audioRoomData", null);
        if (roomInfo != null) {
            AudioService.getInstance()
                    .setOnLeaveRoomListener(new AudioService.OnLeaveRoomListener() {


                        @Override
                        public void onSuccess(Void aVoid) {
                            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 离开聊天室 onSuccess");
                        }

                        @Override
                        public void onFailed(int i) {
                        }

                        @Override
                        public void onException(Throwable throwable) {
                        }
                    })
                    .levelRoom();//离开房间
        }
    }

    /**
     * 根据音量计算音量等级（0-8）
     */
    private int findVolumeStep(int curVolume) {
        // Maps a volume to a level from 0 to 8 by counting halvings of volume / 40: 320 gives 8,
        // then 4, 2 and 1, so level 4; 40 gives 1; below 40 gives 0. Level 8 needs a volume of at
        // least 5120.
        int step = curVolume / 40;
        int volumeStep = 0;
        while (step > 0) {
            volumeStep++;
            step = step / 2;
        }
        volumeStep = volumeStep > 8 ? 8 : volumeStep;
        return volumeStep;
    }


    protected void showGiftDialog(String type) {

        if (!isExist()) {
            return;
        }

        if (roomGiftDialog2 != null && roomGiftDialog2.getDialog() != null &&
                roomGiftDialog2.getDialog().isShowing()) {
            return;
        }

        final ArrayList<AudioRoomLineUserBean2> microphoneUsers = new ArrayList<>();

        if (roomInfo != null) {
            // The receiver list holds the owner first, with index -1, followed by every occupied
            // seat (status 2) in seat order.
            microphoneUsers.add(new AudioRoomLineUserBean2(String.valueOf(roomInfo.getUserId()),
                    roomInfo.getUserName(), roomInfo.getUserAvatar(), -1, false));
        }
        if (queueAdapter != null && queueAdapter.getDataList() != null && queueAdapter.getDataList().size() > 0) {

            for (QueueInfo queueInfo : queueAdapter.getDataList()) {
                if (queueInfo.getStatus() == 2 && queueInfo.getQueueMember() != null) {
                    microphoneUsers.add(new AudioRoomLineUserBean2(String.valueOf(queueInfo.getQueueMember().getAccount()),
                            queueInfo.getQueueMember().getNick(), queueInfo.getQueueMember().getAvatar(), queueInfo.getIndex(), false));
                }
            }
        }

        // roomInfo must be loaded, since its ids are read here without a check.
        roomGiftDialog2 = RoomGiftDialog2.newInstance(String.valueOf(roomInfo.getUserId()),
                String.valueOf(roomInfo.getId()), type, String.valueOf(roomInfo.getNeteaseRoomId()),
                microphoneUsers, new RoomGiftFragment.OnSendClickListener() {
                    // Adds one chat line per selected gift, then queues one animation built from
                    // the last gift with all receivers collected in order, and sends the gift
                    // notification. giftList must hold at least one gift, because the last one is
                    // used after the loop.
                    @Override
                    public void onSend(List<BaseGiftBean> giftList) {

                        if (!isExist()) {
                            return;
                        }
                        BaseGiftBean giftBean = null;

                        List<String> receiverIds = new ArrayList<>();
                        List<String> receiverNames = new ArrayList<>();

                        for (BaseGiftBean base : giftList) {
                            giftBean = base;
                            receiverIds.add(base.getReceiverId());
                            receiverNames.add(base.getReceiver());

                            String m = base.getReceiver() + "," + base.getGiftName();

                            final SimpleMessage msg = new SimpleMessage(2, User.getAppUserName(), User.getAppUserId(), m.trim(), User.getAppUserSex() + "",
                                    User.getAppUserAge(), User.getUserBean().getRechargeIcon());

                            msg.setLevel(User.getUserLevel() + "");
                            msg.setLevelColor(User.getUserLevelColor());
                            msg.setLevelIcon(User.getUserLevelIcon());
                            msg.setLevelStyle(User.getUserLevelStyle());
                            msg.setGiftIcon(base.getGiftImg());
                            msg.setGiftCount(base.getGiftCount());
                            msg.setReceiverId(base.getReceiverId());

                            if (publicScreenFragment != null && publicScreenFragment.rcyChatMsgList != null && publicScreenFragment.msgAdapter != null) {

                                publicScreenFragment.rcyChatMsgList.post(() -> {

                                    publicScreenFragment.msgAdapter.appendItem(msg);
                                    scrollToBottom();

                                    // Each line is cached in AudioService inside the posted block,
                                    // so a missing chat fragment also skips the caching.
                                    AudioService.getInstance().addChatRoomMessage(msg);
                                });
                            }
                        }

                        // The last gift in the list carries every receiver, so the animation
                        // covers all of them.
                        giftBean.setReceiverNames(receiverNames);
                        giftBean.setReceiverIds(receiverIds);
                        final SendGiftBean bean = createGiftBean(giftBean);

                        addGiftData(bean);

                        // The notification is sent after the local animation is queued; its
                        // callbacks only log.
                        P2PNotificationHelper.sendGiftNotification(chatRoomService, bean, roomInfo.getNeteaseRoomId() + "", new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                if (!isExist()) {
                                    return;
                                }
                                LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试  发送礼物消息  onSuccess");
                            }

                            @Override
                            public void onFailed(int i) {
                                LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试  发送礼物消息  onFailed:" + i);
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试  发送礼物消息  onException:" + throwable.getMessage());
                                throwable.printStackTrace();
                            }
                        });
                    }
                    // The dialog asks for a new free-gift round; see againFreeGiftsStart.
                    @Override
                    public void againFreeGiftsCountdown(int sumFreeTime) {
                        againFreeGiftsStart(sumFreeTime);
                    }

                    @Override
                    public void showLoadingDialog() {
                        if (updateListener != null) {
                            updateListener.showLoadingDialog();
                        }
                    }

                    @Override
                    public void dismissLoadingDialog() {
                        if (updateListener != null) {
                            updateListener.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public boolean onSendClick() {
                        return false;
                    }
                }
        );
        roomGiftDialog2.show(getChildFragmentManager(), BaseAudioRoomFragment2.class.getSimpleName());
    }


    /**
     * 给点某个view请求焦点，显示软键盘
     */
    public void showSoftInputFromWindow(EditText editText) {
        // Focuses the field and asks the input method to show the keyboard; nothing happens
        // without an input method service.
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    private void getHotLoop() {
        // Runs getRoomSentiment at once and then every ten minutes on the scheduler thread, not
        // the UI thread.
        hotLoop.scheduleAtFixedRate(() -> getRoomSentiment(), 0, 10, TimeUnit.MINUTES);
    }

    public void memberSetRoom(String id, int setMuted, final String userId) {
        // Posts the member setting for room id with the current user as operator; the mute paths
        // send 2 as setMuted.
        postHttp("http://203.0.113.1:81/voice-room/member/set", HttpParam.voiceRoomMemberSet(id, String.valueOf(setMuted), userId, User.getAppUserId()), this);
    }

    private Fragment instantiateFragment(ViewPager viewPager, int position, Fragment f1) {
        // Reuses a child fragment already registered under the tag "BaseAudioRoomFragment2:<pager
        // id>:<position>", and otherwise returns the new one.
        final String name = "BaseAudioRoomFragment2:" + viewPager.getId() + ":" + position;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(name);
        if (fragment != null) {
            return fragment;
        }
        return f1;
    }

    public boolean isManager() {
        // Scans every manager for the current user's id, compared as strings; an empty list or an
        // empty user id gives false.
        boolean isManager = false;
        if (managerList != null && managerList.length > 0) {
            String userId = User.getAppUserId();
            for (long mid : managerList) {
                String id = String.valueOf(mid);
                if (!TextUtils.isEmpty(userId) && userId.equals(id)) {
                    isManager = true;
                }
            }
        }
        return isManager;
    }

    public void showAudioExpandDialog() {
        // Opens the expansion dialog once, with the room's first tag or an empty string and the
        // amount from the expansion tab's user data, 0 when not loaded.
        if (audioExpandDialog != null && audioExpandDialog.getDialog() != null && audioExpandDialog.getDialog().isShowing()) {
            return;
        }
        int amount = 0;
        if (expandFragment != null && expandFragment.userVO != null) {
            amount = expandFragment.userVO.getAmount();
        }

        audioExpandDialog = AudioExpandDialog.newInstance(roomInfo.getTags() != null && !roomInfo.getTags().isEmpty() ? roomInfo.getTags().get(0) : "", amount);
        audioExpandDialog.show(getChildFragmentManager(), "BaseAudioRoomFragment2audioExpandDialog");
    }

    public void setDialogTitleClickListener(AudioRoomUserClickDialog audioRoomUserClickDialog) {
        // Both actions switch rooms through dialogReadyLeaveRoom: following goes to the given
        // room, entering goes to the user's own created room. The busy flag lets only one switch
        // run.
        audioRoomUserClickDialog.setOnTitleClickListener(new AudioRoomUserClickDialog.OnTitleClickListener() {
            @Override
            public void onTrackRoom(OtherUserBean.DataBean dataBean, String roomId) {
                if (!isDialogReadyLeaveRoom) {
                    isDialogReadyLeaveRoom = true;
                    dialogReadyLeaveRoom(audioRoomUserClickDialog, roomId, dataBean.getId());
                }
            }

            @Override
            public void onIntoRoom(OtherUserBean.DataBean dataBean) {
                if (!isDialogReadyLeaveRoom) {
                    isDialogReadyLeaveRoom = true;
                    dialogReadyLeaveRoom(audioRoomUserClickDialog, String.valueOf(dataBean.getCreatorRoomId()), dataBean.getId());
                }
            }
        });
    }

    //Dialog准备离开
    private void dialogReadyLeaveRoom(AudioRoomUserClickDialog audioRoomUserClickDialog, final String roomId, final String userId) {
        // Clears the in-room flags, starts the leave-and-switch in dialogRelease, stops the
        // sentiment loop and clears the room tag; the switch itself finishes asynchronously.
        SPUtils.put("isMin", false);
        SPUtils.put("musicPlaying", false);//音乐在播放
        SPUtils.put("isInMic", false);
        SPUtils.put("inRoomNow", false);

        dialogRelease(audioRoomUserClickDialog, roomId, userId);

        if (hotLoop != null) {
            hotLoop.shutdown();
        }

        ROOM_TAG = null;
    }

    private void dialogRelease(final AudioRoomUserClickDialog audioRoomUserClickDialog, final String roomId, final String userId) {
        // Leaves the audio channel, then runs the leave steps in order: seat, RTC, chat room, HTTP
        // leave, and on HTTP success the dialog is dismissed and the target room opened.
        SPUtils.saveObject("audioRoomData", null);

        if (roomInfo != null) {
            AVChatManager.getInstance().leaveRoom2(roomInfo.getNeteaseRoomId() + "", new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试 离开聊天室 Dialog onSuccess");

                    // A seated user leaves the seat with operation "2", which also mutes the
                    // microphone through setMuteUser.
                    if (currentIndex != -1) {
                        queueUpOrDown(currentIndex, "2");
                    }

                    // RTC is disabled before the chat room is exited and roomInfo cleared.
                    AVChatManager.getInstance().disableRtc();

                    if (roomInfo != null) {
                        chatRoomService.exitChatRoom(roomInfo.getNeteaseRoomId() + "");
                        roomInfo = null;
                    }

                    HttpPostRequest request = new HttpPostRequest();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("roomId", roomId);
                    map.put("userId", User.getAppUserId());
                    request.requestPost("http://203.0.113.1:81/voice-room/leave", map, new OnRequestListener() {
                        @Override
                        public void onSuccess(String json, String message, int code) {
                            isDialogReadyLeaveRoom = false;
                            audioRoomUserClickDialog.dismiss();
                            // roomId and userId must be numeric, because both are parsed as long.
                            IntoAudioRoomUtil.intoAudioRoom(getActivity(), Long.parseLong(roomId), Long.parseLong(userId));
                        }

                        @Override
                        public void onFaild(String json, String message, int code) {
                            isDialogReadyLeaveRoom = false;
                        }
                    }, 0);
                }

                @Override
                public void onFailed(int i) {
                    LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试 离开聊天室 Dialog onFailed：" + i);
                    isDialogReadyLeaveRoom = false;
                }

                @Override
                public void onException(Throwable throwable) {
                    LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试 离开聊天室 Dialog onException：" + throwable.getMessage());
                    isDialogReadyLeaveRoom = false;
                }
            });
        }
    }

    public void updateRoleViewData(QueueInfo queueInfo) {
        // Applies a seat's mike field to the audio engine, only for the current user's own seat.
        if (roomInfo == null) {
            return;
        }

        if (queueInfo == null || queueInfo.getQueueMember() == null || TextUtils.isEmpty(User.getAppUserId())) {
            return;
        }

        final String userId = User.getAppUserId();
        final String accId = queueInfo.getQueueMember().getAccount();

        if (!TextUtils.equals(userId, accId)) {
            return;
        }
        // 1 unmutes; any other value mutes.
        if (queueInfo.getQueueMember().getMike() == 1) {  //打开麦掉关闭静音
            setDefaultMute5();
        } else {
            setDefaultMute2();
        }
    }

    /**
     * Mutes microphone and local audio and shows the closed-microphone icon.
     */
    protected void setDefaultMute2() {
        if (isExist()) {
            AVChatManager.getInstance().muteLocalAudio(true);
            AVChatManager.getInstance().setMicrophoneMute(true);
            LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试 是否静音 2:" + AVChatManager.getInstance().isMicrophoneMute());
            LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试 是否静音 02:" + AVChatManager.getInstance().isLocalAudioMuted());

            Glide.with(getActivity()).load(R.mipmap.ic_bootom_colese_mic).into(ivSelfAudioSwitch);
            isCLoseMySay = true;
        }
    }

    /**
     * Same mute with the plain rectangle icon, used for operation "2".
     */
    protected void setDefaultMute3() {
        if (isExist()) {
            AVChatManager.getInstance().muteLocalAudio(true);
            AVChatManager.getInstance().setMicrophoneMute(true);
            LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "是否静音 3:" + AVChatManager.getInstance().isMicrophoneMute());
            Glide.with(getActivity()).load(R.mipmap.rectangle).into(ivSelfAudioSwitch);
            isCLoseMySay = true;
        }
    }

    /**
     * Same mute without changing the icon.
     */
    protected void setDefaultMute4() {

        if (isExist()) {
            AVChatManager.getInstance().muteLocalAudio(true);
            AVChatManager.getInstance().setMicrophoneMute(true);
            isCLoseMySay = true;
        }
    }

    /**
     * Unmutes microphone and local audio and shows the open icon.
     */
    protected void setDefaultMute5() {
        if (isExist()) {
            AVChatManager.getInstance().muteLocalAudio(false);
            AVChatManager.getInstance().setMicrophoneMute(false);
            LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试 是否静音 5:" + AVChatManager.getInstance().isMicrophoneMute());
            LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试 是否静音 05:" + AVChatManager.getInstance().isLocalAudioMuted());
            Glide.with(getActivity()).load(R.mipmap.ic_bootom_open_mic).into(ivSelfAudioSwitch);
            isCLoseMySay = true;
        }
    }

    protected void setMuteUser(String type) {
        // Local mute for a seat operation: "1" mutes with the closed icon and "2" with the
        // rectangle icon; other codes and empty values leave audio alone.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        switch (type) {
            case "1":
                setDefaultMute2();
                break;
            case "2":
                setDefaultMute3();
                break;
        }
    }

    protected boolean isMuted() {

        // Seat mute of the current user: true only when they hold a seat (status 2) whose mute
        // field is 1. It does not read the chat-mute field isMuted.
        QueueInfo queueInfo = isInPosition(User.getAppUserId());

        return queueInfo != null && queueInfo.getMute() == 1;
    }

    private void updateMusicDataView(MusicBean2 playingMusic) {
        // The bar's visibility follows MusicUtil's playing state even when the bean is incomplete.
        if (!isExist()) {
            return;
        }

        if (fl_music != null) {
            if (MusicUtil.isIsNowPlaying()) {
                fl_music.setVisibility(View.VISIBLE);
            } else {
                fl_music.setVisibility(View.GONE);
            }
        }

        // Labels, play icon and avatar are set only for a bean with both a music entity and a
        // detail.
        if (playingMusic == null || playingMusic.getRoomMusicEntity() == null || playingMusic.getDetail() == null || !isExist()) {
            return;
        }

        playMusicView(playingMusic);

        if (iv_music_name != null) {
            iv_music_name.setText(playingMusic.getRoomMusicEntity().getTitle());
        }
        if (iv_music_user_name != null) {
            iv_music_user_name.setText(playingMusic.getDetail().getName());
        }

        if (iv_music_avatar != null) {
            ImageUtils.loadCircleImageCache(getActivity(), playingMusic.getDetail().getAvatar(), iv_music_avatar);
        }
    }

    private void playMusicView(MusicBean2 bean) {
        // Shows pause while the selected music is playing or replaying, and play otherwise.
        if (bean == null || bean.getRoomMusicEntity() == null || iv_music_play_audio == null) {
            return;
        }

        if (bean.getRoomMusicEntity().getIsSelectPlay() == MusicUtil.MusicStatus.MUSIC_PLAY || bean.getRoomMusicEntity().getIsSelectPlay() == MusicUtil.MusicStatus.MUSIC_REPLAY) {
            iv_music_play_audio.setImageResource(R.mipmap.item_music_pause_audio);
        } else {
            iv_music_play_audio.setImageResource(R.mipmap.music_play_audio);
        }
    }

    public void setSpecialEffectsNotification(String type) {
        // Publishes a role update and, while the gift dialog is showing, reloads its avatar-frame
        // data.
        NeteaseUtil.updateMyRoomRole(type);
        updateAvatarFrameFragment();
    }

    public static void setHomeownerMikeData(String type) {
        // Publishes a role update only; static, so it needs no instance.
        NeteaseUtil.updateMyRoomRole(type);
    }

    /**
     * 刷新头像框
     */
    private void updateAvatarFrameFragment() {
        // Reloads only while the gift dialog is showing.
        if (roomGiftDialog2 != null && roomGiftDialog2.getDialog() != null && roomGiftDialog2.getDialog().isShowing()) {
            roomGiftDialog2.avatarFrameFragment.getUserPrizeInfo();
        }
    }

    private void checkHomeownerStatus2(String account, int homeownerState) {
        // When the owner profile belongs to the current user the header never greys; otherwise it
        // greys when the profile's in-room flag is not 1.
        if (User.getAppUserId().equals(account)) {
            leaveColor(false);
        } else {
            leaveColor((1 != homeownerState));
        }
    }

    //通知用户禁言或开麦
    private void checkHomeownerStatus(String account, boolean isCloseMyMute) {
        // Changes the owner avatar only for the owner's account: a join restores colour and an
        // exit greys it.
        if (roomInfo == null) {
            return;
        }

        String userId = String.valueOf(roomInfo.getUserId());

        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(account)) {
            return;
        }
        // It stops early only when both the owner id and the account are empty; any other account
        // simply matches neither branch.
        if (isCloseMyMute && userId.equals(account)) {
            leaveColor(false);
        } else if (!isCloseMyMute && userId.equals(account)) {
            leaveColor(true);
        }
    }


    /**
     * 房主不在麦上时，用户头像设置blackAndWhite
     */
    private void leaveColor(boolean leave) {
        // Rooms with auth flag 1 never show the grey avatar and always hide the away label.
        if(!isExist())return;
        if (roomInfo != null && roomInfo.getAuthFlag() == 1) {
            userAvatar.setColorFilter(null);
            iv_homeowner_status.setVisibility(View.GONE);
        } else {
            if (leave) {
                // 创建一张変成黑白的图
                ColorMatrix cm = new ColorMatrix();
                // Saturation 0 turns the avatar grey; leaving also shows the away label and hides
                // the speaking ring.
                cm.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                // 给原始图着色
                userAvatar.setColorFilter(filter);
                // 房主不在麦上文字显示
                iv_homeowner_status.setVisibility(View.VISIBLE);
                rv_avatar_volume.setVisibility(View.INVISIBLE);
            } else {
                userAvatar.setColorFilter(null);
                iv_homeowner_status.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For a seat that is not held (status other than 2), shows the unlock dialog when it is locked
     * or the unmute dialog when it is muted, and returns true; returns false when neither applies
     * or the seat is held, so the caller carries on.
     */
    protected boolean setNewLock(QueueInfo queueInfo, final int position) {
        //该位置是否锁麦
        if (queueInfo.getStatus() != 2) {
            if (queueInfo.getLock() == 1) {
                UnlockMicDialog d = new UnlockMicDialog(getActivity());
                d.setOnButtonClickListener(new UnlockMicDialog.OnButtonClickListener() {
                    @Override
                    public void onUnlock() {//解锁此麦
                        // Operation "8" on this seat.
                        queueUpOrDown(queueInfo.getIndex(), "8", queueInfo);
                    }

                    @Override
                    public void onUnlockAll() {//解锁空麦
                        List<QueueInfo> queueEmptyPosition = getQueueEmptyPosition();
                        // Unlock-all sends "8" to each empty seat with skip set, so the busy flag
                        // does not drop the later ones.
                        if (queueEmptyPosition != null && queueEmptyPosition.size() > 0) {
                            for (QueueInfo info : queueEmptyPosition) {
                                BaseAudioRoomFragment2.this.queueUpOrDown(info.getIndex(), "8", info, true);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {//取消

                    }
                });
                DialogUtil.showDialogCenter(d);
            } else if (queueInfo.getMute() == 1) {
                UnmuteDialog2 unmuteDialog = UnmuteDialog2.newInstance();
                unmuteDialog.setOnButtonClickListener(new UnmuteDialog2.OnButtonClickListener() {
                    @Override
                    public void onInvitation() {
                        // Request code 0x1114 goes with the room id, the seat position and the
                        // owner id.
                        ChooseInviteusersActivity.actionStart(getActivity(), roomInfo.getId() + "", "" + position, String.valueOf(roomInfo.getUserId()), 0x1114);
                    }

                    @Override
                    public void onUnmuteMic() {
                        queueUpOrDown(position, "6", queueInfo);
                    }

                    @Override
                    public void onCancel() {
                        unmuteDialog.dismiss();
                    }

                    @Override
                    public void onUp() {
                        upWheatDialog(position);
                    }
                });
                // Shown with getFragmentManager, unlike the other dialogs here, which use the
                // child manager.
                unmuteDialog.show(getFragmentManager(), "解禁");
            }else {
                return false;
            }
            return true;
        }
        return false;
    }

    public void upWheatDialog(int position){
        // Decides between switching seats and taking a seat.
        String appUserId = User.getAppUserId();
        ArrayList<QueueInfo> dataList = queueAdapter.getDataList();

        boolean hasOccupancy = false;
        if (dataList != null && dataList.size() > 0) {
            for (QueueInfo queueInfo : dataList) {
                if (queueInfo != null && queueInfo.getQueueMember() != null && !TextUtils.isEmpty(appUserId) && appUserId.equals(queueInfo.getQueueMember().getAccount())
                        && queueInfo.getStatus() != 0 && QueueInfo.hasOccupancy(queueInfo)
                ) {
                    hasOccupancy = true;
                }
            }
        }

        // A user already holding an occupied seat (status not 0 and QueueInfo.hasOccupancy)
        // switches with operation "9"; anyone else takes the seat with "1".
        if (hasOccupancy) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 切换:  类型:9");
            queueUpOrDown(position, "9");
        } else {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 切换：  类型:1");
            queueUpOrDown(position, "1");
        }
    }

    protected boolean isHomeowner(String account) {
        // Compares the account with the owner id as strings; an empty account or an unloaded room
        // gives false.
        if (!TextUtils.isEmpty(account) && roomInfo != null && TextUtils.equals(account, String.valueOf(roomInfo.getUserId()))) {
            return true;
        } else {
            return false;
        }
    }

    protected boolean isInPosition() {
        return isInPosition(User.getAppUserId()) != null;
    }

    /**
     * First seat held by the account, counting only status 2; null when none matches or the
     * account is empty.
     */
    protected QueueInfo isInPosition(String account) {

        if (queueAdapter != null && queueAdapter.getDataList() != null
                && queueAdapter.getDataList().size() > 0 && !TextUtils.isEmpty(account)) {

            for (QueueInfo queueInfo : queueAdapter.getDataList()) {
                if (queueInfo != null && queueInfo.getQueueMember() != null && !TextUtils.isEmpty(queueInfo.getQueueMember().getAccount())) {
                    if (queueInfo.getQueueMember().getAccount().equals(account)) {
                        //已占位
                        if (queueInfo.getStatus() == 2) {
                            return queueInfo;
                        }
                    }
                }
            }
        }
        return null;
    }
    /**
     * Every held seat (status 2) of the account; more than one means duplicate seats, which
     * goDownPlaceList frees.
     */
    protected List<QueueInfo> isInPositionList(String account) {
        List<QueueInfo> list = new ArrayList<>();
        if (queueAdapter != null && queueAdapter.getDataList() != null
                && queueAdapter.getDataList().size() > 0 && !TextUtils.isEmpty(account)) {

            for (QueueInfo queueInfo : queueAdapter.getDataList()) {
                if (queueInfo != null && queueInfo.getQueueMember() != null && !TextUtils.isEmpty(queueInfo.getQueueMember().getAccount())) {
                    if (queueInfo.getQueueMember().getAccount().equals(account)) {
                        //已占位
                        if (queueInfo.getStatus() == 2) {
                            list.add(queueInfo);
                        }
                    }
                }
            }
        }
        return list;
    }
    /**
     * First seat naming the account in any status, including seats not currently held.
     */
    protected QueueInfo isInPositionData(String account) {

        if (queueAdapter != null && queueAdapter.getDataList() != null
                && queueAdapter.getDataList().size() > 0 && !TextUtils.isEmpty(account)) {

            for (QueueInfo queueInfo : queueAdapter.getDataList()) {
                if (queueInfo != null && queueInfo.getQueueMember() != null && !TextUtils.isEmpty(queueInfo.getQueueMember().getAccount())) {
                    if (queueInfo.getQueueMember().getAccount().equals(account)) {
                        return queueInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 返回所有空闲位置
     */
    protected List<QueueInfo> getQueueEmptyPosition() {
        // Seats with status 0, in seat order; an empty list when there are none.
        List<QueueInfo> list = new ArrayList<>();
        if (queueAdapter != null && queueAdapter.getDataList() != null
                && queueAdapter.getDataList().size() > 0) {

            for (QueueInfo queueInfo : queueAdapter.getDataList()) {
                //空闲
                if (queueInfo != null && queueInfo.getStatus() == 0) {
                    list.add(queueInfo);
                }
            }
        }
        return list;
    }

    /**
     * 空闲位置是否都锁麦
     */
    protected boolean getEmptyLockAll() {
        // True only when at least one empty seat exists and every empty seat is locked; no empty
        // seats gives false.
        List<QueueInfo> queueEmptyPosition = getQueueEmptyPosition();
        boolean isAll = false;
        if (queueEmptyPosition != null && queueEmptyPosition.size() > 0) {
            isAll = true;
            for (QueueInfo info : queueEmptyPosition) {
                if (info.getLock() != 1) {
                    isAll = false;
                }
            }
        }
        return isAll;
    }
    /**
     * Header frame for the owner.
     */
    private void updateAvatarFrameRoom(RoomThemeBean roomTheme){
        //头像框
        if (roomTheme != null && roomTheme.getFlag() ==1) {
            // Theme flag 1 shows the SVGA frame when isPlay is 1 and a static image otherwise;
            // anything else, including null, hides both.
            if (roomTheme.getIsPlay() == 1) {
                svga_user_avatar_frame.setVisibility(View.VISIBLE);
                SvgMoveUtil.startAvatarFrameSvg(getContext(), roomTheme.getPlayIcon(), svga_user_avatar_frame);
            } else {
                iv_user_avatar_frame.setVisibility(View.VISIBLE);
                ImageUtils.loadImage3(getContext(), roomTheme.getItemIcon(), iv_user_avatar_frame);
            }
        } else {
            iv_user_avatar_frame.setVisibility(View.INVISIBLE);
            svga_user_avatar_frame.setVisibility(View.INVISIBLE);
        }
    }

    private void updateMike(int mike) {
        // 0 shows the owner's microphone-off indicator and any other value hides it; posted to the
        // view's queue so it runs on the UI thread.
        if (mike == 0) {
            iv_user_status_mike.post(() -> iv_user_status_mike.setVisibility(View.VISIBLE));
        } else iv_user_status_mike.post(() -> iv_user_status_mike.setVisibility(View.GONE));
    }

    /**
     * 更新头像框
     */
    private void updateAvatarFrame(RoomThemeBean roomTheme) {
        // Writes the theme into the first seat held by the theme's user and pushes that seat to
        // the queue; a theme without an icon or without a user id does nothing.
        if (roomTheme == null) return;
        if (queueAdapter.getDataList() == null) return;
        if (TextUtils.isEmpty(roomTheme.getItemIcon())) return;
        if (!TextUtils.isEmpty(roomTheme.getUserId())) {
            for (int i = 0; i < queueAdapter.getItemCount(); i++) {
                if (queueAdapter.getDataList().get(i) != null && queueAdapter.getDataList().get(i).getQueueMember() != null && queueAdapter.getDataList().get(i).getQueueMember().getAccount() != null && String.valueOf(roomTheme.getUserId()).equals(queueAdapter.getDataList().get(i).getQueueMember().getAccount())) {
                    QueueInfo info = queueAdapter.getDataList().get(i);
                    info.getQueueMember().setUserPrizeInfoEntity(roomTheme);
                    NeteaseUtil.startUpdateQueue(NETEASE_ROOM_ID + "", roomId, info);
                    return;
                }
            }

        }
    }

    /**
     * 清除头像框
     */
    private void updateAvatarFrameClear(String account) {
        // Removes the avatar frame from the account's seat and pushes the seat to the queue.
        QueueInfo queueInfo = isInPositionData(account);
        if (queueInfo != null) {
            if (queueInfo.getQueueMember() != null) {
                queueInfo.getQueueMember().setUserPrizeInfoEntity(null);
                //更新队列
                NeteaseUtil.startUpdateQueue(NETEASE_ROOM_ID + "", roomId, queueInfo);
            }
        }
    }

    /**
     * 更新麦克风
     */
    public void updateMikeData() {
        // Copies the live microphone state into the user's held seat and pushes it.
        QueueInfo queueInfo = isInPositionData(String.valueOf(User.getUserBean().getId()));
        if (queueInfo != null) {
            if (queueInfo.getQueueMember() != null && queueInfo.getStatus() == 2) {
                queueInfo.getQueueMember().setMike(getMicrophoneMute());
                NeteaseUtil.startUpdateQueue(NETEASE_ROOM_ID + "", roomId, queueInfo);
            }
        }
    }

    /**
     * Returns 0 while the microphone is muted and 1 while it is live.
     */
    public static int getMicrophoneMute() {
        return AVChatManager.getInstance().isMicrophoneMute() ? 0 : 1;
    }

    /*************************礼物动画***********************************/
    private void addGiftData(SendGiftBean sendGiftBean) {
        // Queues a gift; null gifts and an unbuilt queue are ignored.
        if (giftBeanAll == null) return;
        if (sendGiftBean == null) return;
        giftBeanAll.add(sendGiftBean);
        // Playback starts only when this gift is the only entry; otherwise it waits for
        // showGiftListRemove after the current one.
        if (giftBeanAll.size() == 1) {
            showGiftList();
        }
    }

    /**
     * 消除集合第一个位置
     */
    public void showGiftListRemove() {
        // Drops the gift that has just finished and plays the next; it expects a gift at the head.
        if (giftBeanAll == null) return;
        giftBeanAll.remove(0);
        showGiftList();
    }

    /**
     * 展示集合礼物动画
     */
    public void showGiftList() {
        // Plays the head gift without removing it; an empty queue does nothing.
        if (giftBeanAll == null) return;
        if (giftBeanAll.size() > 0) {
            showGiftList(giftBeanAll.get(0));
        }
    }

    /**
     * Splits the gift into one copy per receiver, each with that receiver's name and id; a gift
     * without receivers yields an empty list.
     */
    private void showGiftList(SendGiftBean sendGiftBean) {
        if (sendGiftBean == null) return;
        //礼物展示
        List<SendGiftBean> sendGiftList = new ArrayList<>();
        //多个接收者
        if (sendGiftBean.getReceiverIds() != null && sendGiftBean.getReceiverIds().size() > 0) {
            for (int i = 0; i < sendGiftBean.getReceiverIds().size(); i++) {
                try {
                    // clone gives each receiver its own bean, so changing one copy does not change
                    // the others or the queued gift.
                    SendGiftBean sendGift = (SendGiftBean)(sendGiftBean.clone());
                    sendGift.setReceiver(sendGiftBean.getReceiverNames().get(i));
                    sendGift.setOther_user_id(sendGiftBean.getReceiverIds().get(i));
                    sendGiftList.add(sendGift);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtils.showLogI("BaseAudioRoomFragment2", "测试  礼物类别:" + sendGiftBean.getGiftType());
        // An empty play icon takes the ordinary path and any other value the premium path.
        if (TextUtils.isEmpty(sendGiftBean.getPlayIcon())) {
            showOrdinaryGift(sendGiftList);
        } else {
            showPremiumGifts(sendGiftList);
        }
    }

    /**
     * 展示普通礼物 --> 背景文字   + 小Svg渲染
     */
    private void showOrdinaryGift(List<SendGiftBean> sendGiftList) {
        // Adds the mini animations at once, then 2000 ms later flies the gift image to each
        // receiver and moves the queue on.
        updateMiniGiftData(sendGiftList);
        baseAudioView.postDelayed(() -> {
                    for (SendGiftBean sendGiftBean : sendGiftList) {
                        moveGiftImage(sendGiftBean.getGift_pic(), sendGiftBean.getOther_user_id());
                    }
                    showGiftListRemove();
                },
                2000);
    }

    /**
     * 展示高档礼物 --> 背景文字 + 小Svg渲染 + 底部PlayIcon svg
     */
    private void showPremiumGifts(List<SendGiftBean> sendGiftList) {
        updateMiniGiftData(sendGiftList);
        baseAudioView.postDelayed(() -> {
                    for (SendGiftBean sendGiftBean : sendGiftList) {
                        moveGiftImage(sendGiftBean.getGift_pic(), sendGiftBean.getOther_user_id());
                    }
                    // Premium gifts show their large animation 2000 ms after the flying images
                    // start, which is 4000 ms after the mini list was updated. With receivers,
                    // this path does not call showGiftListRemove, so the queue only advances if
                    // svgListener or something downstream calls it.
                    baseAudioView.postDelayed(() -> {
                                // When the first copy has flag 1, only that copy goes to
                                // setGorgeousGift, so the large animation plays once for all
                                // receivers. Otherwise every receiver's copy is passed on. An
                                // empty sendGiftList just moves the queue on.
                                if (sendGiftList.isEmpty()) {
                                    showGiftListRemove();
                                } else if (null != sendGiftList.get(0).getFlag() && 1 == sendGiftList.get(0).getFlag()) {
                                    ArrayList<SendGiftBean> objects = new ArrayList<>();
                                    objects.add(sendGiftList.get(0));
                                    svgListener.setGorgeousGift(objects);
                                } else {
                                    svgListener.setGorgeousGift(sendGiftList);
                                }
                            },
                            2000);
                },
                2000);
    }

    /**
     * 更新小礼物列表数据
     */
    private void updateMiniGiftData(List<SendGiftBean> sendGiftList) {
        // Only copies with an in icon join the mini animation list; the add is posted to the UI
        // thread.
        if (roomSvgAdapter == null || svgMiniList == null || recycler_svg == null || sendGiftList == null)
            return;
        List<SendGiftBean> miniGiftList = new ArrayList<>();
        for (SendGiftBean sendGiftBean : sendGiftList) {
            // Gifts with flag 1 had their in icon removed in messageInComing, so they never show
            // here.
            if (!TextUtils.isEmpty(sendGiftBean.getInIcon())) {
                miniGiftList.add(sendGiftBean);
            }
        }
        recycler_svg.post(() -> {
            svgMiniList.addAll(miniGiftList);
            roomSvgAdapter.notifyDataSetChanged();
        });
    }


    private void stopSvg() {
        // Stops the entry animation and cancels every gift flight; onDestroy calls it.
        if (svgInto != null) {
            svgInto.stopAnimation();
        }
        if (animatorSets != null) {
            for (AnimatorSet animatorSet : animatorSets.values()) {
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
            }
        }
    }

    private void stopAvatarMessageText() {
        if (avatarMessageTextSets != null) {
            for (AnimatorSet animatorSet : avatarMessageTextSets.values()) {
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
            }
        }
    }

    /**
     * 移动礼物动画
     *
     * @param url        礼物路径
     * @param receiverId 接收者
     */
    private void moveGiftImage(String url, String receiverId) {
        // Collects one screen point for each place the receiver appears; an empty receiver id or
        // an unloaded room does nothing.
        if (queueAdapter == null || queueAdapter.getDataList() == null || TextUtils.isEmpty(receiverId) ||  roomInfo == null)
            return;
        int dataCount  = queueAdapter.getDataList().size();
        List<GiftLocationBean> giftLocationList = new ArrayList<>();
        //房主获取
        if (receiverId.equals(String.valueOf(roomInfo.getUserId()))) {
            // The owner's header avatar is a target when the receiver is the owner.
            int[] location = new int[2];
            userAvatar.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // The point is the avatar's horizontal centre, raised by four fifths of its height: an
            // 80 by 80 avatar at (100, 500) gives (140, 436).
            int x1 = x + userAvatar.getWidth() / 2;
            int y1 = y - userAvatar.getHeight() * 4 / 5;
            GiftLocationBean giftLocationBean = new GiftLocationBean(x1, y1, url);
            giftLocationList.add(giftLocationBean);
        }
        //送麦上的人
        for (int i = 0; i < dataCount; i++) {
            // Each seat held by the receiver adds another target, so a user on two seats gets two
            // flights.
            if (queueAdapter.getDataList().get(i) != null && queueAdapter.getDataList().get(i).getQueueMember() != null && receiverId.equals(queueAdapter.getDataList().get(i).getQueueMember().getAccount())) {
                // findViewByPosition returns null for a position with no laid-out view. Such seats
                // are skipped.
                View viewByPosition = gridLayoutManagerQueue.findViewByPosition(i);
                if (viewByPosition == null) {
                    continue;
                }
                View userAvatar = viewByPosition.findViewById(com.cn.obbedex.R.id.iv_user_avatar);
                int[] location = new int[2];
                userAvatar.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                int x1 = x + userAvatar.getWidth() / 2;
                int y1 = y - userAvatar.getHeight() * 4 / 5;
                GiftLocationBean giftLocationBean = new GiftLocationBean(x1, y1, url);
                giftLocationList.add(giftLocationBean);
            }
        }
        // All points go to SvgMoveUtil in one call, together with the animation map that stopSvg
        // later cancels.
        SvgMoveUtil.setMoveAnimationView(this, animatorSets, giftLocationList, baseAudioView);
    }

    /**
     * 获取房主信息
     */
    private void getChatRoomHomeownerData() {
        // Loads up to 100 online members and looks for the owner among them.
        if (roomInfo == null) return;
        if (TextUtils.isEmpty(roomId)) return;
        String homeowner = String.valueOf(roomInfo.getUserId());
        if (roomInfo == null || TextUtils.isEmpty(homeowner)) return;
        ChatRoomService chatRoomService = NIMClient.getService(ChatRoomService.class);
        // Found, the owner's mike extension updates the indicator and the avatar stays in colour;
        // not found, the avatar turns grey. An empty result changes nothing.
        chatRoomService.fetchRoomMembers(String.valueOf(roomInfo.getNeteaseRoomId()), MemberQueryType.ONLINE_NORMAL, 0, 100).setCallback(new RequestCallback<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> param) {
                if(!isExist())return;
                if (param != null && param.size() > 0) {
                    boolean isLeave = true;
                    // Every member is checked; the owner's entry clears isLeave.
                    for (ChatRoomMember member : param) {
                        if (TextUtils.equals(homeowner, member.getAccount())) {
                            isLeave = false;
                            try {
                                Map<String, Object> extension = member.getExtension();
                                if (extension != null) {
                                    //等级
                                    String level = String.valueOf(extension.get("level"));
                                    //等级颜色
                                    String levelColor = String.valueOf(extension.get("levelColor"));
                                    //等级图标
                                    String levelIcon = String.valueOf(extension.get("levelIcon"));
                                    //名称
                                    String name = String.valueOf(extension.get("name"));
                                    //头像
                                    String avatar = String.valueOf(extension.get("avatar"));
                                    //等级风格
                                    String levelStyle = String.valueOf(extension.get("levelStyle"));
                                    //用户特权
                                    String userPrizeInfoEntity = String.valueOf(extension.get("userPrizeInfoEntity"));
                                    //麦克风
                                    Integer mike = (Integer) extension.get("mike");
                                    LogUtils.showLogI("BaseAudioRoomFragment2", "测试  房主麦克风:" + mike);
                                    // Only a present mike value updates the indicator.
                                    if (mike != null) {
                                        updateMike(mike);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Applied after the whole list has been checked.
                    leaveColor(isLeave);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtils.showLogI("测试","测试 房主信息 code:"+code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.showLogI("测试","测试  房主信息 Throwable:"+exception.getMessage());
            }
        });
    }


    //=========================================音频禁言=========================================

    /**
     * 成员禁言 添加
     *
     * @param chatRoomTempMuteAddAttachment
     */
    protected void memberMuteAdd(ChatRoomTempMuteAddAttachment chatRoomTempMuteAddAttachment) {
    }

    //-------------------------------------------------------

    /**
     * 成员禁言 解除
     *
     * @param chatRoomTempMuteRemoveAttachment
     */
    protected void memberMuteRemove(ChatRoomTempMuteRemoveAttachment chatRoomTempMuteRemoveAttachment) {
    }

    /**
     * Reads the user's own member record after joining; failures are only logged.
     */
    private void getMemberInformation(String account, String roomId) {
        if (roomInfo == null)
            return;
        if (TextUtils.isEmpty(account))
            return;
        //个人信息
        RoomMemberCache.getInstance().fetchMember(String.valueOf(roomInfo.getNeteaseRoomId()), account, new RequestCallback<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> param) {

                if (!isExist())
                    return;
                LogUtils.showLogI("BaseAudioRoomFragment2", "测试  自己禁言 onSuccess：");
                if (param != null && param.size() > 0) {
                    ChatRoomMember chatRoomMember = param.get(0);
                    // A temporary mute restarts the countdown with the remaining seconds and sets
                    // the muted icon; otherwise the chat mute is cleared.
                    if (chatRoomMember != null && chatRoomMember.isTempMuted()) {
                        long time = chatRoomMember.getTempMuteDuration();//剩余禁言时间，单位：秒
                        setTemporarySilenceCountdown(time, account, roomId);
                        beMutedText2();
                        meMute();
                    } else {
                        cancelMuteView();
                    }
                }
            }

            @Override
            public void onFailed(int code) {

                LogUtils.showLogI("BaseAudioRoomFragment2", "测试  自己禁言 onFailed：" + code);

            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.showLogI("BaseAudioRoomFragment2", "测试  自己禁言 exception：" + exception.getMessage());

            }
        });
    }

    /**
     * 被禁言（提示文字）
     */
    protected void beMutedText(){

    }

    /**
     * 停止自己已禁言 倒计时
     */
    private void getCancelMemberList(String account, String roomId) {
        // Checks one muted member on the chat-room server; nothing happens without a loaded room
        // or account.
        if (roomInfo == null)
            return;
        if (TextUtils.isEmpty(account))
            return;
        RoomMemberCache.getInstance().fetchMember(String.valueOf(roomInfo.getNeteaseRoomId()), account, new RequestCallback<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> param) {

                if (!isExist())
                    return;
                if (param != null && param.size() > 0) {
                    ChatRoomMember chatRoomMember = param.get(0);
                    //判断类型，系统该用户 是否已禁言
                    if (chatRoomMember == null || !chatRoomMember.isTempMuted()) {
                        // When no temporary mute remains on the server, or no record comes back,
                        // the member setting is posted with 2 for that account.
                        memberSetRoom(roomId,2, account);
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
    }

    /**
     * 设置禁言倒计时
     *
     * @param time 剩余禁言时间，单位：秒
     */
    public void setTemporarySilenceCountdown(long time, String account, String id) {

        // Replaces any running countdown with one of time seconds, so 180 becomes 180000 ms.
        time = time * 1000;
        //防止多次禁言
        if (temporarySilenceTimer != null)
            temporarySilenceTimer.cancel();
        // Ticks every second but does nothing on a tick.
        temporarySilenceTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//倒计时
            }

            @Override
            public void onFinish() {
                // When it ends and the fragment still exists, the member setting is posted and the
                // chat mute cleared.
                if (isExist()) {
                    memberSetRoom(id, 2,account);
                    cancelMuteView();
                }
                cancel();
            }
        };
        temporarySilenceTimer.start();
    }
    //-------------------------------------------------------






    //=========================================礼物=========================================

    /**
     * 领取单个礼物
     *
     * @param chatRoomMessage
     */
    protected void showOneGiftDialog(String code, MessageEvent chatRoomMessage) {
        // Opens a gift dialog for a single code while the fragment exists.
        if (isExist()) {
            RoomGiftDialog2.newInstance(code)
                    .show(getChildFragmentManager(), "gift");
        }
    }

    /**
     * 展示房间礼物
     *
     * @param chatRoomMessage
     */
    protected void showRoomGift(String code, MessageEvent chatRoomMessage) {
        // Opens the room gift dialog with the code as its type.
        showGiftDialog(code);
    }

    /**
     * 跳转页面
     */
    public void intoMusicActivity() {
        MusicActivity.intoActivity(getActivity());
    }

    //=========================================音频=========================================


    /**
     * 显示音量控制界面
     */
    private void showMusicVolumeDialog() {
        new MusicVolumeDialog().show(getChildFragmentManager(), "MusicVolumeDialog");
    }


    //=========================================表情=========================================

    private SimpleMessage setExpressionData(String icon, String roomwheatid, String nickname
            , String isadministitor, String isstatus, String timestamp, String userId, String id
            , String tousericon, String tounickname, String svg_name, String giftid, String message
            , String giftname, String giftcount, String uuid) {

        //发布评论
        if (isExist() && publicScreenFragment != null &&
                publicScreenFragment.msgAdapter != null &&
                queueAdapter != null) {
            // Builds a type 3 expression line, appends it to the chat and plays the animation on
            // the sender. Callers pass sex, age, level, colour, level icon, style, account, name,
            // avatar, type, animation, link, text, play number, recharge icon and last icon in
            // that order; only the account (seventh) and animation (eleventh) are read here.
            // Returns null when the views are not ready.
            SimpleMessage message1 = new SimpleMessage(3, icon, roomwheatid, nickname
                    , isadministitor, isstatus, timestamp, id, userId, tousericon
                    , tounickname, svg_name, giftid, message, giftname, giftcount, uuid);
            if (publicScreenFragment != null
                    && publicScreenFragment.rcyChatMsgList != null
                    && publicScreenFragment.msgAdapter != null) {
                publicScreenFragment.rcyChatMsgList.post(() -> {
                    publicScreenFragment.msgAdapter.appendItem(message1);
                    scrollToBottom();
                });
            }
            //头像表情播放
            if (roomInfo != null && TextUtils.equals(String.valueOf(roomInfo.getUserId()), userId)) {
                //主持人 表情
                SvgMoveUtil.startExpressionSvg(getContext(), svg_name, svga_expression);
            } else {
                //找到麦位
                QueueInfo queueInfo = isInPosition(userId);
                // A sender without a held seat, who is not the owner, gets only the chat line.
                if (queueInfo == null ||
                        queueInfo.getQueueMember() == null
                        || queueAdapter == null)
                    return message1;
                //麦位 表情
                queueInfo.setExpressionSvg(svg_name);
                if (rcyQueueRecyclerView != null
                        && queueAdapter != null) {
                    rcyQueueRecyclerView.post(() -> {
                        queueAdapter.updateItem(queueInfo.getIndex(), queueInfo);
                    });
                }

            }
            return message1;
        }
        return null;
    }

    //=========================================广播消息=========================================

    /**
     * 广播消息
     *
     * @param simpleMessage1 发送消息
     */
    private void setBroadcastMessageData(SimpleMessage simpleMessage1) {
        //发布评论
        if (isExist() && publicScreenFragment != null &&
                publicScreenFragment.msgAdapter != null &&
                simpleMessage1 != null) {
            // Appends a broadcast line to the chat when the chat views exist; otherwise the line
            // is dropped.
            if (publicScreenFragment != null
                    && publicScreenFragment.rcyChatMsgList != null
                    && publicScreenFragment.msgAdapter != null) {
                publicScreenFragment.rcyChatMsgList.post(() -> {
                    publicScreenFragment.msgAdapter.appendItem(simpleMessage1);
                    scrollToBottom();
                });
            }
        }
    }

    /**
     * Creates a new game dialog each time; onDestroy dismisses the last one.
     */
    private void showWebGameDialog() {
        String url = "http://203.0.113.1:86/";
        String liveScreenTitle = "投喂木木";
        webGameDialog = WebGameDialog.getInstance(url, liveScreenTitle);
        webGameDialog.show(this.getChildFragmentManager(), "WebGameDialog");
    }

    /**
     * Restores lines cached in AudioService after a fresh join; the list must be an ArrayList,
     * because it is cast for appendItems.
     */
    private void setCachePublicScreenMessage() {
        List<SimpleMessage> chatRoomMessages = AudioService.getInstance().getChatRoomMessages();
        //发布评论
        if (chatRoomMessages == null || chatRoomMessages.size() <= 0) {
            return;
        }
        if (publicScreenFragment != null &&
                publicScreenFragment.msgAdapter != null) {
            if (publicScreenFragment != null
                    && publicScreenFragment.rcyChatMsgList != null
                    && publicScreenFragment.msgAdapter != null) {
                publicScreenFragment.rcyChatMsgList.post(() -> {
                    publicScreenFragment.msgAdapter.appendItems((ArrayList<SimpleMessage>) chatRoomMessages);
                    scrollToBottom();
                });
            }
        }
    }

    /**
     * 开始 免费礼物时长
     */
    private void setFreeGiftsCountdown() {

        // Nothing starts when five or more free gifts have been earned.
        if (AudioConfig.FREE_GIFTS_NUMBER_NOW >= 5)
            return;
        // Counts 60050 ms in 1000 ms ticks and updates an open gift dialog on each tick.
        freeGiftsTimer = new CountDownTimer(60050, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//倒计时

                if (roomGiftDialog2 != null && roomGiftDialog2.getDialog() != null && roomGiftDialog2.getDialog().isShowing()) {
                    roomGiftDialog2.updateFreeGift((int) millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {

                // When done it adds one free gift and, below five, starts another round: starting
                // from 3, the first finish gives 4 and a new round, the next gives 5 and stops.
                setFreeGiftsNumber();
                if (roomGiftDialog2 != null && roomGiftDialog2.getDialog() != null && roomGiftDialog2.getDialog().isShowing()) {
                    roomGiftDialog2.updateFreeGift(0);
                }
                cancel();
            }
        };
        freeGiftsTimer.start();

    }

    /**
     * 免费礼物 再次开始
     */
    private void againFreeGiftsStart(int FREE_GIFTS_NUMBER_NOW) {
        // Only a value of 5 restarts, and the restart runs only if the shared counter
        // AudioConfig.FREE_GIFTS_NUMBER_NOW is below 5 at that moment, because
        // setFreeGiftsCountdown checks the counter and not this argument.
        if (FREE_GIFTS_NUMBER_NOW == 5) {
            setFreeGiftsCountdown();
        }
    }

    /**
     * 免费礼物次数
     */
    private void setFreeGiftsNumber() {

        // Adds one up to 5 and starts another round while still below 5.
        if (AudioConfig.FREE_GIFTS_NUMBER_NOW < 5) {
            AudioConfig.FREE_GIFTS_NUMBER_NOW = AudioConfig.FREE_GIFTS_NUMBER_NOW + 1;
            if (AudioConfig.FREE_GIFTS_NUMBER_NOW < 5)
                setFreeGiftsCountdown();
        }
    }

    //=========================================头像移动文字消息动画 avatarMessageTextSets=========================================

    /**
     * @param message
     * @param account 移动文字消息
     */
    private void moveAvatarMessageText(String message, String account) {

        // Floats a text bubble from each place the sender appears; nothing happens without seats,
        // a loaded room, an account or text.
        if (queueAdapter == null || queueAdapter.getDataList() == null || roomInfo == null)
            return;
        if (baseAudioView == null || TextUtils.isEmpty(account) || TextUtils.isEmpty(message)) return;
        if (!isExist()) {
            return;
        }
        String messageZ = message;
        // Text over 16 characters is cut to the first 16 plus "...".
        if (messageZ.length() > 16) {
            messageZ = messageZ.substring(0, 16) + "...";
        }

        int queueSize = queueAdapter.getDataList().size();
        List<AvatarMessageTextBean> avatarMessageTextBeanList = new ArrayList<>();
        // Bubble type 1 is the owner's header avatar.
        if (account.equals(String.valueOf(roomInfo.getUserId()))) {
            //主持人
            if (userAvatar != null) {
                int[] location = new int[2];
                userAvatar.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
                int startX = location[0];//获得开始的X坐标
                int startY = location[1];//获得开始的Y坐标

                int startXZX = startX + (userAvatar.getWidth() / 2);
                int startYZX = startY - (userAvatar.getHeight() * 4 / 5);
                avatarMessageTextBeanList.add(new AvatarMessageTextBean(startXZX, startYZX, account, messageZ, 1));
            }

        }
        for (int i = 0; i < queueSize; i++) {

            if (queueAdapter.getDataList().get(i) != null
                    && queueAdapter.getDataList().get(i).getQueueMember() != null &&
                    account.equals(queueAdapter.getDataList().get(i).getQueueMember().getAccount())) {
                if (gridLayoutManagerQueue != null) {
                    View viewByPosition = gridLayoutManagerQueue.findViewByPosition(i);
                    if (viewByPosition != null) {
                        View iv_user_avatar = viewByPosition.findViewById(R.id.iv_user_avatar);
                        if (iv_user_avatar != null) {
                            int[] location = new int[2];
                            iv_user_avatar.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
                            int startX = location[0];//获得开始的X坐标
                            int startY = location[1];//获得开始的Y坐标

                            int startXZX = startX + (iv_user_avatar.getWidth() / 2);
                            int startYZX = startY - (iv_user_avatar.getHeight() * 4 / 5);
                            // Seats with index below 4 (the top row of the grid) use bubble type 2
                            // and the others type 3; seats without a laid-out view are skipped.
                            if (queueAdapter.getDataList().get(i).getIndex() < 4) {

                                avatarMessageTextBeanList.add(new AvatarMessageTextBean(startXZX, startYZX, account, messageZ, 2));
                            } else {
                                avatarMessageTextBeanList.add(new AvatarMessageTextBean(startXZX, startYZX, account, messageZ, 3));
                            }
                        }
                    }
                }
            }
        }

        // All bubbles go to SvgMoveUtil in one call, with the map that stopAvatarMessageText
        // cancels.
        SvgMoveUtil.setAvatarMessageTextView(this, avatarMessageTextSets, avatarMessageTextBeanList, baseAudioView);
    }

    private void getRoomSentiment() {

    }

    private void telephony() {

    }


    /**
     * 接收自定义消息
     *
     * @param customNotification
     */
    protected abstract void receiveNotification(CustomNotification customNotification);


    /**
     * 注册未读消息数量观察者
     */
    private void registerMsgUnreadInfoObserver(boolean register) {

    }

    /**
     * 开启进入房间
     *
     * @param roomId
     */
    public abstract void enterChatRoom(String roomId);


    /**
     * The layout must contain rl_base_audio_ui, which findBaseView requires.
     */
    @Override
    public int getLayoutById() {
        return R.layout.base_audio_ui;
    }

    /**
     * 设置基础UI View
     */
    protected abstract void setupBaseView();

    /**
     * 设置管理倌View
     */
    protected abstract void setManagerView();

    /**
     * 打开在线列表
     */
    protected abstract void gotoOnLineList();

    /**
     * 退出房间
     */
    protected abstract void exitRoom();

    /**
     * 成员消息点击
     *
     * @param chatRoomMessage
     * @param code
     */
    protected abstract void onMessageItemClick(SimpleMessage chatRoomMessage, int code);


    /**
     * 队列点击
     *
     * @param queueInfo 队列点击 处理
     * @param index     下标
     */
    protected abstract void onQueueItemClick(QueueInfo queueInfo, int index);


    /**
     * 队列长点击
     *
     * @param queueInfo 队列点击 处理
     * @param index     下标
     */
    protected abstract boolean onQueueItemLongClick(QueueInfo queueInfo, int index);

    /**
     * Parameters handed to AudioService before each join.
     */
    protected abstract AVChatParameters getRtcParameters();

    protected abstract int getContentViewID();

    /**
     * 自己静音
     */
    protected void muteSelfAudio() {

    }

    /**
     * 更新房间信息
     */
    protected void updateRoomInfo() {

    }

    /**
     * 队列 更新
     *
     * @param queueInfo 队列 更新
     */
    protected void onQueueChange(ChatRoomQueueChangeAttachment queueInfo) {

    }

    public void onRestart() {

    }

    /**
     * 退出
     */
    public void onBackPressed() {

    }
}
