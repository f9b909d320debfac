package com.cn.obbedex.audioroom.fragment2;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout2;
import com.bumptech.glide.Glide;
import com.cn.obbedex.R;
import com.cn.obbedex.adapter.recycler.audio.RoomSendMsgAdapter;
import com.cn.obbedex.adapter.recycler.audio.RoomSvgAdapter;
import com.cn.obbedex.adapter.viewpager.ExclusiveEventAdapter;
import com.cn.obbedex.audioroom.adapter.MessageListAdapter;
import com.cn.obbedex.audioroom.dialog.ExitDialog;
import com.cn.obbedex.audioroom.fragment2.message.ExpandFragment;
import com.cn.obbedex.audioroom.fragment2.message.PublicScreenFragment;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.audio.LanguageListBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.RoomMessageDialog;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.KeyboardUtil;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.view.rewardlayout.AnimUtils;
import com.cn.obbedex.view.rewardlayout.BaseGiftBean;
import com.cn.obbedex.view.rewardlayout.NumAnim;
import com.cn.obbedex.view.rewardlayout.RewardLayout;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseAudioRoomFragment2 extends BaseHttpFragment {

    protected AudioRoomData roomInfo;
    public String roomId;

    boolean isMuted = false;
    protected EditText edtInput;

    protected ImageView ivSelfAudioSwitch;
    ImageView iv_input;
    protected RecyclerView recycler_svg;
    protected List<SendGiftBean> svgMiniList;
    protected RoomSvgAdapter roomSvgAdapter;
    protected RecyclerView recycler_send_msg;
    protected ChatRoomService chatRoomService;

    WeakReference<BaseAudioRoomFragment2> mBaseAudioRoomFragment2;

    protected RewardLayout mLlgiftcontent;
    RoomSendMsgAdapter roomSendMsgAdapter;
    List<LanguageListBean> sendMsgList;

    XTabLayout2 tab_msg_expand;
    PublicScreenFragment publicScreenFragment;
    ExpandFragment expandFragment;
    ViewPager vp_msg_expand;


    WeakReference<RoomMessageDialog> roomMessageDialog;
    private boolean startAudioRecordStatusMicrophone = true;
    private boolean startAudioRecordStatusLocal = true;

    // 快捷发送消息view初始化
    private void initSendMsgView() {
        sendMsgList = new ArrayList<>();
        // Tapping a quick message fills the input and sends it, but only when the content is
        // non-empty and checkRoomFinished() passes. Otherwise the text is left in the input
        // unsent.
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
        svgMiniList = new ArrayList<>();
        roomSvgAdapter = new RoomSvgAdapter(getActivity(), svgMiniList, new RoomSvgAdapter.OnRoomSvgListener() {
            @Override
            public void itemClick(int pos, SendGiftBean recordBean) {

            }

            @Override
            public void removeData(int pos, final SendGiftBean recordBean) {
                if (isExist()) {
                    if (svgMiniList != null && roomSvgAdapter != null) {
                        // The removal is posted to the list's own queue instead of being done
                        // inside the adapter callback, so the backing list does not change while
                        // the adapter is still using it.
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

                // A count below 1 is raised to 1, so the first display never shows x0 or a
                // negative amount.
                if (baseGiftBean.getGiftCount() < 1) {
                    baseGiftBean.setGiftCount(1);
                }
                tvGiftAmount.setText("x" + baseGiftBean.getGiftCount());
                ImageUtils.loadCircleImage(getActivity(), baseGiftBean.getUserPic(), iuUserPic);
                ImageUtils.loadCircleImage(getActivity(), baseGiftBean.getGiftImg(), ivGiftImg);
                tvUserName.setText(baseGiftBean.getUserName());
                // The receiver and gift name are trimmed and joined by one space. A null receiver
                // or gift name would throw here.
                tvGiftName.setText(baseGiftBean.getReceiver().trim() + " " + baseGiftBean.getGiftName().trim());
                return viewItem;
            }

            //礼物再次进入动画显示时要做的操作,view为礼物的item布局
            @Override
            public View onUpdate(View viewItem, BaseGiftBean baseGiftBean) {

                ImageView ivGiftImg = viewItem.findViewById(R.id.iv_gift_img);
                ImageView iuUserPic = viewItem.findViewById(R.id.user_pic);
                TextView tvGiftAmount = viewItem.findViewById(R.id.tv_gift_amount);

                // Each repeat of the same gift adds one to the stored count, and the count is
                // written back to the bean. Three sends of one gift therefore show x1, x2, x3.
                int count = Integer.valueOf(baseGiftBean.getGiftCount()) + 1;
                tvGiftAmount.setText("x" + count);
                ImageUtils.loadCircleImage(getActivity(), baseGiftBean.getUserPic(), iuUserPic);
                ImageUtils.loadCircleImage(getActivity(), baseGiftBean.getGiftImg(), ivGiftImg);
                new NumAnim().start(tvGiftAmount);
                baseGiftBean.setGiftCount(count);
                // The refresh time and tag are set on every repeat so the reward layout treats the
                // item as freshly updated.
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
                // The image animation starts 500 ms in. The amount text stays hidden until it ends
                // and then runs its number animation, so the count appears after the image
                // settles.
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
        List<Fragment> fmList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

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

        // The offscreen limit equals the page count (2), so neither page fragment is destroyed
        // when the user switches tabs.
        vp_msg_expand.setOffscreenPageLimit(fmList.size());
        vp_msg_expand.setAdapter(new ExclusiveEventAdapter<>(getChildFragmentManager(), fmList, titleList));
        vp_msg_expand.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager and the tab strip select each other in turn. Both paths also refresh
                // the input icon so it matches the visible page.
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
        // Page 0 is the public chat screen, where the icon reflects isMuted. Any other page shows
        // the broadcast icon.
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
        // All three member queries hit the same endpoint and are told apart by their flag
        // parameter and the request code (0 in-room, 1 managers, 2 muted). The page size differs:
        // 10, 30 and 50.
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
        // This uses the roomId argument, not the field, so the caller picks the room. Nothing is
        // sent for a null or empty id.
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
        isExist();
        // Any dialog already showing is dismissed before a new one is made, so only one input
        // dialog is open at a time. The dialog is held weakly, so it may already be gone.
        if (roomMessageDialog != null && roomMessageDialog.get() != null && roomMessageDialog.get().getDialog() != null && roomMessageDialog.get().getDialog().isShowing()) {
            roomMessageDialog.get().dismissDialog();
        }
        roomMessageDialog = new WeakReference<>(RoomMessageDialog.newInstance(cantent, new InputPanel.OnVoiceMessagesListener() {

            @Override
            public void onStartAudioRecord() {
                // The recording callbacks go through the weak self-reference and act only when
                // isExist() passes. A callback that arrives after the fragment is gone does
                // nothing.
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
        if (roomInfo == null || !isExist()) return;
        LogUtils.showLogI("BaseAudioRoomFragment2", " 录制 startAudioRecord：开始 ");

        // Captures the microphone and local-audio mute states before forcing both on, so
        // endAudioRecord can put back exactly what the user had rather than simply unmuting.
        startAudioRecordStatusMicrophone = AVChatManager.getInstance().isMicrophoneMute();
        startAudioRecordStatusLocal = AVChatManager.getInstance().isLocalAudioMuted();
        AVChatManager.getInstance().setMicrophoneMute(true);
        AVChatManager.getInstance().muteLocalAudio(true);
        // The room owner's seat state is updated through the owner path, using the Netease room
        // id. Other users are touched only when isInPosition() holds, so listeners who are not on
        // a seat change nothing beyond the local mute.
        if (User.getAppUserId().equals(String.valueOf(roomInfo.getUserId()))) {
            LogUtils.showLogI("BaseAudioRoomFragment2", " 录制 startAudioRecord：房主 01 ：" + AVChatManager.getInstance().isMicrophoneMute());
            // The argument is the inverse of the mute flag, so right after muting above this
            // always reports the microphone as closed to the room.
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
        if (roomInfo == null || !isExist()) return;
        // Restores the two mute states saved in startAudioRecord. If a recording ends without a
        // matching start, the field defaults of true leave both microphone and local audio muted.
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
        // This reads roomInfo without a null check, so it must only be called once room data has
        // loaded.
        ExitDialog.newInstance(roomInfo.getCoverImage()).show(getChildFragmentManager(), "exit");
    }

    /** ******************************************** 接口请求 ****************************************************** */

    //获取语言List
    private void roomLanguageList() {
        getHttp("http://203.0.113.10:81/voice-room/languageList", new HashMap<>());
    }

    /**
     * 发送文本消息
     */
    private void sendTextMessage() {
        String content = edtInput.getText().toString().trim();
        // Blank or whitespace-only input is dropped before anything is built or sent.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The text goes to the Netease chat room first. A local copy is then built with the user's
        // level and recharge data, since the sender's own message is appended to the screen here
        // rather than received back.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage("" + roomInfo.getNeteaseRoomId(), content.trim());
        chatRoomService.sendMessage(message, false);
        SimpleMessage data = new SimpleMessage(2, User.getAppUserName(), User.getAppUserId(), content.trim(), User.getAppUserSex() + "", User.getAppUserAge(), User.getUserBean().getRechargeIcon());
        data.setLevelStyle(User.getUserLevelStyle());
        data.setLevel(User.getUserLevel() + "");
        data.setLevelIcon(User.getUserLevelIcon());
        data.setLevelColor(User.getUserLevelColor());
        // The local echo happens only once the public screen's list and adapter exist. The service
        // copy below is added either way.
        if (publicScreenFragment != null && publicScreenFragment.rcyChatMsgList != null && publicScreenFragment.msgAdapter != null) {
            publicScreenFragment.rcyChatMsgList.post(() -> {
                publicScreenFragment.msgAdapter.appendItem(data);
                scrollToBottom();
            });
            // The avatar text effect waits 200 ms, after the posted append, so the new row is in
            // the list first.
            publicScreenFragment.rcyChatMsgList.postDelayed(() -> moveAvatarMessageText(content, User.getAppUserId()), 200);
        }

        // The input is cleared after sending, so a later tap starts from an empty field.
        edtInput.setText("");
        scrollToBottom();
        // The message is also handed to AudioService, which keeps its own copy of the chat
        // messages.
        AudioService.getInstance().addChatRoomMessage(data);

    }

}
