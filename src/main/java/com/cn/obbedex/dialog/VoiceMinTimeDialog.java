/*
 * Shows a notice that back presses and outside taps cannot close; its only button, OK, dismisses
 * it.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.obbedex.R;

public class VoiceMinTimeDialog extends Dialog {

    public VoiceMinTimeDialog(Context context) {
        super(context, R.style.dialog);
        //完成相关初始化工作
        View inflate = View.inflate(context, R.layout.dialog_mintime_voice, null);
        setContentView(inflate);
        // Binding in the constructor wires the OK button before the dialog is shown.
        ButterKnife.bind(this, inflate);
        setCancelable(false);
    }

    @OnClick({R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                dismiss();
                break;

        }
    }


}
