/*
 * Full-screen message panel that shows one child fragment at a time in R.id.fl: the message home
 * list, the system message list or a one-to-one chat. Each child gets a DialogMessageCallback,
 * which calls back here to switch pages or close the panel. If a user id was passed in, the panel
 * fetches that user's details and opens their chat; otherwise it opens on the home list. The
 * voice-message listener is held weakly, passed into each chat fragment, and dropped on destroy.
 */
package com.cn.obbedex.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.databinding.DialogRoomMessageBinding;
import com.cn.obbedex.fragment.message2.MessageDetailFragment;
import com.cn.obbedex.fragment.message2.MessageFragment3;
import com.cn.obbedex.fragment.message2.SystemMessageFragment;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.utils.APPUtil;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 房间消息的dialog
 */
public class RoomMessageDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = RoomMessageDialog.class.getSimpleName();
    private DialogRoomMessageBinding binding;
    /**
     * When this key is present, the dialog skips the home list and opens a chat with that user.
     */
    public static final String MESSAGE_DETAIL_USER_ID_KEY = "userId";//消息跳转详情需要传递的用户id
    private WeakReference<MessageFragment3> homeMessageFragment;//主页
    private MessageDetailFragment messageDetailFragment;//详情
    private SystemMessageFragment systemMessageFragment;//系统
    private WeakReference<InputPanel.OnVoiceMessagesListener> voiceMessagesListener;

    /**
     * Contract between the child fragments and this dialog. Each child gets its own
     * implementation, and the actions a page does not use are left empty.
     */
    public interface DialogMessageCallback {
        void dismissDialog();

        void back();

        void intoMessageDetail(String userId);

        //系统消息
        void intoSystemMessage();
    }

    public static RoomMessageDialog newInstance(String userId, InputPanel.OnVoiceMessagesListener voiceMessagesListener) {
        RoomMessageDialog messageDialog = new RoomMessageDialog();
        // The listener is set on the instance, not in the Bundle, so only the user id survives
        // recreation by the framework.
        messageDialog.setVoiceMessagesListener(voiceMessagesListener);
        Bundle args = new Bundle();
        // An empty id is not stored, so setFirstFragment reads null and shows the home list.
        if (!TextUtils.isEmpty(userId))
            args.putString(MESSAGE_DETAIL_USER_ID_KEY, userId);
        messageDialog.setArguments(args);
        return messageDialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating before init lets every init step use binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_room_message, container, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // dimAmount 0 keeps the area behind the panel from being darkened.
        layoutParams.dimAmount = 0.f;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_close:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on to the chat fragment only if one has been opened.
        if (messageDetailFragment != null) {
            messageDetailFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (voiceMessagesListener != null) {
            voiceMessagesListener = null;
        }
    }

    public void dismissDialog() {
        // Does nothing when the dialog is detached or the activity is finishing; allowing state
        // loss lets it run after the host has saved its state.
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Wires the close button and then picks the first page from the arguments set by newInstance.
     */
    private void init() {
        initView();
        setFirstFragment();
    }

    private void setFirstFragment() {
        String userId = getArguments().getString(MESSAGE_DETAIL_USER_ID_KEY);
        if (!TextUtils.isEmpty(userId)) {
            startP2PSession(userId);
        } else {
            showHomeMessageFragment();
        }
    }

    private void initView() {
        binding.viewClose.setOnClickListener(this);
    }

    /**
     * 显示消息主页
     */
    private void showHomeMessageFragment() {
        // Returns early when APPUtil.checkFragmentNull reports true; the same guard comes before
        // every transaction in this class.
        if (APPUtil.checkFragmentNull(this)) return;
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        // A fresh home fragment is built on each visit, so returning from a chat or the system
        // list recreates it.
        homeMessageFragment = new WeakReference<>(new MessageFragment3());
        homeMessageFragment.get().setDialogMessageCallback(new DialogMessageCallback() {
            @Override
            public void dismissDialog() {
                RoomMessageDialog.this.dismissDialog();
            }

            // The home list is the root page, so back has nothing to return to.
            @Override
            public void back() {
            }

            @Override
            public void intoMessageDetail(String userId) {
                startP2PSession(userId);
            }

            @Override
            public void intoSystemMessage() {
                showSystemMessageFragment();
            }
        });
        // replace removes whatever page is in R.id.fl, so only one page is attached at a time.
        beginTransaction.replace(R.id.fl, homeMessageFragment.get(), "消息主页");
        beginTransaction.commit();
    }

    /**
     * 聊天详情
     */
    private void showMessageDetailFragment() {
        // Shows the messageDetailFragment prepared by intoMessageDetail, which must be set before
        // this runs.
        if (APPUtil.checkFragmentNull(this)) return;
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.fl, messageDetailFragment, "消息详情");
        beginTransaction.commit();
    }

    /**
     * 系统消息
     */
    private void showSystemMessageFragment() {
        if (APPUtil.checkFragmentNull(this)) return;
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        systemMessageFragment = new SystemMessageFragment();
        systemMessageFragment.setDialogMessageCallback(new DialogMessageCallback() {
            @Override
            public void dismissDialog() {
                RoomMessageDialog.this.dismissDialog();
            }

            // Back from the system list returns to the home list.
            @Override
            public void back() {
                showHomeMessageFragment();
            }

            @Override
            public void intoMessageDetail(String userId) {
            }

            @Override
            public void intoSystemMessage() {
            }
        });
        beginTransaction.replace(R.id.fl, systemMessageFragment, "系统消息");
        beginTransaction.commit();
    }

    /**
     * 聊天
     */
    public void startP2PSession(String userId) {
        // Fetches the other user's details first. A failed request, a missing body or a detached
        // activity leaves the current page unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", userId);
        new HttpGetRequest().requestGet("http://203.0.113.1:81/user/detail", params, new OnRequestListener() {
            @Override
            public void onSuccess(String url, String json, int type) {
                OtherUserBean otherUserBean = (OtherUserBean) JsonObjectUtils.parseJsonToBean(json, OtherUserBean.class);
                if (otherUserBean == null || otherUserBean.getData() == null || getActivity() == null) return;
                OtherUserBean.DataBean data = otherUserBean.getData();
                SharedPreferences.Editor edit = getActivity().getSharedPreferences("liaoke_data", Context.MODE_PRIVATE).edit();
                // The flags are compared as strings. If the other user's anchor flag equals the
                // app's own, isVoiceShow is stored as false; otherwise it is stored as true.
                if (data.getAnchorFlag().equals(User.getAppAnchorFlag() + "")) {
                    edit.putBoolean("isVoiceShow", false);
                    // commit writes synchronously, so the value is saved before the chat fragment
                    // is created below.
                    edit.commit();
                } else {
                    edit.putBoolean("isVoiceShow", true);
                    edit.commit();
                }
                intoMessageDetail(userId, SessionHelper.getP2pCustomization(), data.getName());
            }

            @Override
            public void onFaild(String url, String json, int type) {
            }
        }, 0);
    }

    private void intoMessageDetail(String userId, SessionCustomization customization, String nickName) {
        if (APPUtil.checkFragmentNull(this)) return;
        // The voice listener is passed only while it is still reachable; otherwise the chat gets
        // null.
        messageDetailFragment = MessageDetailFragment.newInstance(userId, SessionTypeEnum.P2P,
                null, customization, nickName, voiceMessagesListener == null ? null : voiceMessagesListener.get());
        messageDetailFragment.setDialogMessageCallback(new DialogMessageCallback() {
            @Override
            public void dismissDialog() {
                RoomMessageDialog.this.dismissDialog();
            }

            // Back from a chat always goes to the home list, even when the chat was opened
            // straight from the arguments.
            @Override
            public void back() {
                showHomeMessageFragment();
            }

            @Override
            public void intoMessageDetail(String userId) {
            }

            @Override
            public void intoSystemMessage() {
            }
        });
        showMessageDetailFragment();
    }

    /**
     * Wraps the listener weakly; a null listener gives a reference whose get returns null.
     */
    public void setVoiceMessagesListener(InputPanel.OnVoiceMessagesListener voiceMessagesListener) {
        this.voiceMessagesListener = new WeakReference<>(voiceMessagesListener);
    }
}
