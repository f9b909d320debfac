/*
 * Shows a non-cancelable tip dialog from the dialog_sex_tip layout. Its btn_ok view forwards
 * clicks to the listener given at construction. The dialog never dismisses itself on click, and
 * neither back nor an outside touch cancels it.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class SexTipDialog extends Dialog implements View.OnClickListener {
    private OnCommitClickListener mListener;
    private Context mContext;

    TextView btn_ok;

    public SexTipDialog(Context context, OnCommitClickListener listener) {
        super(context, R.style.dialog); // 引用style
        mContext = context;
        mListener = listener;
        View view = View.inflate(context, R.layout.dialog_sex_tip, null);
        setContentView(view);

        ButterKnife.bind(this, view);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // btn_ok is filled by ButterKnife.bind in the constructor, which runs before onCreate.
        btn_ok.setOnClickListener(this);
    }

    public interface OnCommitClickListener {
        void onCommitClick(View v);
    }

    @Override
    public void onClick(View v) {
        mListener.onCommitClick(v);
    }
}
