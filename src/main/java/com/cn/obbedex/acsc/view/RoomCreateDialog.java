/*
 * Shows a two-button dialog that reports which button was pressed to an optional listener and then
 * closes itself. The caller creates it with newInstance, may register an OnDialogClickListener
 * through setClickListener, and then shows it. onAttach keeps the host Activity, onCreateDialog
 * builds the window and binds the button clicks with ButterKnife, and onDestroy releases those
 * bindings.
 */
package com.cn.obbedex.acsc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.obbedex.R;

public class RoomCreateDialog extends DialogFragment {

    Activity activity;
    Dialog dialog;

    public static RoomCreateDialog newInstance() {
        RoomCreateDialog inviteDialog = new RoomCreateDialog();
        return inviteDialog;
    }

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, otherwise this cast throws ClassCastException.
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
        dialog.setContentView(R.layout.room_create_dialog);

        unbinder = ButterKnife.bind(this, dialog);

        return dialog;
    }

    @OnClick({R.id.tv_got_it, R.id.tv_view})
    public void onClick(View view) {
        // tv_got_it maps to leftClick and tv_view to rightClick, and in both cases the listener
        // runs before dismiss.
        switch (view.getId()) {
            case R.id.tv_got_it:
                // With no listener set, either button only dismisses the dialog.
                if (onDialogClickListener != null) {
                    onDialogClickListener.leftClick();
                }
                dismiss();
                break;
            case R.id.tv_view:
                if (onDialogClickListener != null) {
                    onDialogClickListener.rightClick();
                }
                dismiss();
                break;
        }
    }

    private OnDialogClickListener onDialogClickListener;

    public void setClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void leftClick();

        void rightClick();
    }

}
