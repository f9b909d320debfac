/*
 * Shows a non-cancelable confirm dialog in which determine calls the optional commit listener and
 * then dismisses, and cancel_action only dismisses. Both clicks reach onClick through the
 * generated binding's listeners. setCancelable(false) blocks closing by back press or outside tap,
 * so these two views are the only ways this class closes the dialog.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class DeleteVideoDialog extends Dialog {
    TextView cancelAction;
    TextView determine;

    public interface OnCommitClickListener {
        void onCommitClick();
    }

    private OnCommitClickListener mListener;

    public void setOnCommitClickListener(OnCommitClickListener listener) {
        this.mListener = listener;
    }

    public DeleteVideoDialog(Context context) {
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_delete, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(false);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_action:
                dismiss();
                break;
            case R.id.determine:
                // The listener runs before dismiss, while the dialog is still showing.
                if (mListener != null) mListener.onCommitClick();
                dismiss();
                break;
        }
    }


}
