/*
 * A non-cancelable dialog with a tip button and a close button. TextMissionDialog_ViewBinding
 * routes both to onClick when the constructor calls ButterKnife.bind. The tip button notifies the
 * optional commit listener and then closes; the close button just closes.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class TextMissionDialog extends Dialog implements View.OnClickListener {

    private AvatarTipDialog.OnCommitClickListener mListener;

    public TextMissionDialog(Context context) {
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_mission_img, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Not cancelable, so the back key and outside taps do nothing; only the two buttons close
        // it.
        this.setCancelable(false);
    }

    public void setOnCommitClickListener(AvatarTipDialog.OnCommitClickListener listener) {
        this.mListener = listener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tip:
                // The listener is optional. With none set, the tip button still closes the dialog.
                if (mListener != null)
                    mListener.onCommitClick();
                dismiss();
                break;
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }
    }


    public interface OnCommitClickListener {
        void onCommitClick();
    }
}
