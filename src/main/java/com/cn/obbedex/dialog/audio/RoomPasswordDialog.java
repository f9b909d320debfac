/*
 * Full-screen dialog that checks typed text against a password supplied when it was created, then
 * reports the result to an OnPasswordListener. Confirm does nothing when the input is empty. A
 * match hides the keyboard, calls OnSuccess with the text and closes the dialog. A mismatch shows
 * a toast and leaves the dialog open for another try. Cancel calls OnCancel and then closes.
 */
package com.cn.obbedex.dialog.audio;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.cn.obbedex.databinding.DialogRoomPasswordBinding;
import com.cn.obbedex.utils.KeyboardUtil;
import com.cn.obbedex.utils.ToastUtils;

//输入房间密码的对话框
public class RoomPasswordDialog extends DialogFragment implements View.OnClickListener {
    private DialogRoomPasswordBinding binding;
    public static final String TAG = "RoomPasswordDialog";


    /**
     * The expected password and the listener are stored in fields, not in the arguments Bundle.
     */
    public static RoomPasswordDialog getInstance(String password, OnPasswordListener passwordListener) {
        RoomPasswordDialog addFriendDialog = new RoomPasswordDialog();
        addFriendDialog.setPasswordListener(passwordListener);
        addFriendDialog.password = password;
        return addFriendDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //数据绑定
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_room_password, container, false);
        // Not cancelable, so the back key does not close the dialog. Only the two buttons dismiss
        // it.
        setCancelable(false);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);//设置宽高，ViewGroup.LayoutParams.WRAP_CONTENT可自适应
        getDialog().getWindow().setGravity(Gravity.CENTER);//设置居中
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initView() {
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }


    OnPasswordListener onPasswordListener;
    String password;

    public void setPasswordListener(OnPasswordListener onPasswordListener) {
        this.onPasswordListener = onPasswordListener;
    }

    /**
     * Skips dismissal when the activity is gone or finishing, and allows state loss so a late
     * dismiss does not throw.
     */
    public void dismissDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Without a listener, confirm just closes the dialog without checking the input.
                if (onPasswordListener == null) {
                    dismissDialog();
                    return;
                }
                if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
                    return;
                }

                // TextUtils.equals also accepts a null password, and since empty input has already
                // returned, a null password never matches. Example: password "1234" with input
                // "1234" succeeds, while "123" shows the toast.
                if (TextUtils.equals(binding.etContent.getText().toString(), password)) {
                    // The keyboard is hidden before the callback and dismissal, so it does not
                    // stay on screen after the dialog closes.
                    KeyboardUtil.hideInput(getActivity());
                    onPasswordListener.OnSuccess(binding.etContent.getText().toString());
                    dismissDialog();
                }else {
                    ToastUtils.show("密码错误");
                }
                break;
            case R.id.tv_cancel:
                if (onPasswordListener != null) {
                    onPasswordListener.OnCancel();
                }
                dismissDialog();
                break;
        }
    }

    public interface OnPasswordListener {
        void OnSuccess(String password);

        void OnCancel();
    }
}
