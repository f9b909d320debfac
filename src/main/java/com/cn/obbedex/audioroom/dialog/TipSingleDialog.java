/*
 * Reuses the dialog_tip layout with the title and cancel button hidden, leaving the message and
 * the confirm button. The cancel flag is applied in two places: setDialogCancelable sets the
 * fragment's cancelable state at once, and onCreateDialog sets outside-tap cancelling from the
 * stored field.
 */
package com.cn.obbedex.audioroom.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cn.obbedex.R;

/**
 * Notice dialog of the room screens: a message and one confirm button, which closes the dialog
 * after telling the listener. With setDialogCancelable(false) back and outside taps do not close
 * it, so the confirm button is the only way out.
 */
public class TipSingleDialog extends DialogFragment {

    private String content;
    /**
     * True by default, so back and outside taps close the dialog unless setDialogCancelable(false)
     * is called.
     */
    private boolean dialogCancelable = true;
    private OnTipClickListener clickListener;

    public interface OnTipClickListener {
        void onSure();
    }

    public static TipSingleDialog newInstance() {
        return new TipSingleDialog();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDialogCancelable(boolean dialogCancelable) {
        this.dialogCancelable = dialogCancelable;
        // The fragment's cancelable state takes effect now. The field is kept as well, so
        // onCreateDialog can pass it to setCanceledOnTouchOutside.
        setCancelable(dialogCancelable);
    }

    public void setClickListener(OnTipClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.TipDialog);
        View view = View.inflate(requireActivity(), R.layout.dialog_tip, null);
        dialog.setContentView(view);
        // Applied each time the dialog is built, so a value set before show() is honoured.
        dialog.setCanceledOnTouchOutside(dialogCancelable);

        TextView tipTitle = view.findViewById(R.id.tip_title);
        TextView tipContent = view.findViewById(R.id.tip_content);
        TextView btnOk = view.findViewById(R.id.btn_ok);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);

        tipTitle.setVisibility(View.GONE);
        // With cancel hidden, the confirm button is the only action in the dialog.
        btnCancel.setVisibility(View.GONE);
        tipContent.setText(content);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSure();
                }
                // Closes after notifying. With no listener, confirm just closes the dialog.
                dismissAllowingStateLoss();
            }
        });
        return dialog;
    }
}
