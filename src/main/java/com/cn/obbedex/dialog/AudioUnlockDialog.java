/*
 * A non-cancelable pay-to-unlock dialog with a pay button and a close icon. Both clicks go to the
 * single listener passed in, which tells them apart by view id. This class never calls dismiss, so
 * closing is left to that listener.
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

public class AudioUnlockDialog extends Dialog implements View.OnClickListener {


    Button btPay;
    ImageView close;

    private OnCommitClickListener mListener;

    public interface OnCommitClickListener {
        void onClick(View view);
    }


    public AudioUnlockDialog(Context context, OnCommitClickListener mListener) {
        super(context, R.style.dialog);
        View root = View.inflate(context, R.layout.dialog_unlock_audio, null);
        this.setContentView(root);
        this.mListener = mListener;
        ButterKnife.bind(this, root);
        // Back presses and outside taps cannot close the dialog, so closing depends on the
        // listener's handling of the close icon.
        this.setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached here, after the constructor's bind has filled btPay and close.
        btPay.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(view);
    }
}
