/*
 * Shows a prize-share dialog from the dialog_share_drawprize layout. Its onClick, reached through
 * the binding's listeners, tells an optional listener whether the close button or the share button
 * was tapped, then dismisses. The dialog keeps Dialog's default cancelable setting, so a back
 * press closes it without any listener call.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class ShareDrawPrizeDialog extends Dialog {
    private OnShareButtonClickListener listener;

    public ShareDrawPrizeDialog(Context context) {
        super(context, R.style.dialog); // 引用style
        View view = View.inflate(context, R.layout.dialog_share_drawprize, null);
        setContentView(view);

        ButterKnife.bind(this, view);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                break;
            case R.id.btn_share:
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
                break;
            // Other ids leave the dialog open.
            default:
                break;
        }

    }

    public void setOnShareButtonClickListener(OnShareButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnShareButtonClickListener {

        void onClick();

        void onClose();
    }
}
