/*
 * Shows a non-cancelable confirmation dialog that passes both btn_ok and btn_cancel clicks, view
 * included, to the listener given at construction. That listener must tell the buttons apart by
 * id, because the dialog never dismisses itself on these clicks. The buttons are bound in the
 * constructor, but their listeners are attached in onCreate, which Dialog runs when it is first
 * created or shown.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class DeletePhotoDialog extends Dialog implements View.OnClickListener{
    TextView btn_ok;
    TextView btn_cancel;
    private Context mContext;
    public interface OnCommitClickListener {
        void onClick(View v);
    }
    private OnCommitClickListener mListener;

    public DeletePhotoDialog(Context context, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mListener = listener;
        View view = View.inflate(context, R.layout.dialog_delete_photo_tip, null);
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
        // mListener is used without a null check, so constructing with a null listener fails on
        // the first click.
        mListener.onClick(v);
    }
}
