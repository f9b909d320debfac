/*
 * Builds the same kind of ActionSheet as AnchorQueueNewInfoDialog, but gives each row its own
 * click handler instead of ids and a binding. Each handler calls one listener method, if a
 * listener is set, and then dismisses. From top to bottom the rows are: take the seat, invite,
 * close the microphone, lock the seat, all seats, cancel. The all-seats state is read once from
 * the arguments and captured by the handlers.
 */
package com.cn.obbedex.audioroom.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Room manager's menu for an empty seat, seen from the audience screen: like
 * AnchorQueueNewInfoDialog, plus taking the seat oneself. Every choice closes the menu after
 * telling the listener.
 */
public class AnchorQueueNewInfoDialog2 extends DialogFragment {

    private static final String KEY_LOCK_ALL = "lockAll";

    /**
     * A plain field. When null, clicks only close the menu, and it is not restored if the fragment
     * is recreated.
     */
    private OnButtonClickListener mListener;

    public interface OnButtonClickListener {
        void onInvitation();

        void onMuteMic();

        void onLockMic();

        /**
         * @param isLock true when every empty seat was locked, i.e. the seats are to be opened
         */
        void onLockMicAll(boolean isLock);

        void onUp();

        void onCancel();
    }

    /**
     * Stored in the arguments, so the state is back when the system recreates the fragment.
     */
    public static AnchorQueueNewInfoDialog2 newInstance(boolean lockAll) {
        AnchorQueueNewInfoDialog2 dialog = new AnchorQueueNewInfoDialog2();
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
        // final so the anonymous handler can capture it. A missing bundle counts as false.
        final boolean lockAll = getArguments() != null && getArguments().getBoolean(KEY_LOCK_ALL);
        ActionSheet sheet = new ActionSheet(requireActivity());
        // Id 0: these rows get no view id, because the handlers are attached directly.
        sheet.addRow(0, "上麦", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onUp();
                }
                // The listener runs before the sheet closes. Allowing state loss keeps the
                // dismissal from failing after the activity has saved its state.
                dismissAllowingStateLoss();
            }
        });
        sheet.addRow(0, "邀请上麦", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onInvitation();
                }
                dismissAllowingStateLoss();
            }
        });
        sheet.addRow(0, "闭麦", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMuteMic();
                }
                dismissAllowingStateLoss();
            }
        });
        sheet.addRow(0, "锁麦", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLockMic();
                }
                dismissAllowingStateLoss();
            }
        });
        sheet.addRow(0, lockAll ? "全麦开麦" : "全麦锁麦", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The flag is the current state, not the action: true asks to open all seats.
                    mListener.onLockMicAll(lockAll);
                }
                dismissAllowingStateLoss();
            }
        });
        // Unlike UnmuteDialog, cancel here always closes the sheet itself, whether or not a
        // listener is set.
        sheet.addCancelRow(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel();
                }
                dismissAllowingStateLoss();
            }
        });
        return sheet.getDialog();
    }
}
