/*
 * A non-cancelable low-balance prompt that uses the same dialog_balance_tip layout as
 * AvchantBalanceTipDialog but handles the clicks itself. Ok dismisses the dialog and opens
 * WalletActivity; cancel only dismisses.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.WalletActivity;

public class BalanceTipDialog extends Dialog {
    TextView btn_ok;
    TextView btn_cancel;
    private Context mContext;
    private OnCommitClickListener mListener;


    public BalanceTipDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        View root = View.inflate(context, R.layout.dialog_balance_tip, null);
        this.setContentView(root);
        ButterKnife.bind(this, root);
        setCancelable(false);
    }

    public interface OnCommitClickListener {
        void onCommitClick();
    }

    public void setOnCommitClickListener(OnCommitClickListener listener) {
        this.mListener = listener;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                dismiss();
                // WalletActivity receives the extra "name" set to "Coin". Starting it from
                // mContext needs an Activity context, because a non-Activity context would require
                // FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(mContext, WalletActivity.class);
                intent.putExtra("name", "Coin");
                mContext.startActivity(intent);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
