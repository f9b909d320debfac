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

/**
 * This class is abstract and cannot be instantiated on its own. It holds the shared views,
 * adapters, dialogs, timers and room state used by the audio room screens.
 */
public abstract class BaseAudioRoomFragment2 extends BaseHttpFragment {

    /**
     * This is a fixed size of 8, visible only inside this class.
     */
    private final static int      QUEUE_SIZE      = 8;
    public static final String ROOM_INFO_KEY = "room_info_key";
    /**
     * The stored key is "anchorMute", not a string matching the constant's name. Anything reading
     * or writing this setting by literal must use that exact text.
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
    protected long             inRoomTime;
    protected QueueAdapter queueAdapter;
    protected RoomSvgAdapter roomSvgAdapter;
    protected ChatRoomService  chatRoomService;
    protected AudioRoomData roomInfo;
    public String              roomId;
    /**
     * This is static, so the value is shared by every instance of this fragment class and outlives
     * any single fragment. It stays -1 until something assigns it.
     */
    public static int          NETEASE_ROOM_ID = -1;
    public static final String TAG            = "BaseAudioRoomFragment2";
    /**
     * This is static and shared across all instances, and it is null until assigned.
     */
    public static String       ROOM_TAG;

    public static interface OnUpdateListener {
        void setRoomFollowVisibility(int visibility);
        void updateRoomView();
        void showLoadingDialog();
        void dismissLoadingDialog();
        void setCurrentItem(int position);

        void setManagerUpdateView();
    }
    public static interface OnUpdateSvgListener {
        void setGorgeousGift(List<SendGiftBean> sendGiftBeans);

    }
    OnUpdateSvgListener svgListener;

    OnUpdateListener          updateListener;

    protected QueueInfo selfQueue;
    protected List<AudioRoomLineUserBean> lineUserBeans;
    protected LinearLayout ll_userList;
    protected RelativeLayout rl_room_user;
    protected RewardLayout mLlgiftcontent;
    private RelativeLayout baseAudioView;
    protected boolean isCloseVoice = false;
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
    boolean isMuted = false;
    /**
     * 观察服务器通知的监听
     */
    private Observer<CustomNotification> customNotification = this::receiveNotification;
    /**
     * The listeners are held in fields so that one bound instance per fragment is handed to
     * adapters, rather than a fresh lambda on each use.
     */
    private BaseAdapter.ItemClickListener<QueueInfo>     itemClickListener      = this::onQueueItemClick;
    private BaseAdapter.ItemClickListener<SimpleMessage> msgItemClickListener   = this::onMessageItemClick;
    private BaseAdapter.ItemLongClickListener<QueueInfo> itemLongClickListener  = this::onQueueItemLongClick;
    /**
     * This starts as an empty array rather than null, so length checks and loops work before any
     * list has been assigned.
     */
    protected long[]                             managerList = {};
    /**
     * This starts as an empty string rather than null, so string comparisons on it do not need a
     * null check.
     */
    private   String                             chatId      = "";
    protected boolean voiceOperateLoading = false;



    protected boolean isDialogReadyLeaveRoom = false;
    /**
     * One executor is created with every fragment instance, at construction time. Its single
     * thread runs scheduled tasks one after another, and that thread stays alive until the
     * executor is shut down.
     */
    private ScheduledExecutorService hotLoop  = Executors.newScheduledThreadPool(1);
    /**
     * This flag starts as true when the fragment is created.
     */
    private boolean isHotLoop = true;
    public boolean isQueueUpOrDown = false;


    private boolean startAudioRecordStatusMicrophone = true;
    private boolean startAudioRecordStatusLocal = true;

    WebGameDialog webGameDialog;
    /**
     * This flag starts as true when the fragment is created.
     */
    private boolean isRegisterObserver = true;

    private RoomGiftDialog2 roomGiftDialog2;
    AudioExpandDialog audioExpandDialog;
    EmoticonsDialog emoticonsDialog;
    /**
     * These are weak references, so neither the dialog nor the fragment is kept alive by this
     * field. Callers must check get() for null before use.
     */
    WeakReference<RoomMessageDialog> roomMessageDialog;
    /**
     * This is a weak reference to a fragment of this type, so holding it does not keep that
     * fragment from being collected.
     */
    WeakReference<BaseAudioRoomFragment2> mBaseAudioRoomFragment2;

    Map<Long, AnimatorSet> animatorSets;
    Map<String, AnimatorSet> avatarMessageTextSets;
    LinkedList<SendGiftBean> giftBeanAll;
    CountDownTimer freeGiftsTimer;
    CountDownTimer temporarySilenceTimer;

    ExpandFragment expandFragment;
    PublicScreenFragment publicScreenFragment;
    XTabLayout2 tab_msg_expand;
    ViewPager vp_msg_expand;
    RoomSendMsgAdapter roomSendMsgAdapter;
    List<LanguageListBean> sendMsgList;
    MyBroadcastMessage myBroadcastMessage;

    AudioService.MusicObserver musicObserver;
    AudioService.OnEnterChatRoomListener onEnterChatRoomListener;
    AudioService.OnLeaveRoomListener onLeaveRoomListener;
    AudioService.ReconnectionObserver reconnectionObserver;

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

}
