/*
 * Shows a cancelable dialog where the user picks male or female, and reports the choice to a
 * callback as the code MALE (17) or FEMALE (18). The constructor inflates the layout and binds the
 * views. Button clicks then reach onClick through the binding class, and each of the three buttons
 * closes the dialog.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class ChooseSexDialog extends Dialog {

    private OnCommitClickListener mListener;
    public static final int MALE = 17;
    public static final int FEMALE = 18;

    public void setOnCommitClickListener(OnCommitClickListener listener) {
        this.mListener = listener;
    }

    public interface OnCommitClickListener {
        void onCommitClick(int sex);
    }

    public ChooseSexDialog(Context context) {
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_choose_sex, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(true);
        // A tap on the window's content root that no child button takes dismisses the dialog
        // without reporting anything.
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The listener is optional. With none set, male and female still dismiss, only without a
     * report. An unrecognized id is ignored and leaves the dialog open.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.male:
                if (mListener != null) {
                    mListener.onCommitClick(MALE);
                }
                dismiss();
                break;
            case R.id.female:
                if (mListener != null) {
                    mListener.onCommitClick(FEMALE);
                }
                dismiss();
                break;
            case R.id.cancel_action:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Assigned by the binding class after inflation and set back to null on unbind.
     */
    TextView male;
    TextView female;
    TextView cancelAction;
}
