package com.cn.obbedex.audioroom.fragment2;

import android.animation.AnimatorSet;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cn.obbedex.adapter.recycler.audio.RoomSvgAdapter;
import com.cn.obbedex.audioroom.ChooseInviteusersActivity;
import com.cn.obbedex.audioroom.adapter.QueueAdapter;
import com.cn.obbedex.audioroom.bean.GiftLocationBean;
import com.cn.obbedex.audioroom.dialog.UnmuteDialog2;
import com.cn.obbedex.audioroom.model.QueueInfo;
import com.cn.obbedex.audioroom.utils.NeteaseUtil;
import com.cn.obbedex.audioroom.utils.SvgMoveUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.audio.RoomThemeBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.UnlockMicDialog;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.opensource.svgaplayer.SVGAImageView;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 音频房间基类
 */
public abstract class BaseAudioRoomFragment2 extends BaseHttpFragment  {
    public String roomId;//房间号ID

    /**
     * This is a static field, so every instance of this fragment shares one room id, and it stays
     * -1 until assigned. Queue updates build their room id from it.
     */
    public static int NETEASE_ROOM_ID = -1;//云信房间id
    protected AudioRoomData roomInfo;
    protected ImageView iv_user_status_mike, iv_user_avatar_frame, iv_homeowner_status;
    protected SVGAImageView svgInto, svga_user_avatar_frame;//横幅进场, 头像框
    protected TextView userId;
    protected ImageView userAvatar;
    ImageView rv_avatar_volume;

    protected GridLayoutManager gridLayoutManagerQueue;
    protected QueueAdapter queueAdapter;


    //RecyclerView
    protected RecyclerView recycler_svg;
    //小礼物列表
    protected List<SendGiftBean> svgMiniList;
    protected RoomSvgAdapter roomSvgAdapter;

    //礼物布局
    private RelativeLayout baseAudioView;
    //礼物列表
    LinkedList<SendGiftBean> giftBeanAll;
    //礼物动画AnimatorSet
    Map<Long, AnimatorSet> animatorSets;
    //主头像文字动画AnimatorSet
    Map<String, AnimatorSet> avatarMessageTextSets;

    OnUpdateSvgListener svgListener;


    /**
     * 房主不在麦上时，用户头像设置blackAndWhite
     */
    private void leaveColor(boolean leave) {
        if(!isExist())return;
        // When auth flag is 1, the owner's avatar always stays in colour and the absent label
        // stays hidden, whatever leave says.
        if (roomInfo != null && roomInfo.getAuthFlag() == 1) {
            userAvatar.setColorFilter(null);
            iv_homeowner_status.setVisibility(View.GONE);
        } else {
            if (leave) {
                // 创建一张変成黑白的图
                ColorMatrix cm = new ColorMatrix();
                // Saturation 0 turns the avatar into greyscale. Passing null as the filter in the
                // other branches restores the original colours.
                cm.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                // 给原始图着色
                userAvatar.setColorFilter(filter);
                // 房主不在麦上文字显示
                iv_homeowner_status.setVisibility(View.VISIBLE);
                // The volume indicator is hidden only when the owner leaves. Nothing here shows it
                // again on return.
                rv_avatar_volume.setVisibility(View.INVISIBLE);
            } else {
                userAvatar.setColorFilter(null);
                iv_homeowner_status.setVisibility(View.GONE);
            }
        }
    }

    protected boolean setNewLock(QueueInfo queueInfo, final int position) {
        //该位置是否锁麦
        if (queueInfo.getStatus() != 2) {
            if (queueInfo.getLock() == 1) {
                UnlockMicDialog d = new UnlockMicDialog(getActivity());
                d.setOnButtonClickListener(new UnlockMicDialog.OnButtonClickListener() {
                    @Override
                    public void onUnlock() {//解锁此麦
                        queueUpOrDown(queueInfo.getIndex(), "8", queueInfo);
                    }

                    @Override
                    public void onUnlockAll() {//解锁空麦
                        List<QueueInfo> queueEmptyPosition = getQueueEmptyPosition();
                        if (queueEmptyPosition != null && queueEmptyPosition.size() > 0) {
                            for (QueueInfo info : queueEmptyPosition) {
                                // Every seat with status 0 is sent an unlock operation "8",
                                // including seats that are not locked. The extra true argument
                                // uses the four-argument overload.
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
                        // Request code 0x1114 identifies the invite result when it comes back to
                        // the activity.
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
                unmuteDialog.show(getFragmentManager(), "解禁");
            }else {
                return false;
            }
            return true;
        }
        return false;
    }

    public void upWheatDialog(int position){
        String appUserId = User.getAppUserId();
        ArrayList<QueueInfo> dataList = queueAdapter.getDataList();

        boolean hasOccupancy = false;
        if (dataList != null && dataList.size() > 0) {
            for (QueueInfo queueInfo : dataList) {
                // Only the current user's own entries count. Any entry that is not idle (status
                // not 0) and passes QueueInfo.hasOccupancy leads to operation "9" instead of "1".
                if (queueInfo != null && queueInfo.getQueueMember() != null && !TextUtils.isEmpty(appUserId) && appUserId.equals(queueInfo.getQueueMember().getAccount())
                        && queueInfo.getStatus() != 0 && QueueInfo.hasOccupancy(queueInfo)
                ) {
                    hasOccupancy = true;
                }
            }
        }

        if (hasOccupancy) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 切换:  类型:9");
            queueUpOrDown(position, "9");
        } else {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 切换：  类型:1");
            queueUpOrDown(position, "1");
        }
    }

    protected boolean isHomeowner(String account) {
        if (!TextUtils.isEmpty(account) && roomInfo != null && TextUtils.equals(account, String.valueOf(roomInfo.getUserId()))) {
            return true;
        } else {
            return false;
        }
    }

    protected boolean isInPosition() {
        // Only entries with status 2 count as being in a position. A user in a queue entry with
        // any other status returns false.
        return isInPosition(User.getAppUserId()) != null;
    }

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
     * Unlike isInPosition, this matches the account whatever the entry's status, and returns the
     * first match.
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
        List<QueueInfo> queueEmptyPosition = getQueueEmptyPosition();
        boolean isAll = false;
        // An empty list gives false, so "all idle seats locked" is never true when there are no
        // idle seats.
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
    private void updateAvatarFrameRoom(RoomThemeBean roomTheme){
        //头像框
        if (roomTheme != null && roomTheme.getFlag() ==1) {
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
        if (mike == 0) {
            // Mike value 0 shows the mute icon and any other value hides it, matching
            // getMicrophoneMute where 0 means muted. Posting to the view lets this run from SDK
            // callbacks.
            iv_user_status_mike.post(() -> iv_user_status_mike.setVisibility(View.VISIBLE));
        } else iv_user_status_mike.post(() -> iv_user_status_mike.setVisibility(View.GONE));
    }

    /**
     * 更新头像框
     */
    private void updateAvatarFrame(RoomThemeBean roomTheme) {
        if (roomTheme == null) return;
        // This returns when the theme has no item icon or no user id. Only the first queue entry
        // for that user gets the theme, and the change is pushed to the chat room queue.
        if (queueAdapter.getDataList() == null) return;
        if (TextUtils.isEmpty(roomTheme.getItemIcon())) return;
        if (!TextUtils.isEmpty(roomTheme.getUserId())) {
            // getItemCount is assumed to match the size of getDataList(). If the adapter counts
            // more items than the list holds, get(i) goes out of range.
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
        QueueInfo queueInfo = isInPositionData(String.valueOf(User.getUserBean().getId()));
        if (queueInfo != null) {
            // The microphone state is published only for the current user's occupied seat, where
            // status is 2.
            if (queueInfo.getQueueMember() != null && queueInfo.getStatus() == 2) {
                queueInfo.getQueueMember().setMike(getMicrophoneMute());
                NeteaseUtil.startUpdateQueue(NETEASE_ROOM_ID + "", roomId, queueInfo);
            }
        }
    }

    public static int getMicrophoneMute() {
        // Returns 0 when the microphone is muted and 1 when it is live, the same encoding that
        // updateMike reads.
        return AVChatManager.getInstance().isMicrophoneMute() ? 0 : 1;
    }

    /*************************礼物动画***********************************/
    private void addGiftData(SendGiftBean sendGiftBean) {
        if (giftBeanAll == null) return;
        if (sendGiftBean == null) return;
        giftBeanAll.add(sendGiftBean);
        // Playback starts only when this is the sole queued gift. If the queue already held gifts,
        // a chain is running and will reach this one through showGiftListRemove.
        if (giftBeanAll.size() == 1) {
            showGiftList();
        }
    }

    /**
     * 消除集合第一个位置
     */
    public void showGiftListRemove() {
        if (giftBeanAll == null) return;
        // Drops the gift whose animation just finished, then starts the next one. The queue is
        // non-empty only while an animation is running, since addGiftData starts playback when the
        // first item arrives.
        giftBeanAll.remove(0);
        showGiftList();
    }

    /**
     * 展示集合礼物动画
     */
    public void showGiftList() {
        if (giftBeanAll == null) return;
        if (giftBeanAll.size() > 0) {
            showGiftList(giftBeanAll.get(0));
        }
    }

    private void showGiftList(SendGiftBean sendGiftBean) {
        if (sendGiftBean == null) return;
        //礼物展示
        List<SendGiftBean> sendGiftList = new ArrayList<>();
        //多个接收者
        if (sendGiftBean.getReceiverIds() != null && sendGiftBean.getReceiverIds().size() > 0) {
            // Each receiver gets its own clone with its receiver name and id. This assumes
            // getReceiverNames() is at least as long as getReceiverIds(). A gift with no receiver
            // ids yields an empty list, so no image flies.
            for (int i = 0; i < sendGiftBean.getReceiverIds().size(); i++) {
                try {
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
        // An empty play icon means an ordinary gift. Any non-empty icon takes the premium path,
        // with its extra animation stage.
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
        updateMiniGiftData(sendGiftList);
        // The flying images wait 2000 ms, so the mini gift entries posted in updateMiniGiftData
        // show up first.
        baseAudioView.postDelayed(() -> {
                    for (SendGiftBean sendGiftBean : sendGiftList) {
                        moveGiftImage(sendGiftBean.getGift_pic(), sendGiftBean.getOther_user_id());
                    }
                    // Removing the head and showing the next gift is what keeps the queue moving.
                    // Without this call, every later gift would wait forever.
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
                    // start, which is 4000 ms after the mini list was updated. This path never
                    // calls showGiftListRemove, so the queue only advances if svgListener or
                    // something downstream calls it.
                    baseAudioView.postDelayed(() -> {
                                // When the first copy has flag 1, only that copy goes to
                                // setGorgeousGift, so the large animation plays once for all
                                // receivers. Otherwise every receiver's copy is passed on. This
                                // assumes sendGiftList is non-empty.
                                if (1 == sendGiftList.get(0).getFlag()) {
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
        if (roomSvgAdapter == null || svgMiniList == null || recycler_svg == null || sendGiftList == null)
            return;
        List<SendGiftBean> miniGiftList = new ArrayList<>();
        for (SendGiftBean sendGiftBean : sendGiftList) {
            if (!TextUtils.isEmpty(sendGiftBean.getInIcon())) {
                miniGiftList.add(sendGiftBean);
            }
        }
        // The mini list is changed and the adapter notified inside the same posted runnable, so
        // the data and the adapter stay in step on the UI thread.
        recycler_svg.post(() -> {
            svgMiniList.addAll(miniGiftList);
            roomSvgAdapter.notifyDataSetChanged();
        });
    }


    private void stopSvg() {
        if (svgInto != null) {
            svgInto.stopAnimation();
        }
        // Gift animations are cancelled but the map keeps its entries. Cancelling an AnimatorSet
        // also fires its end listeners.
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
        if (queueAdapter == null || queueAdapter.getDataList() == null || TextUtils.isEmpty(receiverId) ||  roomInfo == null)
            return;
        int dataCount  = queueAdapter.getDataList().size();
        List<GiftLocationBean> giftLocationList = new ArrayList<>();
        //房主获取
        if (receiverId.equals(String.valueOf(roomInfo.getUserId()))) {
            int[] location = new int[2];
            userAvatar.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            int x1 = x + userAvatar.getWidth() / 2;
            // Each target point is the horizontal centre of the avatar, raised by 4/5 of its
            // height above its top edge. For example, an avatar at (100, 500) that is 80×80 gives
            // (140, 436).
            int y1 = y - userAvatar.getHeight() * 4 / 5;
            GiftLocationBean giftLocationBean = new GiftLocationBean(x1, y1, url);
            giftLocationList.add(giftLocationBean);
        }
        //送麦上的人
        for (int i = 0; i < dataCount; i++) {
            if (queueAdapter.getDataList().get(i) != null && queueAdapter.getDataList().get(i).getQueueMember() != null && receiverId.equals(queueAdapter.getDataList().get(i).getQueueMember().getAccount())) {
                // findViewByPosition returns null for a position with no laid-out view. This code
                // dereferences the result directly.
                View viewByPosition = gridLayoutManagerQueue.findViewByPosition(i);
                // This local avatar view hides the owner's userAvatar field inside the loop.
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
        SvgMoveUtil.setMoveAnimationView(this, animatorSets, giftLocationList, baseAudioView);
    }

    /**
     * 获取房主信息
     */
    private void getChatRoomHomeownerData() {
        if (roomInfo == null) return;
        if (TextUtils.isEmpty(roomId)) return;
        String homeowner = String.valueOf(roomInfo.getUserId());
        if (roomInfo == null || TextUtils.isEmpty(homeowner)) return;
        ChatRoomService chatRoomService = NIMClient.getService(ChatRoomService.class);
        // This fetches at most 100 normal online members starting at offset 0. In a larger room
        // the owner may not be in this page and would be reported as having left.
        chatRoomService.fetchRoomMembers(String.valueOf(roomInfo.getNeteaseRoomId()), MemberQueryType.ONLINE_NORMAL, 0, 100).setCallback(new RequestCallback<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> param) {
                // The callback can arrive after the fragment is gone, so it checks first before
                // touching any views.
                if(!isExist())return;
                // An empty or null member list leaves the avatar state unchanged, rather than
                // marking the owner as left.
                if (param != null && param.size() > 0) {
                    boolean isLeave = true;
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
                                    if (mike != null) {
                                        updateMike(mike);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The owner counts as left whenever their account is not among the fetched
                    // members.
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

}
