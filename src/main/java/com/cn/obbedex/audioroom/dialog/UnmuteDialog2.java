/*
 * Builds an action sheet with three seat actions and a cancel row, and passes each tap to a
 * listener that the host screen sets. The listener is held only in a field, not in the arguments
 * or the saved state. After the system recreates the fragment it is null until
 * setOnButtonClickListener is called again, so every row checks it before calling. Each action row
 * calls its callback and then dismisses the sheet. The cancel row dismisses by itself only when
 * there is no listener.
 */
package com.cn.obbedex.audioroom.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Room manager's menu, on the audience screen, for an empty seat whose microphone is closed:
 * take the seat, invite someone up or open the seat's microphone again. Choosing an action closes
 * the menu; cancel leaves closing to the listener.
 */
public class UnmuteDialog2 extends DialogFragment {

    /**
     * Null until setOnButtonClickListener is called; it is not restored when the fragment is
     * recreated.
     */
    private OnButtonClickListener mListener;

    public interface OnButtonClickListener {
        void onInvitation();

        void onUnmuteMic();

        void onUp();

        void onCancel();
    }

    /**
     * Sets no argument Bundle, because the dialog needs no data; only the listener has to be
     * supplied.
     */
    public static UnmuteDialog2 newInstance() {
        return new UnmuteDialog2();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ActionSheet sheet = new ActionSheet(requireActivity());
        // dismissAllowingStateLoss lets a tap close the sheet even after the host has saved its
        // state, where a plain dismiss would fail.
        sheet.addRow(0, "上麦", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onUp();
                }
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
        sheet.addRow(0, "开麦", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onUnmuteMic();
                }
                dismissAllowingStateLoss();
            }
        });
        // With a listener present, onCancel alone decides whether the sheet closes; with none, the
        // row dismisses so the sheet cannot stay open with nothing to close it.
        sheet.addCancelRow(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel();
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        // The sheet's dialog becomes the fragment's dialog, so showing and dismissing the fragment
        // drives it.
        return sheet.getDialog();
    }
}
