/*
 * Dialog fragment with one text field that passes a six-character password to a listener.
 * getInstance attaches the listener, onCreateView styles the window and wires the two buttons, and
 * onClick checks the length before calling back. A wrong length shows a toast and leaves the
 * dialog open.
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
import com.cn.obbedex.databinding.DialogInventoryPasswordBinding;
import com.cn.obbedex.utils.KeyboardUtil;
import com.cn.obbedex.utils.ToastUtils;

/**
 * 背包礼物转赠前输入 6 位二级密码
 */
public class InventoryPasswordDialog extends DialogFragment implements View.OnClickListener {

    private static final int PASSWORD_LENGTH = 6;

    private DialogInventoryPasswordBinding binding;
    private EditText etPassword;
    private OnPasswordListener passwordListener;

    public static InventoryPasswordDialog getInstance(OnPasswordListener passwordListener) {
        InventoryPasswordDialog dialog = new InventoryPasswordDialog();
        // The listener is kept only in this field, not in the fragment arguments, so an instance
        // rebuilt by the framework has no listener and confirm then only closes the dialog.
        dialog.passwordListener = passwordListener;
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inventory_password, container, false);
        // The dialog already exists when onCreateView runs, so the window can be set up here.
        // requestWindowFeature still works because the content view is set only after this method
        // returns. The transparent ColorDrawable lets the layout's own background show.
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
        etPassword = root.findViewById(R.id.et_password);
        root.findViewById(R.id.tv_confirm).setOnClickListener(this);
        root.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String password = etPassword.getText().toString().trim();
                // The check uses the trimmed text, so " 123456 " passes as 123456 while 12345
                // fails. The characters themselves are not checked.
                if (TextUtils.isEmpty(password) || password.length() != PASSWORD_LENGTH) {
                    ToastUtils.show("请输入6位二级密码");
                    return;
                }
                KeyboardUtil.hideInput(getActivity());
                if (passwordListener != null) {
                    passwordListener.onPassword(password);
                }
                // dismissAllowingStateLoss avoids the exception that plain dismiss throws when the
                // activity state is already saved.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    public interface OnPasswordListener {
        void onPassword(String password);
    }
}
