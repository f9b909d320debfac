/*
 * Shows a non-cancelable logout confirmation whose cancel and confirm buttons the view binding
 * routes to onClick. Cancel closes the dialog. Confirm only calls the listener, so the listener or
 * its caller must close the dialog.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.obbedex.R;

public class LogOutDialog extends Dialog {

    @BindView(R.id.cancel_action)
    TextView cancelAction;
    @BindView(R.id.determine)
    TextView determine;

    private OnCommitClickListener mListener;
    public LogOutDialog(Context context){
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_logout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(false);
    }

    /**
     * Can be set before or after showing, since onClick reads the field at tap time.
     */
    public void setOnCommitClickListener(OnCommitClickListener onCommitClickListener){
        mListener=onCommitClickListener;
    }

    public interface OnCommitClickListener{
        void onCommitClick();
    }

    @OnClick({R.id.cancel_action, R.id.determine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_action:
                dismiss();
                break;
            case R.id.determine:
                // With no listener a confirm tap has no effect and the dialog stays open.
                if(mListener!=null){
                    mListener.onCommitClick();
                }
                break;
        }
    }
}
