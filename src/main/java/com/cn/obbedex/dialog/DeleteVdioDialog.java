/*
 * Shows a non-cancelable video-deletion prompt that forwards every btn_ok and btn_cancel click,
 * view included, to the listener supplied at construction. Closing is left entirely to that
 * listener. The constructor binds the two TextViews from dialog_delete_video_tip, and onCreate,
 * run when the dialog is first created or shown, attaches this dialog as their click listener.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class DeleteVdioDialog extends Dialog implements View.OnClickListener {
    TextView btn_ok;
    TextView btn_cancel;
    private Context mContext;

    public interface OnCommitClickListener {
        void onClick(View v);
    }

    private OnCommitClickListener mListener;

    public DeleteVdioDialog(Context context, OnCommitClickListener listener) {
        super(context, R.style.dialog);

        this.mContext = context;
        this.mListener = listener;
        View view = View.inflate(context, R.layout.dialog_delete_video_tip, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No null check on mListener, so a null listener passed to the constructor fails here on
        // the first click.
        mListener.onClick(v);
    }

}
