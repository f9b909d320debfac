/*
 * Shows a notice dialog that cannot be cancelled. ButterKnife.bind in the constructor gives its
 * close and action buttons their click handler. Both buttons dismiss the dialog, and the action
 * button calls the commit listener first.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class NotifyDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional; when it is null the action button only dismisses.
     */
    private AvatarTipDialog.OnCommitClickListener mListener;

    public NotifyDialog(Context context) {
        super(context, R.style.dialog);

        View view = View.inflate(context, R.layout.dialog_notify_tip, null);
        this.setContentView(view);
        // Through NotifyDialog_ViewBinding, this routes clicks on close and btn_tip to onClick.
        ButterKnife.bind(this, view);
        this.setCancelable(false);
    }

    public void setOnCommitClickListener(AvatarTipDialog.OnCommitClickListener listener) {
        mListener = listener;
    }


    @Override
    public void onClick(View view) {
        // Other ids match no case and do nothing.
        switch (view.getId()) {
            case R.id.close:
                this.dismiss();
                break;
            case R.id.btn_tip:
                if (mListener != null) {
                    mListener.onCommitClick();
                }
                this.dismiss();
                break;
        }
    }

    /**
     * The interface On commit click listener.
     */
    public interface OnCommitClickListener {
        void onCommitClick();
    }
}
