/*
 * Shows a non-cancelable invitation to take the mic, with a fixed prompt and cancel and OK
 * buttons. The view binding routes both buttons to onClick. Each button calls its listener method
 * and closes the dialog, but only when a listener is set.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.obbedex.R;

public class InvitesMicDialog extends Dialog {

    @BindView(R.id.tip_content)
    TextView tipContent;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    private OnButtonClickListener mListener;
    private String     userName;

    public InvitesMicDialog(Context context,String userName) {
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_invites_mic, null);
        setContentView(view);
        this.userName=userName;
        ButterKnife.bind(this, view);
        tipContent.setText( "房主邀请你上麦");
        setCancelable(false);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mListener = onButtonClickListener;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Without a listener the tap does nothing and the dialog stays open, since back
                // presses cannot close it either.
                if (mListener != null) {
                    mListener.onCancel();
                    dismiss();
                }
                break;
            case R.id.btn_ok:
                if (mListener != null) {
                    mListener.onOk();
                    dismiss();
                }
                break;
        }
    }

    public interface OnButtonClickListener {
        /**
         * Exactly one of these runs per handled tap, just before the dialog closes.
         */
        void onCancel();

        void onOk();
    }
}
