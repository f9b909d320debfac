/*
 * A non-cancelable dialog with cancel, unlock and unlock-all buttons, each reported through
 * OnButtonClickListener. UnlockMicDialog_ViewBinding connects the three buttons to onClick when
 * the constructor calls ButterKnife.bind. The listener is supplied afterwards through
 * setOnButtonClickListener.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.obbedex.R;

/**
 * 解锁麦位弹窗
 */
public class UnlockMicDialog extends Dialog {
    private OnButtonClickListener mListener;

    public UnlockMicDialog(Context context) {
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_unlock_mic, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        this.setCancelable(false);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Each button calls its listener method first and then dismisses, but only when a listener is
     * set. With no listener, taps do nothing, and because the dialog is not cancelable it then
     * cannot be closed, so set the listener before show().
     */
    @OnClick({R.id.tv_cancel, R.id.tv_unlock, R.id.tv_unlock_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (mListener != null) {
                    mListener.onCancel();
                    dismiss();
                }
                break;
            case R.id.tv_unlock:
                if (mListener != null) {
                    mListener.onUnlock();
                    dismiss();
                }
                break;
            case R.id.tv_unlock_all:
                if (mListener != null) {
                    mListener.onUnlockAll();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * One method per button: onCancel for tv_cancel, onUnlock for tv_unlock and onUnlockAll for
     * tv_unlock_all.
     */
    public interface OnButtonClickListener{
        void onCancel();
        void onUnlock();
        void onUnlockAll();
    }

}
