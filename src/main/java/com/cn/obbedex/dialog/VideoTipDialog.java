/*
 * Shows a two-button prompt over a SendVideoActivity: OK dismisses the dialog and finishes that
 * activity, and cancel only dismisses the dialog.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.SendVideoActivity;

public class VideoTipDialog extends Dialog {
    @BindView(R.id.btn_ok)
    TextView btn_ok;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    private OnCommitClickListener mListener;
    private SendVideoActivity mContext;

    /**
     * Inflating and binding happen here in the constructor, so the buttons are wired before show
     * is called.
     */
    public VideoTipDialog(SendVideoActivity contxt) {
        super(contxt, R.style.dialog);
        mContext = contxt;
        //完成相关初始化工作
        View inflate = View.inflate(contxt, R.layout.dialog_tip, null);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);
        // Back presses and outside taps do not close it; only the two buttons do.
        setCancelable(false);
    }

    public void setOnCommitClickListener(OnCommitClickListener listener) {
        mListener = listener;
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Dismisses first, so the dialog window is gone before the activity that owns it
                // finishes.
                dismiss();
                mContext.finish();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }


    public interface OnCommitClickListener {
        void onCommitClick();
    }
}
