/*
 * Offers four action buttons in a non-cancelable dialog and passes each tap to an
 * OnButtonClickListener. During ButterKnife.bind in the constructor,
 * AnchorQueueinfoDialog_ViewBinding fills the button fields and sends every button's clicks to
 * onClick. setOnButtonClickListener can be called any time before the first tap.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class AnchorQueueinfoDialog extends Dialog {

    TextView invitationBt;
    TextView mutemicBt;
    TextView lockMicBt;
    TextView cancelBt;
    private OnButtonClickListener mListener;
    private Context mContext;

    public interface OnButtonClickListener {

        void onInvitation();

        void onMuteMic();

        void onLockMic();

        void onCancel();

    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    public AnchorQueueinfoDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        View contentView = View.inflate(context, R.layout.dialog_anchor_queueinfo, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setCancelable(false);
    }

    /**
     * Picks the callback by the tapped view's id; for example, lock_mic_bt calls onLockMic and
     * then dismisses the dialog. With no listener set, the tap does nothing, and because the
     * dialog is not cancelable it stays open.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invitation_bt:
                if (mListener != null) {
                    mListener.onInvitation();
                    dismiss();
                }
                break;
            case R.id.mutemic_bt:
                if (mListener != null) {
                    mListener.onMuteMic();
                    dismiss();
                }
                break;



            case R.id.lock_mic_bt:
                if (mListener != null) {
                    mListener.onLockMic();
                    dismiss();
                }
                break;
            case R.id.cancel_bt:
                if (mListener != null) {
                    mListener.onCancel();
                    dismiss();
                }
                break;



        }
    }



}
