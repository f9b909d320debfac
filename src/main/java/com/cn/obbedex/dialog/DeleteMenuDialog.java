/*
 * Shows a cancelable menu dialog in which report_select calls the optional commit listener and
 * then closes, while cancel_action, a back press, an outside tap or a tap on the window's content
 * frame just closes it. Clicks on the two menu views reach onClick through the debouncing
 * listeners that ButterKnife.bind installs in the constructor, so the listener can be set at any
 * time before a click.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class DeleteMenuDialog extends Dialog {
    TextView reportSelect;

    public interface OnCommitClickListener {
        void onCommitClick();
    }

    private OnCommitClickListener mListener;

    public void setOnCommitClickListener(OnCommitClickListener listener) {
        this.mListener = listener;
    }

    public DeleteMenuDialog(Context context) {
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_delete_menu, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // android.R.id.content is the window's content frame, so a click there that no child view
        // consumes dismisses the dialog.
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_select:
                // With no listener set, report_select still dismisses.
                if (mListener != null) mListener.onCommitClick();
                dismiss();
                break;
            case R.id.cancel_action:
                dismiss();
                break;
        }
    }
}
