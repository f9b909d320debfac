/*
 * Shows a non-cancelable prompt with OK and cancel buttons and forwards every tap on either one to
 * the constructor's callback, without closing itself. The constructor inflates and binds the
 * layout, which fills btn_ok and btn_cancel. onCreate then sets this dialog as their click
 * listener. The callback must be non-null and must dismiss the dialog itself.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class HiTipsDialog extends Dialog implements View.OnClickListener {

    TextView btn_ok;
    TextView btn_cancel;
    private Context mContext;

    private OnCommitClickListener mListener;

    public HiTipsDialog(Context context,OnCommitClickListener onCommitClickListener) {
        super(context, R.style.dialog);
        mContext = context;
        mListener = onCommitClickListener;
        View view = View.inflate(context, R.layout.dialog_homehi_tip, null);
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
        mListener.onClick(v);
    }

    public interface OnCommitClickListener {
        void onClick(View v);
    }
}
