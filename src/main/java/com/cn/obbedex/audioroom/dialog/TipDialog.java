/*
 * Holds the message and button texts in fields filled by the setters and applies them when
 * onCreateDialog inflates dialog_tip. The title is always hidden. Each button first notifies
 * OnTipClickListener, if one is set, and then dismisses. Texts and listener live only in fields,
 * so a dialog the system recreates shows an empty message and the layout's own button texts, and
 * has no listener.
 */
package com.cn.obbedex.audioroom.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cn.obbedex.R;

/**
 * Confirm dialog of the room screens: a message with a confirm and a cancel button. Either button
 * closes the dialog after telling the listener. Texts may be set before show().
 */
public class TipDialog extends DialogFragment {

    private String content;
    private String tvOk;
    private String tvCancel;
    private OnTipClickListener clickListener;

    public interface OnTipClickListener {
        void onCancel();

        void onSure();
    }

    public static TipDialog newInstance() {
        return new TipDialog();
    }

    /**
     * Takes effect only if called before onCreateDialog runs. Later changes are not pushed to a
     * dialog already shown.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setTvOk(String tvOk) {
        this.tvOk = tvOk;
    }

    public void setTvCancel(String tvCancel) {
        this.tvCancel = tvCancel;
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

        TextView tipTitle = view.findViewById(R.id.tip_title);
        TextView tipContent = view.findViewById(R.id.tip_content);
        TextView btnOk = view.findViewById(R.id.btn_ok);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);

        tipTitle.setVisibility(View.GONE);
        // content may be null, and the message is then empty.
        tipContent.setText(content);
        // A null or empty text keeps the label from the layout; only a non-empty value replaces
        // it.
        if (!TextUtils.isEmpty(tvOk)) {
            btnOk.setText(tvOk);
        }
        if (!TextUtils.isEmpty(tvCancel)) {
            btnCancel.setText(tvCancel);
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSure();
                }
                // The listener is called before dismissal. Allowing state loss lets a click that
                // arrives after the activity has saved its state still close the dialog.
                dismissAllowingStateLoss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCancel();
                }
                dismissAllowingStateLoss();
            }
        });
        return dialog;
    }
}
