/*
 * A tip dialog with OK and cancel buttons that cannot be cancelled. It forwards every click to the
 * listener given at construction and does not dismiss itself, so the listener must tell the
 * buttons apart by id and close it. ButterKnife.bind in the constructor fills the button fields,
 * and onCreate, which runs when the dialog is first shown, gives them their click handler.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class ProfileTipDialog extends Dialog implements View.OnClickListener {
    /**
     * Package-private so ProfileTipDialog_ViewBinding can assign them.
     */
    TextView btn_ok;
    TextView btn_cancel;
    private Context mContext;
    private ProfileTipDialogListener listener;

    public ProfileTipDialog(Context context, ProfileTipDialogListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        this.listener = listener;
        View view = View.inflate(context, R.layout.dialog_profile_tip, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
        this.setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener passed to the constructor must not be null, since it is called on every
        // click.
        listener.onClick(v);
    }

    public interface ProfileTipDialogListener {
        void onClick(View v);
    }
}
