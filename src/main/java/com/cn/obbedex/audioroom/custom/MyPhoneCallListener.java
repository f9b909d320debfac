/*
 * Turns telephony call-state reports into three callbacks. A flag tracks whether a call is under
 * way, so only a return to idle after ringing or off-hook counts as a call end.
 */
package com.cn.obbedex.audioroom.custom;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Follows the phone's call state so a room can silence itself during a phone call: ringing,
 * talking, and the end of a call (back to idle after ringing or talking).
 */
public class MyPhoneCallListener extends PhoneStateListener {

    private CallListener callListener;
    /**
     * Set by ringing or off-hook and cleared when idle fires onCallEnd. Ringing then off-hook then
     * idle gives onCallRinging, onCallTalking and exactly one onCallEnd.
     */
    private boolean inCall = false;

    public interface CallListener {
        void onCallRinging();

        void onCallTalking();

        void onCallEnd();
    }

    public void setCallListener(CallListener callListener) {
        this.callListener = callListener;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        // Without a listener the state is not tracked either, so a call that began before
        // setCallListener produces no onCallEnd.
        if (callListener == null) {
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                inCall = true;
                callListener.onCallRinging();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                inCall = true;
                callListener.onCallTalking();
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                // The first report after registering is IDLE too; it is not the end of a call.
                if (inCall) {
                    inCall = false;
                    callListener.onCallEnd();
                }
                break;
        }
    }
}
