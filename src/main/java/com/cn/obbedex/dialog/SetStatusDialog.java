/*
 * Offers a cancelable status picker. Clicks on its views reach onClick, which reports ON_LINE or
 * NO_DISTURB to an optional listener and then dismisses the dialog. The listener is set with
 * setOnCommitClickListener after construction and may stay null; in that case a choice still
 * closes the dialog but reports nothing.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

/**
 * 状态选择dialog
 */
public class SetStatusDialog extends Dialog {
    /**
     * These status codes are passed to OnCommitClickListener.onCommitClick, so a caller compares
     * the received value against these constants.
     */
    public static final int ON_LINE = 17;
    public static final int NO_DISTURB = 18;
    TextView onLine;
    TextView noDisturb;
    TextView cancelAction;
    private OnCommitClickListener mListener;

    public SetStatusDialog(Context context) {
        super(context, R.style.dialog); // 引用style
        View view = View.inflate(context, R.layout.dialog_set_status, null);
        setContentView(view);

        ButterKnife.bind(this, view);
        setCancelable(true);
    }


    public void setOnCommitClickListener(OnCommitClickListener listener) {
        this.mListener = listener;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.on_line:
                if (mListener != null) {
                    mListener.onCommitClick(ON_LINE);
                }
                dismiss();
                break;
            case R.id.no_disturb:
                if (mListener != null) {
                    mListener.onCommitClick(NO_DISTURB);
                }
                dismiss();
                break;
            case R.id.cancel_action:
                dismiss();
                break;
            // Clicks from any other view id are ignored and leave the dialog open.
            default:
        }
    }
    public interface OnCommitClickListener {
        void onCommitClick(int status);
    }
}
