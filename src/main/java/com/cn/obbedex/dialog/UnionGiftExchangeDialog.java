/*
 * A non-cancelable confirmation that asks whether to exchange everything into points in one tap.
 * Confirm calls the constructor's listener and then closes; Cancel only closes.
 * UnionGiftExchangeDialog_ViewBinding wires the @OnClick handler and both button fields when the
 * constructor calls ButterKnife.bind.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.obbedex.R;

public class UnionGiftExchangeDialog extends Dialog {
    private Context mContext;
    private OnCommitClickListener mListener;

    @BindView(R.id.btn_ok)
    TextView btn_ok;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    public UnionGiftExchangeDialog(Context context, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mListener = listener;
        View view = View.inflate(context, R.layout.dialog_union_gift_exchange, null);
        // The prompt text is set directly on the inflated view before it becomes the content view,
        // so it needs no ButterKnife field.
        TextView contentTv = view.findViewById(R.id.tip_content);
        contentTv.setText("你确定一键兑换成积分吗？");
        setContentView(view);
        ButterKnife.bind(this, view);
        this.setCancelable(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The listener runs before dismiss and has no null check, so the constructor must
                // receive a non-null listener.
                mListener.onClick(view);
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }

    }

    public interface OnCommitClickListener {
        void onClick(View view);
    }

}
