/*
 * Shows a tip dialog that displays caller-supplied text and closes when its confirm button is
 * tapped. The caller creates it with newInstance, passes the text with setContent and shows it.
 * onAttach keeps the host Activity, which onCreateDialog uses to build the window before binding
 * views with ButterKnife. onDestroy releases those bindings.
 */
package com.cn.obbedex.acsc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.obbedex.R;

public class LevelTipDialog extends DialogFragment {

    @BindView(R.id.tv_level)
    TextView tv_level;

    Activity activity;
    Dialog dialog;
    private String level;

    private String content;

    public static LevelTipDialog newInstance() {
        LevelTipDialog inviteDialog = new LevelTipDialog();
        return inviteDialog;
    }

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity or this cast throws ClassCastException, and
        // onCreateDialog needs this field.
        activity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(activity, R.style.TipDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.level_tip_dialog);

        unbinder = ButterKnife.bind(this, dialog);

        // The text is copied only here, so setContent must be called before the dialog is created
        // for the message to appear.
        tv_level.setText(content);

        return dialog;
    }

    @OnClick({R.id.tv_got_it})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_got_it:
                dismiss();
                break;
        }
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setContent(String conent) {
        this.content = conent;
    }
}
