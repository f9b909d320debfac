/*
 * Asks the user to confirm swapping points for gold coins, showing the given amount on both sides
 * of the prompt. Clicks on both buttons reach onClick through the matching view binding. Cancel
 * just closes the dialog, while OK notifies the listener and then closes it.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class IntegralExchangeDialog extends Dialog {

    TextView btn_ok;
    TextView btn_cancel;
    private Integer  number;
    private Context mContext;

    private OnCommitClickListener mListener;

    public IntegralExchangeDialog(Context context, Integer integer, OnCommitClickListener onCommitClickListener) {
        super(context, R.style.dialog);
        mContext = context;
        mListener = onCommitClickListener;
        number = integer;
        View view = View.inflate(context, R.layout.dialog_integral_exchange, null);
        TextView tip_content = (TextView) view.findViewById(R.id.tip_content);
        // The text is set before the view becomes content, and one value fills both places: 100
        // gives 确定使用100积分兑换100金币吗？, and a null Integer prints as null.
        tip_content.setText("确定使用" + integer + "积分兑换" + integer + "金币吗？");
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_cancel) {
            dismiss();

        } else if (i == R.id.btn_ok) {
            // The listener from the constructor must be non-null, or this call throws before
            // dismiss.
            mListener.onClick(v);
            dismiss();

        }
    }

    public interface OnCommitClickListener {
        void onClick(View v);
    }
}
