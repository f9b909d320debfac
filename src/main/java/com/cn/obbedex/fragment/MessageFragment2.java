/*
 * Runs the messages screen. This fragment shows the latest system notice, holds the recent
 * contacts list from the messaging SDK, and sends taps on its header rows to other screens. Each
 * time the fragment stops being hidden, it posts a page request for system notices. onSuccess then
 * puts the first notice's display text into tv_system_message, or a fixed welcome line when there
 * is none. initView registers with EventBus and onDestroy unregisters, so those two must stay
 * paired. initData calls addRecentContactsFragment, which sets the callbacks that turn contact
 * rows into chat sessions, custom attachments into digest text, and avatar taps into a user
 * dialog.
 */
package com.cn.obbedex.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.CallLogActivity;
import com.cn.obbedex.activity.GreetedListActivity;
import com.cn.obbedex.activity.SystemActivity;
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
import com.cn.obbedex.nim.AVChatProfile;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.nim.action.AvchatAttachment;
import com.cn.obbedex.nim.action.BaibanAttacment;
import com.cn.obbedex.reminder.ReminderManager;
import com.cn.obbedex.utils.AnimatorUtil;
import com.cn.obbedex.utils.DimensionUtil;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.config.LoginConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment2 extends BaseHttpFragment {

    private static final String TAG = "MessageFragment2";

    LinearLayout llGreeted;
    LinearLayout myFans;
    LinearLayout noticesLl;
    TextView redDot;
    LinearLayout llTopMessage;
    ImageView ivArrow;

    /**
     * Set in initView. The AVChatProfile callback reaches redDot through it and does nothing when
     * the reference is null or has been cleared.
     */
    WeakReference<MessageFragment2> messageFragment2;

    /**
     * Pixel height the top message panel opens to, converted from 60dp in initView through
     * DimensionUtil.dip2px.
     */
    int llTopMessageHeight;

    /**
     * Child fragment looked up by id in addRecentContactsFragment. onHiddenChanged null-checks it
     * before forwarding onResume.
     */
    private RecentContactsFragment fragment;

    TextView tv_system_message;
    DropFake df_system_unread_number_tip;

    /**
     * Stored count read in initData for the current user id. onSuccess uses it as the baseline for
     * systemUnreadMessageNumber.
     */
    int systemMessageNumber;
    /**
     * Rows returned minus systemMessageNumber, capped at 99.
     */
    int systemUnreadMessageNumber;

    @Override
    public int getLayoutById() {
        return R.layout.fragment_messaage;
    }

    @Override
    public void onSuccess(String url, String result, int tag) {
        // Only the system-notice page URL is handled. Responses for any other URL fall through the
        // switch with no effect.
        switch (url) {
            case "http://203.0.113.1:81/message/system-notice/page":
                // Turns the generic rows from CommonList into typed SystemListBean items by
                // serialising them to JSON and parsing them back.
                List<SystemListBean> dataList =
                        JsonUtils.listFromJson(JsonUtils.toJson(
                                parseJsonToBean(result, CommonList.class).getData().getRows()), SystemListBean.class);
                // Only the first row is shown, and its text is rendered as HTML. An empty list, or
                // a first row without display data, shows the welcome text instead.
                if (dataList.size() > 0 && dataList.get(0).getDisplay() != null) {
                    tv_system_message.setText(Html.fromHtml(dataList.get(0).getDisplay().getText()));
                    // For example, 3 rows with a stored count of 1 give 2 unread, and 120 rows
                    // with a stored count of 0 are capped to 99.
                    systemUnreadMessageNumber = dataList.size() - systemMessageNumber;
                    if (systemUnreadMessageNumber > 0 && systemUnreadMessageNumber > 99) {
                        systemUnreadMessageNumber = 99;
                    }
                } else {
                    // In this branch systemUnreadMessageNumber keeps whatever value it had before.
                    tv_system_message.setText("欢迎来到这个音频互动的世界！");
                }
                break;
        }
    }

    @Override
    public void onFaild(String url, String msg, int tag) {

    }

    @Override
    protected void initView() {

        ImmersionBar.with(this).statusBarColor(R.color.transparent).
                statusBarDarkFont(true).init();

        llTopMessageHeight = DimensionUtil.dip2px(getActivity(), 60);

        // Undone in onDestroy. EventBus throws if the same subscriber registers twice without
        // unregistering in between.
        EventBus.getDefault().register(this);

        messageFragment2 = new WeakReference<>(MessageFragment2.this);

    }

    @Override
    protected void initData() {
        // Users whose anchor flag is 0 do not see the greeted row. Any other value leaves the row
        // as the layout declares it.
        if ((User.getAppAnchorFlag() == 0)) {
            llGreeted.setVisibility(View.GONE);
        }


        // Needs the layout to contain recent_contacts_fragment; otherwise the setCallback call
        // inside fails with a NullPointerException.
        addRecentContactsFragment();

        // Registers a listener on a newly created AVChatProfile. When its Test callback fires, the
        // red dot is made visible.
        new AVChatProfile().setOnCommitClickListener(new AVChatProfile.showTest() {
            @Override
            public void Test() {
                if (messageFragment2 != null && messageFragment2.get() != null) {
                    messageFragment2.get().redDot.setVisibility(View.VISIBLE);
                }
            }
        });

        // Baseline that onSuccess subtracts from the row count.
        systemMessageNumber = User.getSystemMessageNumber(User.getAppUserId());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread. Only VOICE_ROOM_GIFT events are handled, and they only show a
     * toast asking the user to tip within the same chat room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(MessageEvent event) {
        if (event.getType() == EventConstants.VOICE_ROOM_GIFT) {

            event.getData();

            ToastUtils.show("请在同一聊天室内打赏哦");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each time the fragment is shown again, the latest system notice is re-requested. The
        // recent contacts list is refreshed only when LoginConfig.LOGIN_MESSAGE_UPDATE is set.
        if (!hidden) {
            getSystemNewMessage();
            if (LoginConfig.LOGIN_MESSAGE_UPDATE && fragment != null) {
                fragment.onResume();
            }
        }
    }

    // Hooks the embedded recent contacts list up with click and digest callbacks
    private void addRecentContactsFragment() {
        fragment = (RecentContactsFragment) getChildFragmentManager()
                .findFragmentById(R.id.recent_contacts_fragment);
        // These callbacks let the contacts list report unread totals, row taps and avatar taps,
        // and ask for digest text.
        fragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onUnreadCountChange(int unreadCount) {
                // Passes the total unread count to ReminderManager as the session unread number.
                ReminderManager.getInstance().updateSessionUnreadNum(unreadCount);
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // Only P2P sessions open a chat. Other session types, and P2P rows with an empty
                // contact id, do nothing when tapped.
                switch (recent.getSessionType()) {
                    case P2P:
                        if (!TextUtils.isEmpty(recent.getContactId())) {
                            SessionHelper.startP2PSession(getActivity(), recent.getContactId());

                        }
                        break;

                }

            }

            @Override
            public void onRecentContactsLoaded() {
            }

            @Override
            public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {

                // Voice call attachments get a fixed label and BaibanAttacment supplies its own
                // content. Any other attachment returns null.
                if (attachment instanceof AvchatAttachment) {
                    return "[语音通话]";
                } else if (attachment instanceof BaibanAttacment) {
                    return ((BaibanAttacment) attachment).getContent();
                }
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recentContact) {
                // Finds the most recent message by its uuid with a blocking query on the calling
                // thread, then returns the "content" entry of its remote extension. If that key is
                // absent, String.valueOf yields the text "null" rather than null.
                String msgId = recentContact.getRecentMessageId();
                List<String> uuids = new ArrayList<String>(1);
                uuids.add(msgId);
                List<IMMessage> msgs = NIMClient.getService(MsgService.class)
                        .queryMessageListByUuidBlock(uuids);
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
            public void onHeadImageClick(RecentContact recentContact, int position) {
                // Tapping an avatar opens the user dialog for that contact id.
                showAudioRoomUserClickDialog(recentContact.getContactId());
            }
        });

    }

    /**
     * Bound to seven views by MessageFragment2_ViewBinding. my_fans and ll_chat_record both open
     * the call log, and notices_ll and notices_ll2 both open system notices.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_greeted:
                startActivity(GreetedListActivity.class);
                break;
            case R.id.my_fans:
            case R.id.ll_chat_record:
                startActivity(CallLogActivity.class);
                break;
            case R.id.notices_ll:
            case R.id.notices_ll2:
                startActivity(SystemActivity.class);
                break;
            case R.id.ll_more_function:
                topMessageAnimator();
                break;
            case R.id.iv_clear:
                clearAllUnreadCount();
                break;
        }
    }

    private void topMessageAnimator() {
        // The current visibility decides the direction. A visible panel closes and the arrow turns
        // down; otherwise the panel opens to llTopMessageHeight and the arrow turns up.
        if (llTopMessage.getVisibility() == View.VISIBLE) {
            AnimatorUtil.animateClose(llTopMessage);
            ivArrow.setImageResource(R.mipmap.message_down);

        } else {
            AnimatorUtil.animateOpen(llTopMessage, llTopMessageHeight);
            ivArrow.setImageResource(R.mipmap.message_up);
        }

    }

    private void clearAllUnreadCount() {
        // Clears the unread counts of every session through the messaging SDK, not just one
        // contact.
        NIMClient.getService(MsgService.class).clearAllUnreadCount();
    }

    private void showAudioRoomUserClickDialog(String contactId) {
        AudioRoomUserClickDialog audioRoomUserClickDialog = AudioRoomUserClickDialog.newInstance(contactId, 0, false, null, false);
        audioRoomUserClickDialog.setOnTitleClickListener(new AudioRoomUserClickDialog.OnTitleClickListener() {
            // Both callbacks enter an audio room as the tapped user and then close the dialog.
            // onTrackRoom uses the room id it receives; onIntoRoom uses the user's own creator
            // room id.
            @Override
            public void onTrackRoom(OtherUserBean.DataBean data, String roomId) {
                // Long.parseLong throws NumberFormatException if roomId or the user id is not a
                // plain decimal number.
                IntoAudioRoomUtil.intoAudioRoom(getActivity(), Long.parseLong(roomId), Long.parseLong(data.getId()));
                audioRoomUserClickDialog.dismiss();
            }

            @Override
            public void onIntoRoom(OtherUserBean.DataBean data) {
                IntoAudioRoomUtil.intoAudioRoom(getActivity(), data.getCreatorRoomId(), Long.parseLong(data.getId()));
                audioRoomUserClickDialog.dismiss();
            }
        });
        // Shown with the parent fragment manager, while showGiftDialog uses the child manager.
        audioRoomUserClickDialog.show(getFragmentManager(), TAG);
    }

    protected void showGiftDialog(String roomId) {
        RoomGiftDialog2.newInstance(roomId).show(getChildFragmentManager(), TAG);
    }

    //Http相关
    private void getSystemNewMessage() {
        // Requests page parameters 0 and 1 from ParamUtils. onSuccess reads only the first row of
        // the reply.
        HashMap<String, String> param = ParamUtils.getListParams(0, 1);
        postHttp("http://203.0.113.1:81/message/system-notice/page", param);
    }
}
