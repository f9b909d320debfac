/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;

/**
 * Base of a chat screen. It sets the subclass's layout and tool bar, reads the session from the
 * intent extras "account" and "customization", and puts the subclass's MessageFragment into
 * the fragment's container.
 */
public abstract class BaseMessageActivity2 extends AppCompatActivity {

    protected String sessionId;
    protected SessionCustomization customization;
    protected MessageFragment messageFragment;
    private Toolbar toolbar;
    private boolean callBtnShow = true;

    protected abstract MessageFragment fragment();

    protected abstract int getContentViewId();

    protected abstract void initToolBar();

    /** Whether the proximity sensor switches voice playback to the earpiece. */
    protected abstract boolean enableSensor();

    /** Hook for the host to show its top-up prompt; called when a message may not be sent. */
    protected void showTest() {
    }

    /** Hook for the host to start a voice call; called by the chat's call button. */
    protected void Call() {
    }

    /** The message fragment's send button was pressed while sending is not allowed. */
    public void onSendRefused() {
        showTest();
    }

    /** The message fragment's call button was pressed. */
    public void onCallClick() {
        Call();
    }

    public boolean isCallBtnShow() {
        return callBtnShow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        initToolBar();
        sessionId = getIntent().getStringExtra("account");
        customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
        messageFragment = fragment();
        if (messageFragment != null && messageFragment.getContainerId() != 0) {
            getSupportFragmentManager().beginTransaction()
                    .replace(messageFragment.getContainerId(), messageFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The options are ignored and the title comes from the activity, unlike the UIKit's
     * setToolBar, which applies the options' title and navigation icon and makes the toolbar the
     * action bar.
     */
    public void setToolBar(int toolBarId, NimToolBarOptions options) {
        View view = findViewById(toolBarId);
        toolbar = view instanceof Toolbar ? (Toolbar) view : null;
        if (toolbar != null) {
            toolbar.setTitle(getTitle());
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /** Shows or hides the voice-call button of the message fragment. */
    public void setCallBtnShow(boolean show) {
        callBtnShow = show;
        if (messageFragment != null) {
            messageFragment.showCallButton(show);
        }
    }

    /** Plays the prompt animation of the given kind; the stand-in has no animated view. */
    public void startAnimation(int type) {
    }

    public void setSubTitle(String subTitle) {
        if (toolbar != null) {
            toolbar.setSubtitle(subTitle);
        }
    }
}
