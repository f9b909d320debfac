/*
 * Shows a non-cancelable dialog whose single button passes its click to the caller's
 * OnCommitClickListener. The constructor inflates the content and binds btn_ok with ButterKnife.
 * onCreate then makes the dialog the button's click listener, so btn_ok must be bound before the
 * dialog is first shown.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class AddPhotosDialog extends Dialog implements View.OnClickListener {


   TextView btn_ok;
    private Context mContext;

    public interface OnCommitClickListener {
        void onCommitClick(View view);

    }

    private OnCommitClickListener mListener;
    public AddPhotosDialog(Context context, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mListener = listener;
        View contentView = View.inflate(context, R.layout.dialog_add_photos, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Back presses and outside taps do not close it, and onClick never dismisses it. The
        // listener has to call dismiss.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        mListener.onCommitClick(view);
    }



}
