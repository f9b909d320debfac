/*
 * Dialog fragment that reads a gift count from a text field and passes it to the listener as a
 * string. Confirm runs the text through parseNumber and rejects any result of zero with a toast,
 * keeping the dialog open. Otherwise it hides the keyboard, calls back and closes. Cancel only
 * closes.
 */
package com.cn.obbedex.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cn.obbedex.R;
import com.cn.obbedex.databinding.DialogRoomGiftNumberBinding;
import com.cn.obbedex.utils.KeyboardUtil;
import com.cn.obbedex.utils.ToastUtils;

/**
 * 自定义送礼数量
 */
public class RoomGiftNumberDialog extends DialogFragment implements View.OnClickListener {

    private DialogRoomGiftNumberBinding binding;
    private EditText etNumber;
    private Listener listener;

    public static RoomGiftNumberDialog newInstance(Listener listener) {
        RoomGiftNumberDialog dialog = new RoomGiftNumberDialog();
        // The listener lives only in this field and is absent on an instance recreated by the
        // framework.
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_room_gift_number, container, false);
        // Full width and wrapped height, centred, with a transparent background and no title; a
        // touch outside closes the dialog.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        View root = binding.getRoot();
        etNumber = root.findViewById(R.id.et_content);
        root.findViewById(R.id.tv_confirm).setOnClickListener(this);
        root.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                int number = parseNumber(etNumber.getText().toString().trim());
                if (number <= 0) {
                    ToastUtils.show("请输入礼物数量");
                    return;
                }
                KeyboardUtil.hideInput(getActivity());
                if (listener != null) {
                    // The parsed int is turned back into text, so the input 007 reaches the
                    // listener as 7.
                    listener.onSelectListener(String.valueOf(number));
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * 非正整数（含超出 int 范围）返回 0
     */
    private static int parseNumber(String text) {
        // isDigitsOnly rejects signs, spaces and decimal points, so -5, +5 and 1.5 all return 0.
        if (TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text)) {
            return 0;
        }
        try {
            // Digits that overflow int, such as 99999999999, throw here and also return 0. The
            // input 0 parses without error and is rejected by the caller.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface Listener {
        void onSelectListener(String number);
    }
}
