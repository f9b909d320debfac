/*
 * Builds the owner's seat menu on an ActionSheet with row ids but no listeners. It then binds this
 * fragment to the dialog, so the binding wires the fields and onClick. onClick maps the clicked
 * row id to one listener callback and always dismisses. The all-seats state comes from the
 * arguments written by newInstance, so it survives the fragment being recreated. The listener is
 * only a field and must be set again after recreation.
 */
package com.cn.obbedex.audioroom.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.obbedex.R;

/**
 * Room owner's menu for an empty seat: invite someone up, close the seat's microphone, lock the
 * seat, or lock/unlock all empty seats at once. Every choice closes the menu after telling the
 * listener.
 */
public class AnchorQueueNewInfoDialog extends DialogFragment {

    private static final String KEY_LOCK_ALL = "lockAll";

    /**
     * Set by the binding from the sheet rows with matching ids.
     */
    TextView invitationBt;
    TextView mutemicBt;
    TextView lockMicBt;
    TextView cancelBt;
    TextView tv_lock_mic_all;

    /**
     * True when every empty seat is already locked; the all-seats row then offers to open them.
     */
    private boolean lockAll;
    /**
     * May be null, in which case each click only closes the menu.
     */
    private OnButtonClickListener mListener;
    private Unbinder unbinder;

    public interface OnButtonClickListener {
        void onInvitation();

        void onMuteMic();

        void onLockMic();

        void onLockMicAll(boolean locked);

        void onCancel();
    }

    public static AnchorQueueNewInfoDialog newInstance(boolean lockAll) {
        AnchorQueueNewInfoDialog dialog = new AnchorQueueNewInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_LOCK_ALL, lockAll);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Read from the arguments each time the dialog is built. Missing arguments count as false,
        // so the row then offers to lock all seats.
        lockAll = getArguments() != null && getArguments().getBoolean(KEY_LOCK_ALL);
        ActionSheet sheet = new ActionSheet(requireActivity());
        // These ids are the ones onClick switches on, and they must match the ids the binding
        // uses.
        sheet.addRow(R.id.invitation_bt, "邀请上麦", null);
        sheet.addRow(R.id.mutemic_bt, "闭麦", null);
        sheet.addRow(R.id.lock_mic_bt, "锁麦", null);
        sheet.addRow(R.id.tv_lock_mic_all, lockAll ? "全麦开麦" : "全麦锁麦", null);
        sheet.addCancelRow(R.id.cancel_bt, null);
        Dialog dialog = sheet.getDialog();
        // The binding sets the fields above and sends the row clicks to onClick.
        unbinder = ButterKnife.bind(this, dialog);
        return dialog;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invitation_bt:
                if (mListener != null) {
                    mListener.onInvitation();
                }
                break;
            case R.id.mutemic_bt:
                if (mListener != null) {
                    mListener.onMuteMic();
                }
                break;
            case R.id.lock_mic_bt:
                if (mListener != null) {
                    mListener.onLockMic();
                }
                break;
            case R.id.tv_lock_mic_all:
                if (mListener != null) {
                    // Passes the state at the time the menu was built, not the action to take.
                    // True means every seat was locked, so the listener should open them.
                    mListener.onLockMicAll(lockAll);
                }
                break;
            case R.id.cancel_bt:
                if (mListener != null) {
                    mListener.onCancel();
                }
                break;
        }
        // Runs for every id, including ones not listed, so any bound click closes the menu.
        // Allowing state loss lets the menu close even after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateDialog never ran. Clearing it makes a second
        // onDestroyView harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
