/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.business.session.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity2;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceImpl;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * The chat of one session: the stored messages as plain text rows, a text box with a send
 * button that sends through the SDK's MsgService, and a call button. The rows are read again on
 * resume and when the recent contacts change; while the chat is shown its messages count as read. When sending is not allowed (NimUIKitImpl) the host activity
 * is asked for its top-up prompt instead. Arguments: "account", "type".
 */
public class MessageFragment extends Fragment {

    private int containerId;
    private String sessionId;
    private SessionTypeEnum sessionType;
    private InputPanel.OnVoiceMessagesListener voiceMessagesListener;
    private LinearLayout rows;
    private EditText input;
    private Button call;

    private final Observer<List<RecentContact>> changeObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recents) {
            showHistory();
        }
    };

    public static MessageFragment newInstance(String account, SessionTypeEnum sessionType, IMMessage anchor,
                                              SessionCustomization customization,
                                              InputPanel.OnVoiceMessagesListener voiceMessagesListener) {
        MessageFragment fragment = new MessageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("account", account);
        arguments.putSerializable("type", sessionType);
        // The anchor, the customization and the voice listener are stored but never read back
        // here, unlike the UIKit's chat, which opens at the anchor message and applies the
        // customization.
        arguments.putSerializable("anchor", anchor);
        arguments.putSerializable("customization", customization);
        fragment.setArguments(arguments);
        fragment.voiceMessagesListener = voiceMessagesListener;
        return fragment;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            sessionId = arguments.getString("account");
            sessionType = (SessionTypeEnum) arguments.getSerializable("type");
        }
        if (sessionType == null) {
            sessionType = SessionTypeEnum.P2P;
        }

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(inflater.getContext());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        bar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        call = new Button(inflater.getContext());
        call.setText("通话");
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof BaseMessageActivity2) {
                    ((BaseMessageActivity2) getActivity()).onCallClick();
                }
            }
        });
        showCallButton(!(getActivity() instanceof BaseMessageActivity2) || ((BaseMessageActivity2) getActivity()).isCallBtnShow());
        bar.addView(call, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changeObserver, true);
        showHistory();
        return root;
    }

    public void showCallButton(boolean show) {
        if (call != null) {
            call.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sessionId != null) {
            // Only the count at resume is cleared; the UIKit's chat instead calls
            // setChattingAccount, so messages arriving while it is open are not counted as unread.
            NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
        }
        showHistory();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changeObserver, false);
        rows = null;
        input = null;
        call = null;
        super.onDestroyView();
    }

    private void sendText() {
        final String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text) || sessionId == null) {
            return;
        }
        if (!NimUIKitImpl.isSendMessageEnabled()) {
            if (getActivity() instanceof BaseMessageActivity2) {
                ((BaseMessageActivity2) getActivity()).onSendRefused();
            }
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (input != null) {
                    input.setText("");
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

    private void showHistory() {
        if (rows == null || sessionId == null) {
            return;
        }
        rows.removeAllViews();
        for (IMMessage message : MsgServiceImpl.getInstance().queryMessageListBySession(sessionId, sessionType)) {
            TextView row = new TextView(rows.getContext());
            row.setText(message.getFromAccount() + ": " + (message.getContent() == null ? "" : message.getContent()));
            rows.addView(row);
        }
    }
}
