/*
 * A non-cancelable balance prompt built from the dialog_balance_tip layout that offers to top up
 * or to skip. The binding routes clicks on btn_ok and btn_cancel here, and they are passed on to
 * an OnButtonClickListener as onTopup or onNotNow.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class AvchantBalanceTipDialog extends Dialog {
    TextView btn_ok;
    TextView btn_cancel;
    private Context mContext;
    private OnButtonClickListener mListener;


    public AvchantBalanceTipDialog(Context context) {
        super(context, R.style.dialog);
        mContext=context;
        View root = View.inflate(context, R.layout.dialog_balance_tip, null);
        this.setContentView(root);
        ButterKnife.bind(this, root);
        setCancelable(false);
    }

    public interface OnButtonClickListener {
        void onTopup();

        void onNotNow();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // With no listener set, neither button does anything and the dialog stays open,
                // because dismiss is only reached inside the null check; when set, the callback
                // runs before dismiss.
                if (mListener != null) {
                    mListener.onTopup();
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                if (mListener != null) {
                    mListener.onNotNow();
                    dismiss();
                }
                break;
        }
    }
}
