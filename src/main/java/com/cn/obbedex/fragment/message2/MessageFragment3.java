/*
 * Drives the message home screen. It embeds a recent-contacts list, routes its clicks, and shows
 * the newest system notice. initView registers with EventBus and onDestroy unregisters. initData
 * hides the greeting entry for non-anchor users, installs the recent-contacts callback, and posts
 * the system-notice request whose reply arrives in onSuccess. When a RoomMessageDialog callback
 * has been set, contact and notice clicks go through it. Otherwise a contact click opens a
 * standalone P2P session and a notice click does nothing.
 */
package com.cn.obbedex.fragment.message2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.CallLogActivity;
import com.cn.obbedex.activity.GreetedListActivity;
import com.cn.obbedex.audioroom.dialog.AudioRoomUserClickDialog;
import com.cn.obbedex.audioroom.utils.IntoAudioRoomUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.bean.SystemListBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.RoomGiftDialog2;
import com.cn.obbedex.dialog.RoomMessageDialog;
import com.cn.obbedex.nim.AVChatProfile;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.nim.action.AvchatAttachment;
import com.cn.obbedex.nim.action.BaibanAttacment;
import com.cn.obbedex.reminder.ReminderManager;
import com.cn.obbedex.utils.AnimatorUtil;
import com.cn.obbedex.utils.DimensionUtil;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment2;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 */

public class MessageFragment3 extends BaseHttpFragment {
    /**
     * Used as the tag for dialogs shown on the child fragment manager.
     */
    private static final String TAG = "MessageFragment3";
    LinearLayout llGreeted;
    /**
     * Computed in initView with DimensionUtil.dip2px from 60. topMessageAnimator uses it as the
     * open height.
     */
    int llTopMessageHeight;
    /**
     * The AVChatProfile listener reaches the fragment only through this WeakReference, so the
     * listener does not keep it alive, and get() is checked before redDot is used.
     */
    WeakReference<MessageFragment3> messageFragment3;

    /**
     * Looked up in the child fragment manager under R.id.recent_contacts_fragment;
     * addRecentContactsFragment expects it to be there.
     */
    private RecentContactsFragment2 fragment;
    LinearLayout myFans;
    LinearLayout noticesLl;
    TextView redDot;

    TextView tv_system_message;
    LinearLayout llTopMessage;
    ImageView ivArrow;
    /**
     * When non-null, contact and notice clicks go through this dialog callback. onDestroy clears
     * it.
     */
    private RoomMessageDialog.DialogMessageCallback dialogMessageCallback;

    @Override
    public int getLayoutById() {
        return R.layout.fragment_messaage3;
    }

    @Override
    protected void initView() {
        llTopMessageHeight = DimensionUtil.dip2px(getActivity(), 60);
        // Paired with the unregister in onDestroy. EventBus rejects a second register call for the
        // same subscriber.
        EventBus.getDefault().register(this);
        messageFragment3 = new WeakReference<MessageFragment3>(this);
    }

    @Override
    protected void initData() {
        // 根据主播标识隐藏打招呼入口
        if (User.getAppAnchorFlag() == 0) {
            // Only a flag value of 0 hides the entry; any other value leaves it as the layout set
            // it.
            llGreeted.setVisibility(View.GONE);
        }
        addRecentContactsFragment();
        // The listener is set on a fresh AVChatProfile. When its Test callback fires, the red dot
        // is shown if the fragment can still be reached.
        new AVChatProfile().setOnCommitClickListener(new AVChatProfile.showTest() {
            @Override
            public void Test() {
                if (messageFragment3 != null && messageFragment3.get() != null) {
                    messageFragment3.get().redDot.setVisibility(View.VISIBLE);
                }
            }
        });

        // 获取最新系统通知
        getSystemNewMessage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check matters because unbind sets this field to null.
        if (llTopMessage != null) llTopMessage.clearAnimation();
        if (dialogMessageCallback != null) dialogMessageCallback = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(MessageEvent event) {
        // Only VOICE_ROOM_GIFT events show the toast; every other event type is ignored.
        if (event.getType() == EventConstants.VOICE_ROOM_GIFT) {
            event.getData();
            ToastUtils.show("请在同一聊天室内打赏哦");
        }
    }

    @Override
    public void onSuccess(String url, String response, int code) {
        // Switches on the exact URL string, so only the system-notice request sent by
        // getSystemNewMessage is handled. Its rows are turned back into JSON and parsed as
        // SystemListBean, and only the first row is read. With no rows, or a first row whose
        // display is null, the default welcome text is shown.
        switch (url) {
            case "http://203.0.113.10:81/message/system-notice/page":
                CommonList commonList = parseJsonToBean(response, CommonList.class);
                List<SystemListBean> systemListBeans = JsonUtils.listFromJson(JsonUtils.toJson(commonList.getData().getRows()), SystemListBean.class);
                if (systemListBeans.size() > 0 && systemListBeans.get(0).getDisplay() != null) {
                    tv_system_message.setText(systemListBeans.get(0).getDisplay().getText());
                } else {
                    tv_system_message.setText("欢迎来到这个音频互动的世界！");
                }
                break;
        }
    }

    @Override
    public void onFaild(String url, String response, int code) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_greeted:
                startActivity(GreetedListActivity.class);
                break;
            case R.id.my_fans:
            // The fans entry and the chat-record entry both open CallLogActivity.
            case R.id.ll_chat_record:
                startActivity(CallLogActivity.class);
                break;
            case R.id.notices_ll:
            case R.id.notices_ll2:
                // Both notice entries act only when a dialog callback is set; otherwise the click
                // does nothing.
                if (dialogMessageCallback != null)
                    dialogMessageCallback.intoSystemMessage();
                break;
            case R.id.iv_clear:
                clearAllUnreadCount();
                break;
            // This id is bound for clicks but takes no action.
            case R.id.ll_more_function:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 设置最近联系人列表回调
    private void addRecentContactsFragment() {
        // The cast and the setCallback call expect the child fragment to exist once initData runs.
        fragment = (RecentContactsFragment2) getChildFragmentManager().findFragmentById(R.id.recent_contacts_fragment);
        fragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {

            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                // Passes the list's total unread count on to ReminderManager.
                ReminderManager.getInstance().updateSessionUnreadNum(unreadCount);
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // Only P2P sessions with a non-empty contact id respond to clicks. They open
                // inside the dialog when a callback is set, or in a standalone session otherwise.
                switch (recent.getSessionType()) {
                    case P2P:
                        if (!TextUtils.isEmpty(recent.getContactId())) {
                            if (dialogMessageCallback != null)
                                dialogMessageCallback.intoMessageDetail(recent.getContactId());
                            else SessionHelper.startP2PSession(getActivity(), recent.getContactId());
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
                // Call attachments get a fixed label and BaibanAttacment supplies its own content.
                // Any other attachment type returns null.
                if (attachment instanceof AvchatAttachment) {
                    return "[语音通话]";
                } else if (attachment instanceof BaibanAttacment) {
                    return ((BaibanAttacment) attachment).getContent();
                }
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                // Loads the recent message by its uuid with the blocking query and reads the
                // "content" key from its remote extension. A non-empty map without that key yields
                // the text "null", because String.valueOf is applied to a null value. A missing
                // message or an empty extension returns null.
                String msgId = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<>(1);
                uuids.add(msgId);
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    Map<String, Object> content = msg.getRemoteExtension();
                    if (content != null && !content.isEmpty()) {
                        return String.valueOf(content.get("content"));
                    }
                }
                return null;
            }

            @Override
            public void onHeadImageClick(RecentContact recent, int position) {
                // Tapping a contact's avatar opens the user dialog for that account.
                showAudioRoomUserClickDialog(recent.getContactId());
            }
        });
    }

    // 展开/收起顶部消息
    private void topMessageAnimator() {
        // Visible counts as open: it closes and shows the down arrow. Otherwise it opens to
        // llTopMessageHeight and shows the up arrow.
        if (llTopMessage.getVisibility() == View.VISIBLE) { //打开状态
            AnimatorUtil.animateClose(llTopMessage);
            ivArrow.setImageResource(R.mipmap.message_down);
        } else {
            AnimatorUtil.animateOpen(llTopMessage, llTopMessageHeight);
            ivArrow.setImageResource(R.mipmap.message_up);
        }
    }

    private void clearAllUnreadCount() {
        // Clears unread counts for every session through the SDK's MsgService.
        NIMClient.getService(MsgService.class).clearAllUnreadCount();
    }

    private void showAudioRoomUserClickDialog(String chatAccount) {
        AudioRoomUserClickDialog audioRoomUserClickDialog = AudioRoomUserClickDialog.newInstance(chatAccount, 0, false, null, false);
        audioRoomUserClickDialog.setOnTitleClickListener(new AudioRoomUserClickDialog.OnTitleClickListener() {
            @Override
            public void onTrackRoom(OtherUserBean.DataBean dataBean, String roomId) {
                audioRoomUserClickDialog.dismiss();
                // The dialog is dismissed before the room is entered. roomId and dataBean.getId()
                // go through Long.parseLong, so both must be decimal strings.
                IntoAudioRoomUtil.intoAudioRoom(getActivity(), Long.parseLong(roomId), Long.parseLong(dataBean.getId()));
            }

            @Override
            public void onIntoRoom(OtherUserBean.DataBean dataBean) {
                audioRoomUserClickDialog.dismiss();
                // Enters the user's own room, using getCreatorRoomId as the room id.
                IntoAudioRoomUtil.intoAudioRoom(getActivity(), dataBean.getCreatorRoomId(), Long.parseLong(dataBean.getId()));
            }
        });
        audioRoomUserClickDialog.show(getChildFragmentManager(), TAG);
    }

    protected void showGiftDialog(String chatAccount) {
        // Shows the gift dialog for the account on the child fragment manager under TAG.
        RoomGiftDialog2 giftDialog2 = RoomGiftDialog2.newInstance(chatAccount);
        giftDialog2.show(getChildFragmentManager(), TAG);
    }

    public void setDialogMessageCallback(RoomMessageDialog.DialogMessageCallback dialogMessageCallback) {
        this.dialogMessageCallback = dialogMessageCallback;
    }

    private void getSystemNewMessage() {
        // This literal must match the case label in onSuccess exactly, or the reply is ignored.
        String url = "http://203.0.113.10:81/message/system-notice/page";
        postHttp(url, ParamUtils.getListParams(0, 1));
    }
}
