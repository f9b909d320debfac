/*
 * A non-cancelable avatar tip dialog with one button. Its binding routes that button's click to
 * onClick, which dismisses the dialog when the id is btn_tip.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class AvatarTipDialog extends Dialog {
    Button btn_tip;
    private OnCommitClickListener mListener;


    public AvatarTipDialog(Context context) {
        super(context, R.style.dialog);
        View root = View.inflate(context, R.layout.dialog_avatar_tip, null);
        this.setContentView(root);
        ButterKnife.bind(this, root);
        // setCancelable(false) blocks back presses and outside taps, so btn_tip is the in-dialog
        // way to close it.
        setCancelable(false);
    }

    public interface OnCommitClickListener {
        void onCommitClick();
    }

    public void setOnCommitClickListener(OnCommitClickListener listener) {
        this.mListener = listener;
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tip:
                dismiss();
                break;
        }
    }
}
