/*
 * Dialog fragment that asks the user to confirm closing a room. The owner supplies the callback
 * through getInstance. onCreateView sizes and styles the window and makes this fragment the click
 * handler for both buttons. onClick either calls onClose and closes the dialog, or just closes it;
 * the dialog does nothing to the room itself.
 */
package com.cn.obbedex.dialog.audio;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cn.obbedex.R;
import com.cn.obbedex.databinding.DialogAudioRoomCloseBinding;

/**
 * 关闭房间确认框，确认后回调 onClose
 */
public class AudioRoomCloseDialog extends DialogFragment implements View.OnClickListener {

    private DialogAudioRoomCloseBinding binding;
    private OnCloseListener closeListener;

    public static AudioRoomCloseDialog getInstance(OnCloseListener closeListener) {
        AudioRoomCloseDialog dialog = new AudioRoomCloseDialog();
        dialog.closeListener = closeListener;
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_audio_room_close, container, false);
        // Full width and wrapped height, centred, with a transparent window background so that the
        // layout's own shape is what shows. Touching outside closes the dialog like cancel.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View root = binding.getRoot();
        root.findViewById(R.id.tv_confirm).setOnClickListener(this);
        root.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (closeListener != null) {
                    // With no listener set, confirm behaves like cancel.
                    closeListener.onClose();
                }
                // dismissAllowingStateLoss keeps a click that arrives after the activity state is
                // saved from throwing.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    public interface OnCloseListener {
        void onClose();
    }
}
