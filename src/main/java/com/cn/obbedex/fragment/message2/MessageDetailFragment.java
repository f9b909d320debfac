/*
 * Embeds a chat session screen for one account inside this fragment and adds a title, back and
 * close buttons, and proximity-based audio routing. newInstance packs the session arguments into a
 * Bundle and sets the voice listener directly on the instance. initData then sets up the sensor,
 * reads the Bundle back in parseIntent, and asks for basic permissions. parseIntent places a
 * MessageFragment into the child container and shows the nickname. While resumed, the proximity
 * sensor switches audio playback between earpiece and speaker. Activity results are passed on to
 * the embedded child.
 */
package com.cn.obbedex.fragment.message2;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.P2PMsgActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.dialog.RoomMessageDialog;
import com.cn.obbedex.utils.APPUtil;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageDetailFragment extends BaseHttpFragment implements ModuleProxy {

    /**
     * Bundle key for the nickname; newInstance writes it and parseIntent reads it, so both sides
     * must use this one constant.
     */
    public static final String MESSAGE_DETAIL_NICK_NAME = ("nickName");
    TextView tv_name;
    /**
     * Embedded session fragment; it stays null until showMessageDetailFragment creates it, and
     * also if APPUtil.checkFragmentNull returns true, which is why onActivityResult checks it.
     */
    MessageFragment messageDetailFragment;

    private RoomMessageDialog.DialogMessageCallback dialogMessageCallback;
    /**
     * Not stored in the Bundle: newInstance assigns it, and showMessageDetailFragment hands it to
     * the child MessageFragment.
     */
    private InputPanel.OnVoiceMessagesListener voiceMessagesListener;

    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // 根据值控制听筒、扬声器播放模式
            if (0F == event.values[0]) {
                MessageAudioControl.getInstance(getContext()).setEarPhoneModeEnable(true);
            } else {
                MessageAudioControl.getInstance(getContext()).setEarPhoneModeEnable(false);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    /**
     * Stays null when the system returns no sensor service; onResume and onPause skip the sensor
     * in that case.
     */
    private SensorManager sensorManager;
    /**
     * Null when the device has no proximity sensor, since getDefaultSensor returns null then.
     */
    private Sensor proximitySensor;

    /**
     * The three optional Serializable arguments are written only when they are non-null, so
     * parseIntent gets null back for any that were left out.
     */
    public static MessageDetailFragment newInstance(String account, SessionTypeEnum sessionType, IMMessage anchor, SessionCustomization customization, String nickName, InputPanel.OnVoiceMessagesListener voiceMessagesListener) {
        MessageDetailFragment messageFragment = new MessageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("account", account);
        if (sessionType != null) {
            bundle.putSerializable("type", sessionType);
        }
        if (anchor != null) {
            bundle.putSerializable("anchor", anchor);
        }
        if (customization != null) {
            bundle.putSerializable("customization", customization);
        }
        bundle.putString(MESSAGE_DETAIL_NICK_NAME, nickName);
        messageFragment.voiceMessagesListener = voiceMessagesListener;
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    @Override
    protected void initData() {
        initSensor();
        parseIntent();
        requestBasicPermission();
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_room_message_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only while the fragment is resumed and removed in onPause, so
        // the sensor does not change audio mode in the background.
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.registerListener(sensorEventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    @Override
    public void onSuccess(String url, String response, int code) {

    }

    @Override
    public void onFaild(String url, String response, int code) {

    }

    /**
     * setDialogMessageCallback must be called before either button is clicked, because the
     * callback is used here without a null check.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dialogMessageCallback.back();
                break;
            case R.id.iv_close:
                dialogMessageCallback.dismissDialog();
                break;
        }
    }

    /**
     * ************************************* 初始化 ***********************************
     */

    private void parseIntent() {
        // Reads the same keys newInstance wrote. The child session fragment is created before the
        // nickname is put into tv_name.
        Bundle mBundle = getArguments();
        String account = mBundle.getString("account");
        SessionTypeEnum sessionType = (SessionTypeEnum) mBundle.getSerializable("type");
        IMMessage anchor = (IMMessage) mBundle.getSerializable("anchor");
        SessionCustomization customization = (SessionCustomization) mBundle.getSerializable("customization");
        showMessageDetailFragment(account, sessionType, anchor, customization);
        Container container = new Container(getActivity(), account, sessionType, this, true);
        String nickName = mBundle.getString(MESSAGE_DETAIL_NICK_NAME);
        tv_name.setText(nickName);
    }


    /**
     * 基本权限管理
     */
    private void requestBasicPermission() {
        // The same BASIC_PERMISSIONS list as P2PMsgActivity is used. The current grant state is
        // printed before the request is sent with request code 100.
        MPermission.printMPermissionResult(true, getActivity(), P2PMsgActivity.BASIC_PERMISSIONS);
        MPermission.with(getActivity())
                .setRequestCode(100)
                .permissions(P2PMsgActivity.BASIC_PERMISSIONS)
                .request();
    }

    private void showMessageDetailFragment(String account, SessionTypeEnum sessionType, IMMessage anchor, SessionCustomization customization) {
        if (!APPUtil.checkFragmentNull(this)) {
            // The child is added through getChildFragmentManager, so its lifecycle follows this
            // fragment. replace on R.id.fl swaps out any child added there before.
            messageDetailFragment = MessageFragment.newInstance(account, sessionType, anchor, customization, voiceMessagesListener);
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.fl, messageDetailFragment, "消息对话");
            transaction.commit();
        }
    }

    public void setDialogMessageCallback(RoomMessageDialog.DialogMessageCallback dialogMessageCallback) {
        this.dialogMessageCallback = dialogMessageCallback;
    }

    /**
     * ************************************* 初始化距离传感器 ***********************************
     */
    private void initSensor() {
        // The service is taken from the application instance rather than the fragment's context. A
        // null manager leaves proximitySensor null.
        SensorManager sensorManager = (SensorManager) App.getInstance().getSystemService(Context.SENSOR_SERVICE);
        this.sensorManager = sensorManager;
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    /**
     * 将返回数据转交给消息页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that reach this fragment are passed on only once the child exists, so the
        // session screen receives them too.
        if (this.messageDetailFragment != null) {
            messageDetailFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * ********************************* empty method ************************************
     */
    @Override
    public void onItemFooterClick(IMMessage message) {

    }

    /**
     * The ModuleProxy callbacks below take no action here.
     */
    @Override
    public void shouldCollapseInputPanel() {

    }

    @Override
    public boolean isLongClickEnabled() {
        // Always false, which reports long clicks as disabled for this proxy.
        return false;
    }

    @Override
    public void onInputPanelExpand() {

    }

    @Override
    public boolean sendMessage(IMMessage message) {
        // Sends nothing and always reports false.
        return false;
    }

}
