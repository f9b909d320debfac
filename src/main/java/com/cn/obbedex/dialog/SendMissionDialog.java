/*
 * Shows a non-cancelable dialog from the dialog_mission_text layout and hands every click on its
 * not-now button, top-up button and close icon to the listener passed in at construction.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class SendMissionDialog extends Dialog implements View.OnClickListener {
    private OnCommitClickListener mListener;

    Button btNotNow;
    Button btTopUp;
    ImageView close;

    public SendMissionDialog(Context context, OnCommitClickListener listener) {
        super(context, R.style.dialog); // 引用style
        View view = View.inflate(context, R.layout.dialog_mission_text, null);
        setContentView(view);
        this.mListener = listener;

        // Binding happens here, before onCreate runs on first show, because onCreate reads the
        // three bound fields.
        ButterKnife.bind(this, view);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        btNotNow.setOnClickListener(this);
        btTopUp.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No filtering by id happens here: the caller's listener decides what each view means, and
        // this method does not dismiss the dialog.
        mListener.onClick(v);
    }

    public interface OnCommitClickListener {
        void onClick(View v);
    }
}
