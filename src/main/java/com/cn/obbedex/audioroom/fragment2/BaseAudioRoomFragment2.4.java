package com.cn.obbedex.audioroom.fragment2;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.cn.obbedex.R;
import com.cn.obbedex.activity.WebActivity2;
import com.cn.obbedex.audioroom.fragment2.message.PublicScreenFragment;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.audioroom.utils.NeteaseUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.RoomGiftDialog2;
import com.cn.obbedex.dialog.RoomMessageDialog;
import com.cn.obbedex.dialog.audio.AudioExpandDialog;
import com.cn.obbedex.dialog.audio.EmoticonsDialog;
import com.cn.obbedex.dialog.web.WebGameDialog;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.KeyboardUtil;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.view.rewardlayout.RewardLayout;
import com.opensource.svgaplayer.SVGAImageView;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class BaseAudioRoomFragment2 extends BaseHttpFragment {

    public interface OnUpdateListener {
        void dismissLoadingDialog();

        void setCurrentItem(int item);

        void setManagerUpdateView();

        void setRoomFollowVisibility(int visibility);

        void showLoadingDialog();

        void updateRoomView();
    }

    OnUpdateListener updateListener;
    /**
     * Static and shared by all instances: -1 means no room is active, and it is set back to -1 in
     * onDestroy.
     */
    public static int NETEASE_ROOM_ID = -1;

    public String roomId;
    boolean isMuted = false;

    private RelativeLayout baseAudioView;
    protected RelativeLayout rl_room_head, rl_room_user;
    protected TextView tvRoomName, userName, userId, onlineCount, roomTag;
    protected ImageView userAvatar, iv_user_avatar_frame, ivSelfAudioSwitch,
            ivRoomAudioSwitch, roomSetingBt, ic_bt4, ic_bt5, iv_follow, iv_room_tag,
            iv_user_status_mike, iv_homeowner_status;
    ImageView iv_music_avatar, iv_music_play_audio, iv_music_next_audio, iv_music_volume_audio,
            iv_music_enlarge_audio, iv_music_close_audio;
    TextView iv_music_name, iv_music_user_name;
    public TextView sendButton;
    private ImageView closeButton, sex, tag_img;
    private FrameLayout ll_seting;
    public FrameLayout ll_send;

    protected SVGAImageView svga_user_avatar_frame, svga_expression, svgInto;
    private ImageView iv_limited_gifts, iv_h5, iv_expression, iv_feed_game;
    private LinearLayout ll_input_layout,
            ll_send_confirm, tag_box;
    LinearLayout ll_music_expand, ll_room_hot;
    protected LinearLayout ll_userList;
    RelativeLayout rl_music_avatar;
    ImageView rv_avatar_volume;

    private TextView tv_pop, tv_level;
    private FrameLayout fl_pop;
    public ImageView user_avater_status;

    private RoomGiftDialog2 roomGiftDialog2;

    protected RewardLayout mLlgiftcontent;
    protected RecyclerView recycler_send_msg, recycler_svg;
    protected RecyclerView rcyQueueRecyclerView;
    protected EditText edtInput;
    protected ImageView img_icon1, img_icon2, img_icon3;
    private ImageView iv_sex;
    FrameLayout fl_music;
    private TextView sex_tv;

    protected FrameLayout icon1, icon2, icon3;
    ViewPager vp_msg_expand;
    XTabLayout2 tab_msg_expand;

    WeakReference<RoomMessageDialog> roomMessageDialog;
    protected AudioRoomData roomInfo;
    AudioExpandDialog audioExpandDialog;

    EmoticonsDialog emoticonsDialog;
    WebGameDialog webGameDialog;
    ImageView iv_input;
    /**
     * Single-thread scheduler, shut down in onDestroy; tasks that are already queued may still run
     * after shutdown.
     */
    private ScheduledExecutorService hotLoop = Executors.newScheduledThreadPool(1);
    PublicScreenFragment publicScreenFragment;
    CountDownTimer freeGiftsTimer;
    CountDownTimer temporarySilenceTimer;
    AudioService.MusicObserver musicObserver;
    AudioService.ReconnectionObserver reconnectionObserver;


    /**
     * Teardown order: animations stop and service observers are removed first, so no callback
     * touches views after this point; then the shared preference flags are reset, the observer is
     * unregistered, and timers and dialogs are released.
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
        // These flags are stored in shared preferences and outlive the fragment, so they are
        // cleared here; otherwise a later screen would read this room as still minimised, playing
        // music, on the mic and joined.
        SPUtils.put("isMin", false);
        SPUtils.put("musicPlaying", false);
        SPUtils.put("isInMic", false);
        SPUtils.put("inRoomNow", false);
        LogUtils.showLogI("BaseAudioRoomFragment2","测试  registerObserver 01");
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

        // The dialog is held only weakly, so it may already be gone; the reference is cleared only
        // when a live dialog was closed.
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

        // The last index is handed to the service before this fragment's state is reset, so it is
        // still available after the fragment is destroyed.
        AudioService.getInstance().setCurrentIndex(currentIndex);

        roomId = null;
        // NETEASE_ROOM_ID is static and shared by every instance; -1 marks "no room", and it is
        // reset here so a stale id is not used after leaving the room.
        NETEASE_ROOM_ID = -1;
        super.onDestroy();
    }

    /**
     * -1 until set; passed to AudioService in onDestroy.
     */
    protected int currentIndex = -1;

    /**
     * Binds the shared room UI from the base_audio_ui layout and wires its listeners. Subclasses
     * must include that layout, or this throws IllegalStateException before any view is touched.
     */
    private void findBaseView() {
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

        // Limits the input to 100 characters and keeps the cursor within the text after a cut.
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int s1) {
                Editable editable = edtInput.getText();
                int len = editable.length();

                // Beyond 100 characters the text is cut to its first 100 and written back with
                // setText, which fires this watcher again; the second pass sees length 100 and
                // does nothing, so the recursion stops after one level.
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

        // Each action below first checks checkRoomFinished, so taps do nothing until room data has
        // loaded.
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
                // updateListener is used without a null check here, unlike the user-list click
                // above.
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
            // A visible earlier dialog is closed first, because the field is reassigned to a new
            // instance just below and the old one could no longer be reached to close it.
            if (emoticonsDialog != null && emoticonsDialog.getDialog() != null && emoticonsDialog.getDialog().isShowing()) {
                emoticonsDialog.dismissDialog();
            }

            // The listener is wrapped in a WeakReference and unwrapped at once with get(), so the
            // dialog receives the plain listener object.
            emoticonsDialog = EmoticonsDialog.newInstance(new WeakReference<EmoticonsDialog.OnEmoticonItemListener>(bean -> {
                if (!isExist()) return;
                if (bean == null) return;

                // Types 2 and 3 both map to 1 and every other type maps to 0; the same value goes
                // into the notification and the local message, so sender and receivers see one
                // type.
                int type = 0;
                if (bean.getType() == 2) {
                    type = 1;
                } else if (bean.getType() == 3) {
                    type = 1;
                }

                // The notification is sent before the public-screen check below, so other members
                // still get the expression when the local message list is not ready.
                NeteaseUtil.sendExpressionNotification(String.valueOf(NETEASE_ROOM_ID), bean.getDynamicIcon(), type, bean.getLastIcon());

                // Without the screen fragment, its list or its adapter there is nowhere to post
                // the delayed local echo, so only the local message is skipped.
                if (publicScreenFragment == null || publicScreenFragment.rcyChatMsgList == null || publicScreenFragment.msgAdapter == null)
                    return;

                //延迟发送消息
                int finalType = type;
                // The local copy is added to the chat 200 ms later through the list view's
                // handler; if the view is gone by then the post does not run.
                publicScreenFragment.rcyChatMsgList.postDelayed(() -> {
                    SimpleMessage simpleMessage = setExpressionData(String.valueOf(User.getAppUserSex()), User.getAppUserAge(), String.valueOf(User.getUserLevel()), User.getUserLevelColor(), User.getUserLevelIcon(), User.getUserLevelStyle(), User.getAppUserId(),
                        User.getAppUserName(), User.getAppUserAvatar(),String.valueOf(1), bean.getDynamicIcon(), null, null, String.valueOf(finalType), User.getUserBean().getRechargeIcon(), bean.getLastIcon());
                    AudioService.getInstance().addChatRoomMessage(simpleMessage);
                }, 200);

            }).get());

            emoticonsDialog.show(getChildFragmentManager(), "BaseAudioRoomFragment2");
        });

        ll_input_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSendView(false);
            }
        });

        // The same circle crop is applied to WebP animations through WebpDrawableTransformation; a
        // plain optionalTransform covers only static bitmaps.
        CircleCrop centerCrop = new CircleCrop();
        Glide.with(this)
            .load(R.mipmap.audio_room_volume)
            .optionalTransform(centerCrop)
            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)) //针对webp动图的处理
            .into(rv_avatar_volume);
    }

    /**
     * Returns true once roomInfo is set; despite the name, it tells whether room data is
     * available, not whether the room has ended.
     */
    private boolean checkRoomFinished() {
        return roomInfo != null;
    }


}
